/*
 * Shows a web page inside a bottom sheet, together with an upgrade button or a plain confirm
 * button. start packs the url, referrer, title and display options into the intent. onCreate reads
 * them, inflates the sheet, loads the page and wires the button; onStart then attaches the sheet
 * after a delay and may expand it. Hiding the sheet finishes the activity, and finish reports
 * RESULT_OK. Window insets resize the web view so it fills the height left by the header and the
 * button group.
 */
package com.belrero.onboarding;

import com.belrero.injection.StringResources;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrero.BottomSheetActivity;
import com.belrero.LazyProducts;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.pellevan.crashtracking.CrashTracking;
import com.flipboard.bottomsheet.BottomSheetLayout;

import app.util.CustomTabLauncher;
import app.launcher.ScreenInsets;

import timber.log.Timber;

public class UpgradeWebViewBottomSheetActivity extends BottomSheetActivity
{
    protected LazyProducts appComponent;

    private View contentView;
    WebView webView;
    ProgressBar progressBar;

    String url;
    boolean expandOnStart = false;
    boolean forceShowSupporter = false;
    boolean canShowInstallAdaptivePack;
    /**
     * Referrer handed to the purchase screens; 13 is kept when the intent carries no referrer
     * extra.
     */
    int referrer = 13;

    public static void start(Activity activity, String url, int referrerTag, String title, boolean expandOnStart, boolean forceShowSupporter, boolean hideDoneButton)
    {
        Intent intent = new Intent(activity, UpgradeWebViewBottomSheetActivity.class)
                .putExtra("url", url)
                .putExtra("referrer", referrerTag)
                .putExtra("title", title)
                .putExtra("expand_on_start", expandOnStart)
                .putExtra("force_show_supporter", forceShowSupporter)
                .putExtra("hideDoneButton", hideDoneButton);

        activity.startActivity(intent);
    }

    private void sizeWebView(final WebView webView, ScreenInsets insets) {

        // Available height is the display height minus the cached navigation bar and the top
        // inset; the header and the button group are then subtracted. For example, 2000 - 100 - 60
        // = 1840, and subtracting 150 and 200 leaves 1490 pixels for the web view.
        final int imageHeight = insets.getDisplayHeight() - insets.getCachedNavigationBarHeight() - insets.getTopInset();
        final int headerHeight = getResources().getDimensionPixelSize(DimenRes.bottom_sheet_header_single_line_height);
        final int buttonHeight = getResources().getDimensionPixelSize(DimenRes.upgrade_to_plus_button_group_height);

        final int webViewHeight = imageHeight - headerHeight - buttonHeight;

        webView.getLayoutParams().height = webViewHeight;
    }

    @Override
    protected void onSheetHidden()
    {
        super.onSheetHidden();
        finish();
    }

    void showSheetContent()
    {
        if(bottomSheet.getSheetView() == null)
        {
            attachSheet(contentView, getPeekHeight(), -2.0F);
        }
    }

    /**
     * Without Plus (or with the supporter offer forced) the button opens the upgrade; with Plus it
     * just closes the sheet.
     */
    protected void handleActionButton(final Button button) {
        RocketInjector.getComponent(this).inject();

        // hasPlus is captured once here, so the click handler uses the value from when the button
        // was set up, not a purchase made later.
        boolean hasPlus = appComponent.getProducts().isPlus();
        // Example: without Plus the button reads upgrade_to_plus and opens the Plus purchase. With
        // Plus and forceShowSupporter it shows the supporter badge title and opens that purchase.
        // With Plus and no forcing it reads OK and hides the sheet.
        if (!hasPlus || forceShowSupporter) {
            button.setText(hasPlus ? StringResources.upgrade_supporter_redux_supporter_badge_title : StringResources.upgrade_to_plus);
            button.setOnClickListener(v -> {
                if (hasPlus) {
                    com.belrero.PurchaseSupporterBadgeActivity.launch(this, appComponent.getProducts(), referrer);
                } else {
                    com.belrero.PurchasePlusActivity.launch(this, referrer);
                }
            });
        } else {
            button.setText(android.R.string.ok);
            button.setOnClickListener(v -> hideSheet());
        }
    }

    @Override
    public void finish()
    {
        // Every finish() call, including the one from hiding the sheet, returns RESULT_OK with no
        // data to a caller that used startActivityForResult.
        setResult(Activity.RESULT_OK, null);
        super.finish();
    }

