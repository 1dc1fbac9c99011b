/*
 * Holds screen measurements taken once at construction (display size, navigation bar height and
 * full display height) together with window insets supplied later. setInsets stores a copy of the
 * insets and passes it to insetsLiveData for observers; getTopInset throws until setInsets has
 * been called at least once, so callers must order their calls accordingly.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.BooleanResourceIds;

import com.belrero.livedata.LiveDataKt;

public class ScreenInsets {
    private final Point displaySize = new Point();
    private final int navigationBarHeight;
    private final MutableLiveData<Rect> insetsLiveData = new MutableLiveData<>();

    /**
     * Full physical height on API 17+ (getRealSize); on older releases the usable height plus the
     * navigation bar, e.g. 1794 + 126 = 1920.
     */
    private int displayHeight;
    private Integer topInset;
    private Rect insets;

    public ScreenInsets(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(displaySize);
        navigationBarHeight = getNavigationBarHeight(context);

        Resources res = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point realSize = new Point();
            display.getRealSize(realSize);
            displayHeight = realSize.y;
        } else {
            displayHeight = displaySize.y + navigationBarHeight;
        }

        if(res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE 
                && res.getBoolean(BooleanResourceIds.is_tablet)){
            
        }
    }

    /**
     * Reads the platform's navigation_bar_height dimension by name; returns 0 if it is missing or
     * the lookup throws.
     */
    public static int getNavigationBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Same lookup for the status bar, but returns null instead of 0 when unavailable, so callers
     * can tell "unknown" apart from zero.
     */
    public static Integer getStatusBarHeight(Context context) {
        Integer result = null;
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    /**
     * The Rect is copied so later changes by the caller do not alter the stored insets; the field
     * and the LiveData share that one copy. A null argument throws on r.top.
     */
    public void setInsets(Rect r) {
        topInset = r.top;
        Rect insets = new Rect(r);
        this.insets = insets;
        LiveDataKt.setValueIfNew(insetsLiveData, insets);
    }

    public LiveData<Rect> getInsetsLiveData() {
        return insetsLiveData;
    }

    public Rect getInsets() {
        return insets;
    }

    public boolean hasInsets() {
        return insets != null;
    }

    public int getTopInset() {
        if (topInset == null) {
            throw new RuntimeException("setInsets() has not yet been called.");
        }
        return topInset;
    }

    public int getCachedNavigationBarHeight() {
        return navigationBarHeight;
    }
}
