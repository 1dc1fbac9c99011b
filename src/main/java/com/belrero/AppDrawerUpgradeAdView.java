/*
 * A banner view that shows a title, an action text and a background colour, each picked at random
 * from resource arrays. Clicking it opens the purchase screen. The constructor loads the arrays
 * and filters the titles through a parallel keys array: a title stays if its key is "keep" or
 * names an enabled feature. onFinishInflate then binds the two text views and picks the first
 * content. Both steps skip resource work in the layout editor.
 */
package com.belrero;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrero.features.FeatureFlags;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;

import java.util.Arrays;
import java.util.Random;

import me.grantland.widget.AutofitTextView;

public class AppDrawerUpgradeAdView extends FrameLayout {

    private AutofitTextView titleView;
    private TextView actionView;

    private String[] titles;
    private String[] actions;
    private int[] bgColors;

    private Random random = new Random();

    /**
     * Field initialisers run before the constructor body, so the flag source is ready when
     * filterByKeys is called from the constructor.
     */
    private FeatureFlags overrideStore = RocketInjector.getComponent(getContext()).getPrefsSource();

    public AppDrawerUpgradeAdView(Context context) {
        this(context, null);
    }

    public AppDrawerUpgradeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppDrawerUpgradeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            titles = getResources().getStringArray(ArrayRes.app_drawer_upgrade_ad_titles);
            // Only titles are filtered, while actions and colours keep every entry. The keys array
            // must be at least as long as the titles array.
            titles = filterByKeys(titles);
            actions = getResources().getStringArray(ArrayRes.app_drawer_upgrade_ad_actions);
            bgColors = getResources().getIntArray(ArrayRes.app_drawer_upgrade_ad_bg_colors);
        }
    }

    /**
     * Compacts in place by moving kept entries to the front and then trimming the array. Example:
     * items [a,b,c] with keys [keep, f, keep] and f disabled becomes [a,c,c] in place, then [a,c]
     * after copyOf(…, 2). The passed array is overwritten.
     */
    private String[] filterByKeys(String[] items) {
        final String[] keys = getResources().getStringArray(ArrayRes.app_drawer_upgrade_ad_keys);
        final int size = items.length;
        int newIndex = 0;
        for (int i = 0; i < size; ++i) {
            if (keys[i].equals("keep") || overrideStore.isFeatureEnabled(keys[i])) {
                items[newIndex++] = items[i];
            }
        }
        return Arrays.copyOf(items, newIndex);
    }

    /**
     * Title, action and colour are picked independently, and both views get the same colour. It
     * must run after onFinishInflate has bound the views. An empty array throws, because
     * Random.nextInt needs a positive bound.
     */
    public void randomizeContent() {
        titleView.setText(titles[random.nextInt(titles.length)]);
        titleView.setMaxLines(2);
        actionView.setText(actions[random.nextInt(actions.length)]);
        int bgColor = bgColors[random.nextInt(bgColors.length)];
        titleView.setBackgroundColor(bgColor);
        actionView.setBackgroundColor(bgColor);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(ViewIds.text);
        actionView = findViewById(ViewIds.action);

        if (!isInEditMode()) {
            randomizeContent();
        }
        // The click handler casts the context to Activity, so this view must be inflated with an
        // Activity context.
        setOnClickListener((v) -> PurchasePlusActivity.launch((Activity)getContext(), 10, 0, getContext().getString(StringResources.upgrade_header_app_drawer_banner)));
    }
}
