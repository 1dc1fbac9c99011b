/*
 * Shows a bottom sheet where the user picks how a quickbar icon is tinted and sets a rotation for
 * the tint on a degrees wheel, with a live preview. onCreate loads the icon from the intent,
 * either a named resource or a passed bitmap, and finishes early if neither is usable. setupViews
 * builds the tint options, restores the selection and rotation from saved state or the intent, and
 * draws the first preview. Item clicks and wheel scrolling both refresh the preview. finish always
 * goes through saveResult, which returns the identifiers with the chosen mode and rotation, or a
 * cancel when either is missing.
 */
package com.belrero.itempicker;

import android.view.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.palette.ThemeSettings;

import com.belrero.BottomSheetActivity;
import com.belrero.theme.ScrimColorsKt;
import com.belrero.injection.DimenRes;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.RocketInjector;
import com.belrero.quickbar.ColoredIconNames;
import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.shading.ColorOverlayDrawable;
import com.belrero.quickbar.shading.QuadrantDrawable;
import com.belrero.quickbar.shading.QuickBarUtils;
import com.belrero.quickbar.shading.StripeDrawable;
import com.belrero.util.DividerDrawableCache;
import com.belrero.widget.DegreesPickerWheelView;
import com.belrero.widget.QuickbarItemTintPreviewView;
import com.pellevan.crashtracking.CrashTracking;
import com.pellevan.itempicker.PickerAdapter;
import com.pellevan.itempicker.PickerDelegate;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.itempicker.PickerSpanSizeLookup;
import com.pellevan.itempicker.SelectionMode;
import com.pellevan.widget.BottomSheetLayoutEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class QuickbarIconTintPickerActivity extends BottomSheetActivity implements PickerAdapter.ItemClickListener, DegreesPickerWheelView.ScrollingListener {
    @Inject ThemeSettings settings;
    @Inject DividerDrawableCache tintProvider;

    private RecyclerView optionList;
    private PickerAdapter optionAdapter;

    private QuickbarItemTintPreviewView previewView;
    private DegreesPickerWheelView degreesPicker;

    private BottomSheetLayoutEx bottomSheet;
    private View contentView;

    /**
     * iconDrawable is the icon with the tint color filter applied, used by most previews.
     * googleIconDrawable is an untinted copy that is set only for colored icons and is shown for
     * tint mode 0.
     */
    private Drawable iconDrawable;
    private Drawable googleIconDrawable;
    /**
     * Scrim color derived from the quickbar icon color. loadIconDrawables sets it, and
     * createTintOptions uses it for every option's swatch, so loading must happen first.
     */
    private int tintColor;

    /**
     * Tracks the wheel's target visibility so setRotationPickerVisible animates only on a change;
     * setupViews sets it to true as the starting state.
     */
    private boolean rotationPickerVisible;

    /**
     * tintMode is the value returned to the caller and matched against the requested mode;
     * tintable decides whether the rotation wheel is shown for this option.
     */
    private static class TintOption extends PickerItem {
        public final String label;
        public final Drawable icon;
        public final int tintMode;
        public final boolean tintable;

        TintOption(String label, Drawable icon, int tintMode, boolean tintable) {
            this.label = label;
            this.icon = icon;
            this.tintMode = tintMode;
            this.tintable = tintable;
        }

        @Override
        public Drawable getIcon() {
            return icon;
        }

        @Override
        public CharSequence getTitle() {
            return label;
        }
    }

    /**
     * Returns the drawable id only for colored icon names and 0 otherwise; it is used as the
     * overlay of the mode 0 option.
     */
    private int getIconResourceId() {
        String iconName = getIntent().getStringExtra(EXTRA_ICON_RESOURCE);
        if (ColoredIconNames.isColoredIcon(iconName)) {
            return QuickbarItemInfo.getDrawableId(iconName);
        } else {
            return 0;
        }
    }

    private List<TintOption> createTintOptions() {
        List<TintOption> tintOptions = new ArrayList<>();

        // The default option, mode 1, is always first, which makes it the fallback index 0 in
        // findInitialTintIndex.
        tintOptions.add(new TintOption(getString(StringResources.default_label), tintProvider.getDividerDrawable(tintColor), 1, false));

        Intent intent = getIntent();
        final boolean isGoogleTintSupported = intent.getBooleanExtra(EXTRA_GOOGLE_TINT_SUPPORTED, false);
        // Added only when createIntent found a colored icon without a custom icon, so the list has
        // three or four options. Positions therefore shift, and options are matched by tintMode
        // rather than by index.
        if (isGoogleTintSupported) {
            tintOptions.add(new TintOption(getString(StringResources.icon_tint_picker_tint_google), new CenteredOverlayDrawable(tintProvider.getDividerDrawable(tintColor), getIconResourceId()), 0, false));
        }

        tintOptions.add(new TintOption(getString(StringResources.icon_tint_picker_tint_stripes), new StripeDrawable(tintProvider.getDividerDrawable(tintColor)), 2, true));
        tintOptions.add(new TintOption(getString(StringResources.icon_tint_picker_tint_grid), new QuadrantDrawable(tintProvider.getDividerDrawable(tintColor)), 3, true));

        int[] colors = QuickBarUtils.getGoogleColors(this);
        int iconSize = getResources().getDimensionPixelSize(DimenRes.itempicker_icon_size_bottomsheet);

        // Each option gets the same square bounds, and the ColorOverlayDrawable options also
        // receive the shared color array.
        for (TintOption tintOption : tintOptions) {
            tintOption.icon.setBounds(0, 0, iconSize, iconSize);

            Drawable icon = tintOption.icon;
            if (icon instanceof ColorOverlayDrawable) {
                ((ColorOverlayDrawable) icon).setColors(colors);
            }
        }

        return tintOptions;
    }

    /**
     * Returns null when the adapter is not built yet or nothing is selected, which saveResult
     * treats as no usable choice.
     */
    private Integer getSelectedTintMode() {
        if (optionAdapter != null) {
            List<PickerItem> selected = optionAdapter.getSelectedItems(true);
            if (selected.size() > 0) {
                return ((TintOption) selected.get(0)).tintMode;
            }
        }

        return null;
    }

    /**
     * Returns null until setupViews has found the wheel, for example when onCreate finishes early.
     */
    private Integer getSelectedRotation() {
        if (degreesPicker != null) {
            return degreesPicker.getDegrees();
        } else {
            return null;
        }
    }

    /**
     * Must run before createTintOptions because it sets tintColor. mutate gives each drawable its
     * own state, so the color filter does not change other uses of the same resource.
     */
    private void loadIconDrawables() {

        tintColor = ScrimColorsKt.getScrimColor(settings.getQuickbarIconColor());

        Intent intent = getIntent();
        String resName = intent.getStringExtra(EXTRA_ICON_RESOURCE);
        if (resName != null) {
            int mDrawableResId = QuickbarItemInfo.getDrawableId(resName);
            if (mDrawableResId > 0) {
                this.iconDrawable = ContextCompat.getDrawable(this, mDrawableResId).mutate();
                this.iconDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                if (ColoredIconNames.isColoredIcon(resName)) {
                    this.googleIconDrawable = ContextCompat.getDrawable(this, mDrawableResId).mutate();
                }
            }
        }

        // Without a usable resource, a bitmap override is required. If both are missing it throws,
        // and onCreate catches this, logs it and finishes.
        if (iconDrawable == null) {
            Bitmap bitmap = intent.getParcelableExtra(EXTRA_ICON_OVERRIDE);
            if (bitmap != null) {
                this.iconDrawable = new BitmapDrawable(getResources(), bitmap);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Called from finish, so every exit sets a result. Both values must be present: when onCreate
     * finishes early, the adapter and wheel are null and the result becomes RESULT_CANCELED.
     */
    private void saveResult() {
        Integer tintMode = getSelectedTintMode();
        Integer rotation = getSelectedRotation();

        if (tintMode != null && rotation != null) {
            Intent intent = getIntent();
            // The identifiers are copied back from the launching intent, defaulting to 0, so the
            // caller can match the result to its item.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(EXTRA_TINT_IDENTIFIER, intent.getLongExtra(EXTRA_TINT_IDENTIFIER, 0))
                    .putExtra(EXTRA_CONFIG_IDENTIFIER, intent.getLongExtra(EXTRA_CONFIG_IDENTIFIER, 0))
                    .putExtra(EXTRA_TINT_MODE, tintMode)
                    .putExtra(EXTRA_ROTATION, rotation));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Starts from the intent's mode (default 1), replaced by a saved mode if there is one, and
     * returns the first option with that mode or 0. For example, a mode 0 request when the mode 0
     * option is absent gives index 0, the default option.
     */
    private int findInitialTintIndex(List<TintOption> tintOptions, Bundle savedInstanceState) {
        int tintMode = getIntent().getIntExtra(EXTRA_TINT_MODE, 1);

        if (savedInstanceState != null) {
            tintMode = savedInstanceState.getInt(EXTRA_SELECTED_COLOR, tintMode);
        }

        for (int i = 0; i < tintOptions.size(); i++) {
            if (tintOptions.get(i).tintMode == tintMode) {
                return i;
            }
        }

        return 0;
    }

    private static final String EXTRA_CONFIG_IDENTIFIER = "extra_config";
    private static final String EXTRA_TINT_IDENTIFIER = "extra_tint";
    private static final String EXTRA_GOOGLE_TINT_SUPPORTED = "extra_google_tint_supported";
    private static final String EXTRA_TINT_MODE = "extra_tint_mode";
    private static final String EXTRA_ROTATION = "extra_rotation";
    private static final String EXTRA_ICON_RESOURCE = "extra_icon_resource";
    /**
     * In saved state, EXTRA_SELECTED_COLOR holds the tint mode and EXTRA_SELECTED_OPACITY holds
     * the rotation.
     */
    private static final String EXTRA_SELECTED_COLOR = "extra_selected_color";
    private static final String EXTRA_ICON_OVERRIDE = "extra_icon_override";
    private static final String EXTRA_SELECTED_OPACITY = "extra_selected_opacity";

    /**
     * item.flags is sent as the tint mode and item.extraFlags as the rotation; saveResult returns
     * the chosen values under the same keys.
     */
    public static Intent createIntent(Context context, QuickbarItemInfo item) {
        // A custom icon rules out the mode 0 option, because the untinted drawable comes from the
        // named resource.
        final boolean tintGoogle = ColoredIconNames.isColoredIcon(item.iconResourceName) && item.customIcon == null;

        Intent intent = new Intent(context, QuickbarIconTintPickerActivity.class);
        intent.putExtra(EXTRA_CONFIG_IDENTIFIER, item.ownerId);
        intent.putExtra(EXTRA_TINT_IDENTIFIER, item.id);
        intent.putExtra(EXTRA_GOOGLE_TINT_SUPPORTED, tintGoogle);
        intent.putExtra(EXTRA_ICON_RESOURCE, item.iconResourceName);

        if (item.customIcon != null) {
            intent.putExtra(EXTRA_ICON_OVERRIDE, item.customIcon.getBitmap());
        }

        intent.putExtra(EXTRA_TINT_MODE, item.flags);
        intent.putExtra(EXTRA_ROTATION, item.extraFlags);

        return intent;
    }

    @Override
    protected void onSheetHidden() {
        super.onSheetHidden();
        finish();
    }

    private RecyclerView.LayoutManager createLayoutManager(PickerDelegate pickerDelegate, PickerAdapter pickerAdapter) {
        final int spanCount = getResources().getInteger(ConfigIntResources.itempicker_n_columns_bottomsheet);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        layoutManager.setSpanSizeLookup(new PickerSpanSizeLookup(pickerDelegate, pickerAdapter, spanCount));
        return layoutManager;
    }

    /**
     * Mode 0 previews googleIconDrawable, and every other mode previews the tinted icon. The
     * wheel's visibility follows the option's tintable flag, so the default and mode 0 options
     * hide it.
     */
    private void updatePreview(TintOption option) {
        previewView.showDrawablePreview(option.tintMode == 0 ? googleIconDrawable : iconDrawable, option.tintMode, tintColor);

        Integer rotation = getSelectedRotation();

        if (rotation != null) {
            previewView.setTint(rotation);
            setRotationPickerVisible(option.tintable);
        }

    }

    /**
     * Hiding fades the wheel out and moves the list up by half the wheel height; for a 96 px wheel
     * the list moves by -48 px. Before the sheet has been laid out (height 0), the values are
     * applied without the 250 ms animation.
     */
    private void setRotationPickerVisible(boolean visible) {
        if (rotationPickerVisible != visible) {
            int targetTranslation = 0;
            if (!visible)
                targetTranslation = getResources().getDimensionPixelSize(DimenRes.item_picker_tint_degree_picker_height) / -2;

            float targetAlpha = visible ? 1f : 0f;

            // Cancels any running fade so that a quick change back does not end at the old alpha.
            degreesPicker.animate().cancel();
            if (bottomSheet.getHeight() > 0) {
                optionList.animate().translationY(targetTranslation).setDuration(250).start();
                degreesPicker.animate().alpha(targetAlpha).setDuration(250).start();
            } else {
                optionList.setTranslationY(targetTranslation);
                degreesPicker.animate().alpha(targetAlpha).setDuration(0).start();
            }
        }
        rotationPickerVisible = visible;
    }

    private void setupViews(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = getLayoutInflater();
        contentView = layoutInflater.inflate(LayoutIds.view_settings_icon_tint_picker, bottomSheet, false);

        NestedScrollView scrollView = contentView.findViewById(ViewIds.icont_tint_picker_scrollable_content);

        // Rotation comes from the intent and is replaced by a saved value if there is one; it is
        // set on the wheel before the first preview reads it.
        int rotation = getIntent().getIntExtra(EXTRA_ROTATION, 0);

        if (savedInstanceState != null) {
            rotation = savedInstanceState.getInt(EXTRA_SELECTED_OPACITY, rotation);
        }

        previewView = contentView.findViewById(ViewIds.icon_tint_picker_preview);

        degreesPicker = contentView.findViewById(ViewIds.icon_tint_picker_degree_picker);
        degreesPicker.setDegrees(rotation);
        degreesPicker.setScrollingListener(this);
        rotationPickerVisible = true;

        List<TintOption> tintOptions = createTintOptions();
        List<PickerItem> allItems = new ArrayList<>(tintOptions);

        int initialTintIndex = findInitialTintIndex(tintOptions, savedInstanceState);

        List<Integer> selectedItems = Collections.singletonList(initialTintIndex);

        PickerAdapterFactory adapterFactory = new PickerAdapterFactory();
        adapterFactory.selectedId(com.belrero.injection.LayoutIds.itempicker_picker_item_bottomsheet);


        // This activity is the item click listener, so every tap refreshes the preview.
        optionAdapter = new PickerAdapter(SelectionMode.SINGLE, adapterFactory, this);
        optionAdapter.setItemsAnimated(allItems);
        optionAdapter.restoreSelection(selectedItems);

        optionList = contentView.findViewById(ViewIds.icon_tint_picker_list);
        optionList.setAdapter(optionAdapter);

        RecyclerView.LayoutManager layoutManager = createLayoutManager(adapterFactory, optionAdapter);
        optionList.setLayoutManager(layoutManager);
        optionList.setHorizontalScrollBarEnabled(true);
        // Disabled so the list moves with the outer NestedScrollView instead of scrolling on its
        // own.
        optionList.setNestedScrollingEnabled(false);

        // Draws the initial preview from the restored index, then applies the rotation to it.
        updatePreview(tintOptions.get(initialTintIndex));
        onDegreesChanged(rotation);

    }

    @Override
    public boolean onItemClick(RecyclerView.ViewHolder viewHolder, PickerItem item, int position) {
        if (item instanceof TintOption) {
            updatePreview((TintOption) item);
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_bottom_sheet);
        // Provisional result; finish calls saveResult, which replaces it.
        setResult(Activity.RESULT_OK);
        RocketInjector.getComponent(this).inject(this);

        // Any RuntimeException from loading, including the IllegalArgumentException for a missing
        // icon, is logged and ends the activity before any view is built.
        try {
            loadIconDrawables();
        } catch (RuntimeException e) {
            CrashTracking.logHandledException(e);
            finish();
            return;
        }

        bottomSheet = findViewById(ViewIds.bottom_sheet_layout);
        setBottomSheetLayout(bottomSheet);

        setupViews(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only values that are present are saved, so a restore falls back to the intent's values
        // for the rest.
        Integer tintMode = getSelectedTintMode();
        if (tintMode != null) {
            outState.putInt(EXTRA_SELECTED_COLOR, tintMode);
        }

        Integer rotation = getSelectedRotation();
        if (rotation != null) {
            outState.putInt(EXTRA_SELECTED_OPACITY, rotation);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        showSheetDelayed(bottomSheet, contentView, 100L);
    }

    @Override
    public void onDegreesChanged(int degrees) {
        previewView.setTint(degrees);
    }

    /**
     * Overridden so that every way of closing, including onSheetHidden and the early exit in
     * onCreate, sets the result first.
     */
    @Override
    public void finish() {
        saveResult();
        super.finish();
    }

    /**
     * Draws the overlay resource centered at half the canvas width: a 96 px canvas gives center
     * 48, offset 24 and bounds from 24 to 72. Only the width is read, so the canvas is treated as
     * square.
     */
    private class CenteredOverlayDrawable extends ColorOverlayDrawable {
        private Drawable overlayDrawable;

        public CenteredOverlayDrawable(Drawable wrapped, int overlayResource) {
            super(wrapped);
            overlayDrawable = ContextCompat.getDrawable(QuickbarIconTintPickerActivity.this, overlayResource);
        }

        @Override
        protected void drawColors(Canvas canvas, int[] colors) {
            int canvasSize = canvas.getWidth();
            int centerPoint = canvasSize / 2;
            int offset = centerPoint / 2;

            overlayDrawable.setBounds(centerPoint - offset, centerPoint - offset, centerPoint + offset, centerPoint + offset);
            overlayDrawable.draw(canvas);
        }
    }
}
