/*
 * One settings row: its data and the layout resource it is inflated from, both fixed at
 * construction, with the adapter using the layout id as the row's view type. DefaultItemBuilder
 * keeps a single data object for its whole life, so configure calls and the built item share it,
 * and calling build twice gives two items on the same data.
 */
package app.settings;

public class SettingsItem {
    private final SettingsItemData data;
    private final int layoutId;

    public final SettingsItemData getData() {
        return this.data;
    }

    public final int getLayoutId() {
        return this.layoutId;
    }

    public SettingsItem(SettingsItemData data, int layoutId) {
        // A null here would otherwise fail later, since the adapter and the diff callback call
        // getData() without a null check.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        this.layoutId = layoutId;
    }

    public static class DefaultItemBuilder extends ItemBuilder<SettingsItem, SettingsItemData> {
        private final SettingsItemData data = new SettingsItemData();

        @Override
        protected SettingsItem createItem() {
            return new SettingsItem(this.createData(), this.getLayoutRes());
        }

        @Override
        protected SettingsItemData createData() {
            return this.data;
        }
    }

    public static final class SettingsItemUtil {
        private SettingsItemUtil() {
        }

        public SettingsItemUtil(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        new SettingsItemUtil(null);
    }
}
