/*
 * Settings-search fragment. The host implements ParentCallbacks: onAttach keeps it, and onCreate
 * builds the component from it, injects, and gives pageSource a lookup that builds each searchable
 * preference to read its title. onQueryChanged pushes text into a PublishSubject. The subject is
 * debounced by 150 ms on the main thread, switch-mapped to pageSource.loadPages, so a newer query
 * drops the older load, and the resulting PageGroup becomes highlighted rows in the adapter.
 * onResume and relevant preference changes invalidate pageSource and resend the current query. The
 * subject and the CompositeDisposable live from onCreate on, while the subscriptions made in
 * onViewCreated are cleared in onDestroyView.
 */
package com.belrero;

import com.belrero.settingssearch.SettingsSearchItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.settingssearch.SettingsSearchAdapter;
import com.belrero.settingssearch.result.HighlightedSettingsItem;
import com.belrero.settingssearch.result.SearchResultItem;
import com.pellevan.settings.ItemList;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsStore;

import app.pages.PageSource;
import app.pages.model.Page;
import app.pages.model.PageGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends Fragment implements SearchController.SearchQueryListener, SettingsHost
{
    /**
     * These four fields stay null until the inject call in onCreate.
     */
    protected PageSource pageSource;
    protected SearchSettingsStore settingsStore;
    protected PreferenceFactory preferenceFactory;
    protected PreferenceChangeFilter preferenceChangeFilter;
    private SettingsSearchAdapter resultsAdapter;
    private RecyclerView resultsList;
    private TextView emptyView;

    /**
     * Starts empty; initPresenters resends only a non-empty query.
     */
    private String query = "";
    /**
     * Created in onCreate; onQueryChanged and initPresenters push into it.
     */
    private io.reactivex.subjects.PublishSubject<String> queryRelay;
    private io.reactivex.disposables.CompositeDisposable disposables;

    private ParentCallbacks parentCallbacks;

    /**
     * SingleCheck keeps the first component built and returns it on later get() calls, so the
     * activity's factory runs once per provider.
     */
    public static javax.inject.Provider<SearchFragmentComponent> createComponentFactory(Activity activity) {
        return dagger.internal.SingleCheck.provider(() -> RocketInjector.getComponent(activity)
                .getSearchComponentFactory()
                .createComponent(activity));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before injection and before the view, so onViewCreated can subscribe to them.
        queryRelay = io.reactivex.subjects.PublishSubject.create();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // parentCallbacks is set in onAttach and cleared in onDetach, so injection here relies on the
        // fragment being attached to a host that implements ParentCallbacks.
        parentCallbacks.createComponent(getActivity()).inject(this);
        preferenceFactory.resetColorCycle();
        // pageSource uses this lookup to match queries against the titles of
        // PreferenceFactory.SEARCHABLE_KEYS.
        pageSource.setTitleLookup(new app.pages.PageSource.TitleLookup() {
            @Override
            public List<String> getKeys() {
                return java.util.Arrays.asList(PreferenceFactory.SEARCHABLE_KEYS);
            }

            /**
             * The title of the row the key builds; a key whose row cannot be built here is left
             * out of the search.
             */
            @Override
            public CharSequence getTitle(String key) {
                try {
                    // Builds a whole settings item only to read its title.
                    return preferenceFactory.createPreferenceForKey(key, SearchFragment.this).getTitle();
                } catch (RuntimeException e) {
                    timber.log.Timber.w(e, "no search title for %s", key);
                    return null;
                }
            }
        });
        // At first creation the query is empty, so this only invalidates pageSource; onResume then
        // calls it again.
        initPresenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        initPresenters();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_search, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultsAdapter != null) {
            // Result codes are passed on to the adapter's items after the fragment's own handling.
            resultsAdapter.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement ParentCallbacks.
        parentCallbacks = (ParentCallbacks) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resultsAdapter = new SettingsSearchAdapter();

        resultsList = view.findViewById(ViewIds.search_list);
        emptyView = view.findViewById(android.R.id.empty);
        // Stays hidden until applyResults decides otherwise.
        emptyView.setText(StringResources.settings_search_no_results);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        resultsList.setLayoutManager(llm);
        resultsList.setAdapter(resultsAdapter);

        // Every subscription goes into disposables so that onDestroyView can release them together.
        disposables.add(queryRelay
                .debounce(150, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(query -> pageSource.loadPages(query))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<PageGroup>) this::applyResults)
        );

        // Only preference changes that preferenceChangeFilter accepts re-run initPresenters; all
        // other changes are ignored.
        disposables.add(settingsStore.observeChanges()
                .subscribe(this::onResultUpdate)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() keeps the container usable, so a recreated view can
        // subscribe again.
        disposables.clear();
    }

    private void initPresenters() {
        // Drops cached pages so the next load uses fresh titles and values.
        pageSource.invalidate();
        // The current results are searched again with the fresh titles.
        if (queryRelay != null && query != null && !query.isEmpty()) {
            queryRelay.onNext(query);
        }
    }

    /**
     * The cast holds because onViewCreated always installs a LinearLayoutManager; it throws if
     * called before the view exists.
     */
    private LinearLayoutManager getListLayoutManager() {
        return (LinearLayoutManager) resultsList.getLayoutManager();
    }

    private void applyResults(PageGroup group) {
        List<SettingsSearchItem<?>> list = new ArrayList<>();
        // Only SearchResultItem pages become rows; any other page type is skipped.
        for (Page page : group.pages) {
            if (page instanceof SearchResultItem) {
                // The result's title field holds the settings key passed to
                // createPreferenceForKey.
                String settingsKey = ((SearchResultItem) page).title;
                SettingsItem item = preferenceFactory.createPreferenceForKey(settingsKey, this);
                HighlightedSettingsItem.HighlightedSettingsItemBuilder b = new HighlightedSettingsItem.HighlightedSettingsItemBuilder(item)
                        .setPaddingRes(DimenRes.settings_search_text_margin_horizontal)
                        .setMarginRes(DimenRes.settings_search_icon_margin_horizontal)
                        .setArrowVisible(false)
                        .setDarkTheme(false);
                list.add(b.build());
            }
        }
        // Example: for the key "wifi" with no rows, the empty view shows; for the empty key with
        // no rows, it stays hidden.
        resultsAdapter.updateItems(group.key, list);
        // The empty state shows while a query matches no setting.
        emptyView.setVisibility(list.isEmpty() && !group.key.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onResultUpdate(PreferenceChange<?> change) {
        // Changes the filter rejects leave the results as they are.
        if (preferenceChangeFilter.isRelevantChange(change)) {
            initPresenters();
        }
    }

    @Override
    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    @Override
    public long getStableId() {
        return 0L;
    }

    @Override
    public ItemList getItemList() {
        return null;
    }

    @Override
    public void onItemChanged(SettingsItem item) {
        // Any item change redraws every row instead of locating the one that changed.
        this.resultsAdapter.notifyItemRangeChanged(0, resultsAdapter.getItemCount());
    }

    @Override
    public void onQueryChanged(String query) {
        this.query = query;
        // Each change goes to the relay; because of the debounce, only the last query within 150
        // ms starts a load.
        queryRelay.onNext(query);
    }

    @Override
    public void scrollToPosition(int position) {
        resultsList.scrollToPosition(position);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return resultsList;
    }

    @Override
    public int getFirstVisibleItemPosition() {
        // These position queries need the view, since resultsList is set in onViewCreated.
        return getListLayoutManager().findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisibleItemPosition() {
        return getListLayoutManager().findLastVisibleItemPosition();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the host after onDetach.
        parentCallbacks = null;
    }

    /**
     * The host activity must implement this interface, because onAttach casts it without a
     * check.
     */
    public interface ParentCallbacks {
        /**
         * Called in onCreate with the host activity to build the component that injects this
         * fragment.
         */
        SearchFragmentComponent createComponent(Activity activity);
    }

    public interface SearchFragmentComponent {
        void inject(SearchFragment fragment);
    }
}