    @Override
    public void onBackPressed()
    {
        // Give any visible bottom sheet a chance to close.
        if(!hideSheet())
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created before anything reads products, including the visibility checks below and
        // handleActionButton.
        appComponent = new LazyProducts(this);

        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the activity ends before any view is set
        // up.
        if(intent == null)
        {
            finish();
            return;
        }

        url = "https://cdn.example/posts/v42/v42_release_notes.html";
        String title = null;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Each extra falls back to the current field value, so a missing key keeps the
            // defaults set above.
            referrer = extras.getInt("referrer", referrer);
            url = extras.getString("url", url);
            expandOnStart = extras.getBoolean("expand_on_start", expandOnStart);
            title = extras.getString("title");

            extras.getBoolean("hideDoneButton", false);

            canShowInstallAdaptivePack = extras.getBoolean("canShowInstallAdaptivePack", false);
            forceShowSupporter = extras.getBoolean("force_show_supporter", false);
        }

        setContentView(LayoutIds.activity_bottom_sheet);
        setBottomSheetLayout((BottomSheetLayout) findViewById(ViewIds.bottom_sheet_layout));

        try
        {
            // An inflation failure is reported as a handled exception and ends the activity
            // instead of crashing it.
            contentView = getLayoutInflater().inflate(LayoutIds.view_bottom_sheet_upgrade_webview, null);
        }
        catch(AndroidRuntimeException e)
        {
            CrashTracking.logHandledException(e);

            finish();
            return;
        }

        contentView.setOnClickListener(sheetClickListener);
        contentView.findViewById(ViewIds.content_container).setOnClickListener(sheetClickListener);

        // The supporter note shows only to supporters (or when forced), the review notice only to
        // Plus users.
        if(contentView.findViewById(ViewIds.supporter_info) != null) {
            // Only one of the two views is handled: if the layout has supporter_info, the review
            // notice is left as inflated.
            boolean supporter = appComponent.getProducts().isSupporter();
            contentView.findViewById(ViewIds.supporter_info).setVisibility(supporter || forceShowSupporter ? View.VISIBLE : View.GONE);
        }
        else if(contentView.findViewById(ViewIds.update_overview_leave_review_notice) != null) {
            boolean plus = appComponent.getProducts().isPlus();
            contentView.findViewById(ViewIds.update_overview_leave_review_notice).setVisibility(plus ? View.VISIBLE : View.GONE);
        }
        if(title != null)
        {
            ((TextView)contentView.findViewById(ViewIds.sheet_title)).setText(title);
        }

        progressBar = contentView.findViewById(ViewIds.search_progress);
        webView = contentView.findViewById(ViewIds.webview);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while progress is under 100 and is hidden once the page
                // reports 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("shouldOverrideUrlLoading(): %s", url);
                // Links outside the loaded URL are opened externally instead
                if (!url.contains(UpgradeWebViewBottomSheetActivity.this.url)) {
                    // Example: a link to another site fails the contains check, so it opens in a
                    // custom tab and returns true, which keeps the WebView from navigating. Links
                    // whose text contains the loaded url load in place.
                    CustomTabLauncher.launch(UpgradeWebViewBottomSheetActivity.this, url);
                    return true;
                }
                return false;
            }
        });

        webView.setHorizontalScrollBarEnabled(false);

        // One ScreenInsets instance is shared by every insets callback, so each callback updates
        // it and resizes the web view from the latest values.
        ScreenInsets screenInsets = new ScreenInsets(this);

        bottomSheet.setOnApplyWindowInsetsListener((v, insets) ->
        {
            screenInsets.setInsets(new Rect(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()));

            sizeWebView(webView, screenInsets);

            // Ensure the sheet is still layed out correctly.
            return bottomSheet.onApplyWindowInsets(insets);
        });


        Button button = contentView.findViewById(ViewIds.button);
        handleActionButton(button);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // After 100 ms the content is attached if it is not already. With expandOnStart, 300 ms
        // later the sheet is expanded, but only if it is still PEEKED; any other state is left as
        // it is.
        handler.postDelayed(() ->
        {
            if(bottomSheet.getSheetView() == null) {
                showSheetContent();

                if(expandOnStart) {
                    handler.postDelayed(() -> {
                        if(bottomSheet.getState() == BottomSheetLayout.State.PEEKED) {
                            showSheet();
                        }
                    }, 300);
                }
            }
        }, 100);
    }
}
