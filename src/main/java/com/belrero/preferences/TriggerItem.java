/*
 * A settings row for one gesture, whose icon and summary come from the action currently stored for
 * that gesture. A click opens the trigger picker with some actions excluded. The picker's answer
 * comes back under request code 1185 and is stored in the gesture registry by the static
 * handleActivityResult, which also serves callers that only have an Activity. Rows created with
 * defaultConfigured set carry an upgrade ribbon and open nothing until their feature is enabled.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.belrero.AppSettings;
import com.belrero.GestureRegistry;
import com.belrero.SettingsDefaults;
import com.belrero.SettingsShortcutsActivity;
import com.belrero.TriggerAction;
import com.belrero.TriggerPickerActivity;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import app.launcher.LauncherUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONException;

public class TriggerItem extends SettingsItem {

    final View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Writes the default action for this gesture, and refreshes the row only when that
            // changes the stored action.
            restoreDefault = true;
            TriggerAction action = gestureStore.getGesture(gesture);
            TriggerAction action2 = SettingsDefaults.getDefaultGestureAction(gesture);
            gestureStore.setGesture(gesture, action2);
            if (!action2.equals(action)) {
                refresh();
            }
        }
    };

    final View.OnLongClickListener longClickListener2 = view -> {
        Toast.makeText(getActivity(), StringResources.action_restore_default, Toast.LENGTH_SHORT).show();
        return true;
    };

    /**
     * Only an OK result with a non-null "resultData" string and a gesture extra of 0 or more is
     * stored; request code 1185 is claimed whatever the outcome.
     */
    public static boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == 1185) {
            if (resultCode == Activity.RESULT_OK) {
                String resultString = data.getStringExtra("resultData");
                if (resultString != null) {
                    int gesture = data.getIntExtra("gesture", -1);
                    if (gesture > -1) {
                        GestureRegistry.checkGestureId(gesture);
                        try {
                            TriggerAction action = new TriggerAction(resultString);
                            // The registry comes from the application context, so this works
                            // without a TriggerItem instance.
                            RocketInjector.getComponent(activity.getApplicationContext()).getGestureRegistry().setGesture(gesture, action);
                        } catch (Exception e) {
                            // Unreadable JSON or intent URI: the gesture is left as it was.
                            e.printStackTrace();
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Ribbon drawables: none, unlocked (verified), and the upgrade ribbon.
     */
    static final int RIBBON_NONE = -1;
    static final int RIBBON_UNLOCKED = com.belrero.injection.DrawableIds.upgrade_ribbon_verified_white_bg;
    static final int RIBBON_GET_PRO = com.belrero.injection.DrawableIds.upgrade_ribbon_right;

    protected GestureRegistry gestureStore;
    protected AppSettings prefs;
    protected FeatureFlags actionPicker;

    int gesture;
    int titleRes;
    boolean restoreDefault;
    boolean enabled2;

    public TriggerItem(SettingsHost host, int gesture, boolean defaultConfigured, int titleRes, int icon) {
        super(host, ViewHolder.class, LayoutIds.view_settings_trigger_item);
        // gesture must be a valid index into SettingsDefaults.gestureKeys, or construction throws.
        setKey(SettingsDefaults.gestureKeys[gesture]);

        LauncherComponent launcherComponent = RocketInjector.getComponent(host);
        // Injection must run before the first call that reads gestureStore, prefs or actionPicker.
        launcherComponent.inject(this);
        this.gesture = gesture;
        this.titleRes = titleRes;
        setTitleRes(titleRes);
        this.enabled2 = defaultConfigured;
    }

    @Override
    public Drawable getIcon() {
        // Read on every call, so the icon follows the latest stored action.
        TriggerAction action = gestureStore.getGesture(gesture);
        return ActionContract.loadIcon(action, getActivity());
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return handleActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public int getRibbon() {
        // Only rows built with defaultConfigured show a ribbon: the unlocked one when the feature
        // for this key is enabled, otherwise the upgrade one.
        if (enabled2) {
            return actionPicker.isFeatureEnabled(getKey()) ? RIBBON_UNLOCKED : RIBBON_GET_PRO;
        }
        return RIBBON_NONE;
    }

    public String getGestureLabel() {
        TriggerAction action = gestureStore.getGesture(gesture);
        return ActionContract.loadLabel(action, getActivity());
    }

    @Override
    public CharSequence getSummaryText() {
        return getGestureLabel();
    }

    @Override
    public boolean onItemClick(View view) {
        // A locked row returns false and opens nothing.
        if (enabled2) {
            boolean checked2 = actionPicker.isFeatureEnabled(getKey());
            if (!checked2) {
                return false;
            }
        }

        ArrayList<Integer> ignoreActions = TriggerPickerActivity.getDisabledActions(host.getActivity(), prefs);

        // Per-gesture exclusions: gesture 4 excludes action 4 when the gesture mode is 3,
        // otherwise action 3. Gesture 6 excludes 3 when the drawer mode is 5, otherwise 4.
        if (gesture == 4) {
            ignoreActions.add(prefs.getGestureMode() == 3 ? 4 : 3);
        }

        if (gesture == 6) {
            ignoreActions.add(prefs.getDrawerMode() == 5 ? 3 : 4);
        }

        if (!LauncherUtils.isSdkInRange()) {
            ignoreActions.add(13);
        }

        Intent intent = new Intent(getActivity(), TriggerPickerActivity.class);
        intent.putExtra("gesture", gesture);
        intent.putExtra("title", getString(titleRes));
        // The extra is only sent when something is excluded.
        if (ignoreActions.size() > 0) {
            intent.putExtra("ignore_actions", LauncherUtils.toIntArray(ignoreActions));
        }

        // A shortcuts host starts the intent itself. Any other host uses request code 1185, the
        // code handleActivityResult checks for.
        if (host instanceof SettingsShortcutsActivity) {
            ((SettingsShortcutsActivity) host).startShortcutIntent(intent);
        } else {
            host.getActivity().startActivityForResult(intent, 1185);
        }
        return true;
    }

    static class ViewHolder extends ItemViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SettingsItem item) {
            TriggerItem triggerItem = (TriggerItem) item;
            super.bind(item);
            // Set after the base bind, taken from the registry at bind time.
            setIcon(triggerItem.getIcon());
        }
    }
}
