/*
 * Builds one settings row. Subclasses supply the item and its data, and the builder chooses the
 * row layout, starting with the plain item layout. asDivider and asRadioButton switch that layout,
 * configure runs a setup function on the object from createData, and build validates and then
 * creates the item. Every setter returns the builder, so calls chain.
 */
package app.settings;

import app.resources.SettingsLayouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemBuilder<Item extends SettingsItem, Data extends SettingsItemData> {
    private int layoutRes = SettingsLayouts.view_settings_item_new;

    protected abstract Item createItem();

    protected abstract Data createData();

    public final ItemBuilder<Item, Data> configure(Function1<? super Data, Unit> dataInitializer) {
        Intrinsics.checkParameterIsNotNull(dataInitializer, "dataInitializer");
        // The setup only reaches the built item if createData returns the same instance on every
        // call, as DefaultItemBuilder does; a fresh object per call would discard it.
        dataInitializer.invoke(this.createData());
        return this;
    }

    public final int getLayoutRes() {
        return this.layoutRes;
    }

    public final ItemBuilder<Item, Data> asDivider() {
        this.layoutRes = SettingsLayouts.view_settings_divider_new;
        return this;
    }

    public final ItemBuilder<Item, Data> asRadioButton() {
        this.layoutRes = SettingsLayouts.view_settings_item_radiobutton_new;
        return this;
    }

    protected void validate() {
        // Zero is never a valid resource id, so a layout of zero fails here instead of at
        // inflation.
        if (this.layoutRes == 0) {
            throw new IllegalArgumentException("Settings layout must be defined.".toString());
        }
    }

    public final Item build() {
        this.validate();
        return this.createItem();
    }
}
