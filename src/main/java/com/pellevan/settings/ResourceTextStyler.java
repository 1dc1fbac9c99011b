package com.pellevan.settings;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Applies a resource to a text view by its type: a style becomes the text appearance, a drawable
 * (such as an upgrade ribbon) becomes the background.
 */
public class ResourceTextStyler implements TextStyler {

    @Override
    public void applyStyle(TextView tv, int resId) {
        Resources res = tv.getResources();
        String type;
        try {
            type = res.getResourceTypeName(resId);
        } catch (Resources.NotFoundException e) {
            return;
        }
        if ("style".equals(type)) {
            TextViewCompat.setTextAppearance(tv, resId);
        } else if ("drawable".equals(type) || "color".equals(type)) {
            tv.setBackgroundResource(resId);
        }
    }
}
