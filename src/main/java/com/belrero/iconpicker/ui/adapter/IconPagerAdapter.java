package com.belrero.iconpicker.ui.adapter;

import com.belrero.iconpack.IconPackDrawablesList;
import com.belrero.iconpicker.ui.IconCategoryFragment;

import d.j.a.c_2;
import d.j.a.h_2;
import d.j.a.m_2;

/**
 * One page per category. Titles and pages both use the category index as the position, so they
 * stay paired as long as the category order does not change.
 */
public class IconPagerAdapter extends m_2 {

    private IconPackDrawablesList dataSource;

    public IconPagerAdapter(h_2 fm, IconPackDrawablesList dataSource) {
        super(fm);
        this.dataSource = dataSource;
    }

    @Override
    public int a() {
        return dataSource.getCategoryCount();
    }

    @Override
    public CharSequence a(int position) {
        return dataSource.getCategories().get(position).getName();
    }

    @Override
    public c_2 c(int position) {
        return IconCategoryFragment.newInstance(position);
    }
}
