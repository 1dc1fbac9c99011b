/*
 * Shows the icon picker alone in a single-fragment activity, with apply and about items in the
 * action bar. createFragment builds the picker from a fixed pack id and an icon size taken from a
 * dimension resource. The PickerHost methods describe a layout with only the action bar at the top
 * and no bottom bar. Applying passes the picker's current shape as the mask index to an
 * IconPackApplier created in onCreate.
 */
package com.belrero.adaptiveiconpack.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belrero.adaptiveiconpack.R;
import com.belrero.iconpack.picker.IconPackApplier;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpicker.ui.IconPickerActivity;
import com.belrero.iconpicker.ui.IconPickerFragment;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

public class SimpleActivity extends SingleFragmentActivity implements IconPickerFragment.PickerHost {

    /**
     * Created in onCreate; applyIconPack relies on it being set.
     */
    private IconPackApplier applier;

    public void applyIconPack() {
        applier.setMaskIndex(getIconPickerSize());
        applier.applyIconPack(null);
    }

    /**
     * Null when the container holds no picker; the value goes straight to setMaskIndex.
     */
    private Integer getIconPickerSize() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof IconPickerFragment) {
            return ((IconPickerFragment) fragment).getCurrentShape();
        }
        return null;
    }

    private void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        IconPackId packId = new IconPackId("com.belrero.adaptiveiconpack", null, null, "com.belrero.adaptiveiconpack.api");
        IconPackIcon currentIcon = new IconPackIcon(packId, "IconPack", null);

        // The icon size here comes from a dimension resource, while MainActivity reads it from
        // PickerConfig.
        Intent extraParams = IconPickerActivity.createIntent(this, currentIcon, getResources().getDimensionPixelSize(R.dimen.icon_picker_image_size), 0);
        extraParams.putExtra("SHOW_ICON_NAMES", true);

        return IconPickerFragment.newInstance(extraParams.getExtras());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple;
    }

    @Override
    public int getTopInset() {
        // Only the action bar height with no status bar added; assumes an action bar is present.
        return getSupportActionBar().getHeight();
    }

    @Override
    public int getBottomInset2() {
        return 0;
    }

    @Override
    public int getAdjustedPadding(int col) {
        // col itself is returned as the padding, e.g. 4 gives 4.
        return col;
    }

    @Override
    public List<View> getTopAnimatedViews() {
        return Collections.emptyList();
    }

    @Override
    public List<View> getBottomAnimatedViews() {
        // toolbar is not declared here, so it comes from SingleFragmentActivity.
        return Collections.singletonList(toolbar);
    }

    @Override
    public int getColumnCountFor(int rows) {
        // rows is returned unchanged as the column count.
        return rows;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.simple_activity_title);
        applier = new IconPackApplier(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_simple, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_apply:
                // Apply and about are reported as handled; any other item falls through to false.
                applyIconPack();
                return true;
            case R.id.menu_about:
                openAbout();
                return true;
        }

        return false;
    }
}
