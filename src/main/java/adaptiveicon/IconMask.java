/*
 * Builds and draws the clip shapes for icons. forShape maps a shape id to a mask: ids 3, 4 and 5
 * reuse a fixed outline drawn in a 100x100 box, and other ids become a rounded rectangle whose
 * corner radius is a fraction of the width. A caller must pass the target rectangle to setBounds
 * before drawing, because that call computes the scaled path or radius that draw uses; until then
 * the bounds are empty. The static template paths are shared by every mask and are only read,
 * since each mask scales its own copy.
 */
package adaptiveicon;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.SparseArray;

public abstract class IconMask {

    protected RectF bounds = new RectF();
    protected Path path = new Path();

    /**
     * Corner radius as a fraction of the bounds' width, keyed by shape id: 0 gives sharp corners,
     * 0.5 gives a full circle on square bounds, and 0.222 gives a rounded square.
     */
    private final static SparseArray<Float> cornerRadii = new SparseArray<>(3);

    static {
        // square
        cornerRadii.put(1, 0f);
        // circle
        cornerRadii.put(0, 0.500f);
        // rounded square
        cornerRadii.put(2, 0.222f);
    }

    private static final Path squirclePath;

    static {
        squirclePath = new Path();
        // Four cubic curves start at the top middle and pass through the middle of each side, with
        // control points 10 units in from each corner, tracing a squircle in the 0..100 box.
        squirclePath.moveTo(50f, 0f);
        squirclePath.cubicTo(10f, 0f, 0f, 10f, 0f, 50f);
        squirclePath.cubicTo(0f, 90f, 10f, 100f, 50f, 100f);
        squirclePath.cubicTo(90f, 100f, 100f, 90f, 100f, 50f);
        squirclePath.cubicTo(100f, 10f, 90f, 0f, 50f, 0f);
        squirclePath.close();
    }

    private static final Path circlePath;

