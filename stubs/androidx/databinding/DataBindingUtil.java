package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellevan.lancer.DataBinderMapperImpl;

/**
 * Stand-in for androidx.databinding's DataBindingUtil (databinding-runtime is not served): inflates
 * a layout and hands its root to the app's binding table, which returns null for a layout without
 * a binding.
 */
public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return (T) DataBinderMapperImpl.getDataBinder(root, layoutId);
    }
}
