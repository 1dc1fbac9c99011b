/*
 * DialogDelegate backed by the platform android.app.AlertDialog.Builder, mirroring the AppCompat
 * delegate: each setter forwards to one builder and create returns its dialog. Below API level
 * JELLY_BEAN_MR1 the dismiss listener is kept in a field and set on the created dialog in create
 * rather than handed to the builder.
 */
package com.pellevan.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

/**
 * Warnings about deprecated API use anywhere in this class are suppressed.
 */
@SuppressWarnings("deprecation")
class FrameworkDialogDelegate implements DialogBuilder.DialogDelegate {

    private android.app.AlertDialog.Builder builder;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The single builder that all setters configure and create builds from.
     */
    FrameworkDialogDelegate(Context context) {
        this.builder = new android.app.AlertDialog.Builder(context);
    }

    @Override
    public Dialog create() {
        // The platform AlertDialog is returned through the Dialog type required by the interface.
        AlertDialog dialog = builder.create();
        // Attaching and then clearing means only the first dialog created after
        // setOnDismissListener gets the listener.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
            dismissListener = null;
        }
        return dialog;
    }

    @Override
    public void setMessage(int messageId) {
        builder.setMessage(messageId);
    }

    @Override
    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // From this API level the builder itself stores the listener and applies it to each dialog
        // it creates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.setOnDismissListener(listener);
        } else {
            this.dismissListener = listener;
        }
    }

    @Override
    public void setView(View view) {
        builder.setView(view);
    }

    @Override
    public void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    @Override
    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    @Override
    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    @Override
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    @Override
    public void setTitle(int titleId) {
        builder.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    @Override
    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, listener);
    }
}
