/*
 * DialogDelegate backed by the AndroidX AppCompat AlertDialog.Builder: every setter forwards to
 * one builder, and create builds the dialog from it. The one exception is the dismiss listener:
 * below API level JELLY_BEAN_MR1 it is held in a field and attached directly to the dialog inside
 * create instead of being passed to the builder.
 */
package com.pellevan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

class AppCompatDialogDelegate implements DialogBuilder.DialogDelegate {

    private androidx.appcompat.app.AlertDialog.Builder builder;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * One builder is created here and reused by every setter and by create.
     */
    AppCompatDialogDelegate(Context context) {
        this.builder = new androidx.appcompat.app.AlertDialog.Builder(context);
    }

    @Override
    public Dialog create() {
        Dialog dialog = builder.create();
        // The pending listener is attached and then cleared, so only the first dialog created
        // after setOnDismissListener receives it; later create calls do not.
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
        // From this API level the builder carries the listener into every dialog it creates; below
        // it, create attaches it once.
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
    public void setTitle(CharSequence text) {
        builder.setTitle(text);
    }

    @Override
    public void setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, listener);
    }
}