    static {
        circlePath = new Path();
        // A circle of radius 50 is merged with the bottom-right quadrant square (50..100 on both
        // axes), whose outer corner is rounded by 15, so that corner of the shape is nearly
        // square.
        circlePath.addCircle(50f, 50f, 50f, Path.Direction.CW);
        float[] radii = {
                0f,     // topLeftX
                0f,     // topLeftY
                0f,     // topRightX
                0f,     // topRightY
                15f,    // bottomRightX
                15f,    // bottomRightY
                0f,     // bottomLeftX
                0f      // bottomLeftY
        };
        Path quadrant = new Path();
        quadrant.addRoundRect(new RectF(50f, 50f, 100f, 100f), radii, Path.Direction.CW);

        // Path.op needs KitKat. Older versions just append the quadrant as a second contour, which
        // fills the same area because both contours run clockwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            circlePath.op(quadrant, Path.Op.UNION);
        } else {
            circlePath.addPath(quadrant);
        }
    }

    private static final Path teardropPath;

    static {
        teardropPath = new Path();
        teardropPath.moveTo(99.071f, 35.040f);
        teardropPath.cubicTo(98.262f, 28.971f, 96.538f, 22.960f, 93.484f, 17.629f);
        teardropPath.cubicTo(91.685f, 14.592f, 89.586f, 11.641f, 86.756f, 9.483f);
        teardropPath.cubicTo(80.950f, 4.856f, 73.743f, 2.298f, 66.473f, 1.139f);
        teardropPath.cubicTo(61.024f, 0.326f, 55.510f, -0.094f, 50.000f, 0.018f);
        teardropPath.cubicTo(47.663f, -0.023f, 45.326f, 0.010f, 42.994f, 0.150f);
        teardropPath.cubicTo(37.666f, 0.507f, 32.307f, 1.051f, 27.160f, 2.545f);
        teardropPath.cubicTo(21.324f, 4.206f, 15.719f, 6.998f, 11.278f, 11.184f);
        teardropPath.cubicTo(5.422f, 17.368f, 2.317f, 25.675f, 1.074f, 33.993f);
        teardropPath.cubicTo(0.318f, 39.263f, -0.085f, 44.595f, 0.016f, 49.921f);
        teardropPath.cubicTo(-0.092f, 55.570f, 0.338f, 61.226f, 1.200f, 66.806f);
        teardropPath.cubicTo(2.506f, 74.805f, 5.579f, 82.750f, 11.189f, 88.730f);
        teardropPath.cubicTo(15.759f, 93.073f, 21.577f, 95.933f, 27.621f, 97.587f);
        teardropPath.cubicTo(32.585f, 98.973f, 37.736f, 99.503f, 42.863f, 99.839f);
        teardropPath.cubicTo(45.917f, 100.073f, 48.982f, 99.959f, 52.041f, 100.000f);
        teardropPath.cubicTo(57.215f, 99.974f, 62.388f, 99.541f, 67.491f, 98.690f);
        teardropPath.cubicTo(75.236f, 97.324f, 82.902f, 94.278f, 88.701f, 88.838f);
        teardropPath.cubicTo(92.937f, 84.393f, 95.755f, 78.756f, 97.441f, 72.890f);
        teardropPath.cubicTo(98.670f, 68.659f, 99.250f, 64.273f, 99.629f, 59.893f);
        teardropPath.cubicTo(99.902f, 56.642f, 100.059f, 53.379f, 99.982f, 50.116f);
        teardropPath.cubicTo(100.086f, 45.076f, 99.732f, 40.034f, 99.071f, 35.040f);
        teardropPath.close();
    }

    @SuppressLint("SwitchIntDef")
    public static IconMask forShape(int shapeNo) {

        switch (shapeNo) {
            case 3:
                return new PathMask(squirclePath);
            case 4:
                return new PathMask(circlePath);
            case 5:
                return new PathMask(teardropPath);
            default:
        }

        // Every id other than 3, 4 and 5 is looked up in cornerRadii, and only ids 0, 1 and 2 have
        // a ratio there.
        float radiusRatio = cornerRadii.get(shapeNo);
        return new RoundedRectMask(radiusRatio);
    }

    public IconMask() {
    }

    public void setBounds(RectF bounds) {
        this.bounds.set(bounds);
        updatePath();
    }

    public void drawShape(Canvas canvas, Paint paint) {
        draw(canvas, paint);
    }

    protected abstract void updatePath();

    public abstract void draw(Canvas canvas, Paint paint);

    private static class RoundedRectMask extends IconMask {

        private float radius;

        private final float cornerRatio;

        private RoundedRectMask(float cornerRatio) {
            this.cornerRatio = cornerRatio;
        }

        @Override
        public void updatePath() {
            // The ratio is scaled by the width only; with ratio 0.222 and bounds 108 wide, the
            // radius is 23.976.
            radius = bounds.width() * cornerRatio;
            path.rewind();
            path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    private static class PathMask extends IconMask {

        private final Path sourcePath;
        private Path scaledPath;

        private PathMask(Path path) {
            this.sourcePath = path;
            scaledPath = new Path();
        }

        @Override
        public void updatePath() {
            // Maps the 0..100 template onto the bounds: for bounds (10, 10, 110, 210) the scale is
            // 1 by 2 and the result is shifted by (10, 10). Transforming into scaledPath leaves
            // the shared static template untouched.
            Matrix maskMatrix = new Matrix();
            maskMatrix.setScale(
                    bounds.width() / 100f,
                    bounds.height() / 100f,
                    0f,
                    0f
            );
            maskMatrix.postTranslate(bounds.left, bounds.top);
            sourcePath.transform(maskMatrix, scaledPath);
            // Points the inherited path field at the scaled copy, so path holds the current
            // outline, as RoundedRectMask's does.
            path = scaledPath;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            canvas.drawPath(scaledPath, paint);
        }
    }

}
