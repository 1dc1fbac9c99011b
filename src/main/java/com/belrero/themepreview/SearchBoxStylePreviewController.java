/*
 * Search box style preview: the base class sets up the search bar and dock, and then the row value
 * is shown as the dock text.
 */
package com.belrero.themepreview;

import android.content.Context;

public class SearchBoxStylePreviewController extends AbstractQuickbarPreviewController
{
    public SearchBoxStylePreviewController(Context context)
    {
        super(context);
    }

    @Override
    public void bindItem(ThemePreviewHolder holder, String stringItem)
    {
        super.bindItem(holder, stringItem);

        holder.themePreview.setDockText(stringItem);
    }
}
