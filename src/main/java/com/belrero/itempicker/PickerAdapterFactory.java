/*
 * Maps picker items to RecyclerView view types and builds the matching view holders. getViewType
 * takes a type from an exact-class table or from a TextItem's textMode. createViewHolder inflates
 * the layout at that index of layoutIds and wraps it in the holder for that type. The adapter also
 * reads the item layout ID that selectedId stores.
 */
package com.belrero.itempicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.LayoutIds;
import com.belrero.itempicker.items.BannerHolder;
import com.belrero.itempicker.items.BannerItem;
import com.belrero.itempicker.items.ButtonPairHolder;
import com.belrero.itempicker.items.ButtonPairItem;
import com.belrero.itempicker.items.EmptyHolder;
import com.belrero.itempicker.items.InflatedLayoutItem;
import com.belrero.itempicker.items.PlainViewHolder;
import com.belrero.itempicker.items.SeekBarHolder;
import com.belrero.itempicker.items.SeekBarItem;
import com.belrero.itempicker.items.SelectAllItem;
import com.belrero.itempicker.items.SpacerItem;
import com.belrero.itempicker.items.SwitchItem;
import com.belrero.itempicker.items.TextHolder;
import com.belrero.itempicker.items.TextItem;
import com.belrero.itempicker.items.ThemePreviewHolder;
import com.belrero.itempicker.items.ThemePreviewItem;
import com.pellevan.itempicker.PickerDelegate;
import com.pellevan.itempicker.PickerAdapter;
import com.pellevan.itempicker.PickerItem;

import java.util.HashMap;
import java.util.Map;

public class PickerAdapterFactory implements PickerDelegate {
  /**
   * Indexed by view type: the number getViewType returns is used directly as the array position,
   * so this order must follow the type numbers in viewTypes and the TextItem modes; a type past
   * the end throws ArrayIndexOutOfBoundsException.
   */
  private static final int[] layoutIds = new int[] {0,
                                                    LayoutIds.view_item_picker_control_buttons,
                                                    LayoutIds.view_item_picker_group_title,
                                                    LayoutIds.view_item_picker_note,
                                                    LayoutIds.view_item_picker_theme_preview,
                                                    LayoutIds.view_settings_seekbar,
                                                    LayoutIds.view_item_picker_banner_image,
                                                    LayoutIds.view_item_picker_banner_layout,
                                                    LayoutIds.view_item_picker_switch,
                                                    LayoutIds.view_item_picker_edit_title,
                                                    LayoutIds.view_settings_divider,
                                                    LayoutIds.view_item_picker_quickbar_item_preview,
                                                    LayoutIds.view_item_picker_degrees
                                                   };

  private static final Map<Class<? extends PickerItem>, Integer> viewTypes = new HashMap<>();

  static {
    viewTypes.put(ButtonPairItem.class, 1);
    // SelectAllItem shares type 1 with ButtonPairItem, so both get the control-buttons layout and
    // a ButtonPairHolder.
    viewTypes.put(SelectAllItem.class, 1);
    viewTypes.put(ThemePreviewItem.class, 4);
    viewTypes.put(SeekBarItem.class, 5);
    viewTypes.put(BannerItem.class, 6);
    viewTypes.put(InflatedLayoutItem.class, 7);
    viewTypes.put(SwitchItem.class, 8);
    viewTypes.put(SpacerItem.class, 10);
  }

  private Integer selectedItem;

  @Override
  public int getViewType(final PickerItem item, final int position) {
    // Lookup is by exact runtime class, so a subclass of a listed item is not found here and ends
    // in the exception below.
    final Integer aClass = viewTypes.get(item.getClass());
    if (aClass != null) {
      return aClass;
    }

    if (item.getClass() == TextItem.class) {
      // A TextItem's textMode is itself the view type; ThemeColorPickerActivity passes 2, which
      // gives the group-title layout and a TextHolder.
      return ((TextItem) item).textMode;
    }

    throw new IllegalArgumentException("unknown item: " + item);
  }

  @Override
  public int configureSpan(final int position, final int span) {
    return span;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final int viewType, final
    PickerAdapter.ItemClickListener clickListener) {
    // Inflated without attaching to the parent, since the RecyclerView adds the holder's view
    // itself.
    final View view = LayoutInflater.from(parent.getContext()).inflate(layoutIdFor(viewType), parent, false);

    switch (viewType) {
      case 1:
        return new ButtonPairHolder(view);
      case 2:
        return new TextHolder(view);
      case 3:
        return new TextHolder(view);
      case 4:
        return new ThemePreviewHolder(view);
      case 5:
        return new SeekBarHolder(view);
      case 6:
        return new BannerHolder(view);
      case 7:
        return new EmptyHolder(view);
      case 8:
        return new SwitchItem.SwitchHolder(view);
      case 9:
        return new TextHolder(view);
      case 10:
        return new PlainViewHolder(view);
    }
    // Types 11 and 12 have layouts in the table but no case above, so they return null after
    // inflating.
    return null;
  }

  private int layoutIdFor(int viewType) {
    return layoutIds[viewType];
  }

  @Override
  public Integer getItemLayoutResId() {
    return selectedItem;
  }

  public void selectedId(Integer id) {
    this.selectedItem = id;
  }
}
