/*
 * Shows a filterable grid of the icon pack's icons for search. The pack, insets, icon-name setting
 * and the padding and column adjustments come from the activity through SearchHost; the shape
 * index and icon size come from the arguments, and the fragment builds its own ImageWorker for
 * that shape. Queries arrive through onQueryChanged and go to SearchIconAdapter, and an empty view
 * shows when nothing matches. The adapter state survives recreation via onSaveInstanceState, and a
 * click hides the keyboard and sends the pack, the clicked DrawableItem and the shape index to the
 * picker callbacks.
 */
package com.belrero.iconpicker.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adaptiveicon.AdaptiveIconRenderer;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackDrawablesList.DrawableItem;
import com.belrero.iconpicker.ui.adapter.SearchIconAdapter;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.AnimRes;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.v4.image.IconImageWorker;
import com.belrero.v4.image.ImageCache;
import com.belrero.v4.image.ImageWorker;

public class IconSearchFragment extends Fragment implements
        View.OnClickListener,
        SearchController.SearchQueryListener {

    public interface SearchHost {
        IconPickerCallbacks getPickerListener();

        IconPack getIconPack();

        int getIconSize();

        int getTopInset();
        int getBottomInset();

        int getAdjustedPadding(int proposedPadding);
        int getColumnCountFor(int proposedColumns);

        boolean shouldShowIconNames();
    }

    private SearchHost host;
    private IconPickerCallbacks iconSelectionHandler;
    private SearchIconAdapter searchAdapter;
    private View emptyView;
    private IconPack iconPack;
    private int iconShape;

    // PUBLIC

    @Override
    public void onQueryChanged(String query) {
        // Until onViewCreated builds the adapter, queries are dropped.
        if (searchAdapter != null) {
            searchAdapter.updateQuery(query);
            updateEmptyView();
        }
    }

    // AUGMENT LIFECYCLE METHODS

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity must implement SearchHost, or this cast throws; the selection handler is
        // fetched once here.
        host = (SearchHost) context;
        iconSelectionHandler = host.getPickerListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once the view exists; onViewCreated hands the same bundle to restoreState.
        if (searchAdapter != null) {
            searchAdapter.saveState(outState);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        iconSelectionHandler = null;
    }

    // FRAGMENT IMPLEMENTATIONS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Bundle args = getArguments();

        iconPack = host.getIconPack();
        // The shape index goes to the selection handler as it is; the grid draws its INDICES
        // entry, as the picker's own grid does.
        iconShape = args.getInt("extra_icon_shape", 0);
        // Falls back to the resource icon size when the argument is missing.
        final int iconSize = args.getInt("extra_icon_size",
                getResources().getDimensionPixelSize(DimenRes.app_icon_size));

        // The worker gets the INDICES entry for the shape index, which is the value the picker's
        // own worker is given.
        final ImageWorker iconGrid = createIconGrid(AdaptiveIconRenderer.INDICES[iconShape], iconSize);

        // Same sizing as the picker grid: a 144px icon gets 43px per side, then the host adjusts
        // padding and columns.
        int iconPadding = (int) (iconSize * 0.3F);

        iconPadding = host.getAdjustedPadding(iconPadding);
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int columnCount = screenWidth / (iconSize + (iconPadding * 2));
        columnCount = host.getColumnCountFor(columnCount);

        final RecyclerView searchList = view.findViewById(ViewIds.search_list);
        searchList.setLayoutManager(createGridLayoutManager(columnCount));
        // This fragment is the adapter's click listener, so taps come to onClick.
        searchAdapter = new SearchIconAdapter(iconGrid,
                iconPack,
                host.getIconSize(),
                iconPadding,
                this, host.shouldShowIconNames());
        // On first creation savedInstanceState is null and the adapter starts from its defaults.
        searchAdapter.restoreState(savedInstanceState);
        emptyView = view.findViewById(android.R.id.empty);
        // Must run after the adapter exists, since it reads the adapter's item count.
        updateEmptyView();
        searchList.setAdapter(searchAdapter);
        // The layout animation runs when the list next lays out its items.
        searchList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), AnimRes.search_apps_in));
        searchList.scheduleLayoutAnimation();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Insets are applied as list padding after the first layout, and the list is
                // scrolled back to its top.
                searchList.setPadding(0, host.getTopInset(), 0, host.getBottomInset());
                searchList.getLayoutManager().scrollToPosition(0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // After onDetach the handler is null, so clicks are ignored. The keyboard is hidden before the
        // selection is passed on.
        if (iconSelectionHandler != null) {
            hideKeyboard(view.getWindowToken());

            final DrawableItem drawableItem = (DrawableItem) view.getTag();
            iconSelectionHandler.onIconSelected(iconPack, drawableItem, iconShape);
        }
    }

    /**
     * The empty state shows while the query matches no icon.
     */
    private void updateEmptyView() {
        // Visible only when the adapter has zero items; gone otherwise.
        emptyView.setVisibility(searchAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void hideKeyboard(IBinder windowToken) {
        // The keyboard is hidden only if the input method service is available.
        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0, null);
        }
    }

    private RecyclerView.LayoutManager createGridLayoutManager(int columns) {
        return new GridLayoutManager(getContext(), columns);
    }

    /**
     * The iconShape parameter is the INDICES entry itself, not the index held in the field.
     */
    private ImageWorker createIconGrid(int iconShape, int iconSize) {
        final ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getContext());
        cacheParams.setMemoryCacheFraction(0.25f);

        final ImageWorker worker = new IconImageWorker(getContext(), iconSize);
        // A placeholder is shown in each cell until its icon has loaded.
        worker.setLoadingImage(DrawableIds.icon_picker_background);
        worker.setupImageCache(getActivity().getSupportFragmentManager(), cacheParams);
        worker.setImageIndex(iconShape);
        return worker;
    }

    // PUBLIC

    public static IconSearchFragment newInstance(int index, int size) {
        final IconSearchFragment fragment = new IconSearchFragment();
        final Bundle args = new Bundle();
        args.putInt("extra_icon_shape", index);
        args.putInt("extra_icon_size", size);
        fragment.setArguments(args);
        return fragment;
    }
}
