package com.belrero.preferences;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.belrero.TriggerAction;

/**
 * What a gesture row shows of the action assigned to the gesture: its icon and its label.
 */
final class ActionContract {
    private ActionContract() {
    }

    /**
     * Null when there is no action or it has no icon.
     */
    static Drawable loadIcon(TriggerAction action, Activity activity) {
        Bitmap bitmap = action != null ? action.loadIcon(activity) : null;
        return bitmap != null ? new BitmapDrawable(activity.getResources(), bitmap) : null;
    }

    /**
     * Built-in actions show their own label, apps and shortcuts their stored name; no action reads
     * as the "none" action.
     */
    static String loadLabel(TriggerAction action, Activity activity) {
        if (action == null) {
            return TriggerAction.getLabel(activity, 0);
        }
        Integer index = action.getActionIndex();
        return index != null ? TriggerAction.getLabel(activity, index) : action.label;
    }
}
