/*
 * Observable state behind one settings row: title, summary, enabled and checked are LiveData the
 * row layout binds to, and clicks is an event source fed by click(). enabled starts true and
 * checked starts false. Each can follow outside LiveData through bindEnabled and bindChecked. A
 * click changes checked only once toggleChecked or onClick has added clicks as a source of
 * checked. When checked has several sources, the one that emitted last decides its value.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.events.LiveEvent;

import com.belrero.livedata.LiveDataKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class SettingsItemData {
    private final MediatorLiveData<CharSequence> title = new MediatorLiveData<>();
    private final MediatorLiveData<CharSequence> summary = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> enabled;

    private final MutableLiveData<Boolean> checkedState;
    private final MediatorLiveData<Boolean> checked;
    private final LiveEvent<Unit> clicks;

    /**
     * On each click, checked becomes true if it is currently false and false otherwise: false
     * becomes true, true becomes false, and null becomes false. MediatorLiveData throws
     * IllegalArgumentException when the same source is added again with a different observer, so
     * on one object only one call to either toggleChecked or onClick is allowed. Sources are
     * observed only while checked has an active observer, so clicks made while no row observes it
     * are not counted.
     */
    public final void toggleChecked() {
        this.checked.addSource(this.clicks, new Observer<Unit>() {
            @Override
            public final void onChanged(Unit it) {
                checkedData(SettingsItemData.this).setValue(Intrinsics.areEqual((Object) (Boolean) checkedData(SettingsItemData.this).getValue(), (Object) false));
            }
        });
    }

    public final void onClick() {
        this.checked.addSource(this.clicks, new Observer<Unit>() {
            @Override
            public final void onChanged(Unit it) {
                // Only ever sets true, so a click never unchecks the row, which suits radio-button
                // rows.
                LiveDataKt.setValueIfNew(checkedData(SettingsItemData.this), true);
            }
        });
    }

    private String key;

    /**
     * Static accessors that the anonymous observers use to reach the private mediators.
     */
    public static final MediatorLiveData enabledData(SettingsItemData data) {
        return data.enabled;
    }

    public static final MediatorLiveData checkedData(SettingsItemData data) {
        return data.checked;
    }

    public SettingsItemData() {
        MediatorLiveData<Boolean> enabledSource = new MediatorLiveData<>();
        enabledSource.setValue(true);
        this.enabled = enabledSource;
        // Starts false, as a plain value that only setCheckedState changes.
        this.checkedState = new MutableLiveData<>(false);
        MediatorLiveData<Boolean> checkedSource = new MediatorLiveData<>();
        checkedSource.setValue(false);
        this.checked = checkedSource;
        this.clicks = new LiveEvent<>();
    }

    public final void setTitle(CharSequence title) {
        LiveDataKt.setValueIfNew(this.title, title);
    }

    public final void setSummary(CharSequence summary) {
        LiveDataKt.setValueIfNew(this.summary, summary);
    }

    public final void bindEnabled(LiveData<Boolean> enabled) {
        Intrinsics.checkParameterIsNotNull(enabled, "enabled");
        this.enabled.addSource(enabled, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                // The same LiveData cannot be bound twice, because every call adds a new observer
                // for it and MediatorLiveData rejects that.
                LiveDataKt.setValueIfNew(enabledData(SettingsItemData.this), value);
            }
        });
    }

    public final void observe(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Observation ends automatically when the owner's lifecycle is destroyed.
        this.checked.observe(lifecycleOwner, observer);
    }

    public final void setCheckedState(boolean state) {
        LiveDataKt.setValueIfNew(this.checkedState, state);
    }

    public final String getKey() {
        return this.key;
    }

    public final void bindChecked(LiveData<Boolean> checked) {
        Intrinsics.checkParameterIsNotNull(checked, "checked");
        this.checked.addSource(checked, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                // This source and any click wiring both write to checked, and whichever emits last
                // wins.
                LiveDataKt.setValueIfNew(checkedData(SettingsItemData.this), value);
            }
        });
    }

    // Read by the row layouts' bindings: @{settingsData.title}, .summary, .enabled, .checked,
    // .checkedState (whether the row shows its check control) and onClick="@{() -> settingsData.click()}".
    public final LiveData<CharSequence> getTitle() {
        return this.title;
    }

    public final LiveData<CharSequence> getSummary() {
        return this.summary;
    }

    public final LiveData<Boolean> getEnabled() {
        return this.enabled;
    }

    public final LiveData<Boolean> getChecked() {
        return this.checked;
    }

    public final LiveData<Boolean> getCheckedState() {
        return this.checkedState;
    }

    public final void click() {
        // Nothing changes in checked unless toggleChecked or onClick has already made clicks a
        // source of it.
        this.clicks.setValue(Unit.INSTANCE);
    }
}
