package com.belrero.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataKt {
    // Avoids notifying observers when the value has not changed.
    public static final <T> void setValueIfNew(MutableLiveData<T> liveData, T newValue) {
        // areEqual is null-safe and uses equals(), so an equal but distinct object also skips
        // setValue.
        if (!Intrinsics.areEqual(liveData.getValue(), newValue)) {
            liveData.setValue(newValue);
        }
    }
}
