package app.events;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData whose values are events, such as a row's clicks: each value set is one event for the
 * sources and observers listening at that moment.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
}
