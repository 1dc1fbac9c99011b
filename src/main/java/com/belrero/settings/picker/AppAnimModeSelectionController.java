/*
 * Drives the settings list for choosing an app animation mode, with one radio row per key. Rows
 * are inflated by createViewHolder and filled by onBindViewHolder, whose click listener calls
 * setSelectedIndex. Switching to "app_reveal" runs extra checks before the base class records the
 * index. onItemClicked shows a snackbar whose OK action calls onItemAction, which can start the
 * adaptive pack overview or an upgrade screen for a result tagged with the caller's cookie. The
 * collaborator fields are filled by injection in the constructor and must be set before any row is
 * bound or clicked.
 */
package com.belrero.settings.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ScreenInsets;

import com.belrero.AppSettings;
import com.belrero.PurchasePlusActivity;
import com.belrero.features.FeatureFlags;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.onboarding.AdaptivePackOverviewActivity;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.onboarding.AdaptiveRevealUpsell;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.pellevan.settings.TextStyler;
import com.pellevan.settings.selection.SelectionController;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class AppAnimModeSelectionController extends SelectionController<AppAnimModeSelectionController.AnimModeViewHolder>
{
    /**
     * Kept for toasts, icon pack lookups and dimension reads; it is assigned after injection, so
     * injected code cannot rely on it.
     */
    private final Context context;
    /**
     * Created on the first click and then reused, so every later click only rebinds its action and
     * shows it again.
     */
    private Snackbar snackbar;

    AppSettings appPrefs;
    FeatureFlags iconPackManager;
    AdaptiveRevealUpsell adaptiveIconState;
    AdaptivePackUpsell adaptiveIconHelper;
    TextStyler ribbonHelper;
    ScreenInsets snackbarStyler;

    AppAnimModeSelectionController(Context context, String selectedKey, List<String> keys, List<String> summary) {
        super(selectedKey, keys, summary);

        // Injection runs in the constructor so that appPrefs, the upsell helpers and the stylers
        // are already set when the list first binds a row.
        RocketComponentFactory
                .getComponent(context)
                .inject(this);

        this.context = context;
    }

    /**
     * Starts the overview with a referrer extra of 5, using the cookie as the request code so the
     * calling activity can match the result. FLAG_ACTIVITY_REORDER_TO_FRONT brings an overview
     * that is already in the task to the front instead of stacking a second copy.
     */
    private void launchOverviewForResult(Activity context, int cookie)
    {
        Intent intent = new Intent(context, AdaptivePackOverviewActivity.class)
                .putExtra("referrer", 5)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        context.startActivityForResult(intent, cookie);
    }

    /**
     * Returns null for every key other than "app_reveal", which makes onBindViewHolder hide the
     * summary and use the single-line row height.
     */
    private CharSequence getSummary(String key)
    {
        if (key.equals("app_reveal"))
        {
            checkIconPackReady();
            throw null;
        }

        return null;
    }

    private boolean checkIconPackReady()
    {
        iconPackManager.isAdaptiveEnabled();
        throw null;
    }

    @Override
    public AnimModeViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(LayoutIds.view_settings_selection_controller_item_app_anim_mode, parent, false);

        return new AnimModeViewHolder(view);
    }

    /**
     * The checks run only when the selection moves to "app_reveal" from another key. Picking
     * "app_reveal" while it is already selected, or picking any other key, goes straight to the
     * base class.
     */
    @Override
    protected void setSelectedIndex(int index)
    {
        String key = (String)keys.get(index);

        if (!key.equals(selectedKey) && key.equals("app_reveal"))
        {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O) && adaptiveIconHelper.canOfferAdaptivePack())
            {
                // onItemAction sends the user to the adaptive pack overview in this case
            }
            else
            {
                // When reveal is already unlocked, the else branch turns off the settings banner
                // and the selection goes through.
                if (!appPrefs.isAdaptiveRevealUnlocked())
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        if (adaptiveIconState.shouldShowRevealUpsell() && appPrefs.hasIconPack() && !appPrefs.isAdaptiveRevealUnlocked())
                        {
                            // On Android O and later, while the reveal upsell is showing and an
                            // icon pack is set, the user gets a toast and the icon pack is
                            // cleared.
                            Toast.makeText(context, StringResources.app_anim_mode_remove_icon_pack, Toast.LENGTH_LONG).show();
                            appPrefs.setIconPack((IconPackId) null);
                            throw null;
                        }
                    }
                    else
                    {
                        // Before Android O, the adaptive icon pack is looked up by its package
                        // name, and if it is installed it becomes the current icon pack.
                        IconPackIcon adaptiveIconPack = IconPackIcon.findByPackage(context, "com.belrero.adaptiveiconpack", false);

                        if (adaptiveIconPack != null)
                        {
                            appPrefs.setIconPack(adaptiveIconPack.key);
                            throw null;
                        }
                    }
                }
                else
                {
                    adaptiveIconState.setShowSettingsBanner(false);
                }
            }
        }

        // Each path that does not leave early above ends here, so the base class records the
        // index.
        super.setSelectedIndex(index);
    }

    @Override
    public void onItemClicked(View itemView, final Activity activity, final int cookie, final String key)
    {
        if (snackbar == null)
        {
            // The message is fixed when the snackbar is first built, because later clicks only
            // replace the action.
            snackbar = Snackbar.make(itemView, StringResources.snackbar_upgrade_adaptive_zoom_animation, Snackbar.LENGTH_LONG);
        }

        // The action is set again on every click so that the lambda captures this click's
        // activity, cookie and key, not the first click's.
        snackbar.setAction(StringResources.snackbar_action_ok, view -> onItemAction(activity, cookie, key));

        SnackbarInsetsKt.showAboveNavBar(snackbar, snackbarStyler);
    }

    @Override
    public void onBindViewHolder(final AnimModeViewHolder holder, int index)
    {
        CharSequence title = labels.get(index);
        String key = keys.get(index);

        holder.label.setText(title);
        // A row shows as checked only when its key equals selectedKey, so at most one radio button
        // is on.
        holder.radioButton.setChecked(key.equals(selectedKey));

        if (hasRibbon(key))
        {
            ribbonHelper.applyStyle(holder.ribbonView, DrawableIds.upgrade_ribbon_right);
            throw null;
        }

        holder.ribbonView.setVisibility(hasRibbon(key) ? View.VISIBLE : View.GONE);

        if (key.equals("app_reveal") && appPrefs.isExclusiveBadgeEnabled())
        {
            // The badge handles its own taps. It shows the exclusivity toast and then forwards the
            // tap to the row.
            holder.titleEndIcon.setOnClickListener(v ->
            {
                Toast.makeText(context, StringResources.action_launcher_exclusive, Toast.LENGTH_SHORT).show();
                // performClick runs the row listener set at the end of this method, so a tap on
                // the badge also selects "app_reveal".
                holder.itemView.performClick();
            });

            holder.titleEndIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.titleEndIcon.setVisibility(View.GONE);
        }

        CharSequence summary = getSummary(key);
        boolean hasSummary = summary != null;

        if (key.equals("app_reveal"))
        {
            checkIconPackReady();
            throw null;
        }

        holder.summary.setText(summary);
        holder.summary.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
        // The row height is written directly into the existing layout params. Rows with a summary
        // get the taller item height; others get the single-line height.
        holder.itemView.getLayoutParams().height = context.getResources().getDimensionPixelSize(hasSummary ?
                DimenRes.settings_list_item_with_summary_height : DimenRes.settings_single_line_list_item_height);
        // The listener captures this bind's index, so it relies on the row being rebound whenever
        // its position changes.
        holder.itemView.setOnClickListener(v -> setSelectedIndex(index));
    }

    @Override
    public boolean onItemAction(Activity activity, int cookie, String itemId)
    {
        switch (itemId)
        {
            case "app_reveal":
            {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && adaptiveIconHelper.canOfferAdaptivePack())
                {
                    launchOverviewForResult(activity, cookie);
                    return true;
                }
                else if (!appPrefs.isAdaptiveRevealUnlocked())
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        if (!adaptiveIconState.shouldShowRevealUpsell())
                        {
                            new PurchasePlusActivity.UpgradeLauncher(48, 14, activity.getString(StringResources.upgrade_header_adaptive_reveal))
                                    .startForResult(activity, cookie);
                            return true;
                        }
                    }
                    else
                    {
                        // Before Android O, the overview is opened only when the adaptive icon
                        // pack is not installed; if it is installed, the method falls through and
                        // returns false.
                        IconPackIcon icon = IconPackIcon.findByPackage(activity, "com.belrero.adaptiveiconpack", false);
                        if (icon == null)
                        {
                            launchOverviewForResult(activity, cookie);
                            return true;
                        }
                    }
                }
                break;
            }
        }

        return false;
    }

    @Override
    public boolean hasRibbon(String key)
    {
        if (key.equals("app_reveal"))
        {
            checkIconPackReady();
            throw null;
        }

        // Every key other than "app_reveal" has no ribbon.
        return false;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat the
     * findViewById calls.
     */
    public static class AnimModeViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView label;
        public final TextView summary;
        public final RadioButton radioButton;
        public final TextView ribbonView;
        public final ImageView titleEndIcon;

        public AnimModeViewHolder(View view)
        {
            super(view);
            label = view.findViewById(ViewIds.label);
            summary = view.findViewById(ViewIds.summary);
            radioButton = view.findViewById(ViewIds.radio_button);
            ribbonView = view.findViewById(ViewIds.ribbon_image_view);
            titleEndIcon = view.findViewById(ViewIds.settings_title_end_icon);
        }
    }
}
