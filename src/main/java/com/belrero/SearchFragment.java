package com.belrero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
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

import d.j.a.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists settings for the current search query as highlighted rows. Queries go through queryRelay,
 * and each PageGroup result replaces the rows stored under its key.
 */
public class SearchFragment extends c_2 implements SearchController.SearchQueryListener, SettingsHost
{
    protected PageSource searchPresenter;
    protected SearchSettingsStore searchResults;
    protected PreferenceFactory dataLoader;
    protected PreferenceChangeFilter resultsChecker;
    private SettingsSearchAdapter resultsAdapter;
    private RecyclerView resultsList;

    private String query = "";
    private g.b.v.b_2<String> queryRelay;
    private g.b.o.a disposables;

    private ParentCallbacks parentCallbacks;

    public static i.a.a<SearchFragmentComponent> createComponentFactory(Activity activity) {
        return f.c.e_2.a(() -> RocketInjector.getComponent(activity)
                .searchComponentFactory()
                .createComponent(activity));
    }

    @Override public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        queryRelay = g.b.v.b_2.d();
        disposables = new g.b.o.a();
        // parentCallbacks is set in a(Context) and cleared in k0, so injection here relies on the
        // fragment being attached to a host that implements ParentCallbacks.
        parentCallbacks.createComponent(l()).inject(this);
        dataLoader.resetColorCycle();
        initPresenters();
    }

    @Override
    public void m0() {
        super.m0();
        initPresenters();
    }

    @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_search, container, false);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // The adapter is created only with the view, so activity results that arrive before then
        // are not forwarded.
        if (resultsAdapter != null) {
            resultsAdapter.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Throws ClassCastException if the host does not implement ParentCallbacks.
        parentCallbacks = (ParentCallbacks) context;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        resultsAdapter = new SettingsSearchAdapter();

        resultsList = (RecyclerView) view.findViewById(ViewIds.search_list);

        LinearLayoutManager llm = new LinearLayoutManager(l());
        resultsList.setLayoutManager(llm);
        resultsList.setAdapter(resultsAdapter);

        // Every subscription goes into disposables so that j0 can release them together.
        disposables.c(queryRelay
                .a(150, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .a((g.b.q.g_2) ((g.b.q.g_2<String, g.b.i_2>) query -> {
                    searchPresenter.loadPages(query);
                    throw null;
                }))
                .a(AndroidSchedulers.mainThread())
                .a((g.b.q.f_2<PageGroup>) this::applyResults)
        );

        // Only preference changes that resultsChecker accepts re-run initPresenters; all other
        // changes are ignored.
        disposables.c(searchResults.observeChanges()
                .a(this::onResultUpdate)
        );
    }

    @Override
    public void j0() {
        super.j0();
        disposables.a();
    }

    private void initPresenters() {
        searchPresenter.invalidate();
        throw null;
    }

    /**
     * The cast holds because a(View, Bundle) always installs a LinearLayoutManager; it throws if
     * called before the view exists.
     */
    private LinearLayoutManager getListLayoutManager() {
        return (LinearLayoutManager) resultsList.getLayoutManager();
    }

    /**
     * Only SearchResultItem pages become rows, and each page's title is used as the preference
     * key. A group with no matches still sends an empty list, which clears that key's rows.
     */
    private void applyResults(PageGroup group) {
        List<SettingsItem> list = new ArrayList<>();
        for (Page page : group.pages) {
            if (page instanceof SearchResultItem) {
                String settingsKey = ((SearchResultItem) page).title;
                SettingsItem item = dataLoader.createPreferenceForKey(settingsKey, this);
                HighlightedSettingsItem.HighlightedSettingsItemBuilder b = new HighlightedSettingsItem.HighlightedSettingsItemBuilder(item)
                        .setPaddingRes(DimenRes.settings_search_text_margin_horizontal)
                        .setMarginRes(DimenRes.settings_search_icon_margin_horizontal)
                        .setArrowVisible(false)
                        .setDarkTheme(false);
                list.add(b.build());
            }
        }
        resultsAdapter.updateItems(group.key, list);
    }

    private void onResultUpdate(PreferenceChange<?> change) {
        if (resultsChecker.isRelevantChange(change)) {
            initPresenters();
        }
    }

    @Override
    public SettingsStore getSearchSettings() {
        return searchResults;
    }

    @Override
    public long getItemIdHint() {
        return 0L;
    }

    @Override
    public ItemList getSettingsFilter() {
        return null;
    }

    @Override
    public void onSettingItemChanged(SettingsItem item) {
        this.resultsAdapter.b(0, resultsAdapter.b());
    }

    @Override
    public void onQueryChanged(String query) {
        // The latest text is kept in the field before it is sent on to the relay.
        this.query = query;
        queryRelay.a(query);
    }

    @Override
    public void scrollToPosition(int position) {
        resultsList.i(position);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return resultsList;
    }

    @Override
    public int getFirstVisiblePosition() {
        LinearLayoutManager llm = getListLayoutManager();
        return llm.F();
    }

    @Override
    public int getLastVisiblePosition() {
        LinearLayoutManager llm = getListLayoutManager();
        return llm.H();
    }

    @Override
    public void k0() {
        super.k0();
        // Dropped so the fragment keeps no reference to the host after k0.
        parentCallbacks = null;
    }

    /**
     * The host activity must implement this interface, because a(Context) casts it without a
     * check.
     */
    public interface ParentCallbacks {
        SearchFragmentComponent createComponent(Activity activity);
    }

    public interface SearchFragmentComponent {
        void inject(SearchFragment fragment);
    }
}
