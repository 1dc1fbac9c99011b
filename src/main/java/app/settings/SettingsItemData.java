package app.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.n_2;

import app.events.LiveEvent;

import com.belrero.livedata.LiveDataKt;

public class SettingsItemData {
    private final k_2<CharSequence> title = new k_2<>();
    private final k_2<CharSequence> summary = new k_2<>();
    private final k_2<Boolean> enabled;

    /**
     * Separate from checked: setCheckedState does not reach observers added with observe.
     */
    private final m_2<Boolean> checkedState;
    private final k_2<Boolean> checked;
    private final LiveEvent<j.k_2> clicks;

    /**
     * Listens to the same clicks source as onClick; on each click, checked is set from comparing
     * its current value with false.
     */
    public final void toggleChecked() {
        this.checked.a(this.clicks, new n_2<j.k_2>() {
            @Override
            public final void a(j.k_2 it) {
                checkedData(SettingsItemData.this).a(j.m.d.g_2.a((Object) (Boolean) checkedData(SettingsItemData.this).a(), (Object) false));
            }
        });
    }

    /**
     * On each click, checked is given true; unlike toggleChecked, this never clears it.
     */
    public final void onClick() {
        this.checked.a(this.clicks, new n_2<j.k_2>() {
            @Override
            public final void a(j.k_2 it) {
                LiveDataKt.setValueIfNew(checkedData(SettingsItemData.this), true);
            }
        });
    }

    private String key;

    public static final k_2 enabledData(SettingsItemData data) {
        return data.enabled;
    }

    public static final k_2 checkedData(SettingsItemData data) {
        return data.checked;
    }

    /**
     * Items start enabled and unchecked.
     */
    public SettingsItemData() {
        k_2<Boolean> enabledSource = new k_2<>();
        enabledSource.a(true);
        this.enabled = enabledSource;
        this.checkedState = new m_2<>(false);
        k_2<Boolean> checkedSource = new k_2<>();
        checkedSource.a(false);
        this.checked = checkedSource;
        this.clicks = new LiveEvent<>();
    }

    public final void setTitle(CharSequence title) {
        LiveDataKt.setValueIfNew(this.title, title);
    }

    public final void setSummary(CharSequence summary) {
        LiveDataKt.setValueIfNew(this.summary, summary);
    }

    /**
     * Each value from the given LiveData is copied into this item's enabled state.
     */
    public final void bindEnabled(LiveData<Boolean> enabled) {
        j.m.d.g_2.b(enabled, "enabled");
        this.enabled.a(enabled, new n_2<Boolean>() {
            @Override
            public final void a(Boolean value) {
                LiveDataKt.setValueIfNew(enabledData(SettingsItemData.this), value);
            }
        });
    }

    /**
     * Watches checked, not checkedState.
     */
    public final void observe(androidx.lifecycle.g_2 lifecycleOwner, n_2<Boolean> observer) {
        j.m.d.g_2.b(lifecycleOwner, "lifecycleOwner");
        j.m.d.g_2.b(observer, "observer");
        this.checked.a(lifecycleOwner, observer);
    }

    public final void setCheckedState(boolean state) {
        LiveDataKt.setValueIfNew(this.checkedState, state);
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Each value from the given LiveData is copied into checked; clicks can still change it too.
     */
    public final void bindChecked(LiveData<Boolean> checked) {
        j.m.d.g_2.b(checked, "checked");
        this.checked.a(checked, new n_2<Boolean>() {
            @Override
            public final void a(Boolean value) {
                LiveDataKt.setValueIfNew(checkedData(SettingsItemData.this), value);
            }
        });
    }
}
