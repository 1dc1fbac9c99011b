/*
 * Lets the user pick an icon from the icon pack named in the launching Intent and returns it as a
 * file URI. createIntent packs the pack identity and sizes into extras. onCreate sets the theme,
 * marks the result as canceled, wires a search bar through SearchController and adds
 * IconPickerFragment on first creation. Fragments call back through the host interfaces for the
 * icon pack, icon size, insets and picker callbacks. On a pick, the bitmap is written to a fixed
 * file in app storage, and the result carries its URI and name before the activity finishes.
 */
package com.belrero.iconpicker.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.device.flags.Constants;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.iconpicker.ui.view.FullScreenScrollLayout;
import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackDrawablesList;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpack.IconPackLocator;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.resources.Menus;

import common.core.graphics.BitmapUtils;
import iconpack.AppComponentProvider;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class IconPickerActivity extends AppCompatActivity
        implements IconPickerCallbacks.CallbackProvider,
        IconPickerFragment.PickerHost, IconSearchFragment.SearchHost,
        SearchController.SearchHost<IconSearchFragment> {
    /**
     * Handed to fragments through getPickerListener; both selection paths end in finishWithIcon.
     */
    private IconPickerCallbacks pickerListener = new IconPickerCallbacks() {
        // If saving fails, no result is set, so the RESULT_CANCELED from onCreate stands, but the
        // activity still finishes.
        private void finishWithIcon(Bitmap bitmap, String packageName) {
            Uri imageUri = saveBitmapToFile(bitmap);
            if (imageUri != null) {
                Intent intent = new Intent();
                intent.putExtra("icon_uri", imageUri);
                intent.putExtra("icon_name", packageName);
                setResult(RESULT_OK, intent);
            }
            finish();
        }

        @Override
        public void onIconSelected(IconPack iconPack, IconPackDrawablesList.DrawableItem drawableItem, int iconSize) {
            Bitmap iconBitmap = null;
            // An adaptive drawable is rendered at the requested size with shape argument 0;
            // otherwise the pack loads a bitmap by name. If both give null, nothing happens and
            // the picker stays open.
            IconLayers adaptiveDrawable = iconPack.createAdaptiveDrawable(drawableItem);
            if (adaptiveDrawable != null) {
                iconBitmap = iconCache.renderIcon(adaptiveDrawable, 0, iconSize);
            } else {
                iconBitmap = iconPack.loadBitmapByName(drawableItem.drawableName);
            }
            if (iconBitmap != null) {
                finishWithIcon(iconBitmap, drawableItem.drawableName);
            }
        }

        private Uri saveBitmapToFile(Bitmap bitmap) {
            // The fixed file name means each pick overwrites the file written by the previous one.
            File outputFile = new File(getFilesDir(), "iconpicker_selected_bitmap");
            if (BitmapUtils.saveBitmap(outputFile, bitmap)) {
                /* If we can write to the file... */

                return Uri.fromFile(outputFile);
            }
            return null;
        }

        @Override
        public void onBitmapSelected(Bitmap bitmap) {
            // A raw bitmap has no drawable name, so the icon_name extra is null.
            finishWithIcon(bitmap, null);
        }
    };

    private Toolbar toolbar;
    private FullScreenScrollLayout scrollLayout;
    private AdaptiveIconRenderer iconCache;
    private SearchController<IconSearchFragment> searchController;

    @Override
    public SearchController.SearchTransitions getTransitions() {
        Fragment pickerFragment = getSupportFragmentManager().findFragmentByTag("fragment_picker");
        // Returns null when the tagged fragment is missing or of another type, because instanceof
        // is false for null.
        return pickerFragment instanceof IconPickerFragment
                ? (SearchController.SearchTransitions) pickerFragment : null;
    }

    @Override
    public int getAdjustedPadding(int padding) {
        return padding;
    }

    @Override
    public boolean shouldShowIconNames() {
        // Defaults to true when the extra is absent; createIntent sets it only when the key has an
        // authority.
        return getIntent().getBooleanExtra("SHOW_ICON_NAMES", true);
    }

    /**
     * The same iconSize goes into both MAX_ICON_SIZE and IMAGE_SIZE, and only IMAGE_SIZE is read
     * in this class. defaultSelectedIcon and its key must be non-null.
     */
    public static Intent createIntent(Context context, IconPackIcon defaultSelectedIcon, int iconSize, int adaptiveIconShape) {
        return new Intent(context, IconPickerActivity.class)
                .putExtra("PACKAGE_NAME", defaultSelectedIcon.key.packageName)
                .putExtra(Intent.EXTRA_TITLE, defaultSelectedIcon.drawableName)
                .putExtra("APP_FILTER", defaultSelectedIcon.key.appFilterName)
                .putExtra("MAX_ICON_SIZE", iconSize)
                .putExtra("DRAWABLE_DEFINITION_NAME", defaultSelectedIcon.key.drawableTag)
                .putExtra("AUTHORITY_NAME", defaultSelectedIcon.key.authority)
                .putExtra("IMAGE_SIZE", iconSize)
                .putExtra("SHOW_ICON_NAMES", defaultSelectedIcon.key.getAuthority() != null)
                .putExtra("ADAPTIVE_ICON_SHAPE", adaptiveIconShape);
    }

    @Override
    public IconPickerCallbacks getPickerListener() {
        return pickerListener;
    }

    @Override
    public int getIconSize() {
        return getRequestedIconSize();
    }

    @Override
    public int getColumnCountFor(int columnCount) {
        return columnCount;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and only leaves the activity when no search is showing.
        if (searchController.isOpen()) {
            searchController.close(true);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        setTheme(IconPackLocator.getIconPackManager(this).getThemeSource().getCurrentTheme().getStyle());

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_icon_picker);
        // Canceled is the default, so leaving by back or up without a pick reports cancel to the
        // caller.
        setResult(RESULT_CANCELED);

        iconCache = AppComponentProvider.getAppComponent(this).getIconFactory();

        Bundle args = getIntent().getExtras();

        scrollLayout = findViewById(ViewIds.root_layout);
        toolbar = findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        SearchController.SearchBarBuilder builder = new SearchController.SearchBarBuilder<>(findViewById(ViewIds.fullscreen_scroll_search_bar), this);
        builder.setColorAttributes(AttrResIds.colorBackground, android.R.attr.statusBarColor);
        builder.setScrollTarget(toolbar);
        searchController = builder.build();

        // On recreation the FragmentManager restores the picker fragment, so only the search state
        // is restored here.
        if (savedInstanceState == null) {
            Fragment fragment = IconPickerFragment.newInstance(args);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(ViewIds.container, fragment, "fragment_picker");
            fragmentTransaction.commit();
        } else {
            searchController.restoreState(savedInstanceState);
        }
    }

    private int getRequestedIconSize() {
        // Assumes the Intent has extras, since getExtras() is dereferenced. If IMAGE_SIZE is
        // missing, the app_icon_size dimension is used.
        return getIntent().getExtras().getInt("IMAGE_SIZE", getResources().getDimensionPixelSize(DimenRes.app_icon_size));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldShowSearch()) {
            getMenuInflater().inflate(Menus.activity_icon_picker, menu);
            // Waits for the next layout pass so the search menu item's view can be found in the
            // toolbar. The listener removes itself, so it runs only once.
            toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    searchController.setRevealFromView(toolbar.findViewById(ViewIds.menu_search));
                }
            });
        }
        return true;
    }

    private boolean shouldShowSearch() {
        String packageName = getIntent().getStringExtra("PACKAGE_NAME");
        // Search is offered only for this one package, or for the app's own package combined with
        // the vector_icon_drawables filter; otherwise no menu is inflated.
        if ("com.belrero.adaptiveiconpack".equals(packageName)) {
            return true;
        }
        String appFilterName = getIntent().getStringExtra("APP_FILTER");
        // Calling equals on the app id keeps a missing PACKAGE_NAME extra from throwing.
        if (Constants.getAppId().equals(packageName) && "vector_icon_drawables".equals(appFilterName)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == ViewIds.menu_search) {
            searchController.open();
        }
        // Handled items still fall through to the superclass, and the result is whatever it
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        searchController.saveState(outState);
    }

    @Override
    public IconPack getIconPack() {
        Bundle args = getIntent().getExtras();
        // PACKAGE_NAME defaults to an empty string; the other three parts are null when their
        // extras are missing.
        IconPackId iconPackId = new IconPackId(
                args.getString("PACKAGE_NAME", ""),
                args.getString("APP_FILTER"),
                args.getString("DRAWABLE_DEFINITION_NAME"),
                args.getString("AUTHORITY_NAME"));
        int iconSize = getRequestedIconSize();
        IconPack iconPack = IconPackLocator.getIconPackManager(this).getIconPackCache()
                .getIconPack(this, iconPackId, iconSize, true, false, null);
        return iconPack;
    }

    @Override
    public int getTopInset() {
        // The top inset adds the toolbar's current height to the status bar height.
        return toolbar.getHeight() + scrollLayout.getStatusBarHeight();
    }

    @Override
    public int getBottomInset() {
        return scrollLayout.getNavbarHeight();
    }

    @Override
    public IconSearchFragment createFragment(SearchController.SearchTransitions searchTransitions) {
        // The cast assumes the transitions come from getTransitions, which only returns an
        // IconPickerFragment or null.
        IconPickerFragment pickerFragment = (IconPickerFragment) searchTransitions;
        return IconSearchFragment.newInstance(pickerFragment.getCurrentShape(), getRequestedIconSize());
    }

    @Override
    public int getBottomInset2() {
        return scrollLayout.getNavbarHeight();
    }

    @Override
    public List<View> getTopAnimatedViews() {
        return Collections.emptyList();
    }

    @Override
    public List<View> getBottomAnimatedViews() {
        // Only the toolbar is animated as a bottom view during search transitions; there are no
        // top views.
        return Collections.singletonList(toolbar);
    }
}
