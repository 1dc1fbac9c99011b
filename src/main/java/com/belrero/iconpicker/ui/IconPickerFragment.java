/*
 * Hosts the icon picker: it reads the request from its arguments, loads the icon pack, builds one
 * shared ImageWorker, and lays out a ViewPager of IconCategoryFragment pages with tabs and a shape
 * toggle button. Through CategoryHost it gives each page its settings and the views to hide on
 * scroll; through PickerHost, which the activity must implement, it gets insets and lets the
 * activity adjust padding and column count. The toggle button cycles the adaptive icon shape, the
 * worker reports the change, and every added category page rebinds. Picks go to the activity's
 * IconPickerCallbacks; if reading the arguments fails, onCreate cancels and finishes the activity.
 */
package com.belrero.iconpicker.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import adaptiveicon.AdaptiveIconRenderer;

import app.device.flags.Constants;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackCache;
import com.belrero.iconpack.IconPackDrawablesList;
import com.belrero.iconpack.IconPackDrawablesList.DrawableItem;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpack.IconPackLocator;
import com.belrero.iconpicker.ui.adapter.IconPagerAdapter;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.resources.StringResourceIds;
import com.belrero.v4.image.IconImageWorker;
import com.belrero.v4.image.ImageCache;
import com.belrero.v4.image.ImageWorker;
import com.belrero.v4.image.TouchBlockingListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IconPickerFragment extends Fragment implements
        IconCategoryFragment.CategoryHost,
        ViewPager.OnPageChangeListener,
        View.OnClickListener,
        ImageWorker.OnImageIndexChangedListener,
        SearchController.SearchTransitions {

    /**
     * Page 0 is left as it is; selecting any other page makes that page's scroll listener show all
     * the views it hides.
     */
    @Override
    public void onPageSelected(int position) {
        final boolean showAll = position != 0;
        if (showAll) {
            final IconCategoryFragment fragment = getCurrentCategoryFragment();
            if (fragment != null) {
                fragment.showAllElements();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Intentionally empty
    }

    public interface PickerHost {
        int getTopInset();

        int getBottomInset2();

        int getAdjustedPadding(int proposedPadding);

        int getColumnCountFor(int proposedColumns);

        List<View> getTopAnimatedViews();

        List<View> getBottomAnimatedViews();
    }

    /**
     * The activity, set in onAttach and nulled in onDetach; getTopPadding, getBottomPadding and
     * readArguments all need it.
     */
    private PickerHost pickerHost;
    /**
     * Only set when the activity is an IconPickerCallbacks.CallbackProvider; while null, icon and
     * bitmap picks are dropped.
     */
    private IconPickerCallbacks host;
    private ViewPager categoryPager;
    private TabLayout tabLayout;
    private View shapeToggleButton;
    private FragmentPagerAdapter pagerAdapter;

    private int columnCount;
    private int iconPadding;
    private int iconSize;
    /**
     * Position in AdaptiveIconRenderer.INDICES, not the entry itself; it is saved as
     * "current_shape" and passed with each pick.
     */
    private int iconShape;
    private boolean showIconNames;

    private IconPack iconPack;
    private View.OnClickListener iconClickListener;

    private ImageWorker imageWorker;

    /**
     * Set by setSearchActive; onViewCreated consumes it once to put the views straight into their
     * search positions.
     */
    private boolean pendingShowAnimation;
    /**
     * Set when readArguments fails, so onViewCreated skips setup that needs the icon pack.
     */
    private boolean hasFailed;

    /**
     * Needs iconSize and iconShape already set. It registers this fragment as the loading listener
     * so that a shape change reaches onImageIndexChanged and the pages rebind.
     */
    public ImageWorker createImageWorker() {
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getContext());
        cacheParams.setMemoryCacheFraction(0.25f);

        final IconImageWorker worker = new IconImageWorker(getContext(), iconSize);
        worker.setupImageCache(getActivity().getSupportFragmentManager(), cacheParams);
        worker.applyImageIndex(iconSize);
        worker.setImageIndex(AdaptiveIconRenderer.INDICES[iconShape]);
        worker.setLoadingListener(this);
        return worker;
    }

    public int getCurrentShape() {
        return iconShape;
    }

    /**
     * Missing arguments, a missing package or a pack without icon definitions throw
     * IconPickerException, which onCreate turns into a cancelled result. A missing MAX_ICON_SIZE throws
     * IllegalArgumentException instead, and that is not caught.
     */
    protected void readArguments() {
        final IconPackCache iconPackCache = IconPackLocator.getIconPackManager(getContext()).getIconPackCache();

        // Default icon size from resources, replaced below if the IMAGE_SIZE argument is given.
        iconSize = getResources().getDimensionPixelSize(DimenRes.app_icon_size);

        final Bundle args = getArguments();
        if (args == null) {
            throw new IconPickerException();
        }

        // Optional values for icon size and label visibility
        iconSize = args.getInt("IMAGE_SIZE", iconSize);
        showIconNames = args.getBoolean("SHOW_ICON_NAMES", false);

        // -1 is the "absent" sentinel, so a caller cannot pass -1 as a real limit.
        final int maxIconSize = args.getInt("MAX_ICON_SIZE", -1);
        if (maxIconSize == -1) {
            throw new IllegalArgumentException("Must pass \"MAX_ICON_SIZE\" argument");
        }

        final String pack = args.getString("PACKAGE_NAME");
        if (pack == null) {
            throw new IconPickerException();
        }

        // Any package other than the app's own id is loaded as a third-party pack.
        final boolean thirdParty = !pack.equals(Constants.getAppId());
        final IconPackId id = new IconPackId(pack,
                args.getString("APP_FILTER", IconPackId.defaultAppFilterName),
                args.getString("DRAWABLE_DEFINITION_NAME", IconPackId.defaultDrawableTag),
                args.getString("AUTHORITY_NAME", null));
        iconPack = iconPackCache.getIconPack(getContext(), id, maxIconSize, true, thirdParty, null);
        if (iconPack.getAppFilter() == null) {
            throw new IconPickerException(StringResourceIds.pick_icon_no_icon_definitions);
        }

        // An ADAPTIVE_ICON_SHAPE argument sets a new picker's shape; a restored one keeps the shape
        // onCreate read back. This must run before createImageWorker, which reads iconShape.
        iconShape = args.getInt("ADAPTIVE_ICON_SHAPE", iconShape);

        // Hand the request to the icon pack's own picker activity
        if (iconPack.getAppFilter() == null) {
            startExternalPicker(pack);
        }

        imageWorker = createImageWorker();

        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example a 144px icon gets (int)(144 * 0.3) = 43px padding per side; unadjusted on a
        // 1080px screen that gives 1080 / (144 + 86) = 4 columns, and the host can still change
        // both values.
        iconPadding = (int) (iconSize * 0.3F);

        iconPadding = pickerHost.getAdjustedPadding(iconPadding);
        columnCount = screenWidth / (iconSize + (iconPadding * 2));
        columnCount = pickerHost.getColumnCountFor(columnCount);

        // Reads the DrawableItem that the adapter stores as the clicked view's tag.
        iconClickListener = view -> onIconSelected((DrawableItem) view.getTag());
    }

    // PUBLIC

    @Override
    public ImageWorker getIconsView() {
        return imageWorker;
    }

    @Override
    public int getTopPadding() {
        // Tab bar height plus the activity's top inset, so it is only right once the tabs have
        // been laid out.
        return tabLayout.getHeight() + pickerHost.getTopInset();
    }

    @Override
    public int getBottomPadding() {
        return pickerHost.getBottomInset2();
    }

    @Override
    public IconPack getIconPack() {
        return iconPack;
    }

    @Override
    public View.OnClickListener getIconClickListener() {
        return iconClickListener;
    }

    @Override
    public int getIconPadding() {
        return iconPadding;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public List<View> getTopAnimatedViews() {
        // Returns a new list on each call: the toggle button first, then the activity's views.
        final List<View> topAnimatedViews = new ArrayList<>();
        topAnimatedViews.add(shapeToggleButton);
        topAnimatedViews.addAll(pickerHost.getTopAnimatedViews());
        return topAnimatedViews;
    }

    @Override
    public List<View> getBottomAnimatedViews() {
        final List<View> bottomAnimatedViews = new ArrayList<>();
        bottomAnimatedViews.add(tabLayout);
        bottomAnimatedViews.addAll(pickerHost.getBottomAnimatedViews());
        return bottomAnimatedViews;
    }

    @Override
    public int getIconSize() {
        return iconSize;
    }

    @Override
    public boolean shouldShowIconNames() {
        return showIconNames;
    }

    @Override
    public void setSearchActive(boolean active) {
        // Only records the state; the views move when the search controller runs the animators
        // below.
        pendingShowAnimation = active;
    }

    @Override
    public Animator createOpenAnimation() {
        return createToggleAnimator(false);
    }

    @Override
    public Animator createCloseAnimation() {
        return createToggleAnimator(true);
    }

    /**
     * Opening (reversed false) slides the tab bar up by its height plus top margin and the toggle
     * button down by its height plus bottom margin; closing runs from those offsets back to 0.
     * With a 48px tab bar and a 24px margin the tabs move from 0 to -72.
     */
    private Animator createToggleAnimator(boolean reversed) {
        if (tabLayout == null) {
            return null;
        }

        final int searchFabHeight = shapeToggleButton.getHeight() + ((ViewGroup.MarginLayoutParams) shapeToggleButton.getLayoutParams()).bottomMargin;
        final int tabLayoutHeight = tabLayout.getHeight() + ((ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams()).topMargin;

        final int searchFabStart = reversed ? searchFabHeight : 0;
        final int searchFabEnd = reversed ? 0 : searchFabHeight;

        final int tabLayoutStart = reversed ? tabLayoutHeight : 0;
        final int tabLayoutEnd = reversed ? 0 : tabLayoutHeight;

        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator searchFabAnim = ObjectAnimator.ofFloat(shapeToggleButton,
                View.TRANSLATION_Y, searchFabStart, searchFabEnd);
        final AnimatorSet.Builder animBuilder = animatorSet.play(
                ObjectAnimator.ofFloat(tabLayout,
                        View.TRANSLATION_Y, -tabLayoutStart, -tabLayoutEnd)).with(searchFabAnim);

        categoryPager.setCurrentItem(categoryPager.getCurrentItem());

        // Touches on the pager go to the blocking listener while the animation runs; the listener
        // below removes it on both end and cancel.
        categoryPager.setOnTouchListener(new TouchBlockingListener());

        final IconCategoryFragment currentFragment = getCurrentCategoryFragment();
        if (currentFragment != null) {
            final Animator categoryAnimator;

            // Closing search shows the current category list again and opening hides it, both over
            // the tab bar's travel distance.
            if (reversed) {
                categoryAnimator = currentFragment.createShowAnimator(tabLayoutHeight);
            } else {
                categoryAnimator = currentFragment.createHideAnimator(tabLayoutHeight);
            }

            if (categoryAnimator != null) {
                animBuilder.with(categoryAnimator);
            }
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                categoryPager.setOnTouchListener(null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                categoryPager.setOnTouchListener(null);
            }
        });

        return animatorSet;
    }

    // FRAGMENT LIFECYCLE METHODS

    public static IconPickerFragment newInstance(Bundle extras) {
        final IconPickerFragment fragment = new IconPickerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored before readArguments so that the search worker starts with the saved shape; the
        // shape argument only sets up a new picker.
        if (savedInstanceState != null) {
            iconShape = savedInstanceState.getInt("current_shape", 0);
            getArguments().remove("ADAPTIVE_ICON_SHAPE");
        }

        try {
            // Throws IconPickerException for a bad request, which is turned into a cancelled
            // result, a toast and a finished activity.
            readArguments();
        } catch (IconPickerException exception) {
            getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
            Toast.makeText(getContext(), exception.messageResId, Toast.LENGTH_LONG).show();
            getActivity().finish();
            hasFailed = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement PickerHost, or this cast throws.
        pickerHost = (PickerHost) context;

        if (context instanceof IconPickerCallbacks.CallbackProvider) {
            host = ((IconPickerCallbacks.CallbackProvider) context).getPickerListener();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The enter transition waits until the current category page's first pre-draw calls
        // startPostponedEnterTransition.
        postponeEnterTransition();
        return inflater.inflate(LayoutIds.fragment_icon_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a failed onCreate, iconPack may be null and the activity is finishing, so nothing
        // is set up.
        if (hasFailed) {
            return;
        }

        final IconPackDrawablesList drawablesList = iconPack.getAppFilter();
        drawablesList.pruneMissing(columnCount, false, null, null);

        // Set up the category pager and its tabs.
        final FragmentManager fragmentManager = getChildFragmentManager();
        categoryPager = view.findViewById(ViewIds.iconpicker_category_pager);
        pagerAdapter = new IconPagerAdapter(fragmentManager, drawablesList);
        categoryPager.setAdapter(pagerAdapter);
        categoryPager.addOnPageChangeListener(this);

        shapeToggleButton = view.findViewById(ViewIds.iconpicker_fab_toggle_shape);

        tabLayout = view.findViewById(ViewIds.iconpicker_category_tabs);
        tabLayout.setupWithViewPager(categoryPager);

        // Runs once after the first layout: the activity's top inset is added to the tab bar's top
        // margin and its bottom inset to the toggle button's bottom margin, so both clear the
        // system bars.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final ViewGroup.MarginLayoutParams tabMarginParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
                tabMarginParams.topMargin += pickerHost.getTopInset();
                final ViewGroup.MarginLayoutParams fabMarginParams = (ViewGroup.MarginLayoutParams) shapeToggleButton.getLayoutParams();
                fabMarginParams.bottomMargin += pickerHost.getBottomInset2();
            }
        });

        // Show the toggle button based on availability of shapes for rendering.
        if (iconPack != null && iconPack.hasThemedIcons()) {
            shapeToggleButton.setVisibility(View.VISIBLE);
            shapeToggleButton.setOnClickListener(this);
        }

        if (pendingShowAnimation) {
            pendingShowAnimation = false;

            // Plays the open animation with zero duration at the first draw, so a restored search
            // shows the tabs and button already moved; returning false skips that frame.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);

                    final Animator animator = createOpenAnimation();
                    if (animator != null) {
                        animator.setDuration(0L);
                        animator.start();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the listener so no more shape-change callbacks arrive, stops pending tasks
        // early, and closes the cache off the main thread.
        if (imageWorker != null) {
            imageWorker.setLoadingListener(null);
            imageWorker.setExitTasksEarly(true);
            imageWorker.closeCacheAsync();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_shape", iconShape);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (imageWorker != null) {
            // Work is paused and the cache flushed; onResume undoes the pause.
            imageWorker.setPauseWork(true);
            // Mirrors the worker lifecycle: pause work and flush on pause, then onResume clears
            // the pause and exit-early flags.
            imageWorker.flushCacheAsync();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (imageWorker != null) {
            imageWorker.setPauseWork(false);
            imageWorker.setExitTasksEarly(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pickerHost = null;
        host = null;
    }

    /**
     * Asks the pager adapter for the fragment at the current page, so the result is the live page
     * rather than a copy; null before the pager exists.
     */
    private IconCategoryFragment getCurrentCategoryFragment() {
        if (categoryPager != null && pagerAdapter != null) {
            return (IconCategoryFragment) pagerAdapter.instantiateItem(categoryPager, categoryPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Smooth-scrolls the current page's grid; does nothing before the views exist.
     */
    public void scrollCurrentCategory(int position) {
        final IconCategoryFragment fragment = getCurrentCategoryFragment();
        if (fragment != null) {
            fragment.scrollToPosition(position);
        }
    }

    // private

    private static class IconPickerException extends RuntimeException {
        /**
         * String resource shown in the toast when onCreate catches this exception.
         */
        public final int messageResId;

        private IconPickerException(int messageResId) {
            this.messageResId = messageResId;
        }

        private IconPickerException() {
            this(StringResourceIds.pick_icon_no_icon_pack);
        }
    }

    private int cycleIconShape() {
        // Steps to the next shape and wraps: if INDICES has three entries, index 2 becomes (2 + 1)
        // % 3 = 0. Returns the INDICES entry that the worker uses.
        iconShape = (iconShape + 1) % AdaptiveIconRenderer.INDICES.length;
        return AdaptiveIconRenderer.INDICES[iconShape];
    }

    private void notifyCategoryFragments() {
        // Only pages currently added to the child fragment manager rebind; pages made later bind
        // with the worker's new index anyway.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof IconCategoryFragment) {
                ((IconCategoryFragment) fragment).notifyListContentChanged();
            }
        }
    }

    private void onIconSelected(DrawableItem item) {
        // Clicks on items without a drawable name, or with no callback host, are ignored.
        if (item != null && item.drawableName != null && host != null) {
            host.onIconSelected(iconPack, item, iconShape);
        }
    }

    /**
     * Looks for activities that handle the ADW pick-icon action and starts the first one from the
     * given package with request code 13; onActivityResult reads its bitmap.
     */
    private void startExternalPicker(String packageName) {
        final Intent intent = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON");
        final List<ResolveInfo> infos = getActivity().getPackageManager().queryIntentActivities(intent, 0);

        if (infos != null && infos.size() > 0) {
            for (ResolveInfo rInfo : infos) {
                if (rInfo.activityInfo != null && rInfo.activityInfo.packageName.equals(packageName)) {
                    intent.setComponent(new ComponentName(rInfo.activityInfo.applicationInfo.packageName,
                            rInfo.activityInfo.name));
                    startActivityForResult(intent, 13);
                    return;
                }
            }
        }

        // No installed activity in that package handles the action, which counts as a failed
        // request.
        throw new IconPickerException();
    }

    @Override
    public void onClick(View v) {
        // The worker's index change comes back through onImageIndexChanged, which rebinds the
        // pages.
        imageWorker.setImageIndex(cycleIconShape());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the external picker (request 13) that succeeded are handled; the
        // bitmap travels in the "icon" extra.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            final Bitmap icon = data.getParcelableExtra("icon");
            if (icon != null && host != null) {
                host.onBitmapSelected(icon);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Intentionally empty
    }

    @Override
    public void onImageIndexChanged() {
        notifyCategoryFragments();
    }
}
