/*
 * Lets the user pick a trigger from three tabs (built-in actions, launchable apps across user
 * profiles, and activities that create shortcuts) and returns the choice as JSON under
 * "resultData". onCreate reads the launch extras, then hosts a TriggerPickerFragment whose
 * ViewPager loads each tab's list the first time that page is built. Tapping an action or an app
 * returns at once. Tapping a shortcut provider starts that provider, and its reply becomes a mode
 * 2 trigger in onActivityResult. Premium items open an upgrade screen unless the check is off or
 * triggers are enabled. Window insets pad the toolbar, the content area and the bottom of each
 * list.
 */
package com.belrero;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.device.flags.Constants;
import com.belrero.icon.CachedIcon;
import com.belrero.icon.IconLoader;
import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import com.belrero.features.FeatureFlags;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.RocketUtils;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.widget.UpgradeButtonUtils;
import com.belrero.window.SystemBarsKt;
import com.belrero.window.WindowConfigKt;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.ColoredImageView;
import com.pellevan.widget.SlidingTabLayout;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TriggerPickerActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Sorts ResolveInfo objects by trimmed display label, using a locale-aware Collator. Each
     * label is loaded once and memoized, because a sort compares each element many times and every
     * loadLabel call goes through the PackageManager. Arguments are cast to ResolveInfo the first
     * time they are seen, so any other type throws ClassCastException.
     */
    public static class ResolveInfoComparator implements Comparator<Object> {
        private final PackageManager packageManager;
        /**
         * The cache grows for as long as the comparator lives; loadShortcuts builds a new
         * comparator on every load, so labels never carry over between loads.
         */
        private final HashMap<Object, String> labelCache;
        /**
         * Collator.getInstance() uses the default locale as it was when the comparator was built.
         */
        private final Collator collator;

        public ResolveInfoComparator(Context context) {
            this.packageManager = context.getPackageManager();
            this.labelCache = new HashMap<>();
            this.collator = Collator.getInstance();
        }

        @Override
        public final int compare(Object a, Object b) {
            String labelA;
            if (this.labelCache.containsKey(a)) {
                labelA = this.labelCache.get(a);
            } else {
                // On a cache miss the label is loaded and trimmed, so leading or trailing
                // whitespace doesn't affect where an entry sorts.
                labelA = ((ResolveInfo) a).loadLabel(this.packageManager).toString().trim();
                this.labelCache.put(a, labelA);
            }

            String labelB;
            if (this.labelCache.containsKey(b)) {
                labelB = labelCache.get(b);
            } else {
                labelB = ((ResolveInfo) b).loadLabel(this.packageManager).toString().trim();
                this.labelCache.put(b, labelB);
            }

            // Equal labels compare as 0, and Collections.sort is stable, so entries with the same
            // label keep the order the query returned.
            return this.collator.compare(labelA, labelB);
        }
    }

    /**
     * Action indices from the "ignore_actions" extra. The field is null when the extra is absent,
     * and isAllowedItem then lets every action through.
     */
    private int[] ignoredActions;

    /**
     * Created in onCreate; onResume passes its products to UpgradeButtonUtils.
     */
    private LazyProducts triggerPickerHelper;

    /**
     * Injected at the start of onCreate. Its current theme is applied there, and each theme it
     * emits later recreates the activity.
     */
    ThemeSource themeSource;
    /**
     * Assigned in onCreate before the fragment is added. The activity's toolbar and each pager
     * page observe its insets LiveData.
     */
    ScreenInsets insetsHelper;

    /**
     * Comes from the "trigger_check" extra and defaults to true. When it is false, isLocked
     * returns false for every item, so premium items can be picked without the upgrade screen.
     */
    private boolean triggerCheck = true;

    /**
     * Holds the theme subscription. It is cleared in onDestroy so that a theme emission after
     * destruction no longer calls recreate.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static class TriggerPickerFragment extends androidx.fragment.app.Fragment {

        /**
         * Tab titles in page-index order: 0 actions, 1 apps, 2 shortcuts. That order has to match
         * getItemsForPage and the meaning of "start_page", and the array's length is the page
         * count.
         */
        static int[] pageTitles = new int[]{StringResources.trigger_type_action, StringResources.trigger_type_app, StringResources.trigger_type_shortcut};

        /**
         * Each page is a bare RecyclerView. The three lists are cached in fields, so rebuilding a
         * page after swiping away reuses the loaded list instead of querying again; a new adapter,
         * such as after the fragment view is recreated, starts with no lists.
         */
        class TriggerPagerAdapter extends PagerAdapter {

            ArrayList<TriggerAction> actions;
            ArrayList<TriggerAction> apps;
            ArrayList<TriggerAction> shortcuts;

            /**
             * Puts the trigger whose TRIGGER_EXTRA equals ACTIONS[0].key first and orders the rest
             * by lowerLabel. The default check runs before the label comparison, so that item
             * leads whatever its label is. Example: labels "b" and "a" plus the default item
             * labelled "z" sort to z, a, b.
             */
            private void sortItems(List<TriggerAction> list) {
                String defaultTrigger = TriggerAction.ACTIONS[0].key;
                Collections.sort(list, (a, b) -> {
                    String triggerA = a.intent.getStringExtra(TriggerAction.TRIGGER_EXTRA);
                    String triggerB = b.intent.getStringExtra(TriggerAction.TRIGGER_EXTRA);
                    if (defaultTrigger.equals(triggerA)) return -1;
                    if (defaultTrigger.equals(triggerB)) return 1;
                    return a.lowerLabel.compareTo(b.lowerLabel);
                });
            }

            /**
             * Loads a page's list on the first request and caches it, so later requests return the
             * same list. getCount is 3, so the pager only asks for positions 0 to 2; any other
             * position returns null.
             */
            private ArrayList<TriggerAction> getItemsForPage(int position) {

                switch (position) {

                    case 1:
                        // loadLauncherApps can leave apps null when a system service is
                        // unavailable. This call then returns null, and the next request tries
                        // loading again.
                        if (apps == null) {
                            loadLauncherApps();
                        }
                        return apps;
                    case 2:
                        if (shortcuts == null) {
                            loadShortcuts();
                        }
                        return shortcuts;

                    case 0:
                        if (actions == null) {
                            loadActions();
                        }
                        return actions;

                    default:
                        return null;
                }
            }

            /**
             * Builds mode 0 triggers from the first 36 entries of TriggerAction.ACTIONS. It skips
             * hidden entries, skips index 27 unless Constants.isDefaultOn is set, and drops any
             * entry the host rejects through isAllowedItem. The loop bound is fixed, so ACTIONS
             * must hold at least 36 entries.
             */
            private void loadActions() {
                TriggerPickerActivity activity = (TriggerPickerActivity) TriggerPickerFragment.this.getActivity();
                this.actions = new ArrayList<>();

                for (int i = 0; i < 36; i++) {
                    TriggerAction.ActionDefinition def = TriggerAction.ACTIONS[i];
                    if (!def.hidden) {
                        if (i == 27) {
                            if (!Constants.isDefaultOn) continue;
                        }
                        // The label is the resolved string for def.labelRes, so it is in the
                        // current locale.
                        TriggerAction trigger = new TriggerAction(0, TriggerAction.createLaunchIntent(activity, i), TriggerPickerFragment.this.getString(def.labelRes));
                        if (activity.isAllowedItem(trigger)) {
                            this.actions.add(trigger);
                        }
                    }
                }

                // Sorting happens after filtering, so the default action leads the final list
                // whenever it survives the filters.
                sortItems(this.actions);
            }

            /**
             * Collects launchable activities for every user profile as mode 1 triggers. Each
             * trigger carries that profile's serial number, so a component installed in two
             * profiles yields two entries that record which profile they came from. If either
             * system service is missing, the method returns without setting apps.
             */
            private void loadLauncherApps() {
                Context context = TriggerPickerFragment.this.requireContext();
                LauncherApps laApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                if (laApps == null) return;

                UserManager um = (UserManager) context.getSystemService(Context.USER_SERVICE);
                if (um == null) return;

                ArrayList<TriggerAction> triggers = new ArrayList<>();

                for (UserHandle profile : um.getUserProfiles()) {
                    // A null package asks for launchable activities from all packages in that
                    // profile; a null list is skipped.
                    List<LauncherActivityInfo> activities = laApps.getActivityList(null, profile);
                    if (activities == null) continue;
                    // A serial number is the form of a profile identity that can be stored as a
                    // long, unlike a UserHandle object.
                    long serial = um.getSerialNumberForUser(profile);
                    for (LauncherActivityInfo info : activities) {
                        if (info == null) continue;
                        ComponentName compName = info.getComponentName();
                        CharSequence label = info.getLabel();
                        // A missing label is stored as an empty string rather than null.
                        triggers.add(new TriggerAction(1, compName, label == null ? "" : label.toString(), Long.valueOf(serial)));
                    }
                }

                this.apps = triggers;
                // The list is sorted in place after it is assigned, so the cached field ends up
                // sorted.
                Collections.sort(apps, new TriggerAction.LabelComparator());
            }

            /**
             * Lists the activities that answer CREATE_SHORTCUT as mode 2 triggers naming the
             * provider's component. Picking one later starts that provider instead of returning
             * straight away. Entries without activityInfo or a package name are skipped.
             */
            private void loadShortcuts() {
                Context context = TriggerPickerFragment.this.getActivity();
                PackageManager packageManager = context.getPackageManager();

                List<ResolveInfo> list = packageManager.queryIntentActivities(new Intent("android.intent.action.CREATE_SHORTCUT"), 0);
                // The ResolveInfo list is sorted before conversion, using the comparator's cached
                // labels; each label is loaded once more below for the trigger itself.
                Collections.sort(list, new ResolveInfoComparator(context));

                this.shortcuts = new ArrayList<>();
                for (ResolveInfo res : list) {
                    if ((res.activityInfo != null) && (res.activityInfo.packageName != null)) {
                        ComponentName comp = new ComponentName(res.activityInfo.packageName, res.activityInfo.name);
                        this.shortcuts.add(new TriggerAction(2, comp, res.loadLabel(packageManager).toString()));
                    }
                }
            }

            /**
             * Always three pages, one per pageTitles entry.
             */
            @Override
            public int getCount() {
                return TriggerPickerFragment.pageTitles.length;
            }

            /**
             * The key object returned by instantiateItem is the RecyclerView itself, so identity
             * is the match test.
             */
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TriggerPickerFragment.this.getString(TriggerPickerFragment.pageTitles[position]);
            }

            /**
             * Builds a new RecyclerView each time the pager creates a page, backed by that page's
             * cached list. It also subscribes the view to window insets so the last row can scroll
             * above the bottom inset. The observer is stored as a view tag so that destroyItem can
             * find it and remove it.
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                androidx.fragment.app.FragmentActivity activity = TriggerPickerFragment.this.getActivity();
                ArrayList<TriggerAction> items = getItemsForPage(position);
                RecyclerView recyclerView = new RecyclerView(activity);
                ItemListAdapter adapter = new ItemListAdapter(items, TriggerPickerFragment.this.getResources().getDimensionPixelSize(DimenRes.quickdrawer_list_item_height));
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                recyclerView.setAdapter(adapter);
                // With clipToPadding off, rows scroll through the bottom padding instead of being
                // cut off at its edge.
                recyclerView.setClipToPadding(false);

                // Only the bottom padding follows the insets; the other three sides keep their
                // current values.
                Observer<Rect> windowInsetChangeListener = insets -> recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), insets.bottom);

                recyclerView.setTag(ViewIds.trigger_picker_item_window_inset_observer, windowInsetChangeListener);

                TriggerPickerActivity hostActivity = (TriggerPickerActivity) activity;
                // Observing with the fragment's view lifecycle owner also detaches the observer
                // when the fragment's view is destroyed, including pages that destroyItem never
                // reaches.
                hostActivity.insetsHelper.getInsetsLiveData().observe(TriggerPickerFragment.this.getViewLifecycleOwner(), windowInsetChangeListener);

                Log.i("TriggerPickerFragment", "instantiateItem() [position: " + position + "]");

                // PagerAdapter requires the page to be added to the container before
                // instantiateItem returns.
                container.addView(recyclerView);
                return recyclerView;
            }

            /**
             * Reverses instantiateItem: it removes the view and unregisters the insets observer
             * found in the view's tag. Without this, a page swiped far away would keep receiving
             * inset updates until the fragment view ended.
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);

                Object viewTag = view.getTag(ViewIds.trigger_picker_item_window_inset_observer);
                if (viewTag instanceof Observer) {

                    Observer<Rect> windowInsetChangeListener = (Observer<Rect>) viewTag;

                    // The cast relies on requireContext returning the host TriggerPickerActivity.
                    TriggerPickerActivity hostActivity = (TriggerPickerActivity) TriggerPickerFragment.this.requireContext();
                    hostActivity.insetsHelper.getInsetsLiveData().removeObserver(windowInsetChangeListener);
                }

                Log.i("TriggerPickerFragment", "destroyItem() [position: " + position + "]");
            }

            /**
             * Shows one page's rows at a fixed height. The adapter itself is the click listener
             * for every row and reaches the bound TriggerAction through the holder that bind
             * stores as the view's tag.
             */
            private class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> implements View.OnClickListener {

                ArrayList<TriggerAction> items;

                /**
                 * Row height in pixels, from quickdrawer_list_item_height.
                 */
                final int itemHeight;

                ItemListAdapter(ArrayList<TriggerAction> items, int itemHeight) {
                    this.items = items;
                    this.itemHeight = itemHeight;
                }

                @Override
                public ItemListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The row is inflated without a parent, so explicit layout params supply full
                    // width and the fixed row height.
                    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_trigger_picker_list_item, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

                    // All rows share this one listener, and onClick depends on the tag that bind
                    // sets.
                    view.setOnClickListener(this);

                    return new TriggerPickerFragment.TriggerPagerAdapter.ItemListAdapter.ItemViewHolder(view);
                }

                @Override
                public void onBindViewHolder(ItemListAdapter.ItemViewHolder holder, int position) {
                    holder.bind(items.get(position));
                }

                @Override
                public int getItemCount()  {
                    return items.size();
                }

                @Override
                public void onClick(View item) {
                    // vh.action is whatever item was last bound to this recycled row.
                    ItemListAdapter.ItemViewHolder vh = (ItemListAdapter.ItemViewHolder) item.getTag();
                    TriggerAction action = vh.action;

                    TriggerPickerActivity activity = (TriggerPickerActivity) TriggerPickerFragment.this.getActivity();
                    // A premium action needs the triggers feature; without it the upgrade opens
                    // instead.
                    if (isLocked(action.isPremium())) {
                        PurchasePlusActivity.launch(activity, 0);
                        return;
                    }

                    // Modes 0 (action) and 1 (app) finish the pick at once. Mode 2 (shortcut
                    // provider) first runs the provider so it can build the shortcut. Any other
                    // mode does nothing.
                    switch (action.triggerMode) {

                        case 0:
                        case 1:
                            activity.returnResult(action);
                            return;

                        case 2:
                            activity.startCreateShortcut(action);
                            return;
                        default:
                            return;
                    }
                }


                /**
                 * Holds one row's title, icon and upgrade banner views, plus the TriggerAction
                 * currently bound so that clicks can read it.
                 */
                class ItemViewHolder extends SettingsItem.BaseItemViewHolder {

                    TextView title;
                    TriggerAction action;
                    ColoredImageView icon;
                    TextView banner;

                    ItemViewHolder(View itemView) {
                        super(itemView);
                        this.title = itemView.findViewById(ViewIds.app_title);
                        this.icon = itemView.findViewById(ViewIds.app_icon);
                        this.banner = itemView.findViewById(ViewIds.upgrade_banner);
                    }

                    /**
                     * Sets the label, then chooses the icon. A mode 0 action uses the drawable
                     * from its ActionDefinition and takes that definition's premium flag. Anything
                     * else, or an action whose lookup yields null at any step, falls back to
                     * iconLoader's bitmap for the intent and counts as not premium.
                     */
                    void bind(TriggerAction item) {
                        Drawable appDrawable;
                        boolean premiumAction;
                        this.action = item;
                        this.title.setText(item.label);
                        itemView.setTag(this);

                        Context context = itemView.getContext();
                        Integer ai;
                        TriggerAction.ActionDefinition ad;

                        // The chained assignments short-circuit, so each lookup runs only if the
                        // one before it succeeded. Example: an app trigger (mode 1) fails the
                        // first test, so its icon comes from iconLoader and its banner stays
                        // hidden.
                        if ((item.triggerMode == 0)
                                && ((ai = item.getActionIndex()) != null)
                                && ((ad = TriggerAction.ACTIONS[ai]) != null)
                                && ((appDrawable = context.getResources().getDrawable(ad.iconRes)) != null)) {

                            premiumAction = ad.premium;
                        } else {
                            appDrawable = null;
                            premiumAction = false;
                        }
                        if (appDrawable == null) {
                            CachedIcon loaded = TriggerPickerFragment.this.iconLoader.loadIntent(item.intent);
                            // A null CachedIcon gives a null drawable, which clears the icon
                            // rather than leaving a stale image from a recycled row.
                            appDrawable = loaded != null ? new BitmapDrawable(context.getResources(), loaded.getBitmap()) : null;
                        }
                        this.icon.setImageDrawable(appDrawable);

                        // Premium actions get the highlight colour whether or not they are locked.
                        // Passing null clears a colour left by an earlier binding of this recycled
                        // row.
                        if (premiumAction) {
                            this.icon.setHighlightColor(context.getResources().getColor(ColorResources.settings_highlight));
                        } else {
                            this.icon.setHighlightColor(null);
                        }

                        // Premium actions carry an upgrade banner until triggers are unlocked.
                        if (isLocked(premiumAction)) {
                            this.banner.setVisibility(View.VISIBLE);
                        } else {
                            this.banner.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        /**
         * Injected in onViewCreated. bind uses it for every icon that doesn't come from an
         * ActionDefinition.
         */
        protected IconLoader iconLoader;

        /**
         * Injected alongside iconLoader. isLocked reads isTriggersEnabled on every call, so rows
         * that are rebound reflect the current flag.
         */
        protected FeatureFlags featureFlags;

        private ViewPager viewPager;
        private SlidingTabLayout slidingTabs;

        /**
         * A premium action stays locked while the check is on and triggers are not unlocked.
         */
        boolean isLocked(boolean premium) {
            return isTriggerCheckEnabled() && premium && !featureFlags.isTriggersEnabled();
        }

        /**
         * Reads the host activity's triggerCheck. With no attached activity it returns true, the
         * stricter choice, so premium items stay locked.
         */
        boolean isTriggerCheckEnabled() {
            androidx.fragment.app.FragmentActivity activity = TriggerPickerFragment.this.getActivity();
            if (activity != null) {
                return ((TriggerPickerActivity) activity).triggerCheck;
            }
            return true;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(LayoutIds.fragment_trigger_picker, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // Injection runs before the adapter is attached, so iconLoader and featureFlags are in
            // place before any row binds.
            RocketInjector.getComponent(view.getContext()).inject(this);
            viewPager = view.findViewById(ViewIds.viewpager);
            viewPager.setAdapter(new TriggerPickerFragment.TriggerPagerAdapter());
            // The start page comes from the arguments the activity sets in onCreate; without
            // arguments the pager opens on tab 0.
            int pos = getArguments() != null ? getArguments().getInt("start_page", 0) : 0;
            // The pager builds the chosen page and its neighbours, and building them triggers
            // their lazy list loads.
            viewPager.setCurrentItem(pos);

            slidingTabs = view.findViewById(ViewIds.sliding_tabs);
            slidingTabs.setViewPager(viewPager);
        }
    }

    /**
     * Starts the chosen provider's CREATE_SHORTCUT activity for a result with request code 1. The
     * reply arrives in onActivityResult, which treats any RESULT_OK reply the same way.
     */
    private void startCreateShortcut(TriggerAction action) {
        Intent createShortcut = new Intent("android.intent.action.CREATE_SHORTCUT");
        createShortcut.setComponent(action.intent.getComponent());
        RocketUtils.startActivitySafely(this, createShortcut, 1);
    }

    /**
     * Returns the trigger as JSON under "resultData" and echoes back the caller's String and
     * Integer extras; extras of any other type are dropped. Example: a launch with title "Swipe",
     * start_page 1, trigger_check false and ignore_actions {3} returns title and start_page, but
     * not the boolean or the int array.
     */
    private void returnResult(TriggerAction action) {
        Intent resultData = new Intent();

        resultData.putExtra("resultData", action.toJson());
        Bundle srcData = getIntent().getExtras();

        if (srcData != null) {
            for (String key : srcData.keySet()) {
                Object value = srcData.get(key);

                if (value instanceof String) {
                    resultData.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    resultData.putExtra(key, ((Integer) value).intValue());
                }
            }
        }
        // setResult comes before finish so that the caller receives this result when the activity
        // closes.
        setResult(RESULT_OK, resultData);
        finish();
    }

    /**
     * Runs on each inset update from insetsHelper. It pushes the toolbar down by the top inset,
     * gives the toolbar a one-pixel outline strip just below its bottom edge, and sets the
     * background alpha from systemBarAlpha. The content area is then padded by the top inset plus
     * actionBarSize. Example: a top inset of 63 px and an actionBarSize of 147 px give a top
     * padding of 210 px.
     */
    protected void applyWindowInsets(Rect insets) {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setPadding(toolbar.getPaddingLeft(), insets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, view.getHeight(), view.getWidth(), view.getHeight() + 1);
                }
            });

            Drawable toolbarBg = toolbar.getBackground();
            if (toolbarBg != null) {
                toolbarBg.setAlpha(ThemeAttributesKt.resolveAttributeIntOrZero(this, AttrResIds.systemBarAlpha));
            }
        }

        View contentFragment = findViewById(ViewIds.content_fragment);
        if (contentFragment != null) {
            int toolbarTop = insets.top + ThemeAttributesKt.resolveAttributeDimensionPixels(this, AttrResIds.actionBarSize);
            contentFragment.setPadding(0, toolbarTop, 0, 0);
        }
    }

    /**
     * Returns the action indices that can't be offered here: 24 always, 22 below API 23, 5 and 3
     * when settings report them unavailable, and 17 when no assistant launch intent exists.
     * Example: on API 22 with both settings available and an assistant present, the result is [24,
     * 22].
     */
    public static ArrayList<Integer> getDisabledActions(Context cx, AppSettings settings) {
        ArrayList<Integer> disabledActions = new ArrayList<>();
        disabledActions.add(Integer.valueOf(24));

        if (Build.VERSION.SDK_INT < 23) {
            disabledActions.add(Integer.valueOf(22));
        }

        if (!settings.isActionFiveAvailable()) {
            disabledActions.add(Integer.valueOf(5));
        }

        if (!settings.isActionThreeAvailable()) {
            disabledActions.add(Integer.valueOf(3));
        }

        if (RocketUtils.getAssistantLaunchIntent(cx) == null) {
            disabledActions.add(Integer.valueOf(17));
        }
        return disabledActions;
    }

    /**
     * Rejects a trigger only when it has an action index that appears in ignore_actions. A null
     * index or a null ignore list always passes. Example: with ignore_actions {3, 17}, index 17 is
     * dropped and index 5 is kept.
     */
    boolean isAllowedItem(TriggerAction item) {
        Integer i = item.getActionIndex();
        int[] ignored = this.ignoredActions;
        if (!(ignored == null || i == null)) {
            for (int x : ignored) {
                // The comparison unboxes i, which the null check above makes possible.
                if (x == i) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are used. The shortcut's name and intent extras become a mode 2
        // trigger.
        if (resultCode == RESULT_OK) {
            // Reads the shortcut name and launch intent under their standard extra keys. Any other
            // result, such as the user backing out of the provider, leaves the picker open for
            // another choice.
            String shortcutName = data.getStringExtra("android.intent.extra.shortcut.NAME");
            Intent shortcutIntent = data.getParcelableExtra("android.intent.extra.shortcut.INTENT");
            returnResult(new TriggerAction(2, shortcutIntent, shortcutName));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // Asks themeSource to refresh after a configuration change that is handled without
        // recreation. If this produces a theme emission, the subscription made in onCreate
        // recreates the activity.
        this.themeSource.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first because themeSource is read right below, and the theme is applied
        // before super.onCreate, ahead of any view creation.
        RocketInjector.getComponent(this).inject(this);

        final ThemeDescriptor theme = themeSource.getCurrentTheme();
        SystemBarsKt.applyTheme(this, theme);

        super.onCreate(savedInstanceState);

        this.insetsHelper = new ScreenInsets(this);
        WindowConfigKt.configureFullScreenActivity(this, this.insetsHelper, !theme.getCanUseLightStatusBar());
        // LiveData only delivers to applyWindowInsets while the activity is at least started, and
        // it stops on its own at destroy.
        this.insetsHelper.getInsetsLiveData().observe(this, this::applyWindowInsets);

        setContentView(LayoutIds.activity_trigger_picker);

        // Launch extras override the defaults: "title" replaces the stock title, "ignore_actions"
        // filters actions, "trigger_check" (default true) controls premium locking, and
        // "start_page" (default 0) picks the first tab.
        String title = getString(StringResources.preference_trigger_picker_title);
        int startPage = 0;
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            Bundle namedProducts = launchIntent.getExtras();

            if (namedProducts != null) {
                String newTitle = namedProducts.getString("title");
                if (newTitle != null) {
                    title = newTitle;
                }

                this.ignoredActions = namedProducts.getIntArray("ignore_actions");
                this.triggerCheck = namedProducts.getBoolean("trigger_check", true);
                startPage = namedProducts.getInt("start_page", 0);
            }
        }

        triggerPickerHelper = new LazyProducts(this);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        LauncherUtils.setToolbarTitle(toolbar, title);
        toolbar.setElevation(0f);
        // The navigation icon closes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(v -> this.finish());

        // Only a fresh start adds the fragment. After recreation the fragment manager restores it,
        // including its saved start_page argument.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            TriggerPickerFragment fragment = new TriggerPickerFragment();
            Bundle b = new Bundle();
            b.putInt("start_page", startPage);
            fragment.setArguments(b);
            ft.replace(ViewIds.content_fragment, fragment);
            ft.commit();
        }
        // Each theme emitted by the source recreates the activity, so onCreate applies the new
        // theme; the subscription lives until onDestroy clears it.
        this.disposables.add(this.themeSource.getThemes().subscribe((io.reactivex.functions.Consumer<ThemeDescriptor>) t -> this.recreate()));
    }

    @Override
    protected void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the upgrade screen shows the upgrade button
        // again for the current products.
        UpgradeButtonUtils.showUpgradeButton(triggerPickerHelper.getProducts(), this, findViewById(ViewIds.upgrade_button_container));
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
