/*
 * Shows settings items in a RecyclerView, inflating each row with data binding from the item's own
 * layout id, which also serves as its view type. submitList hands the list to an AsyncListDiffer,
 * which computes the differences off the main thread and then updates this adapter. Every count
 * and position lookup reads differ.getCurrentList(), so they always follow the list most recently
 * applied. Binding sets the row's settingsData variable and a lifecycle owner, so the LiveData
 * inside the data keeps the row current.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.lancer.BR;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {
    /**
     * Created lazily from the first parent's context and reused for every row after that.
     */
    private LayoutInflater inflater;
    private final LifecycleOwner lifecycleOwner;

    private final AsyncListDiffer<SettingsItem> differ;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final ViewDataBinding getBinding() {
            return this.binding;
        }
    }

    public SettingsAdapter(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        // The differ reports its changes straight to this adapter; the diff callback decides which
        // items match.
        this.differ = new AsyncListDiffer<>(this, SettingsDiffCallback.INSTANCE);
    }

    private final LayoutInflater obtainInflater(View view) {
        LayoutInflater result = this.inflater;
        if (result == null) {
            result = LayoutInflater.from(view.getContext());
            this.inflater = result;
            Intrinsics.checkExpressionValueIsNotNull(result, "LayoutInflater.from(view\u2026his.layoutInflater = it }");
        }
        return result;
    }

    @Override
    public void onBindViewHolder(SettingsAdapter.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        SettingsItem item = differ.getCurrentList().get(position);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.settingsData, item.getData());
        // Without a lifecycle owner, LiveData expressions in the layout would not observe their
        // sources, and the row would stop updating after its first bind.
        binding.setLifecycleOwner(lifecycleOwner);
        // Applies the binding now instead of on the next frame, so a recycled row never shows the
        // previous item's data.
        binding.executePendingBindings();
    }

    public final void submitList(List<? extends SettingsItem> settingsItems) {
        Intrinsics.checkParameterIsNotNull(settingsItems, "settingsItems");
        // The cast only changes the wildcard type; the list object itself is passed unchanged.
        differ.submitList((List<SettingsItem>)settingsItems);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public SettingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType is the layout resource id returned by getItemViewType, so it goes straight to
        // inflate; attachToRoot is false because the RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(obtainInflater(parent), viewType, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows that share a layout share view types, so their holders can be recycled for one
        // another.
        return differ.getCurrentList().get(position).getLayoutId();
    }

    public static final class SettingsDiffCallback extends DiffUtil.ItemCallback<SettingsItem> {
        public static final SettingsDiffCallback INSTANCE;

        private SettingsDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(SettingsItem oldItem, SettingsItem newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Because this always returns false, every item matched by key counts as changed and
            // is rebound on each submit; the fragment turns off change animations so this causes
            // no cross-fade.
            return false;
        }

        @Override
        public boolean areItemsTheSame(SettingsItem oldItem, SettingsItem newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Items match when they are the same object, or when the old key is non-null and
            // equals the new key. For example, keys "wifi" and "wifi" match; a null old key
            // matches only by identity; a non-null old key against a null new key does not match.
            return oldItem == newItem || (oldItem.getData().getKey() != null && Intrinsics.areEqual((Object) oldItem.getData().getKey(), (Object) newItem.getData().getKey()));
        }

        static {
            INSTANCE = new SettingsDiffCallback();
        }
    }
}
