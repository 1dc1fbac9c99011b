/*
 * Base activity that shows its content in a BottomSheetLayout. A subclass must hand the layout to
 * setBottomSheetLayout before calling attachSheet or showItems, and both throw otherwise.
 * attachSheet sizes the sheet view, records the anchored footer views that the slide listener
 * shifts during drags, shows the sheet and registers the dismiss listener. showItems builds a
 * RecyclerView of SettingsItems in list or grid mode, with a height from computeSheetHeight. If a
 * sheet is already showing, showItems saves its arguments and dismisses the sheet, and the dismiss
 * listener shows the new items; otherwise a dismissal calls onSheetHidden. onCreate injects,
 * applies the theme before super.onCreate, and calls recreate() for each theme that themeSource
 * emits until onDestroy clears the subscription.
 */
package com.belrero;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.AnimRes;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.injection.BoolRes;
import com.belrero.window.SystemBarsKt;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.pellevan.widget.SettingsAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class BottomSheetActivity extends AppCompatActivity
{
    /**
     * Created in onCreate on the thread running onCreate; null before that, so posting methods
     * need onCreate to have run.
     */
    protected Handler handler;
    /**
     * Assigned only through setBottomSheetLayout, which also moves the slide listener.
     */
    protected BottomSheetLayout bottomSheet;

    private View footerView;
    private View footerShadowView;
    /**
     * While non-null, the next dismissal shows these items instead of calling onSheetHidden; the
     * three pending fields are set and cleared together.
     */
    private ArrayList<SettingsAdapter.SettingsItem> pendingItems;

    private Boolean pendingGridMode;
    private View.OnClickListener pendingListener;
    /**
     * Holds the theme subscription and is cleared in onDestroy.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    protected ThemeSource themeSource;

    /**
     * A click expands the sheet only while it is PEEKED; clicks in any other state are ignored.
     */
    protected View.OnClickListener sheetClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (bottomSheet.getState() == BottomSheetLayout.State.PEEKED)
            {
                showSheet();
            }
        }
    };

    /**
     * Registered by attachSheet; it either replays a deferred showItems call or reports that the
     * sheet is hidden.
     */
    private OnSheetDismissedListener sheetCallback = new OnSheetDismissedListener()
    {
        @Override
        public void onDismissed(BottomSheetLayout layout)
        {
            if (pendingItems != null)
            {
                // Posting, even with a 1 ms delay, makes the new sheet show after this dismiss
                // callback returns rather than from inside it.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The fields are read when the runnable runs and then cleared, so the next
                        // plain dismissal goes to onSheetHidden.
                        showItems(pendingItems, pendingGridMode, pendingListener);
                        pendingItems = null;
                        pendingGridMode = null;
                        pendingListener = null;
                    }
                }, 1);
            }
            else
            {
                onSheetHidden();
            }
        }
    };
    
    /**
     * Moves the footer views against the slide so they stay at the visible bottom of a partly open
     * sheet.
     */
    private BottomSheetLayout.OnSheetSlideListener slideCallback = new BottomSheetLayout.OnSheetSlideListener()
    {
        // Picks the larger of two offsets. Example: footer top 400, maximum translation 600. An
        // offset of 300 gives max(-400, -300) = -300, which lifts the footer 300 px. An offset of
        // 600 gives 0, so the footer does not move. An offset of 0 gives -400, so the footer stops
        // at the sheet view's top.
        private float computeTranslation(View child, float offset)
        {
            // Translating by minus the child's top puts the child at the top of its parent, which
            // is the furthest it may move.
            float minOffset = -child.getTop();
            float maxOffset = offset - bottomSheet.getMaxSheetTranslation();
            return Math.max(minOffset, maxOffset);
        }

        @Override
        public void onSlide(float slideOffset, float secondarySlideOffset)
        {
            if (footerView != null)
            {
                footerView.setTranslationY(computeTranslation(footerView, secondarySlideOffset));
            }

            if (footerShadowView != null)
            {
                footerShadowView.setTranslationY(computeTranslation(footerShadowView, secondarySlideOffset));
            }
        }
    };

    public boolean hideSheet()
    {
        // Returns true only when a layout is set and isSheetShowing() holds; onBackPressed uses this
        // to decide whether back is consumed.
        if (bottomSheet != null && bottomSheet.isSheetShowing())
        {
            // The library's dismissal later invokes sheetCallback, which leads to onSheetHidden or
            // to the pending items.
            bottomSheet.dismissSheet();
            return true;
        }

        return false;
    }

    /**
     * Does nothing when no layout or no sheet view is attached.
     */
    public void showSheet()
    {
        if (bottomSheet != null && bottomSheet.getSheetView() != null)
        {
            bottomSheet.expandSheet();
        }
    }

    /**
     * Grid mode takes its column count and row height from resources; list mode uses one column
     * and the list row height.
     */
    public static float computeSheetHeight(Context c, ArrayList<SettingsAdapter.SettingsItem> items, boolean gridMode)
    {
        int columns;
        int rowHeight;

        if (gridMode)
        {
            columns = c.getResources().getInteger(ConfigIntResources.bottom_sheet_grid_width);
            rowHeight = c.getResources().getDimensionPixelSize(DimenRes.bottom_sheet_grid_item_height);
        }
        else
        {
            columns = 1; // List mode
            rowHeight = c.getResources().getDimensionPixelSize(DimenRes.bottom_sheet_list_item_height);
        }

        int groupTitleHeight = c.getResources().getDimensionPixelSize(DimenRes.bottom_sheet_group_title_item_height);
        return sumItemHeights(items, columns, rowHeight, groupTitleHeight);
    }

    /**
     * An item with a null tag is a group title. Example with 3 columns, rowHeight 100 and title
     * 40, for the items [title, a, b, c, d, title, e]: 40, then a adds 100, b and c fill the row,
     * d starts a new row for +100, the title adds 40, and e adds 100, giving 380. An empty list
     * gives 0.
     */
    public static float sumItemHeights(ArrayList<SettingsAdapter.SettingsItem> items, int columns, float rowHeight, int groupTitleHeight)
    {
        float totalItemHeights = 0;
        int usedHorizontalSlots = 0;

        for (SettingsAdapter.SettingsItem item : items)
        {
            // A title adds its own height and resets the slot count, so the item after it starts a
            // new row even when the previous row was only partly filled.
            if (item.tag == null)
            {
                // group title takes its own row, the next item starts a new one
                totalItemHeights += groupTitleHeight;
                usedHorizontalSlots = 0;
            }
            else
            {
                usedHorizontalSlots += 1;
                if (usedHorizontalSlots == 1)
                {
                    // only add row height on first slot
                    totalItemHeights += rowHeight;
                }

                if (usedHorizontalSlots == columns)
                {
                    // clear used slots after fill row
                    usedHorizontalSlots = 0;
                }
            }
        }

        return totalItemHeights;
    }

    /**
     * Inflated without a parent; attachSheet sets its layout params later.
     */
    public static RecyclerView createSheetView(final Context c, ArrayList<SettingsAdapter.SettingsItem> items, final boolean gridMode, final View.OnClickListener clickListener)
    {
        RecyclerView list = (RecyclerView) LayoutInflater.from(c).inflate(LayoutIds.view_bottom_sheet_item, null, false);
        bindSheetView(list, c, items, gridMode, clickListener);
        return list;
    }

    public static RecyclerView bindSheetView(final RecyclerView list, final Context c, ArrayList<SettingsAdapter.SettingsItem> items, final boolean gridMode, final View.OnClickListener clickListener)
    {
        // These are the same row-height dimensions that computeSheetHeight uses, so the estimated
        // height matches the rows drawn.
        int layout = gridMode ? LayoutIds.view_bottom_sheet_grid_item : LayoutIds.view_bottom_sheet_linear_item;
        int height = gridMode ? c.getResources().getDimensionPixelSize(DimenRes.bottom_sheet_grid_item_height) : c.getResources().getDimensionPixelSize(DimenRes.bottom_sheet_list_item_height);
        final SettingsAdapter adapter = new SettingsAdapter(items, layout, height, clickListener);
        list.setAdapter(adapter);
        list.setHasFixedSize(true);

        if (gridMode)
        {
            int columns = c.getResources().getInteger(ConfigIntResources.bottom_sheet_grid_width);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(c, columns);

            // Group titles span every column, which matches sumItemHeights giving each title a
            // whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    if (adapter.isGroupTitle(position))
                    {
                        return gridLayoutManager.getSpanCount();
                    }
                    else
                    {
                        return 1;
                    }
                }
            });

            list.setLayoutManager(gridLayoutManager);
        }
        else
        {
            list.setLayoutManager(new LinearLayoutManager(c));
        }
        return list;
    }

    protected float getPeekHeight()
    {
        return getResources().getDimensionPixelSize(DimenRes.bottom_sheet_default_peek_height);
    }

    protected float getExtraPadding()
    {
        return 0;
    }

    /**
     * Let the content lay out behind the status and navigation bars; onCreate applies these flags
     * before super.onCreate.
     */
    protected int getSystemUiFlags()
    {
        return View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    }

    protected ThemeDescriptor getCurrentTheme()
    {
        return themeSource.getCurrentTheme();
    }

    protected boolean shouldApplyNavBarColor()
    {
        return true;
    }

    /**
     * On API 26 and later, when shouldApplyNavBarColor allows it, sets the navigation bar's light
     * or dark appearance from the current theme.
     */
    protected void onSheetHidden()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shouldApplyNavBarColor())
        {
            SystemBarsKt.showLightNavigationBar(this, !getCurrentTheme().getCanUseLightStatusBar());
        }
    }

    /**
     * Example with a screen height of 1920: 800.7 gives 800, while 0 or 2000 gives WRAP_CONTENT.
     */
    int getSheetHeightPx(float sheetHeight)
    {
        // Use default height (WRAP_CONTENT) unless the height is positive and fits on screen
        final Display d = getWindowManager().getDefaultDisplay();
        final Point p = new Point();
        d.getSize(p);

        if(sheetHeight > 0 && sheetHeight < p.y) {
            return (int)sheetHeight;
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * The peek equals the height, so the sheet first shows its full computed height.
     */
    public void setSheetPeek(View sheetView, float sheetHeight)
    {
        attachSheet(sheetView, sheetHeight, sheetHeight);
    }

    public void attachSheet(View sheetView, float sheetPeek, float sheetHeight)
    {
        // Check if bottom sheet view has been set up
        if (bottomSheet == null)
        {
            throw new IllegalArgumentException("Must call setBottomSheetLayout()");
        }

        // On tablets the sheet wraps its width and is centred by the horizontal gravity; elsewhere
        // it fills the width.
        int w = getResources().getBoolean(BoolRes.is_tablet) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = getSheetHeightPx(sheetHeight);
        int g = Gravity.CENTER_HORIZONTAL;
        sheetView.setLayoutParams(new FrameLayout.LayoutParams(w, h, g));

        // Find footer and save references for that so we can offset it during drag
        footerView = sheetView.findViewById(ViewIds.anchored_footer);
        // Either view may be null; the slide listener checks each one before moving it.
        footerShadowView = sheetView.findViewById(ViewIds.anchored_footer_shadow);

        // The sheet draws the navigation bar only when the view has an anchored footer.
        bottomSheet.setDrawNavigationBar(footerView != null);

        bottomSheet.setPeekSheetTranslation(sheetPeek);

        // Now, add view to bottom sheet layout
        bottomSheet.showWithSheetView(sheetView);
        // A listener is added on every attachSheet call.
        bottomSheet.addOnSheetDismissedListener(sheetCallback);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shouldApplyNavBarColor())
        {
            SystemBarsKt.showLightNavigationBar(this, !getCurrentTheme().getCanUseLightStatusBar());
        }
    }

    /**
     * Moves the slide listener from the previous layout to the new one. Passing null detaches it
     * and leaves the activity without a layout.
     */
    protected void setBottomSheetLayout(BottomSheetLayout sheet)
    {
        if (bottomSheet != null)
        {
            bottomSheet.removeOnSheetSlideListener(slideCallback);
        }

        this.bottomSheet = sheet;
        if (this.bottomSheet != null)
        {
            this.bottomSheet.addOnSheetSlideListener(slideCallback);
        }
    }

    /**
     * The sheet argument is only checked for null; the view is attached to the layout given to
     * setBottomSheetLayout.
     */
    public void showSheetDelayed(final BottomSheetLayout sheet, final View sheetView, long delay)
    {
        if (sheet == null || sheetView == null)
        {
            return;
        }

        // A height of 0 means WRAP_CONTENT in getSheetHeightPx.
        handler.postDelayed(()
                -> setSheetPeek(sheetView, 0), delay);
    }

    public void showItems(ArrayList<SettingsAdapter.SettingsItem> items, final boolean gridMode, final View.OnClickListener clickListener)
    {
        // Check if bottom sheet view has been set up
        if (bottomSheet == null)
        {
            throw new IllegalArgumentException("Must call setBottomSheetLayout()");
        }

        // Check if sheet is visible
        if (bottomSheet.isSheetShowing())
        {
            // Store reference to appropriate arguments and close sheet
            // Sheet listener will call again when fully closed
            pendingItems = items;
            // Replayed by sheetCallback after the dismissal finishes.
            pendingGridMode = gridMode;
            pendingListener = clickListener;
            bottomSheet.dismissSheet();
        }
        else
        {
            // Used as both the height and the peek through setSheetPeek.
            float sheetHeight = computeSheetHeight(this, items, gridMode);

            RecyclerView sheet = BottomSheetActivity.createSheetView(this, items, gridMode, clickListener);
            setSheetPeek(sheet, sheetHeight);
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Uses no enter animation and a short fade-out for this activity.
        overridePendingTransition(0, AnimRes.short_fade_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Lets the theme source re-evaluate after a configuration change.
        themeSource.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Window flags and theme are applied before super.onCreate so that the views are inflated
        // with this theme. Injection must come first because getCurrentTheme reads themeSource.
        getWindow().getDecorView().setSystemUiVisibility(getSystemUiFlags());
        RocketInjector.getComponent(this).inject(this);

        // getCurrentTheme reads themeSource, so the inject call above must run before it.
        setTheme(getCurrentTheme().getStyle());
        SystemBarsKt.invalidateSystemBars(this, !getCurrentTheme().getCanUseLightStatusBar());

        super.onCreate(savedInstanceState);
        this.handler = new Handler();
        getResources().getDimensionPixelSize(DimenRes.upgrade_to_plus_button_group_height);

        // Each emitted theme rebuilds the activity through recreate().
        subscriptions.add(themeSource.getThemes()
                .subscribe(this::onThemeChanged)
        );
    }

    private void onThemeChanged(ThemeDescriptor theme) {
        recreate();
    }

    @Override
    protected void onDestroy()
    {
        // clear() disposes the theme subscription so that it cannot recreate a destroyed activity.
        subscriptions.clear();
        super.onDestroy();
    }
}
