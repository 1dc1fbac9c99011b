/*
 * A ToolbarAnimationController whose state and dismiss methods do nothing and whose animation
 * factories return null. The superclass constructor still runs its setup.
 */
package com.belrero.util;

import android.animation.Animator;
import android.app.Activity;

import com.belrero.iconpicker.ui.search.SearchController;

public class NoOpToolbarAnimationController extends ToolbarAnimationController {
    public NoOpToolbarAnimationController(Activity activity, SearchController<?> presenter) {
        super(activity, presenter);
    }

    @Override
    public Animator createCloseAnimation() {
        return null;
    }

    @Override
    public void setSearchActive(boolean active) {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public Animator createOpenAnimation() {
        return null;
    }
}
