/*
 * Help settings screen listing a user guide item when opened from the app shortcut, followed by
 * help link items, along with click handlers for credits, licenses, feedback, debug settings and a
 * supporter badge. onCreate reads the referrer extra before calling the base onCreate, and that
 * value decides which items populateItems adds. The credits dialog counts taps on its icon and
 * throws on the seventh, with countdown toasts along the way, and a long press on the icon sends
 * an analytics test event.
 */
package com.belrero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.device.flags.Constants;

import com.belrero.injection.CrashTestResources;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.RocketUtils;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;
import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.Calendar;

public class SettingsHelpActivity extends SettingsBaseActivity {
    /**
     * True when there is no referrer extra or it equals app_shortcut; it chooses between the user
     * guide item and the product reload.
     */
    boolean referredFromShortcut = true;

    public SettingsHelpActivity() {

    }

    private void doCrash() {
        // Thrown on purpose by the credits tap counter to force a crash.
        throw new RuntimeException("doCrash()");
    }

    private void confirmAndFinish() {
        // The settings controller's view is torn down before the result is set and the activity
        // finishes.
        settingsController.onDestroyView();
        finishWithResult();
    }

    private void finishWithResult() {
        // RESULT_OK is returned with no data intent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_help_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        if(!referredFromShortcut) {
            // Purchases are read again, for the supporter badge sheet.
            actionBarHelper.getProducts().load();
        }
        if(referredFromShortcut) {
            items.add(preferenceFactory.createUserGuideItem(this));
        }
        items.addAll(preferenceFactory.createHelpLinkItems(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing extra counts as app_shortcut, so the default is the shortcut path; for
        // example, a referrer of "settings" gives false.
        if (getIntent() != null)
            referredFromShortcut = (getIntent().hasExtra("referrer")
                    ? getIntent().getStringExtra("referrer")
                    : "app_shortcut").equals("app_shortcut");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final View.OnClickListener onEnableDebugClick = v -> {
        // Turns debug settings on, then calls refreshItems so the list can change.
        RocketInjector.getComponent(getApplicationContext()).getDebugSettings().setEnabled(true);
        refreshItems();
    };

    private final View.OnClickListener onDoneClick = v -> {
        confirmAndFinish();
    };

    public final View.OnClickListener onSupporterBadgeClick = v -> {
        PurchaseSupporterBadgeActivity.launch(this, actionBarHelper.getProducts(), 35);
    };

    public final View.OnClickListener onCreditsClick = new View.OnClickListener() {
        // These fields belong to the listener, so the count carries over between dialog openings
        // and is not reset when the dialog closes.
        int initialCount = 7;
        int remainingTaps = initialCount;
        // The last countdown toast, cancelled before a new one is shown so they do not queue up.
        Toast toast;

        @Override
        public void onClick(View v) {
            View rootView = View.inflate(SettingsHelpActivity.this, LayoutIds.view_credits, null);
            ((TextView) rootView.findViewById(ViewIds.copyright_notice)).setText(
                    Phrase.from(rootView, StringResources.credits_copyright_digital_ashes)
                            .put("year", Calendar.getInstance().get(Calendar.YEAR))
                            .format()
            );
            ImageView lacyIcon = rootView.findViewById(ViewIds.lacy_icon);
            lacyIcon.setOnClickListener(v1 -> {
                        // With initialCount 7, taps 1 and 2 leave 6 and 5 and show nothing; taps 3
                        // to 6 leave 4 down to 1 and each show a countdown toast; tap 7 reaches 0
                        // and crashes.
                        if (remainingTaps > 0) {
                            remainingTaps--;
                            if (remainingTaps == 0) {
                                doCrash();
                            } else if (remainingTaps > 0 && remainingTaps < initialCount - 2) {
                                if (toast != null)
                                    toast.cancel();
                                // remainingTaps is passed twice, once to pick the plural form and
                                // once as the format argument.
                                toast = Toast.makeText(SettingsHelpActivity.this, getResources().getQuantityString(CrashTestResources.force_crash_countdown, remainingTaps, remainingTaps), Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                    }
            );
            lacyIcon.setOnLongClickListener(v1 -> {
                        RocketInjector.getComponent((Context) SettingsHelpActivity.this).getAnalyticsDelegate().sendTestEvent("Test event sent from " + Constants.getAppId());
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
            );

            DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(SettingsHelpActivity.this);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setView(rootView);
            builder.setTitle(StringResources.preference_credits_title);
            builder.create().show();
        }
    };

    public View.OnClickListener onLicensesClick = v -> {
        WebView webView = new WebView(SettingsHelpActivity.this);
        webView.loadUrl("file:///android_asset/open_source_licenses.html");
        webView.setWebViewClient(new LicensesWebViewClient(this));

        DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(SettingsHelpActivity.this);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setView(webView);
        builder.setTitle(StringResources.preference_osl_title);
        builder.create().show();
    };

    /**
     * The app id from Constants is what gets passed to openUrlInBrowser.
     */
    public final View.OnClickListener onFeedbackClick = v -> RocketUtils.openUrlInBrowser(SettingsHelpActivity.this, Constants.getAppId());

    public final View.OnClickListener onDebugClick = v -> startActivity(new Intent(this, SettingsDebugActivity.class));

}
