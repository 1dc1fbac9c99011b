/*
 * Sends the icon pack to a separate launcher app through its launch intent, but only once the
 * trial manager reports a verified purchase. Verified users with the launcher installed get the
 * intent with the pack and optional mask extras. Verified users without it get a dialog offering
 * the store page. Unverified users are sent to the pack's store page and shown an error toast.
 * setMaskIndex must be called before applyIconPack for the mask to be included.
 */
package com.belrero.iconpack.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.belrero.adaptiveiconpack.R;
import com.belrero.trial.TrialManagerProvider;

import app.util.CustomTabLauncher;

public class IconPackApplier {

    private static final Uri playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.belrero.playstore");
    private static final Uri iconPackUri = Uri.parse("https://play.google.com/store/apps/details?id=com.belrero.adaptiveiconpack");
    /**
     * Mask index to the name sent in the intent extra. Valid indexes are 0 to 4, filled in the
     * static block below.
     */
    private static final String[] maskNames = new String[5];

    private Context context;
    /**
     * Null means no mask extra is sent. Any other value is used directly as an index into
     * maskNames.
     */
    private Integer maskIndex;

    static {
        maskNames[0] = "circle";
        maskNames[1] = "square";
        maskNames[2] = "rounded_square";
        maskNames[3] = "squircle";
        maskNames[4] = "teardrop";
    }

    public IconPackApplier(Context context) {
        this.context = context;
    }

    /**
     * The callback is tied to dismissal rather than to the buttons, so it runs once the dialog
     * closes by either button or by cancelling.
     */
    private void showInstallDialog(final ApplyCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_no_action_launcher_title);
        builder.setMessage(R.string.dialog_no_action_launcher_msg);
        builder.setPositiveButton(R.string.dialog_no_action_launcher_yes_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CustomTabLauncher.launch(context, playStoreUri.toString());
            }
        });
        builder.setNegativeButton(R.string.dialog_no_action_launcher_no_btn, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (callback != null) {
                    callback.onApplied();
                }
            }
        });
        builder.show();
    }

    /**
     * The launch intent is looked up before the purchase check, but it is used only on the
     * verified path. On the unverified path the callback is never called, so callers cannot rely
     * on onApplied always arriving.
     */
    public void applyIconPack(ApplyCallback callback) {
        PackageManager packageManager = context.getPackageManager();
        Intent i = packageManager.getLaunchIntentForPackage("com.belrero.playstore");
        if (new TrialManagerProvider(context).getManager().isPurchaseVerified()) {
            if (i != null) {
                i.putExtra("apply_icon_pack", "com.belrero.adaptiveiconpack");
                if (maskIndex != null) {
                    i.putExtra("apply_icon_mask", maskNames[maskIndex]);
                }
                context.startActivity(i);
                if (callback != null) {
                    callback.onApplied();
                }
            } else {
                showInstallDialog(callback);
            }
        } else {
            CustomTabLauncher.launch(context, iconPackUri.toString());
            Toast.makeText(context, R.string.purchase_verify_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An index outside 0 to 4 is not rejected here. It fails later in applyIconPack with
     * ArrayIndexOutOfBoundsException.
     */
    public void setMaskIndex(Integer maskIndex) {
        this.maskIndex = maskIndex;
    }

    public interface ApplyCallback {
        void onApplied();
    }
}
