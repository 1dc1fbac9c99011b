package com.pellevan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

/**
 * Implementation used when the type supplier returns 1.
 */
class AppCompatDialogDelegate implements DialogBuilder.DialogDelegate {

    private androidx.appcompat.app.c_2.a builder;
    private DialogInterface.OnDismissListener dismissListener;

    AppCompatDialogDelegate(Context context) {
        this.builder = new androidx.appcompat.app.c_2.a(context);
    }

    @Override
    public Dialog create() {
        Dialog dialog = builder.a();
        // A dismiss listener deferred below API 17 is attached here. It is then cleared, so a
        // second create() does not receive it.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
            dismissListener = null;
        }
        return dialog;
    }

    @Override
    public void setMessage(int messageId) {
        builder.a(messageId);
    }

    @Override
    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.b(textId, listener);
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.a(listener);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // From API 17 the listener goes straight to the builder. Older versions hold it until
        // create().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            builder.a(listener);
        } else {
            this.dismissListener = listener;
        }
    }

    @Override
    public void setView(View view) {
        builder.b(view);
    }

    @Override
    public void setMessage(CharSequence message) {
        builder.a(message);
    }

    @Override
    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.b(text, listener);
    }

    @Override
    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.a(textId, listener);
    }

    @Override
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.a(text, listener);
    }

    @Override
    public void setTitle(int titleId) {
        builder.b(titleId);
    }

    @Override
    public void setTitle(CharSequence text) {
        builder.b(text);
    }
}
