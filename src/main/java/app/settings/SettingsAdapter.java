package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.lancer.BR;

import java.util.List;

/**
 * Each row's view type is its item's layout id, so onCreate inflates that id directly.
 */
public final class SettingsAdapter extends RecyclerView.g_2<SettingsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private final androidx.lifecycle.g_2 lifecycleOwner;

    private final androidx.recyclerview.widget.d_2<SettingsItem> differ;

    public static final class ViewHolder extends RecyclerView.d0 {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            j.m.d.g_2.b(binding, "binding");
            this.binding = binding;
        }

        public final ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    public SettingsAdapter(androidx.lifecycle.g_2 lifecycleOwner) {
        j.m.d.g_2.b(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        this.differ = new androidx.recyclerview.widget.d_2<>(this, SettingsDiffCallback.INSTANCE);
    }

    /**
     * Made once from the first parent's context and reused for every later row.
     */
    private final LayoutInflater obtainInflater(View view) {
        LayoutInflater result = this.inflater;
        if (result == null) {
            result = LayoutInflater.from(view.getContext());
            this.inflater = result;
            j.m.d.g_2.a(result, "LayoutInflater.from(view\u2026his.layoutInflater = it }");
        }
        return result;
    }

    @Override
    public void c(SettingsAdapter.ViewHolder holder, int position) {
        j.m.d.g_2.b(holder, "holder");
        // Reads from the differ's current list, so positions refer to the last submitted list.
        SettingsItem item = (SettingsItem) differ.a().get(position);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.settingsData, item.getData());
        // Without an owner, LiveData fields in the item data would not update the bound view.
        binding.setLifecycleOwner(lifecycleOwner);
        // Binds now, so the row shows correct values before it is measured.
        binding.executePendingBindings();
    }

    /**
     * The list is handed to the differ as it is; later changes to it are not tracked.
     */
    public final void submitList(List<? extends SettingsItem> settingsItems) {
        j.m.d.g_2.b(settingsItems, "settingsItems");
        differ.a((List<SettingsItem>)settingsItems);
    }

    @Override
    public int b() {
        return differ.a().size();
    }

    @Override
    public SettingsAdapter.ViewHolder b(ViewGroup parent, int viewType) {
        j.m.d.g_2.b(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(obtainInflater(parent), viewType, parent, false);
        j.m.d.g_2.a(binding, "binding");
        return new ViewHolder(binding);
    }

    /**
     * Returns a layout resource id, not a small index; example: a divider row reports
     * view_settings_divider_new.
     */
    @Override
    public int c(int position) {
        return ((SettingsItem) differ.a().get(position)).getLayoutId();
    }

    public static final class SettingsDiffCallback extends androidx.recyclerview.widget.h_2.d_2<SettingsItem> {
        public static final SettingsDiffCallback INSTANCE;

        private SettingsDiffCallback() {
        }

        /**
         * Returns false for every non-null pair.
         */
        @Override
        public boolean a(SettingsItem oldItem, SettingsItem newItem) {
            j.m.d.g_2.b(oldItem, "oldItem");
            j.m.d.g_2.b(newItem, "newItem");
            return false;
        }

        /**
         * Same instance, or equal non-null keys. Two distinct items whose keys are both null never
         * match.
         */
        @Override
        public boolean b(SettingsItem oldItem, SettingsItem newItem) {
            j.m.d.g_2.b(oldItem, "oldItem");
            j.m.d.g_2.b(newItem, "newItem");
            return oldItem == newItem || (oldItem.getData().getKey() != null && j.m.d.g_2.a((Object) oldItem.getData().getKey(), (Object) newItem.getData().getKey()));
        }

        static {
            SettingsDiffCallback settingsDiffCallback = new SettingsDiffCallback();
            INSTANCE = settingsDiffCallback;
        }
    }
}
