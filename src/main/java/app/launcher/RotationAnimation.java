/*
 * A view animation that rotates by linear interpolation between two angles and records the angle
 * last applied, which getCurrentDegrees reads. Absolute pivots are fixed in the constructor. Other
 * pivot types are resolved against the view and parent size when the framework calls initialize.
 */
package app.launcher;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/* Basically same as RotateAnimation but allows retrieving current rotation value */
public class RotationAnimation extends Animation {

    private float currentDegrees;

    private float fromDegrees;
    private float toDegrees;

    private int pivotXType = 0;
    private int pivotYType = 0;
    private float pivotXValue = 0.0f;
    private float pivotYValue = 0.0f;

    private float pivotX;
    private float pivotY;

    public RotationAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXValue = pivotXValue;
        this.pivotXType = pivotXType;
        this.pivotYValue = pivotYValue;
        this.pivotYType = pivotYType;

        resolvePivot();
    }

    /**
     * Only ABSOLUTE pivots can be set here, since the other types need sizes that are known only
     * in initialize.
     */
    private void resolvePivot() {
        if (pivotXType == ABSOLUTE) {
            pivotX = pivotXValue;
        }

        if (pivotYType == ABSOLUTE) {
            pivotY = pivotYValue;
        }
    }

    public float getCurrentDegrees() {
        return currentDegrees;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // interpolatedTime has already passed through the interpolator; e.g. 0 to 90 degrees at
        // 0.5 gives 45.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        this.currentDegrees = degrees;

        float scale = getScaleFactor();
        // A pivot at the origin uses the plain rotation, which is the same as rotating about (0,
        // 0).
        if (pivotX == 0.0f && pivotY == 0.0f) {
            transformation.getMatrix().setRotate(degrees);
        } else {
            transformation.getMatrix().setRotate(degrees, pivotX * scale, pivotY * scale);
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.pivotX = resolveSize(pivotXType, pivotXValue, width, parentWidth);
        this.pivotY = resolveSize(pivotYType, pivotYValue, height, parentHeight);
    }

}
