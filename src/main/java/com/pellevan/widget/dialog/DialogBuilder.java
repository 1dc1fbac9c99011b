/*
 * Builds alert dialogs through one fluent API while choosing, per DialogBuilderImpl, either the
 * platform or the AppCompat dialog backend. The choice comes from the static typeSupplier, queried
 * once in each DialogBuilderImpl constructor; 0 selects FrameworkDialogDelegate and 1 selects
 * AppCompatDialogDelegate. After that each setter forwards to the chosen DialogDelegate and
 * returns the builder for chaining, and create asks the delegate for the finished Dialog.
 */
package com.pellevan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Compatibility helper of AlertDialog
 */
public class DialogBuilder {

    /**
     * Returns 0, so by default every builder uses the platform AlertDialog.
     */
    private static final DialogTypeSupplier DEFAULT_SUPPLIER = () -> 0;

    /**
     * Static and shared by all builders; it is read only at DialogBuilderImpl construction, so
     * builders created earlier keep their backend.
     */
    private static DialogTypeSupplier typeSupplier = DEFAULT_SUPPLIER;

    /**
     * Contract implemented by both backends; DialogBuilderImpl talks only to this interface, so
     * adding a setter means adding it here and to both delegates.
     */
    interface DialogDelegate {
        Dialog create();

        void setMessage(int messageId);

        void setPositiveButton(int textId, DialogInterface.OnClickListener listener);

        void setOnCancelListener(DialogInterface.OnCancelListener listener);

        void setOnDismissListener(DialogInterface.OnDismissListener listener);

        void setView(View view);

        void setMessage(CharSequence message);

        void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener);

        void setNegativeButton(int textId, DialogInterface.OnClickListener listener);

        void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener);

        void setTitle(int titleId);

        void setTitle(CharSequence text);

        void setNeutralButton(int textId, DialogInterface.OnClickListener listener);
    }

    /**
     * The delegate is fixed at construction, so the backend cannot change for the life of one
     * builder.
     */
    public static class DialogBuilderImpl {
        private DialogDelegate delegate;

        public DialogBuilderImpl(Context context) {

            // The supplier is asked once per builder.
            final int supplierResult = DialogBuilder.typeSupplier.getType();

            // 0: framework AlertDialog, 1: AppCompat AlertDialog
            switch (supplierResult) {
                case 0:
                    this.delegate = new FrameworkDialogDelegate(context);
                    break;
                case 1:
                    this.delegate = new AppCompatDialogDelegate(context);
                    break;
                default:
                    // Any value other than 0 or 1 makes the constructor throw instead of leaving
                    // the builder with no delegate.
                    throw new IllegalArgumentException("Invalid type:" + supplierResult);
            }
        }

        public Dialog create() {
            return delegate.create();
        }

        public DialogBuilderImpl setMessage(int messageId) {
            delegate.setMessage(messageId);
            return this;
        }

        public DialogBuilderImpl setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            delegate.setNegativeButton(textId, listener);
            return this;
        }

        public DialogBuilderImpl setOnCancelListener(DialogInterface.OnCancelListener listener) {
            delegate.setOnCancelListener(listener);
            return this;
        }

        /**
         * Below API level JELLY_BEAN_MR1 both delegates hold this listener until the next create
         * and attach it only to that one dialog.
         */
        public DialogBuilderImpl setOnDismissListener(DialogInterface.OnDismissListener listener) {
            delegate.setOnDismissListener(listener);
            return this;
        }

        public DialogBuilderImpl setView(View view) {
            delegate.setView(view);
            return this;
        }

        public DialogBuilderImpl setMessage(CharSequence message) {
            delegate.setMessage(message);
            return this;
        }

        public DialogBuilderImpl setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            delegate.setNegativeButton(text, listener);
            return this;
        }

        public DialogBuilderImpl setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            delegate.setPositiveButton(textId, listener);
            return this;
        }

        public DialogBuilderImpl setTitle(int titleId) {
            delegate.setTitle(titleId);
            return this;
        }

        public DialogBuilderImpl setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            delegate.setPositiveButton(text, listener);
            return this;
        }

        public DialogBuilderImpl setTitle(CharSequence title) {
            delegate.setTitle(title);
            return this;
        }

        public DialogBuilderImpl setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            delegate.setNeutralButton(textId, listener);
            return this;
        }
    }

    /**
     * The value returned must be 0 or 1; DialogBuilderImpl rejects anything else.
     */
    public interface DialogTypeSupplier {
        int getType();
    }
}
