/*
 * Shows a bottom sheet for picking the color and opacity of one theme slot, set up by a
 * PickerConfig passed in the launching Intent. onCreate injects dependencies; buildView then puts
 * the swatches from buildSwatches into a single-selection PickerAdapter, preselects the stored or
 * saved color and places a live preview and an optional opacity slider. Swatch clicks and slider
 * moves repaint the preview. OK stores the color and its transparency through ThemeSettings, and
 * use default restores the slot's defaults. Hiding the sheet finishes the activity, and the chosen
 * color is always read back from the adapter's selection.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.flags.Constants;
import app.palette.ColorEntry;
import app.palette.ColorPalette;
import app.palette.ColorSlot;
import app.palette.ColorUtils;
import app.palette.PaletteSwatch;
import app.palette.SwatchResolver;
import app.palette.ThemeSettings;

import com.belrero.ActivityListener;
import com.belrero.BottomSheetActivity;
import com.belrero.AppSettings;
import com.belrero.SettingsDefaults.SearchBarType;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.ColorResources;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.itempicker.items.SeekBarItem;
import com.belrero.itempicker.items.TextItem;
import com.belrero.itempicker.items.ThemePreviewHolder;
import com.belrero.itempicker.items.ThemePreviewItem;
import com.belrero.util.DividerDrawableCache;
import com.pellevan.itempicker.PickerAdapter;
import com.pellevan.itempicker.PickerDelegate;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.itempicker.PickerSpanSizeLookup;
import com.pellevan.itempicker.SelectionMode;
import com.pellevan.widget.BottomSheetLayoutEx;

import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;
import app.permissions.PermissionChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class ThemeColorPickerActivity extends BottomSheetActivity implements View.OnClickListener, ThemePreviewItem.ThemePreviewSource,
    PickerAdapter.ItemClickListener,
    SeekBarItem.SeekBarCallbacks {
    /**
     * Palette swatches are built with their PaletteSwatch ordinals, 0 up to this count minus one,
     * so the fixed IDs below start at the count and cannot collide with them; with six swatch
     * kinds NONE_ID is 6, WHITE_ID 7 and MATERIAL_ID 15.
     */
    private static final int SWATCH_TYPE_COUNT = PaletteSwatch.values().length;
    private static final int NONE_ID = SWATCH_TYPE_COUNT;
    private static final int WHITE_ID = NONE_ID + 1;
    private static final int MATERIAL_LIGHT_ID = NONE_ID + 3;
    private static final int MATERIAL_DARK_ID = NONE_ID + 4;
    private static final int BLACK_ID = NONE_ID + 5;
    private static final int TINTED_BAR_ID = NONE_ID + 6;
    private static final int ICON_ID = NONE_ID + 7;
    private static final int WALLPAPER_ID = NONE_ID + 8;
    private static final int MATERIAL_ID = NONE_ID + 9;

  /**
   * Holds each slot's color and transparency; the injector sets it in onCreate.
   */
  ThemeSettings themeManager2;
  AppSettings launcherSettings;
  ColorPalette colorSource;
  SwatchResolver swatchResolver;
  DividerDrawableCache dividerDrawableCache;
  FeatureFlags iconRefresher;
  ActivityListener activityListener;
  PermissionChecker permissionChecker;
  ScreenInsets screenInsets;

  /**
   * Read from the "extra_config" Intent extra in onCreate; building the swatches, building the
   * view and saving all read it.
   */
  private PickerConfig config;
  private BottomSheetLayoutEx bottomSheet;

  private View contentView;
  private PickerAdapter picker;
  private View ribbonView;
  private Button okButton;
  private Button defaultButton;
  private RecyclerView recyclerView;
  private SeekBarItem alphaSlider;
  private ThemePreviewItem previewItem;

  @Override
  protected void onSheetHidden() {
    super.onSheetHidden();
    // returnResult and resetToDefault both hide the sheet, so both end the activity here.
    finish();
  }

  private boolean isPlainColorPicker() {
    // The picker is plain when the compat flag is off; then palette swatches go after the theme
    // swatches instead of under their own header.
    return !Constants.isEnabledCompat;
  }

  /**
   * Gathers two lists. themeSwatches takes the slot's ColorPalette entries, the fixed colors the
   * config asks for and, with the compat flag, the material color array. paletteSwatches takes the
   * icon swatch under compat, each PaletteSwatch the resolver can color and, for the status bar, a
   * tinted-bar color.
   */
  private SwatchList buildSwatches() {
    SwatchList result = new SwatchList();

    List<ColorEntry> entries = this.colorSource.getEntriesFor(config.slot);
    for (ColorEntry entry : entries) {
      result.themeSwatches.add(new WallpaperSwatch(entry));
    }

    // 0x01000000 marks the icon swatch: alpha 1 with black RGB, distinct from none (0) and from
    // opaque black. Under the compat flag the same swatch goes to paletteSwatches instead.
    if (config.showIcon && !Constants.isEnabledCompat) {
      result.themeSwatches.add(new ColorSwatch(0x01000000, ICON_ID, getString(StringResources.swatch_color_icon)));
    }
    if (config.showNone) {
      // Color 0 stands for none and gets the not-interested icon rather than a color drawable.
      result.themeSwatches.add(new ColorSwatch(0, NONE_ID, getString(StringResources.swatch_color_none)));
    }
    if (config.showWhite) {
      result.themeSwatches.add(new ColorSwatch(0xffffffff, WHITE_ID, getString(StringResources.swatch_color_white)));
    }
    if (config.showMaterialLight) {
      result.themeSwatches.add(new ColorSwatch(0xfffeffff, MATERIAL_LIGHT_ID,
                                               getString(StringResources.swatch_color_material_light)));
    }
    if (config.showMaterialDark) {
      result.themeSwatches.add(new ColorSwatch(0xff384248, MATERIAL_DARK_ID,
                                               getString(StringResources.swatch_color_material_dark)));
      // Black is offered together with material dark; no flag of its own controls it.
      result.themeSwatches.add(new ColorSwatch(0xff000000, BLACK_ID, getString(StringResources.swatch_color_black)));
    }

    if (Constants.isEnabledCompat) {
      int[] colors = getResources().getIntArray(ArrayRes.material_colors);
      String[] names = getResources().getStringArray(ArrayRes.material_color_names);
      for (int i = 0; i < colors.length; i++) {
        // names is read at the same index as colors, so the name array must be at least as long as
        // the color array.
        result.themeSwatches.add(new ColorSwatch(colors[i], MATERIAL_ID, names[i]));
      }
    }

    if (config.showIcon && Constants.isEnabledCompat) {
      result.paletteSwatches.add(new ColorSwatch(0x01000000, ICON_ID, getString(StringResources.swatch_color_icon)));
    }

    for (PaletteSwatch swatch : PaletteSwatch.values()) {
      Integer col = this.swatchResolver.resolveSwatchColor(swatch);
      // A swatch the resolver returns null for is left out.
      if (col != null) {
        result.paletteSwatches.add(new ColorSwatch(col, swatch.ordinal(), getString(this.swatchResolver.getSwatchTitle(swatch))));
      }
    }

    if (config.slot == ColorSlot.STATUS_BAR) {
      SearchBarType mode = this.launcherSettings.getSearchMode();
      // The three search-box modes offer the search bar's tint and the action bar mode offers the
      // toolbar's; other modes offer no tinted swatch, and a transparent tint is skipped as well.
      final boolean showSearch = EnumSet.of(SearchBarType.SearchBox, SearchBarType.SearchBoxDock, SearchBarType.SearchVertical)
          .contains(mode);
      if (showSearch || (mode == SearchBarType.ActionBar)) {
        ColorSlot barSlot = showSearch ? ColorSlot.SEARCH_BAR : ColorSlot.TOOLBAR;
        int tint = themeManager2.getColor(barSlot);
        if (!ColorUtils.isTransparent(tint)) {
          String title = getString(showSearch ? StringResources.swatch_color_search_box_tinted
                                 : StringResources.swatch_color_action_bar_tinted);
          result.paletteSwatches.add(new ColorSwatch(tint, TINTED_BAR_ID, title));
        }
      }
    }

    // Every swatch drawable in both lists gets square bounds of the bottom-sheet icon size.
    result.setIconSize(getResources().getDimensionPixelSize(DimenRes.itempicker_icon_size_bottomsheet));
    return result;
  }

  private String headerText() {
    return getString(Constants.isEnabledCompat ? StringResources.color_picker_header_material_colors
                     : StringResources.color_picker_header_colors);
  }

  /**
   * Saves the choice and closes the sheet.
   */
  private void returnResult() {
    confirmSelection();
    hideSheet();
  }

  @Override
  public void onClick(View view) {
    // RESULT_OK is set before either button acts, replacing the RESULT_CANCELED from onCreate, so
    // hasColorResult reports a result after OK or use default alike.
    setResult(RESULT_OK);
    if (view.getId() == ViewIds.theme_color_picker_btn_ok) {
      returnResult();
    } else if (view.getId() == ViewIds.theme_color_picker_btn_use_default) {
      resetToDefault();
    }
  }

  /**
   * Stores the selected color and its transparency for the slot. Without quick theme unlocked the
   * colors are stored as a demo, which the colors screen puts back when left. Returns whether
   * the colors are kept for good.
   */
  private boolean confirmSelection() {
    // Refreshed first, so the quick theme check below sees current flags.
    iconRefresher.refresh();
    boolean unlocked = iconRefresher.isQuickThemeEnabled();
    if (!unlocked) {
      themeManager2.startQuickthemeDemo();
    }
    themeManager2.setColor(config.slot, getColor());
    // Stored as transparency: opacity 200 is saved as 55.
    themeManager2.setOpacity(config.slot, 255 - getOpacity());
    // The listener is optional; when one was injected, it is told the theme changed.
    if (activityListener != null) {
      activityListener.notifyChanged();
    }
    return unlocked;
  }

  private void resetToDefault() {
    // Restores both the color and the transparency to the slot's defaults and closes the sheet,
    // without starting the demo as confirmSelection may.
    themeManager2.setColor(config.slot, themeManager2.getSlotDefault(config.slot));
    themeManager2.setOpacity(config.slot, themeManager2.getDefaultTransparency(config.slot));
    hideSheet();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the selected color and the opacity, not the transparency, for buildView to read back
    // when the activity is recreated.
    outState.putInt("extra_selected_color", getColor());
    outState.putInt("extra_selected_opacity", getOpacity());
  }

  @Override
  public void onCreate(Bundle b) {
    super.onCreate(b);
    setContentView(LayoutIds.activity_bottom_sheet);
    // Stays the result unless a button sets RESULT_OK.
    setResult(RESULT_CANCELED);
    // Must come before buildView, which uses colorSource, swatchResolver, themeManager2 and
    // dividerDrawableCache.
    RocketInjector.getComponent(this).inject(this);
    config = (PickerConfig) getIntent().getSerializableExtra("extra_config");
    bottomSheet = findViewById(ViewIds.bottom_sheet_layout);
    setBottomSheetLayout(bottomSheet);
    buildView(b);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The content view is built in onCreate; the sheet shows it 100 ms after start.
    showSheetDelayed(bottomSheet, contentView, 100L);
  }

  /**
   * Keeps the two swatch groups apart because buildView places them at different list positions
   * and selectedPosition searches the palette group first.
   */
  private static class SwatchList {
    public final List<ColorSwatch> paletteSwatches = new ArrayList<>();
    public final List<ColorSwatch> themeSwatches = new ArrayList<>();

    public void setIconSize(int size) {
      for (ColorSwatch swatch : paletteSwatches) {
        swatch.drawable.setBounds(0, 0, size, size);
      }
      for (ColorSwatch swatch : themeSwatches) {
        swatch.drawable.setBounds(0, 0, size, size);
      }
    }
  }

  /**
   * A picker item pairing a color with a label and drawable. color keeps the raw value, including
   * the 0 and 0x01000000 markers, and that raw value is what getColor returns and confirmSelection
   * stores.
   */
  private class ColorSwatch extends PickerItem {
    public final int color;
    public final Drawable drawable;
    public final String label;

    ColorSwatch(int color, int type, String label) {
      this.color = color;
      this.label = label;
      if (color == 0) {
        this.drawable = ContextCompat.getDrawable(ThemeColorPickerActivity.this, DrawableIds.ic_not_interested_grey600_48dp);
      } else {
        // The icon swatch is drawn with the placeholder highlight color.
        if (color == 0x01000000) {
          // Only the local parameter changes; this.color, assigned above, keeps the marker value.
          color = ContextCompat.getColor(ThemeColorPickerActivity.this, ColorResources.icon_highlight_placeholder);
        }
        // Filled colors use the drawable DividerDrawableCache returns for the color.
        this.drawable = dividerDrawableCache.getDividerDrawable(color);
      }
    }

    @Override
    public Drawable getIcon() {
      return this.drawable;
    }

    @Override
    public CharSequence getTitle() {
      return label;
    }
  }

  /**
   * A swatch from a ColorPalette entry that also carries the entry's opacity, so choosing it moves
   * the alpha slider.
   */
  private class WallpaperSwatch extends ColorSwatch {
    public final int alpha;

    WallpaperSwatch(ColorEntry entry) {
      super(entry.getKey(), WALLPAPER_ID, entry.getLabel());
      // Stored as 255 minus the entry's opacity and turned back in onItemClick: an entry opacity
      // of 200 gives alpha 55 and sets the slider to 200.
      alpha = 255 - entry.getOpacity();
    }
  }

  private RecyclerView.LayoutManager layoutManagerFor(PickerDelegate delegate, PickerAdapter adapter) {
    // The column count comes from a config resource and goes to both the grid and its span lookup.
    int spans = getResources().getInteger(ConfigIntResources.itempicker_n_columns_bottomsheet);
    GridLayoutManager layoutManager = new GridLayoutManager(this, spans);
    layoutManager.setSpanSizeLookup(new PickerSpanSizeLookup(delegate, adapter, spans));
    return layoutManager;
  }

  @Override
  public boolean onItemClick(RecyclerView.ViewHolder holder, PickerItem item, int position) {
    // Exact class checks keep the two swatch kinds apart: a WallpaperSwatch is also a ColorSwatch,
    // so an instanceof test would send it down the first branch. Plain swatches keep the slider's
    // current opacity.
    if (item.getClass() == ColorSwatch.class) {
      previewItem.setColor(((ColorSwatch) item).color, getOpacity());
    } else if (item.getClass() == WallpaperSwatch.class) {
      WallpaperSwatch swatch = (WallpaperSwatch) item;
      // The slider moves first, so getOpacity below already returns the entry's opacity.
      alphaSlider.onProgressChanged(null, 255 - swatch.alpha, true);
      previewItem.setColor(swatch.color, getOpacity());
    }
    return false;
  }

  private Integer indexOfColor(List<ColorSwatch> swatches, int color) {
    for (int i = 0; i < swatches.size(); i++) {
      ColorSwatch swatch = swatches.get(i);
      // 0 and opaque black are matched exactly because their RGB parts are equal, and a match that
      // ignored alpha would let none find black. Other colors ignore alpha, so 0x80ff0000 finds a
      // 0xffff0000 swatch.
      if ((color == 0 || color == 0xff000000) ? (swatch.color == color)
          : LauncherUtils.colorsEqualIgnoringAlpha(swatch.color, color)) {
        return i;
      }
    }
    return null;
  }

  /**
   * Maps a color to an adapter position, trying palette swatches before theme swatches and falling
   * back to the first theme swatch. With palette swatches starting at 3, a match at palette index
   * 1 gives 4. paletteSwatchStart is -1 only when no palette swatch exists, so it is never added
   * to a found index.
   */
  private int selectedPosition(SwatchList swatches, int color, int paletteSwatchStart, int wallpaperSwatchStart) {
    Integer index = indexOfColor(swatches.paletteSwatches, color);
    if (index != null) {
      return index + paletteSwatchStart;
    } else {
      index = indexOfColor(swatches.themeSwatches, color);
      return index != null ? wallpaperSwatchStart + index : wallpaperSwatchStart;
    }
  }

  /**
   * Builds the item list in order: the preview if it is tall, the alpha title and slider, the
   * wallpaper-colors header with palette swatches when not plain, then the colors header with
   * theme swatches, and in the plain picker palette swatches last. The start positions recorded on
   * the way let selectedPosition turn a swatch index into an adapter position.
   */
  private void buildView(Bundle bundle) {
    int padding = 0;
    contentView = getLayoutInflater().inflate(LayoutIds.view_settings_color_picker, bottomSheet, false);
    ribbonView = contentView.findViewById(ViewIds.ribbon_image_view);

    ((TextView) contentView.findViewById(ViewIds.theme_color_picker_title)).setText(config.title);

    previewItem = new ThemePreviewItem(this, config.slot, this);

    // null without saved state; after recreation, the opacity onSaveInstanceState stored.
    Integer savedAlpha = (bundle == null) ? null : bundle.getInt("extra_selected_opacity");
    alphaSlider = new SeekBarItem(null, 0xff , this, savedAlpha);
    alphaSlider.setStepSize(20);
    alphaSlider.setPercentMode(true);

    SwatchList swatches = buildSwatches();
    List<PickerItem> items = new ArrayList<>();
    int paletteSwatchStart = -1;
    View previewView = contentView.findViewById(ViewIds.theme_color_preview_view);
    int previewHeight = measureHeight(previewView);

    // A preview taller than half the screen leaves the fixed layout and scrolls as the list's
    // first item. Otherwise it stays fixed above the list, which is padded by its height further
    // down.
    if (isInLowerHalf(previewHeight)) {
      ((ViewGroup) previewView.getParent()).removeView(previewView);
      items.add(previewItem);
    }

    if (config.showAlpha) {
      // Text mode 2 becomes view type 2 in PickerAdapterFactory, the group-title layout with a
      // TextHolder.
      final TextItem title = new TextItem(getString(StringResources.color_picker_slider_alpha_title), 2);
      items.add(title);
      items.add(alphaSlider);
    }

    if (!isPlainColorPicker() && swatches.paletteSwatches.size() > 0) {
      TextItem title = new TextItem(getString(StringResources.color_picker_header_wallpaper_colors), 2);
      items.add(title);
      // Recorded after the header is added, so it points at the first palette swatch.
      paletteSwatchStart = items.size();
      items.addAll(swatches.paletteSwatches);
    }

    items.add(new TextItem(headerText(), 2));

    int wallpaperSwatchStart = items.size();
    items.addAll(swatches.themeSwatches);

    if (isPlainColorPicker()) {
      paletteSwatchStart = items.size();
      items.addAll(swatches.paletteSwatches);
    }

    // After recreation the saved choice takes precedence over the stored slot color.
    int selectedColor = bundle == null ? themeManager2.getColor(config.slot) : bundle.getInt("extra_selected_color");
    List<Integer> selection = Collections.singletonList(selectedPosition(swatches, selectedColor,
        paletteSwatchStart, wallpaperSwatchStart));

    PickerAdapterFactory adapterFactory = new PickerAdapterFactory();
    // The adapter gets this layout ID back through getItemLayoutResId.
    adapterFactory.selectedId(LayoutIds.itempicker_picker_item_bottomsheet);
    picker = new PickerAdapter(SelectionMode.SINGLE, adapterFactory, this);
    picker.setItemsAnimated(items);
    // One position is restored, and getColor reads the first selected item.
    picker.restoreSelection(selection);

    // Same test as above: a fixed preview pushes the top shadow and the list's top padding down by
    // its height and is bound to its existing view through a ThemePreviewHolder.
    if (!isInLowerHalf(previewHeight)) {
      ((ViewGroup.MarginLayoutParams) contentView.findViewById(ViewIds.theme_color_top_shadow).getLayoutParams()).topMargin +=
          previewHeight;
      previewItem.bindCustomView(new ThemePreviewHolder(previewView));
      padding += previewHeight;
    }

    recyclerView = contentView.findViewById(ViewIds.color_list);
    recyclerView.setAdapter(picker);
    recyclerView.setLayoutManager(layoutManagerFor(adapterFactory, picker));
    recyclerView.setHorizontalScrollBarEnabled(true);
    recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + padding, recyclerView.getPaddingRight(),
                            recyclerView.getPaddingBottom());

    okButton = contentView.findViewById(ViewIds.theme_color_picker_btn_ok);
    okButton.setOnClickListener(this);

    defaultButton = contentView.findViewById(ViewIds.theme_color_picker_btn_use_default);
    defaultButton.setOnClickListener(this);
  }

  private int measureHeight(View view) {
    // Measures at the full screen width with unlimited height to get the preview's natural height
    // before layout.
    view.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    return view.getMeasuredHeight();
  }

  private boolean isInLowerHalf(int y) {
    // True when the value exceeds half the screen height: on a 2000-pixel-tall screen 1001 passes
    // and 1000 does not.
    return y > getResources().getDisplayMetrics().heightPixels / 2;
  }

  @Override
  public void onValueSaved(int prefKey, int progress) {
    // Repaints the preview with the selected color and the new opacity; nothing is stored until
    // confirmSelection runs.
    previewItem.setColor(getColor(), progress);
  }

  @Override
  public int loadValue(int prefKey) {
    // Converts the stored transparency back to opacity: a stored 0 gives 255 and a stored 255
    // gives 0.
    return 255 - themeManager2.getOpacity(config.slot);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Back from the upgrade screen: the choice is saved and the sheet closed.
    if (requestCode == 4422) {
      returnResult();
    }
  }

  @Override
  public SearchBarType getSearchBarPosition() {
    // A search mode in the config overrides the launcher setting; PickerConfig.create leaves it
    // null, so the setting applies until setSearchMode is called.
    return config.searchMode == null ? launcherSettings.getSearchMode() : config.searchMode;
  }

  @Override
  public int getOpacity() {
    Integer value = alphaSlider.getCurrentProgress();
    // Falls back to the stored opacity while the slider reports no progress.
    return value != null ? value : loadValue(0);
  }

  @Override
  public int getColor() {
    // Reads the first selected item, which buildView restores; the raw value is returned, so none
    // gives 0 and the icon swatch 0x01000000.
    return ((ColorSwatch) picker.getSelectedItems(true).get(0)).color;
  }

  /**
   * Serializable so it can travel, with its DrawerPreference, as the "extra_config" extra that
   * onCreate reads.
   */
  public static class PickerConfig implements Serializable {
    ColorSlot slot;
    boolean showAlpha;
    /**
     * create never sets showIcon, so it stays false unless code in this package sets it.
     */
    boolean showIcon;
    boolean showNone;
    boolean showWhite;
    boolean showMaterialLight;
    boolean showMaterialDark;
    CharSequence title;
    SearchBarType searchMode;
    boolean quickThemeEnabled;
    public DrawerPreference drawerPreference;

    /**
     * showAuto offers "none" (the automatic color), showTransparency the opacity slider. The
     * quick theme lets the slot follow the slot DrawerPreference links it to.
     */
    public static PickerConfig create(ColorSlot slot, String title, boolean showAuto, boolean showTransparency, boolean quickThemeEnabled) {
      PickerConfig config = new PickerConfig();
      config.slot = slot;
      config.title = title;
      config.showNone = showAuto;
      config.showAlpha = showTransparency;
      // Configs made here always offer white and both material swatches, and with them black.
      config.showWhite = true;
      config.showMaterialLight = true;
      config.showMaterialDark = true;
      config.quickThemeEnabled = quickThemeEnabled;
      // null for slots without a link, as DrawerPreference.of returns.
      config.drawerPreference = DrawerPreference.of(slot);
      return config;
    }

    public void setSearchMode(SearchBarType searchMode) {
      this.searchMode = searchMode;
    }

    public void setQuickThemeEnabled(boolean quickThemeEnabled) {
      this.quickThemeEnabled = quickThemeEnabled;
    }
  }

  public static Intent createIntent(Activity activity, PickerConfig config) {
    // The config travels as a Serializable extra under the key onCreate reads.
    return new Intent(activity, ThemeColorPickerActivity.class).putExtra("extra_config", config);
  }

  /** Whether a result is this picker's (request 5522) and a color was chosen. */
  public static boolean hasColorResult(int requestCode, int resultCode) {
    return requestCode == 5522 && resultCode == RESULT_OK;
  }
}
