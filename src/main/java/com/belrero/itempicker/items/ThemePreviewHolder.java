/*
 * Holds a theme preview view and a configured flag that ThemePreviewItem sets after its one-time
 * setup, so later binds of the same holder only reapply the color.
 */
package com.belrero.itempicker.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.ThemePreviewView;
import com.belrero.injection.ViewIds;

public class ThemePreviewHolder extends RecyclerView.ViewHolder {

    public final ThemePreviewView previewView;
    private boolean configured;

    public ThemePreviewHolder(View itemView) {
        super(itemView);

        previewView = itemView.findViewById(ViewIds.theme_preview_container);
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setConfigured(boolean mode) {
        this.configured = mode;
    }
}
