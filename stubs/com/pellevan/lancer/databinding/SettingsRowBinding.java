package com.pellevan.lancer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.settings.SettingsItemData;
import app.settings.image.ImageSettingsData;

import com.belrero.R;
import com.pellevan.lancer.BR;

/**
 * Stand-in for the bindings that the data-binding compiler would generate for the settings rows'
 * four layouts (the compiler is not run here: Debian's aapt cannot read {@code <layout>} files), on
 * the real ViewDataBinding, in the generated code's form: views found by id through mapBindings,
 * dirty flags, one local field per observed LiveData (followed with the lifecycle owner, each change
 * rebinding through the runtime). Each layout's views that are present are bound from the variable
 * settingsData: title, summary (hidden while empty), the check control (shown while checkedState,
 * checked while checked), enabled, the image of an image row, and a click on the row or its check
 * control as settingsData.click().
 */
public final class SettingsRowBinding extends ViewDataBinding {
    private static final int BINDING_COUNT = 5;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray(4);

    static {
        sViewsWithIds.put(R.id.settings_item_title, 1);
        sViewsWithIds.put(R.id.settings_item_summary, 2);
        sViewsWithIds.put(R.id.settings_item_compound_button, 3);
        sViewsWithIds.put(R.id.settings_item_image, 4);
    }

    // Local field ids of the observed LiveData; flag 1 << id marks each dirty.
    private static final int FIELD_ENABLED = 0;
    private static final int FIELD_TITLE = 1;
    private static final int FIELD_SUMMARY = 2;
    private static final int FIELD_CHECKED_STATE = 3;
    private static final int FIELD_CHECKED = 4;
    private static final int LOCAL_FIELD_COUNT = 5;
    private static final long FLAG_SETTINGS_DATA = 0x20L;
    private static final long FLAG_ALL = 0x40L;

    public final TextView settingsItemTitle;
    public final TextView settingsItemSummary;
    public final CompoundButton settingsItemCompoundButton;
    public final ImageView settingsItemImage;

    private SettingsItemData mSettingsData;
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final View.OnClickListener mCallback1 = v -> {
        SettingsItemData settingsData = mSettingsData;
        if (settingsData != null) {
            settingsData.click();
        }
    };

    public SettingsRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, BINDING_COUNT, null, sViewsWithIds));
    }

    private SettingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT);
        settingsItemTitle = (TextView) bindings[1];
        settingsItemSummary = (TextView) bindings[2];
        settingsItemCompoundButton = (CompoundButton) bindings[3];
        settingsItemImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = FLAG_ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.settingsData) {
            return false;
        }
        setSettingsData((SettingsItemData) variable);
        return true;
    }

    public void setSettingsData(SettingsItemData settingsData) {
        mSettingsData = settingsData;
        synchronized (this) {
            mDirtyFlags |= FLAG_SETTINGS_DATA;
        }
        notifyPropertyChanged(BR.settingsData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId >= LOCAL_FIELD_COUNT || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsItemData settingsData = mSettingsData;
        View root = getRoot();

        if (dirty(dirtyFlags, FIELD_ENABLED)) {
            boolean enabled = safeUnbox(register(FIELD_ENABLED, settingsData == null ? null : settingsData.getEnabled()));
            root.setEnabled(enabled);
            for (View view : new View[] {settingsItemTitle, settingsItemSummary, settingsItemCompoundButton}) {
                if (view != null) {
                    view.setEnabled(enabled);
                }
            }
        }
        if (settingsItemTitle != null && dirty(dirtyFlags, FIELD_TITLE)) {
            settingsItemTitle.setText(register(FIELD_TITLE, settingsData == null ? null : settingsData.getTitle()));
        }
        if (settingsItemSummary != null && dirty(dirtyFlags, FIELD_SUMMARY)) {
            CharSequence summary = register(FIELD_SUMMARY, settingsData == null ? null : settingsData.getSummary());
            settingsItemSummary.setText(summary);
            settingsItemSummary.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        }
        if (settingsItemCompoundButton != null) {
            if (dirty(dirtyFlags, FIELD_CHECKED_STATE)) {
                boolean shown = safeUnbox(register(FIELD_CHECKED_STATE, settingsData == null ? null : settingsData.getCheckedState()));
                settingsItemCompoundButton.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
            if (dirty(dirtyFlags, FIELD_CHECKED)) {
                settingsItemCompoundButton.setChecked(safeUnbox(register(FIELD_CHECKED, settingsData == null ? null : settingsData.getChecked())));
            }
        }
        if (settingsItemImage != null && (dirtyFlags & (FLAG_SETTINGS_DATA | FLAG_ALL)) != 0) {
            Integer resource = settingsData instanceof ImageSettingsData ? ((ImageSettingsData) settingsData).getImageResource() : null;
            if (resource != null) {
                settingsItemImage.setImageResource(resource);
            } else {
                settingsItemImage.setImageDrawable(null);
            }
        }
        if ((dirtyFlags & FLAG_ALL) != 0) {
            root.setOnClickListener(mCallback1);
            if (settingsItemCompoundButton != null) {
                settingsItemCompoundButton.setOnClickListener(mCallback1);
            }
        }
    }

    /** Whether this field's LiveData, the variable, or everything changed since the last pass. */
    private static boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | FLAG_SETTINGS_DATA | FLAG_ALL)) != 0;
    }

    /** Observes the LiveData as this local field (with the lifecycle owner) and reads its value. */
    private <T> T register(int localFieldId, LiveData<T> data) {
        updateLiveDataRegistration(localFieldId, data);
        return data == null ? null : data.getValue();
    }
}
