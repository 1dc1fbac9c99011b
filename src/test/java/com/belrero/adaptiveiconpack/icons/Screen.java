package com.belrero.adaptiveiconpack.icons;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.adaptiveiconpack.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import start.ProgramStart;

/** What the icon screens show: grids, their names and drawn icons. */
final class Screen {
    private Screen() {
    }

    /**
     * The app as its user left it after a first start: terms accepted; its own provider answers it.
     */
    static void termsAccepted(Application app) {
        ProgramStart.callOwnProviderAsTheApp(app, "com.belrero.adaptiveiconpack.api");
        app.getSharedPreferences("adaptive_pack_prefs", 0).edit().putInt("pref_policy_acceptance", 2).commit();
    }

    /**
     * Icons load on background threads, and animations, the pager's scroll and the icons' fade-in
     * move on the screen's frames: lets time pass and draws frames, as a phone does while its user
     * waits, at least a second and on until no icon is still loading (at most half a minute).
     */
    static void settle(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        ThreadPoolExecutor loaders = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0, quiet = 0; i < 300 && (i < 10 || quiet < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screen.draw(frame);
            quiet = loaders.getActiveCount() > 0 || !loaders.getQueue().isEmpty() ? 0 : quiet + 1;
        }
    }

    /** The grid on screen: of the pager's pages, the one scrolled into view. */
    static RecyclerView shownCategory(Activity activity) {
        View pager = activity.findViewById(R.id.iconpicker_category_pager);
        for (View page : children((ViewGroup) pager)) {
            if (page.getId() == R.id.icons_list && page.getLeft() == pager.getScrollX()) {
                return (RecyclerView) page;
            }
        }
        return null;
    }

    static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (View item : children(grid)) {
            TextView name = item.findViewById(R.id.text);
            names.add(name.getVisibility() == View.VISIBLE ? name.getText().toString() : "");
        }
        return names;
    }

    /** The picture an item of the grid shows, or null while it loads. */
    static Bitmap icon(RecyclerView grid, int position) {
        Drawable drawable = ((ImageView) grid.getChildAt(position).findViewById(R.id.icon)).getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static List<View> children(ViewGroup group) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
        return children;
    }
}
