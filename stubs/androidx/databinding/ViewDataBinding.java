package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.databinding's ViewDataBinding: databinding-runtime is not served, and
 * Debian's aapt cannot read <layout> files, so no binding code is generated. Only the members the
 * code calls. A binding holds its inflated root; the stand-ins of the generated bindings set their
 * views from the bound variables in executeBindings, where a LiveData is observed with the
 * lifecycle owner (as generated code does) until the next binding pass.
 */
public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private final List<Runnable> observations = new ArrayList<>();

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Binds the views from the variables now; the previous pass's observations end first.
     */
    public void executePendingBindings() {
        for (Runnable removal : observations) {
            removal.run();
        }
        observations.clear();
        executeBindings();
    }

    protected abstract void executeBindings();

    /**
     * With a lifecycle owner the view follows the LiveData; without one it gets its current value.
     */
    protected <T> void observe(final LiveData<T> data, final Observer<T> observer) {
        if (lifecycleOwner == null) {
            observer.onChanged(data.getValue());
            return;
        }
        data.observe(lifecycleOwner, observer);
        observations.add(() -> data.removeObserver(observer));
    }
}
