/*
 * Shows a bottom-sheet grid of installed icon packs, lets the user pick one and writes the choice
 * to AppSettings before closing. onCreate injects dependencies and calls setupViews. setupViews
 * loads the packs, puts a banner row in front of them, and restores the selection from saved state
 * or the current setting. onStart then shows the sheet. The OK button reads the single selected
 * item and, if the chosen pack cannot support the reveal animation, first asks to switch the app
 * animation mode. Hiding the sheet finishes the activity, and an overflow menu offers a confirmed
 * reset of icon overrides.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.BottomSheetActivity;
import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.itempicker.items.BannerItem;
import com.belrero.itempicker.items.BasePickerItem;
import com.belrero.itempicker.items.InflatedLayoutItem;
import com.belrero.onboarding.AdaptiveRevealUpsell;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.pellevan.itempicker.PickerDelegate;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.itempicker.PickerSpanSizeLookup;
import com.pellevan.itempicker.SelectionMode;
import com.pellevan.widget.BottomSheetLayoutEx;

import common.core.graphics.BitmapUtils;
import launcher.graphics.IconBitmapDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

/**
 * The result starts as RESULT_CANCELED and becomes RESULT_OK only when a pack is applied, so the
 * caller can tell whether settings changed.
 */
public class IconPackPickerActivity extends BottomSheetActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    @Inject AppSettings settings;
    @Inject AdaptiveRevealUpsell iconPackChecker;

    /**
     * Holds the banner at position 0 followed by the icon pack items, with single selection;
     * getSelectedIconPack and onSaveInstanceState read the selection from it.
     */
    private com.pellevan.itempicker.PickerAdapter optionAdapter;
    private RecyclerView optionList;
    private View contentView;
    private BottomSheetLayoutEx bottomSheet;
    /**
     * Anchored to the overflow view; its one entry, id 0, is handled in onMenuItemClick.
     */
    private PopupMenu overflowMenu;

    /**
     * Picker row for one icon pack, showing the pack's bitmap at the bottom-sheet icon size and
     * its drawableName as the title.
     */
    private static class IconPackItem extends PickerItem {
        public final IconPackIcon iconPackInfo;
        private Drawable icon;

        public IconPackItem(Context context, IconPackIcon iconPackInfo, int iconSize) {
            // Bounds are fixed once here to a square of iconSize, so every row draws its icon at
            // the same size.
            this.icon = new IconBitmapDrawable(iconPackInfo.bitmap, context);
            this.icon.setBounds(0, 0, iconSize, iconSize);
            this.iconPackInfo = iconPackInfo;
        }

        @Override
        public Drawable getIcon() {
            return this.icon;
        }

        @Override
        public CharSequence getTitle() {
            return iconPackInfo.drawableName;
        }

        @Override
        public String getValue() {
            // Encodes the pack key as a one-element JSON array string; for a key "x" the value is
            // ["x"].
            return new JSONArray().put(iconPackInfo.key.getKey()).toString();
        }
    }

    /**
     * The "no icon pack" entry, keyed by SettingsDefaults.noIconPackId, is always inserted at
     * index 0. The result is therefore never empty, and index 0 is the fallback used by
     * findSelectedIndex.
     */
    private List<IconPackItem> loadIconPackItems() {
        // A null result is replaced by an empty list so the no-pack entry below can still be
        // inserted.
        List<IconPackIcon> iconPackInfos = IconPackIcon.loadAll(this, true);

        if (iconPackInfos == null) {
            iconPackInfos = new ArrayList<>();
        }

        String notInterested = getResources().getString(StringResources.no_icon_pack);
        // The drawable is turned into a bitmap because IconPackIcon holds a bitmap, which
        // IconPackItem later wraps in an IconBitmapDrawable.
        android.graphics.Bitmap ico = BitmapUtils.drawableToBitmap(getResources().getDrawable(DrawableIds.ic_not_interested_grey600_48dp));
        iconPackInfos.add(0, new IconPackIcon(SettingsDefaults.noIconPackId, notInterested, ico));

        final int iconSize = getResources().getDimensionPixelSize(DimenRes.itempicker_icon_size_bottomsheet);
        List<IconPackItem> items = new ArrayList<>();
        for (IconPackIcon info : iconPackInfos) {
            items.add(new IconPackItem(this, info, iconSize));
        }

        return items;
    }

    /**
     * Precondition: exactly one item is selected and it is an IconPackItem. setupViews establishes
     * this by restoring an index of at least 1, past the banner.
     */
    private IconPackId getSelectedIconPack() {
        List<PickerItem> selectedItems = optionAdapter.getSelectedItems(true);
        return ((IconPackItem) selectedItems.get(0)).iconPackInfo.key;
    }

    /**
     * Index is within items, not allItems. It falls back to 0, the no-pack entry, when
     * selectedItem is null or matches no key, so a setting for a pack that is no longer listed
     * selects no icon pack.
     */
    private int findSelectedIndex(List<IconPackItem> items, IconPackId selectedItem) {
        if (selectedItem == null) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).iconPackInfo.key.equals(selectedItem)) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Passes -1 for the banner values, which makes setupViews use an empty BannerItem.
     */
    public static Intent createIntent(Context context, CharSequence title) {
        return createIntent(context, title, -1, -1, -1);
    }

    /**
     * A null bannerOnClick is stored as -1, the same default setupViews reads back.
     */
    public static Intent createIntent(Context context, CharSequence title, int bannerLayoutId, int bannerLayoutHeight, Integer bannerOnClick) {
        return new Intent(context, IconPackPickerActivity.class)
                .putExtra(Intent.EXTRA_TITLE, title)
                .putExtra(EXTRA_BANNER_LAYOUT_ID, bannerLayoutId)
                .putExtra(EXTRA_BANNER_LAYOUT_HEIGHT, bannerLayoutHeight)
                .putExtra(EXTRA_BANNER_ON_CLICK_ID, bannerOnClick != null ? bannerOnClick : -1);
    }

    private RecyclerView.LayoutManager createLayoutManager(PickerDelegate pickerDelegate, com.pellevan.itempicker.PickerAdapter pickerAdapter) {
        final int spanCount = getResources().getInteger(ConfigIntResources.itempicker_n_columns_bottomsheet);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new PickerSpanSizeLookup(pickerDelegate, pickerAdapter, spanCount));
        return layoutManager;
    }

    private static final String EXTRA_SELECTED_ICONPACK = "extra_selected_iconpack";
    private static final String EXTRA_BANNER_LAYOUT_ID = "extra_banner_layout_id";
    private static final String EXTRA_BANNER_ON_CLICK_ID = "extra_banner_on_click_id";
    private static final String EXTRA_BANNER_LAYOUT_HEIGHT = "extra_banner_layout_height";

    private void setupViews(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with bottomSheet as the parent for layout params but not attached; onStart
        // passes contentView to showSheetDelayed.
        contentView = layoutInflater.inflate(LayoutIds.view_settings_iconpack_picker, bottomSheet, false);

        // getExtras expects an intent built by createIntent, which always sets the title extra.
        final Bundle extras = getIntent().getExtras();

        CharSequence title = extras.getCharSequence(Intent.EXTRA_TITLE);
        TextView titleTextView = contentView.findViewById(ViewIds.iconpack_picker_title);
        titleTextView.setText(title);

        List<IconPackItem> items = loadIconPackItems();

        int bannerLayoutId = getIntent().getIntExtra(EXTRA_BANNER_LAYOUT_ID, -1);
        int bannerLayoutHeight = getIntent().getIntExtra(EXTRA_BANNER_LAYOUT_HEIGHT, -1);
        int bannerOnClickId = getIntent().getIntExtra(EXTRA_BANNER_ON_CLICK_ID, -1);
        BasePickerItem bannerItem;
        // A custom banner is inflated only when both the layout id and the height are
        // non-negative. Otherwise an empty BannerItem still fills position 0, which keeps the +1
        // selection offset correct.
        if (bannerLayoutId > -1 && bannerLayoutHeight > -1) {
            bannerItem = new InflatedLayoutItem(bannerLayoutId, bannerLayoutHeight, bannerOnClickId, this);
        } else {
            bannerItem = new BannerItem(null);
        }

        List<PickerItem> allItems = new ArrayList<>();
        allItems.add(bannerItem);
        allItems.addAll(items);

        IconPackId iconPack = null;

        // A saved key takes priority over settings, so recreating the activity keeps a choice that
        // has not yet been confirmed with OK.
        if (savedInstanceState != null) {
            iconPack = new IconPackId(savedInstanceState.getString(EXTRA_SELECTED_ICONPACK));
        }

        if (iconPack == null) {
            iconPack = settings.getIconPack();
        }

        // Offset by one for the banner item at the head of the list
        List<Integer> selectedItems = Collections.singletonList(findSelectedIndex(items, iconPack) + 1);

        // The same factory is used by the adapter and, as the PickerDelegate, by
        // createLayoutManager for span sizes.
        PickerAdapterFactory adapterFactory = new PickerAdapterFactory();
        adapterFactory.selectedId(LayoutIds.view_iconpackpicker_item);

        // No item click listener is passed, so taps only change the selection; the choice is read
        // when OK is pressed.
        optionAdapter = new com.pellevan.itempicker.PickerAdapter(SelectionMode.SINGLE, adapterFactory, null);
        optionAdapter.setItemsAnimated(allItems);
        // Selection is restored after the items are set because the index refers to a position in
        // allItems.
        optionAdapter.restoreSelection(selectedItems);

        optionList = contentView.findViewById(ViewIds.iconpack_list);
        optionList.setAdapter(optionAdapter);

        RecyclerView.LayoutManager layoutManager = createLayoutManager(adapterFactory, optionAdapter);
        optionList.setLayoutManager(layoutManager);
        optionList.setHorizontalScrollBarEnabled(true);

        contentView.findViewById(ViewIds.iconpack_picker_btn_ok).setOnClickListener(this);
        contentView.findViewById(ViewIds.iconpack_picker_btn_use_default).setOnClickListener(this);

        View iconPackOverflowMenu = contentView.findViewById(ViewIds.iconpack_picker_overflow);

        this.overflowMenu = new PopupMenu(this, iconPackOverflowMenu);
        iconPackOverflowMenu.setOnClickListener(this);
        this.overflowMenu.setOnMenuItemClickListener(this);
        // Menu item id 0 must match the check in onMenuItemClick.
        this.overflowMenu.getMenu().add(0, 0, 0, StringResources.iconpack_picker_mi_reset_icon_overrides);
    }

    /**
     * Writes the pack to settings and hides the sheet; onSheetHidden then finishes the activity.
     * The use-default button passes null.
     */
    private void applySelectedIconPack(IconPackId iconPackId) {
        setResult(Activity.RESULT_OK);
        settings.setIconPack(iconPackId);
        hideSheet();
    }

    /**
     * Finishing here, rather than in applySelectedIconPack, lets the hide run before the activity
     * closes.
     */
    @Override
    protected void onSheetHidden() {
        super.onSheetHidden();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.iconpack_picker_btn_ok) {
            final Runnable applyAndExit = () -> {
                setResult(Activity.RESULT_OK);
                applySelectedIconPack(getSelectedIconPack());
            };
            IconPackId iconPackId = getSelectedIconPack();
            // In app_reveal mode with a pack that cannot provide the reveal, the user must confirm
            // switching to circular_reveal before the pack is applied. Cancelling leaves both
            // settings unchanged and the sheet open.
            if (settings.getAppAnimationMode().equals("app_reveal") && !iconPackChecker.isRevealAvailable(iconPackId)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(StringResources.change_icon_pack_app_anim_mode_warning_summary);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    settings.setAppAnimationMode("circular_reveal");
                    applyAndExit.run();
                });
                builder.setNegativeButton(StringResources.iconpack_picker_dialog_reset_icons_cancel, null);
                builder.show();
            } else {
                applyAndExit.run();
            }
        } else if (view.getId() == ViewIds.iconpack_picker_btn_use_default) {
            setResult(Activity.RESULT_OK);
            applySelectedIconPack(null);
        } else if (view.getId() == ViewIds.adaptive_pack_banner_root) {
            RocketInjector.getComponent(this).getOnboardingFlow().openAdaptivePackOverview(this, 2, null);
        } else if (view.getId() == ViewIds.iconpack_picker_overflow) {
            overflowMenu.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_bottom_sheet);
        // Default result until a pack is applied, so backing out reports a cancel.
        setResult(RESULT_CANCELED);
        // Injection has to come before setupViews, which reads settings.
        RocketInjector.getComponent(this).inject(this);

        bottomSheet = findViewById(ViewIds.bottom_sheet_layout);
        setBottomSheetLayout(bottomSheet);

        setupViews(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Id 0 is the reset entry added in setupViews; the method returns false in every case.
        if (menuItem.getItemId() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(StringResources.iconpack_picker_dialog_reset_icons_title);
            builder.setMessage(StringResources.iconpack_picker_dialog_reset_icons_msg);

            builder.setPositiveButton(StringResources.iconpack_picker_dialog_reset_icons_ok, (dialogInterface, i) -> {
                // Clears the icon overrides only after the user confirms, then shows a short
                // confirmation toast.
                settings.resetIconOverrides();
                Toast.makeText(this, StringResources.iconpack_picker_dialog_reset_icons_success_toast, Toast.LENGTH_SHORT).show();
            });
            builder.setNegativeButton(StringResources.iconpack_picker_dialog_reset_icons_cancel, null);
            builder.show();
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the key of the current selection, which setupViews prefers over the stored setting
        // on restore.
        outState.putString(EXTRA_SELECTED_ICONPACK, getSelectedIconPack().getKey());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // contentView, built in onCreate, is shown inside the sheet after the given delay.
        showSheetDelayed(bottomSheet, contentView, 100L);
    }
}
