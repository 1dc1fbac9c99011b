package com.belrero.itempicker.items;

import com.pellevan.itempicker.PickerItem;

/**
 * Common base class for custom picker items
 */
public abstract class BasePickerItem extends PickerItem {

}
