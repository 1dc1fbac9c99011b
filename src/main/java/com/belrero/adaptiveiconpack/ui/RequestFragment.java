/*
 * Shows the installed apps as a multi-select grid and sends the chosen apps' component names
 * through an AppListRequestManager. IconPackLoader pushes the app list into the PickerAdapter
 * through onItemsChanged. The FAB click runs submitSelectedApps, and the manager reports back
 * through onRequestFinished and onReloadStarted. updateState maps the manager's in-progress and
 * failed flags onto the message, progress view, list and FAB, using crossfadeContent and
 * animateFab for the animated parts. The host activity must implement RequestHost, which supplies
 * the insets, the snackbar anchor and the views the scroll listener moves.
 */
package com.belrero.adaptiveiconpack.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.adaptiveiconpack.R;
import com.belrero.iconpack.picker.PickerConfig;
import com.belrero.iconpack.registry.IconPackLoader;
import com.belrero.iconpicker.ui.IconPickerFragment;
import com.belrero.iconpicker.ui.search.ScrollVisibilityListener;
import com.belrero.itempicker.PickerAdapterFactory;
import com.belrero.polaruploader.AppListRequestManager;
import com.pellevan.itempicker.PickerAdapter;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.itempicker.SelectionMode;
import com.pellevan.itempicker.launcher.AppInfo;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class RequestFragment extends androidx.fragment.app.Fragment implements
        IconPackLoader.Listener, AppListRequestManager.RequestCallback, View.OnClickListener
{
    private RecyclerView.LayoutManager createLayoutManager()
    {
        // Needs settings, which onCreateView sets before onViewCreated calls this.
        return new GridLayoutManager(getContext(), settings.getColumnCount());
    }

    /**
     * While a request runs, the list fades out behind the progress view and the FAB is hidden, so
     * nothing new can be sent. Otherwise a stored failure is shown once and then cleared, so the
     * next call does not report it again, and the FAB shows only when at least one app is
     * selected.
     */
    private void updateState()
    {
        if (uploader.syncRequestInProgress())
        {
            messageView.setText(R.string.request_msg_in_progress);
            crossfadeContent(true);
            progressView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            setFabVisible(false);
        }
        else
        {
            if (uploader.isLastRequestFailed())
            {
                showMessage(R.string.request_msg_failed, Snackbar.LENGTH_LONG);
                uploader.setLastRequestFailed(false);
            }

            messageView.setText(R.string.request_msg_loading_apss);
            recyclerView.setVisibility(View.VISIBLE);
            crossfadeContent(false);
            setFabVisible(itemAdapter.getSelectedCount() > 0);
        }
    }

    /**
     * Builds the fragment with an empty arguments Bundle; no arguments are read in this class.
     */
    public static androidx.fragment.app.Fragment newInstance()
    {
        androidx.fragment.app.Fragment fragment = new RequestFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Each early return leaves the selection untouched: a request is already in progress, or
     * nothing is selected, judged first by the count and then by the returned list.
     */
    private void submitSelectedApps()
    {
        if (uploader.syncRequestInProgress())
        {
            return;
        }

        if (itemAdapter.getSelectedCount() <= 0)
        {
            showMessage(R.string.request_msg_no_apps_selected, Snackbar.LENGTH_LONG);
            return;
        }

        List<PickerItem> items = itemAdapter.getSelectedItems(true);
        if (items.isEmpty())
        {
            showMessage(R.string.request_msg_no_apps_selected, Snackbar.LENGTH_LONG);
            return;
        }

        // Without prior agreement the dialog is shown instead. Its positive button records
        // agreement and calls this method again, so the checks above run once more before anything
        // is sent.
        if (uploader.needsAgreement())
        {
            showConsentDialog();
        }
        else
        {
            ArrayList<ComponentName> components = new ArrayList<>();
            // Only AppInfo items carry a ComponentName; any other PickerItem is skipped.
            for (PickerItem item : items)
            {
                if (item instanceof AppInfo)
                {
                    components.add(((AppInfo) item).getComponentName());
                }
            }

            // With the selection cleared, the updateState that runs when the request ends keeps
            // the FAB hidden until new apps are picked.
            itemAdapter.selectAll(false);
            uploader.requestComponents(components);
        }
    }

    private void showConsentDialog()
    {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        dialog.setTitle(R.string.dialog_agree_to_send_apps_title);
        dialog.setMessage(R.string.dialog_agree_to_send_apps_msg);
        dialog.setPositiveButton(R.string.dialog_agree_to_send_apps_yes_btn, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                uploader.setAgreedToSend(true);
                submitSelectedApps();
            }
        });
        // A null listener just dismisses the dialog, leaving agreement unset and nothing sent.
        dialog.setNegativeButton(R.string.dialog_no_action_launcher_no_btn, null);
        dialog.show();
    }

    /**
     * Cancels any running FAB animation first, so an older animation does not keep pulling it
     * toward a stale target. When show is true the target is translation 0. When animate is false
     * it jumps there, which the first placement after layout uses.
     */
    private void animateFab(boolean show, boolean animate)
    {
        fabView.animate().cancel();

        int translationY = 0;

        // The hidden position moves the FAB down by its height plus its bottom margin. For
        // example, a 16 margin plus a 48 inset moves it 64 past its own height.
        if (!show)
        {
            translationY = fabView.getHeight() + ((ViewGroup.MarginLayoutParams) fabView.getLayoutParams()).bottomMargin;
        }

        if (animate)
        {
            fabView.animate().translationY(translationY).start();
        }
        else
        {
            fabView.setTranslationY(translationY);
        }
    }

    /**
     * Falls back to a Toast when the host has no anchor view for a Snackbar.
     */
    private void showMessage(int resourceId, int duration)
    {
        View anchorView = host.getAnchorView();
        if (anchorView != null)
        {
            Snackbar.make(anchorView, resourceId, duration).show();
        }
        else
        {
            Toast.makeText(getContext(), resourceId, duration).show();
        }
    }

    /**
     * Runs in two steps. To show progress, the list and empty view fade out first and then the
     * progress view fades in. To hide it, the progress view fades out first and then the list and
     * empty view fade in. The empty view's animator has no duration set, so it keeps the default.
     */
    private void crossfadeContent(boolean showProgress)
    {
        cancelAnimation();

        final int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        ObjectAnimator emptyAnim = ObjectAnimator.ofFloat(emptyView, View.ALPHA, showProgress ? 0 : 1);
        ObjectAnimator listAnim = ObjectAnimator.ofFloat(recyclerView, View.ALPHA, showProgress ? 0 : 1).setDuration(duration);
        ObjectAnimator progressAnim = ObjectAnimator.ofFloat(progressView, View.ALPHA, showProgress ? 1 : 0).setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder animatorBuilder = animatorSet.play(listAnim).with(emptyAnim);
        if (showProgress)
        {
            animatorBuilder.before(progressAnim);
        }
        else
        {
            animatorBuilder.after(progressAnim);
        }

        // Both views are made visible so each fade can be seen; the end listener then hides
        // whichever one faded out.
        recyclerView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        // The view that faded out is hidden once the animation ends.
        final View target = showProgress ? recyclerView : progressView;

        animatorSet.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                target.setVisibility(View.INVISIBLE);
            }
        });

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        // Kept so a later call or onDestroyView can cancel it. A cancelled AnimatorSet still calls
        // onAnimationEnd, so the faded view is hidden even then.
        animator = animatorSet;
    }


    private void setFabVisible(boolean visible)
    {
        animateFab(visible, true);
    }

    private void cancelAnimation()
    {
        if (animator != null && animator.isRunning())
        {
            animator.cancel();
        }
    }

    /**
     * Only the snackbar anchor and the bottom inset are declared here; the top inset and the
     * animated view lists this fragment uses come from PickerHost.
     */
    public interface RequestHost extends IconPickerFragment.PickerHost
    {
        View getAnchorView();

        int getBottomInset();
    }

    private TextView messageView;
    private View progressView;
    private PickerAdapter itemAdapter;
    private RecyclerView recyclerView;
    private View emptyView;
    private View fabView;
    private ScrollVisibilityListener scrollVisibilityListener;
    private RequestHost host;
    private PickerConfig settings;
    /**
     * Created in onViewCreated; its in-progress and failed flags drive updateState and
     * submitSelectedApps.
     */
    private AppListRequestManager uploader;
    /**
     * Last crossfade started, or null before the first one.
     */
    private Animator animator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // postponeEnterTransition pairs with the pre-draw listener in onViewCreated, which starts
        // the transition once the list is about to draw.
        setHasOptionsMenu(true);
        postponeEnterTransition();
        settings = PickerConfig.getInstance();
        return inflater.inflate(R.layout.fragment_request, container, false);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement RequestHost.
        this.host = (RequestHost) context;
        this.scrollVisibilityListener = new ScrollVisibilityListener(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_request, menu);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        messageView = view.findViewById(R.id.request_progress_message);
        progressView = view.findViewById(R.id.request_progress);
        emptyView = view.findViewById(R.id.request_empty);

        this.recyclerView = view.findViewById(R.id.request_list);
        recyclerView.setLayoutManager(createLayoutManager());

        itemAdapter = new PickerAdapter(SelectionMode.MULTI, new PickerAdapterFactory(), null);
        // Restores the selection that onSaveInstanceState wrote.
        itemAdapter.restoreState(savedInstanceState);
        itemAdapter.setLoadingView(progressView);
        itemAdapter.setNoDataView(emptyView);
        itemAdapter.setLightText(true);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.addOnScrollListener(scrollVisibilityListener);
        recyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener()
                {
                    @Override
                    public boolean onPreDraw()
                    {
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        startPostponedEnterTransition();
                        // Returning false cancels this drawing pass; the listener is already
                        // removed, so later frames draw normally.
                        return false;
                    }
                }
        );

        // Apply the host's insets to the list and the FAB once the first layout is done.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Removed first so the insets are applied once. Any later layout would
                        // otherwise add the bottom inset to the FAB margin again.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        scrollVisibilityListener.setThreshold(host.getTopInset());
                        recyclerView.setPadding(0, host.getTopInset(), 0, host.getBottomInset());
                        // Scrolls to the first item so the list starts just below the added top
                        // padding.
                        recyclerView.getLayoutManager().scrollToPosition(0);

                        ((ViewGroup.MarginLayoutParams) fabView.getLayoutParams()).bottomMargin += host.getBottomInset();
                        fabView.requestLayout();

                        // fabView and uploader are assigned further down in onViewCreated, but
                        // this listener runs only after layout, so both are set by then. The FAB
                        // height is known now, unlike in the earlier updateState call, so the FAB
                        // is placed here without animation.
                        boolean show = itemAdapter.getSelectedCount() > 0 && !uploader.syncRequestInProgress();
                        animateFab(show, false);
                    }
                }
        );

        fabView = view.findViewById(R.id.request_fab);
        fabView.setOnClickListener(RequestFragment.this);
        uploader = AppListRequestManager.create(getContext());
        uploader.addListener(RequestFragment.this);
        // Sets the first visible state from the manager before any app list arrives. The FAB
        // height is still 0 here, which the layout listener above corrects.
        updateState();
        // From here on, onItemsChanged fills the adapter with the app list.
        IconPackLoader.getInstance(getContext()).addListener(RequestFragment.this);
    }

    @Override
    public void onItemsChanged(List<AppInfo> items)
    {
        // Copied into a List<PickerItem>, because List<AppInfo> is not assignable to it. Null
        // (apps still loading) stays null, so the adapter shows its loading view.
        List<PickerItem> pickerItems = items == null ? null : new ArrayList<PickerItem>(items);
        itemAdapter.setItems(pickerItems, false);
        updateState();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so fabView is set. The FAB goes into the top views that the
        // scroll listener moves, together with the host's views.
        List<View> topViews = new ArrayList<>();
        topViews.add(fabView);
        topViews.addAll(host.getTopAnimatedViews());

        this.scrollVisibilityListener.addTopViews(topViews);
        this.scrollVisibilityListener.addBottomViews(host.getBottomAnimatedViews());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.request_select_all)
        {
            // Select all acts only when some app is already selected. With none selected the menu
            // item is still consumed and nothing changes.
            if (itemAdapter.getSelectedCount() > 0)
            {
                itemAdapter.selectAll(true);
            }
            return true;
        }

        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Null when the view was never created, because itemAdapter is set only in onViewCreated.
        if (itemAdapter != null)
        {
            itemAdapter.saveState(outState);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        cancelAnimation();
        // Removes the listeners added in onViewCreated, so that no callbacks reach views that
        // are gone.
        uploader.removeListener(RequestFragment.this);
        IconPackLoader.getInstance(getContext()).removeListener(RequestFragment.this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Both are set again in onAttach.
        host = null;
        scrollVisibilityListener = null;
    }

    @Override
    public void onReloadStarted()
    {
        // The manager's reload callback is what shows the success message; onRequestFinished only
        // refreshes the state.
        showMessage(R.string.request_msg_success, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onClick(View view)
    {
        submitSelectedApps();
    }

    @Override
    public void onRequestFinished()
    {
        // updateState then reports a stored failure, if there is one, and brings back the list and
        // FAB.
        updateState();
    }
}
