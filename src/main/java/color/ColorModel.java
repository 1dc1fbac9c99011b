/*
 * Splits a packed color into red, green and blue, and lazily converts them to HSL and HSB, each
 * computed at most once per instance on first use. The returned arrays are the instance's own
 * buffers, so a caller that writes into them changes what later calls return.
 */
package color;

import android.graphics.Color;

import app.palette2.ColorConverter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ColorModel {

    private final int color;
    private final float[] hslBuffer;
    private final float[] hsbBuffer;

    private final int red, green, blue;

    public ColorModel(int color) {
        this.color = color;
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        hslBuffer = new float[3];
        hsbBuffer = new float[3];
    }

    /**
     * Field initializers run before the constructor body, but Kotlin's lazy defers the initializer
     * until getValue, by which time the channels and buffers are set.
     */
    private final Lazy hslLazy = LazyKt.lazy(new HslInitializer());

    private final Lazy hsbLazy = LazyKt.lazy(new HsbInitializer());

    public final float[] getHsl() {
        return (float[]) hslLazy.getValue();
    }

    public final float[] getHsb() {
        return (float[]) hsbLazy.getValue();
    }

    /**
     * Kotlin property references naming the hsl and hsb delegated properties, with their JVM
     * getter signatures.
     */
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl hslProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ColorModel.class), "hsl", "getHsl()[F");
        Reflection.property1(hslProperty);
        properties[0] = hslProperty;
        PropertyReference1Impl hsbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ColorModel.class), "hsb", "getHsb()[F");
        Reflection.property1(hsbProperty);
        properties[1] = hsbProperty;
        $$delegatedProperties = properties;
    }

    private final class HslInitializer extends Lambda<float[]> implements Function0<float[]> {
        HslInitializer() {
            super(0);
        }

        @Override
        public final float[] invoke() {
            // Writes into the preallocated buffer rather than a new array, so getHsl keeps handing
            // out the same object.
            ColorConverter.rgbToHsl(red, green, blue, hslBuffer);
            return hslBuffer;
        }
    }

    private final class HsbInitializer extends Lambda<float[]> implements Function0<float[]> {
        HsbInitializer() {
            super(0);
        }

        @Override
        public final float[] invoke() {
            ColorConverter.rgbToHsb(red, green, blue, hsbBuffer);
            return hsbBuffer;
        }
    }
}
