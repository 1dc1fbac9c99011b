/*
 * Lets the user choose a folder icon style from a grid shown in a bottom sheet, and saves the
 * choice as the pref_folder_icon_preset setting. initPicker builds one option per preset key, each
 * with a preview drawable on an accent background. It preselects the style taken from saved
 * instance state or, failing that, from the stored preset. The OK button saves the selected
 * style's name and the default button saves "adaptive"; either one sets RESULT_OK and hides the
 * sheet, and onSheetHidden finishes the activity. Leaving any other way keeps the RESULT_CANCELED
 * set in onCreate.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.BottomSheetActivity;
import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.ColorResources;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.pellevan.itempicker.PickerAdapter;
import com.pellevan.itempicker.PickerDelegate;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.itempicker.PickerSpanSizeLookup;
import com.pellevan.itempicker.SelectionMode;
import com.pellevan.widget.BottomSheetLayoutEx;

import app.launcher.LauncherUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FolderStylePickerActivity extends BottomSheetActivity implements View.OnClickListener
{
	private BottomSheetLayoutEx bottomSheet;
	private RecyclerView styleList;
	private View contentView;
	private PickerAdapter picker;
	@Inject
	AppSettings settings;

	@Override
	protected void onSheetHidden()
	{
		super.onSheetHidden();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_bottom_sheet);
		// Cancelled stays the result until a preset is saved.
		setResult(Activity.RESULT_CANCELED);
		RocketInjector.getComponent(this).inject(this);

		bottomSheet = findViewById(ViewIds.bottom_sheet_layout);
		setBottomSheetLayout(bottomSheet);

		initPicker(savedInstanceState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The sheet is shown on each start after a 100 ms delay.
		showSheetDelayed(bottomSheet, contentView, 100L);
	}

	private List<StyleOption> buildStyleOptions()
	{
		Resources resources = getResources();
		// i first holds the 4 dp preview inset in pixels; it is reused later for the icon size.
		int i = (int) LauncherUtils.dpToPx(4.0F, this);
		int color = ContextCompat.getColor(this, ColorResources.accent);
		// The keys and labels arrays are read in parallel by index, so the labels array needs at
		// least as many entries as the keys array.
		String[] folderStyleKeys = getResources().getStringArray(ArrayRes.preference_folder_icon_preset_keys);
		int[] styles = new int[folderStyleKeys.length];
		String[] folderStyleTitles = getResources().getStringArray(ArrayRes.preference_folder_icon_preset_labels);
		Drawable[] styleDrawables = new Drawable[styles.length];
		for(int j = 0; j < styles.length; j++)
		{
			styles[j] = SettingsDefaults.iconTypeNameToIndex(folderStyleKeys[j]);
			int resId;
			// Legacy has a fixed preview. Other styles build a drawable name from an outline or
			// plain prefix plus the mapped number; for example, an outline style mapped to 3 gives
			// ic_folder_preview_outline_3.
			if (folderStyleKeys[j].equals("legacy"))
			{
				resId = resources.getIdentifier("ic_folder_preview_legacy", "drawable", getPackageName());
			}
			else
			{
				boolean isOutlineStyle = SettingsDefaults.isOutlineIconType(styles[j]);
				String typeStr = isOutlineStyle ? "ic_folder_preview_outline_" : "ic_folder_preview_";
				// The number comes from the style index combined with the folder preview variant
				// setting.
				int mappedType = SettingsDefaults.mapLegacyGestureId(styles[j], settings.getFolderPreviewVariant());
				resId = resources.getIdentifier(typeStr + mappedType, "drawable", getPackageName());
			}
			styleDrawables[j] = new FolderPreviewDrawable(color, ContextCompat.getDrawable(this, resId), i);
		}
		List<StyleOption> option = new ArrayList<>();
		i = getResources().getDimensionPixelSize(DimenRes.itempicker_icon_size_bottomsheet);
		for(int k = 0; k < styles.length; k++)
		{
			StyleOption option1 = new StyleOption(styles[k], folderStyleTitles[k], styleDrawables[k]);
			// Setting square bounds also insets the inner icon. A 48 px size with an 8 px inset
			// draws the icon from 8 to 40.
			option1.getIcon().setBounds(0, 0, i, i);
			option.add(option1);
		}
		return option;
	}

	private int getSelectedStyle()
	{
		if(picker != null)
		{
			// In single selection mode, the first selected item is the chosen style.
			List<?> options = picker.getSelectedItems(true);
			StyleOption option = (StyleOption) options.get(0);
			return option.styleId;
		}
		else
		{
			// Before the picker exists, the stored preset is returned.
			return settings.getFolderIconPreset();
		}
	}

	private void saveSelectedStyle()
	{
		String k = SettingsDefaults.iconTypeIndexToName(getSelectedStyle());
		savePreset(k);
	}

	private void useDefaultStyle()
	{
		savePreset("adaptive");
	}

	private int indexOfStyle(List<StyleOption> options, int styleId)
	{
		for(int i=0; i<options.size(); i++)
		{
			StyleOption option = options.get(i);
			if(option.styleId == styleId)
				return i;
		}
		// An id that isn't in the list falls back to the first option.
		return 0;
	}

	public static Intent createIntent(Context context)
	{
		return new Intent(context, FolderStylePickerActivity.class);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if(id == ViewIds.folder_style_picker_btn_ok)
			saveSelectedStyle();
		else if(id == ViewIds.folder_style_picker_btn_use_default)
			useDefaultStyle();
	}

	private RecyclerView.LayoutManager createLayoutManager(PickerDelegate delegate, PickerAdapter adapter)
	{
		Resources resources = getResources();
		int spanCount = resources.getInteger(ConfigIntResources.itempicker_n_columns_bottomsheet);
		GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
		layoutManager.setSpanSizeLookup(new PickerSpanSizeLookup(delegate, adapter, spanCount));
		return layoutManager;
	}

	private void initPicker(Bundle savedInstanceState)
	{
		// Inflated without attaching; onStart passes it to showSheetDelayed.
		contentView = getLayoutInflater().inflate(LayoutIds.view_settings_folder_style_picker, bottomSheet, false);
		List<StyleOption> styleOptions = buildStyleOptions();
		List<PickerItem> items = new ArrayList<>();
		items.addAll(styleOptions);

		// An id saved by a previous instance wins over the stored preset, so an unsaved choice
		// survives recreation.
		Integer selectedId = savedInstanceState != null ? savedInstanceState.getInt("extra_selected_style") : null;
		List<Integer> selectedPositions = Collections.singletonList(indexOfStyle(styleOptions, selectedId != null ? selectedId : settings.getFolderIconPreset()));

		PickerAdapterFactory delegate = new PickerAdapterFactory();
		delegate.selectedId(LayoutIds.itempicker_picker_item_bottomsheet);
		// Single selection mode allows one style at a time.
		picker = new PickerAdapter(SelectionMode.SINGLE, delegate, null);
		picker.setItemsAnimated(items);
		picker.restoreSelection(selectedPositions);
		styleList = contentView.findViewById(ViewIds.folder_style_list);
		styleList.setAdapter(picker);
		styleList.setLayoutManager(createLayoutManager(delegate, picker));
		styleList.setHorizontalScrollBarEnabled(true);

		
		View button = contentView.findViewById(ViewIds.folder_style_picker_btn_ok);
		button.setOnClickListener(this);
		button = contentView.findViewById(ViewIds.folder_style_picker_btn_use_default);
		button.setOnClickListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the current picker choice so that initPicker can restore it after recreation.
		int selectedStyleId = getSelectedStyle();
		outState.putInt("extra_selected_style", selectedStyleId);
	}

	private void savePreset(String k)
	{
		// Writes the preset name, marks success, then hides the sheet; onSheetHidden finishes the
		// activity.
		settings.putString("pref_folder_icon_preset", k);
		setResult(Activity.RESULT_OK);
		hideSheet();
	}

	/**
	 * Draws its bounds filled with a solid color and the preview icon inset inside them.
	 */
	private static class FolderPreviewDrawable extends Drawable
	{
		private Paint backgroundPaint = new Paint();
		private int inset;
		private Drawable icon;

		/**
		 * The first argument is a resolved color int, as buildStyleOptions passes it.
		 */
		private FolderPreviewDrawable(int colorRes, Drawable icon, int inset)
		{
			backgroundPaint.setColor(colorRes);
			this.icon = icon;
			this.inset = inset;
		}

		@Override
		public void setBounds(int left, int top, int right, int bottom)
		{
			super.setBounds(left, top, right, bottom);
			// The icon shrinks by the inset on every side.
			icon.setBounds(left + inset, top + inset, right - inset, bottom - inset);
		}

		@Override
		public void draw(Canvas canvas)
		{
			Rect r = getBounds();
			canvas.drawRect(r, backgroundPaint);
			icon.draw(canvas);
		}

		/**
		 * Alpha and color filter are ignored, and getOpacity always reports the drawable as
		 * opaque.
		 */
		@Override
		public void setAlpha(int i)
		{}

		@Override
		public void setColorFilter(ColorFilter colorFilter)
		{}

		@Override
		public int getOpacity()
		{
			return PixelFormat.OPAQUE;
		}
	}

	/**
	 * Picker item that carries the style index together with its label and preview icon.
	 */
	private static class StyleOption extends PickerItem
	{
		public final int styleId;
		private Drawable icon;
		private String label;

		public StyleOption(int styleId, String label, Drawable icon)
		{
			this.styleId = styleId;
			this.label = label;
			this.icon = icon;
		}

		@Override
		public Drawable getIcon()
		{
			return icon;
		}

		@Override
		public CharSequence getTitle()
		{
			return label;
		}
	}

}
