package app.events;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData that carries events, such as a row's clicks. It is a plain MutableLiveData: it keeps the
 * last value, so an observer or source that becomes active later also receives that last event once,
 * and of values set while none is active only the last is delivered.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
}
