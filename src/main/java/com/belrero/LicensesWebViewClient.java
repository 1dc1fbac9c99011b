package com.belrero;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the open source licences page; links in it open in the browser, not in the dialog.
 */
public class LicensesWebViewClient extends WebViewClient {

    private final Activity activity;

    public LicensesWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if ("file".equals(url.getScheme())) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
        return true;
    }
}
