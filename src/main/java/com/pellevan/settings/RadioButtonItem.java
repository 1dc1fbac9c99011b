package com.pellevan.settings;

import android.view.View;
import android.widget.CompoundButton;

import app.resources.DimenResources;
import app.resources.LayoutResources;
import app.resources.R;

/**
 * Represents a list item with a radio button. It is bound to some settings key
 */
public class RadioButtonItem extends SettingsItem {
  private String value2;

  protected RadioButtonItem(SettingsHost activity) {
    super(activity, RadioButtonViewHolder.class,
        LayoutResources.view_settings_item_radio_button);

    int itemHeightPx = activity.getResources()
        .getDimensionPixelSize(DimenResources.settings_item_height_small);
    setHeight(itemHeightPx);
  }

  /**
   * Sets the value stored under the item's key when this radio button gets checked.
   * @param value is a string representing the underlying model item value
   */
  public void setValue(String value) {
    this.value2 = value;
  }

  public static class Builder extends SettingsItemBuilder {
    public Builder(SettingsHost activity) {
      super(new RadioButtonItem(activity));
    }

    public Builder setValue(String value) {
      ((RadioButtonItem) item).setValue(value);
      return this;
    }
  }

  public static class RadioButtonViewHolder extends ItemViewHolder {
    private CompoundButton radioButton;

    RadioButtonViewHolder(View itemView) {
      super(itemView);
      radioButton = itemView.findViewById(R.id.settings_radio_button);
    }

    @Override
    public void bind(SettingsItem item) {
      super.bind(item);

      RadioButtonItem typedItem = (RadioButtonItem) item;
      SettingsHost activity = typedItem.getHost();
      // Depending on previously selected value, check the right item.
      SettingsStore settings = activity.getSettingsStore();
      // Falls back to the item's own value field, so with nothing stored the button whose value2
      // equals that default starts checked.
      String storedValue = settings.getString(typedItem.getKey(), (String) typedItem.value);
      radioButton.setChecked(typedItem.value2.equals(storedValue));
      // Install a listener so we can handle changes.
      radioButton.setOnCheckedChangeListener(this);
    }

    /**
     * Checks the radio button when another view of the item gets clicked.
     * @param v the clicked view
     */
    @Override
    public void onClick(View v) {
      // Clicks on the button itself are left to it; an already checked button stays as is.
      if (v != radioButton && !radioButton.isChecked()) {
        radioButton.setChecked(true);
      }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Changes arriving while no item is bound are ignored.
      if (item == null) {
        return;
      }
      String value = ((RadioButtonItem) item).value2;

      SettingsStore store = item.getStore();
      String prevValue = store.getString(item.getKey(), (String) item.getValue());
      // Only a button turning checked writes, and only when its value differs from the stored one;
      // unchecking never writes, and listeners hear only of real changes.
      if (!value.equals(prevValue)) {
        if (isChecked) {
          store.putString(item.getKey(), value);
          item.notifyListeners();
        }
      }
    }
  }
}
