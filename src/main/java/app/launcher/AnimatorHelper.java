/*
 * Builds float ObjectAnimators on a view and tracks which animators are running. Each created
 * animator gets the shared cleanup listener, which adds it to a weak set on start and removes it
 * on end or cancel. Each one also gets an AnimationFrameFixer, which registers itself on the
 * animator.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.WeakHashMap;

public class AnimatorHelper {

    /**
     * Used as a weak set: the values are always null, and the weak keys let collected animators
     * drop out even without an end callback.
     */
    static WeakHashMap<Animator, Object> activeAnimators = new WeakHashMap<>();

    static Animator.AnimatorListener cleanupListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            activeAnimators.put(animation, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            activeAnimators.remove(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            activeAnimators.remove(animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public static ObjectAnimator createAnimator(View view, String property, float... values) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setTarget(view);
        objectAnimator.setPropertyName(property);
        objectAnimator.setFloatValues(values);

        attachListener(objectAnimator);

        new AnimationFrameFixer(objectAnimator, view);

        return objectAnimator;
    }

    public static void attachListener(Animator animator) {
        animator.addListener(cleanupListener);
    }
}
