/*
 * Feeds a pager with one page per icon category of the drawables list, taking the page count and
 * the tab titles from that list's categories.
 */
package com.belrero.iconpicker.ui.adapter;

import com.belrero.iconpack.IconPackDrawablesList;
import com.belrero.iconpicker.ui.IconCategoryFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class IconPagerAdapter extends FragmentPagerAdapter {

    private IconPackDrawablesList dataSource;

    public IconPagerAdapter(FragmentManager fm, IconPackDrawablesList dataSource) {
        super(fm);
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return dataSource.getCategoryCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataSource.getCategories().get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the index is passed on, so the fragment has to look up its own category by
        // position.
        return IconCategoryFragment.newInstance(position);
    }
}
