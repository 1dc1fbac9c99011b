/*
 * Shows an animated preview for each page-transition value. The drawable ids for the fixed list of
 * transition names are resolved once into a static array that all instances share. bindItem picks
 * the frame animation at the value's position in the given list and starts it.
 */
package com.belrero.themepreview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.LayoutIds;
import com.pellevan.settings.item.ItemAdapter;
import com.pellevan.widget.ColoredImageView;

import java.util.List;

public class ScrollEffectPreviewController extends ItemAdapter<ScrollEffectPreviewController.ScrollEffectHolder> {
    /**
     * Null until the first constructor runs. It is empty if any name failed to resolve, and then
     * every bind does nothing.
     */
    static int[] drawableIds;
    static String[] transitionNames = {
        "transition_none",
        "transition_zoomin",
        "transition_zoomout",
        "transition_rotateup",
        "transition_rotatedown",
        "transition_cubein",
        "transition_cubeout",
        "transition_stack",
        "transition_accordion",
        "transition_flip",
        "transition_cylinderin",
        "transition_cylinderout",
        "transition_carousel",
        "transition_overview",
    };

    private final List<String> transitions;
    ScrollEffectPreviewController(Context context, List<String> transitions) {
        loadDrawableIds(context);
        this.transitions = transitions;
    }

    private void loadDrawableIds(Context context) {
        if (drawableIds == null) {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();

            // getIdentifier returns 0 for a missing name. One miss replaces the whole array with
            // an empty one, so partly resolved ids are never used.
            drawableIds = new int[transitionNames.length];
            for(int i = 0, len = transitionNames.length; i < len; i++) {
                int id = resources.getIdentifier(transitionNames[i],  "drawable", packageName);
                if(id != 0) {
                    drawableIds[i] = id;
                } else {
                    drawableIds = new int[0];
                    break;
                }
            }
        }
    }

    @Override
    public ScrollEffectHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ScrollEffectHolder(inflater.inflate(LayoutIds.view_screen_scroll_effect_preview_controller, parent, false));
    }

    @Override
    public void bindItem(ScrollEffectHolder holder, String stringItem) {
        try {
            // The value's position in transitions indexes drawableIds, so both lists must be in
            // the same order and transitions may hold at most 14 entries. For example, the value
            // at position 5 shows transition_cubein. A value missing from the list gives -1 and is
            // skipped.
            int index = transitions.indexOf(stringItem);
            if(drawableIds.length > 0 && index >= 0) {
                holder.previewImage.setImageResource(drawableIds[index]);
                // The drawable must be an AnimationDrawable, or the cast fails. An
                // OutOfMemoryError while loading it is caught and ignored.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.previewImage.getDrawable();
                animationDrawable.start();
            }
        } catch (OutOfMemoryError e) {}
    }

    public static class ScrollEffectHolder extends RecyclerView.ViewHolder {
        private ColoredImageView previewImage;

        public ScrollEffectHolder(View itemView) {
            super(itemView);
            // The root of the inflated layout must itself be a ColoredImageView.
            previewImage = (ColoredImageView) itemView;
        }
    }
}
