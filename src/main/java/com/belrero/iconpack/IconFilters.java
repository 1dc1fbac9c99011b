/*
 * Runs a small per-pixel arithmetic program over an icon bitmap. parseOps reads exec elements from
 * XML into FilterOp records and wraps them in a FilterBuffers, whose FilterFlags decide which
 * optional float arrays get allocated. applyOps unpacks a bitmap into buffer 0 as four float
 * channels (alpha, red, green, blue). It then runs each op in list order against scratch buffer 1
 * or output buffer 2, and packs buffer 2, clamped to 0–255, into a new bitmap. The same
 * FilterBuffers arrays are reused on every call, so parseOps must run first and one instance
 * serves one applyOps call at a time.
 */
package com.belrero.iconpack;

import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

class IconFilters {
    // Alpha-weighted mean of the RGB channels.
    private static float averageLuminance(float[][] buffer, int totalPixels) {
        // sumHigh accumulates alpha times each pixel's RGB mean and sumLow the alphas, so fully
        // transparent pixels add nothing; pixels (alpha 255, mean 100) and (alpha 0, mean 200)
        // give 100. If every alpha is zero the quotient is 0/0, which is NaN.
        double sumHigh = 0.0d;
        double sumLow = 0.0d;
        for (int i = 0; i < totalPixels; i++) {
            sumHigh += (double) (buffer[0][i] * (buffer[1][i] + buffer[2][i] + buffer[3][i]) / 3.0f);
            sumLow += buffer[0][i];
        }
        return (float) (sumHigh / sumLow);
    }

    /**
     * Returns null for a null bitmap or one with more pixels than the fixed 36864-slot arrays
     * hold, otherwise a new bitmap at targetDensity. The buffers must come from parseOps for the
     * op list being run, since only the arrays those ops need exist.
     */
    static Bitmap applyOps(Bitmap input, int targetDensity, FilterBuffers buffers) {
        if (input == null) {
            return null;
        }
        List<FilterOp> allOps = buffers.ops;
        int width = input.getWidth();
        int height = input.getHeight();
        // width * height must fit the arrays sized in FilterBuffers; a 100x100 icon (10000 pixels)
        // passes, while anything over 36864 pixels is refused rather than overrunning them.
        int total = width * height;
        if (total > 36864) {
            return null;
        }
        int[] pixels = buffers.pixels;
        float[][] imgBuffer0 = buffers.argb;
        float[][] imgBuffer1 = buffers.scratch;
        float[][] imgBuffer2 = buffers.output;
        float[] globalLumA = buffers.inputGray;
        float[] globalLumB = buffers.scratchGray;
        float[] globalLumC = buffers.outputGray;
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        // Unpacks each ARGB int into channel floats 0–255: index 0 alpha (top byte), 1 red, 2
        // green, 3 blue, e.g. 0x80FF0000 gives 128, 255, 0, 0; the & 255 drops the sign bits that
        // >> copies in when alpha is above 127.
        for (int i = 0; i < total; i++) {
            imgBuffer0[3][i] = pixels[i] & 255;
            imgBuffer0[2][i] = (pixels[i] >> 8) & 255;
            imgBuffer0[1][i] = (pixels[i] >> 16) & 255;
            imgBuffer0[0][i] = (pixels[i] >> 24) & 255;
        }
        // Per-call caches: coveredX and valueX hold the average of buffer 0, 1 or 2, and soloLumX
        // says whether its gray array is filled, so repeated operands compute them once. Buffer 0
        // is never a destination, so its caches stay valid for the whole call.
        boolean coveredA = false;
        boolean coveredB = false;
        boolean coveredC = false;
        float valueA = 0.0f;
        float valueB = 0.0f;
        float valueC = 0.0f;
        boolean soloLumA = false;
        boolean soloLumB = false;
        boolean soloLumC = false;
        // srcConstant and srcVector carry over between ops; each op sets the one its valueType
        // reads before using it.
        float srcConstant = 0.0f;
        float[] srcVector = null;
        float[] destVector = null;
        for (FilterOp op : allOps) {
            if (op.opcode != 0) {
                // valueType 0: the operand is the alpha-weighted average of the source buffer, one
                // number for all pixels.
                if (op.valueType == 0) {
                    switch (op.source) {
                        case 0:
                            valueA = coveredA ? valueA : averageLuminance(imgBuffer0, total);
                            coveredA = true;
                            srcConstant = valueA;
                            break;
                        case 1:
                            valueB = coveredB ? valueB : averageLuminance(imgBuffer1, total);
                            coveredB = true;
                            srcConstant = valueB;
                            break;
                        case 2:
                            valueC = coveredC ? valueC : averageLuminance(imgBuffer2, total);
                            coveredC = true;
                            srcConstant = valueC;
                            break;
                    }
                }
                // valueType 1: the operand is the per-pixel RGB mean of the source buffer, kept in
                // that buffer's gray array until the buffer is written.
                if (op.valueType == 1) {
                    switch (op.source) {
                        case 0:
                            if (!soloLumA) {
                                fillGray(globalLumA, imgBuffer0, total);
                                soloLumA = true;
                            }
                            srcVector = globalLumA;
                            break;
                        case 1:
                            if (!soloLumB) {
                                fillGray(globalLumB, imgBuffer1, total);
                                soloLumB = true;
                            }
                            srcVector = globalLumB;
                            break;
                        case 2:
                            if (!soloLumC) {
                                fillGray(globalLumC, imgBuffer2, total);
                                soloLumC = true;
                            }
                            srcVector = globalLumC;
                            break;
                    }
                }
                // valueType 2: the operand is one channel array of the source buffer, read
                // directly.
                if (op.valueType == 2) {
                    switch (op.source) {
                        case 0:
                            srcVector = imgBuffer0[op.arrayIndex];
                            break;
                        case 1:
                            srcVector = imgBuffer1[op.arrayIndex];
                            break;
                        case 2:
                            srcVector = imgBuffer2[op.arrayIndex];
                            break;
                    }
                }
                // valueType 3: the operand is the number parsed from the XML.
                if (op.valueType == 3) {
                    srcConstant = op.constant;
                }
                // Only buffers 1 and 2 can be written, because parseOp produces no other dest, so
                // buffer 0 stays the unchanged input.
                switch (op.dest) {
                    case 1:
                        destVector = imgBuffer1[op.index];
                        break;
                    case 2:
                        destVector = imgBuffer2[op.index];
                        break;
                }
                switch (op.opcode) {
                    case 1:
                        if (op.valueType == 0 || op.valueType == 3) {
                            // The fill covers the whole 36864-slot channel, past total too, while
                            // the vector copy moves only total values.
                            Arrays.fill(destVector, srcConstant);
                        }
                        if (op.valueType == 1 || op.valueType == 2) {
                            System.arraycopy(srcVector, 0, destVector, 0, total);
                        }
                        break;
                    case 2:
                        if (op.valueType == 0 || op.valueType == 3) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] * srcConstant;
                            }
                        }
                        if (op.valueType == 1 || op.valueType == 2) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] * srcVector[i];
                            }
                        }
                        break;
                    case 3:
                        if (op.valueType == 0 || op.valueType == 3) {
                            // Division by a constant multiplies by its reciprocal; a zero constant
                            // yields infinities or NaN, which the final clamp turns into 255 or 0.
                            float reciprocal = 1.0f / srcConstant;
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] * reciprocal;
                            }
                        }
                        if (op.valueType == 1 || op.valueType == 2) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] / srcVector[i];
                            }
                        }
                        break;
                    case 4:
                        if (op.valueType == 0 || op.valueType == 3) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] + srcConstant;
                            }
                        }
                        if (op.valueType == 1 || op.valueType == 2) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] + srcVector[i];
                            }
                        }
                        break;
                    case 5:
                        if (op.valueType == 0 || op.valueType == 3) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] - srcConstant;
                            }
                        }
                        if (op.valueType == 1 || op.valueType == 2) {
                            for (int i = 0; i < total; i++) {
                                destVector[i] = destVector[i] - srcVector[i];
                            }
                        }
                        break;
                }
                // The written buffer changed, so its cached averages and gray values are stale.
                switch (op.dest) {
                    case 1:
                        coveredB = false;
                        soloLumB = false;
                        break;
                    case 2:
                        coveredC = false;
                        soloLumC = false;
                        break;
                }
            }
        }
        // Only buffer 2 becomes the result; channels no op wrote keep earlier contents, zeros from
        // allocation or values left by a previous call on the same buffers. The cast truncates
        // toward zero, NaN casts to 0 and infinities saturate, so e.g. 300.7 gives 255, 127.9
        // gives 127 and -4 gives 0.
        for (int i = 0; i < total; i++) {
            int a = (int) imgBuffer2[0][i];
            int r = (int) imgBuffer2[1][i];
            int g = (int) imgBuffer2[2][i];
            int b = (int) imgBuffer2[3][i];
            int a2 = a > 255 ? 255 : a < 0 ? 0 : a;
            int r2 = r > 255 ? 255 : r < 0 ? 0 : r;
            int g2 = g > 255 ? 255 : g < 0 ? 0 : g;
            int b2 = b > 255 ? 255 : b < 0 ? 0 : b;
            pixels[i] = (a2 << 24) | (r2 << 16) | (g2 << 8) | b2;
        }
        // Keeps the input's config, falling back to ARGB_8888 when getConfig returns null.
        Bitmap result = Bitmap.createBitmap(pixels, width, height, input.getConfig() == null ? Bitmap.Config.ARGB_8888 : input.getConfig());
        result.setDensity(targetDensity);
        return result;
    }

    /**
     * Loops until END_DOCUMENT. Only exec elements with exactly three attributes count, read by
     * position as target, operation and operand. Any exception discards all ops and returns null.
     */
    static FilterBuffers parseOps(XmlResourceParser xml) {
        List<FilterOp> ops = new LinkedList<>();
        try {
            // Scans the whole event stream; exec tags with any other attribute count, and all
            // other tags, are passed over.
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG && xml.getName().compareTo("exec") == 0 && xml.getAttributeCount() == 3) {
                    FilterOp op = parseOp(xml.getAttributeValue(0), xml.getAttributeValue(1), xml.getAttributeValue(2));
                    if (op != null) {
                        ops.add(op);
                    }
                }
            }
            // The buffers are built here so their optional arrays match exactly this op list.
            return new FilterBuffers(ops);
        } catch (Exception ex) {
            return null;
        }
    }

    // Reads one exec element: target buffer and channel, operation letter, and operand
    // (a buffer with channel, an average, a gray value or a plain number).
    // Unparseable parts fall back to defaults instead of failing.
    private static FilterOp parseOp(String destPart, String opPart, String sourcePart) {
        // Defaults: opcode 0 marks an op that applyOps and FilterFlags skip, and valueType 2 with
        // channel 0 means the operand is a plain alpha channel.
        int opcode = 0;
        int dest;
        int index = 0;
        int source = 0;
        int valueType = 2;
        int arrayIndex = 0;
        float constant = 0.0f;
        try {
            // Operation letters: A add, D divide, M multiply, S subtract, W write (copy or fill).
            // An unknown letter or an empty string leaves opcode 0, so the returned op does
            // nothing.
            switch (opPart.charAt(0)) {
                case 'A':
                    opcode = 4;
                    break;
                case 'D':
                    opcode = 3;
                    break;
                case 'M':
                    opcode = 2;
                    break;
                case 'S':
                    opcode = 5;
                    break;
                case 'W':
                    opcode = 1;
                    break;
                default:
                    throw new Exception();
            }
            // Target buffer letters: B scratch buffer 1, O output buffer 2. With a valid operation
            // but a bad target, the fallback op acts on output alpha with input alpha as operand.
            switch (destPart.charAt(0)) {
                case 'B':
                    dest = 1;
                    break;
                case 'O':
                    dest = 2;
                    break;
                default:
                    throw new Exception();
            }
        } catch (Exception ex) {
            return new FilterOp(opcode, 2, 0, 0, 2, 0, 0.0f);
        }
        try {
            // Channel letters match the unpack order in applyOps: A 0, R 1, G 2, B 3.
            switch (destPart.charAt(1)) {
                case 'A':
                    index = 0;
                    break;
                case 'B':
                    index = 3;
                    break;
                case 'G':
                    index = 2;
                    break;
                case 'R':
                    index = 1;
                    break;
                default:
                    throw new Exception();
            }
            switch (sourcePart.charAt(0)) {
                case 'B':
                    source = 1;
                    break;
                case 'I':
                    source = 0;
                    break;
                case 'O':
                    source = 2;
                    break;
                default:
                    constant = Float.parseFloat(sourcePart);
                    return new FilterOp(opcode, dest, index, 0, 3, 0, constant);
            }
        } catch (Exception ex) {
            return new FilterOp(opcode, dest, index, 0, 2, 0, 0.0f);
        }
        try {
            // The second operand character picks a channel (A, R, G, B) or, for H and I, switches
            // to the buffer's average (valueType 0) or gray array (valueType 1); e.g. "OH" is the
            // output average and "BG" scratch green. A missing or unknown character falls back to
            // channel 0.
            switch (sourcePart.charAt(1)) {
                case 'A':
                    break;
                case 'B':
                    arrayIndex = 3;
                    break;
                case 'G':
                    arrayIndex = 2;
                    break;
                case 'H':
                    valueType = 0;
                    break;
                case 'I':
                    valueType = 1;
                    break;
                case 'R':
                    arrayIndex = 1;
                    break;
                default:
                    throw new Exception();
            }
        } catch (Exception ex) {
            arrayIndex = 0;
        }
        return new FilterOp(opcode, dest, index, source, valueType, arrayIndex, constant);
    }

    /**
     * Writes each pixel's unweighted mean of red, green and blue, ignoring alpha, into the first
     * totalPixels slots; a pixel (30, 60, 90) gives 60.
     */
    private static void fillGray(float[] output, float[][] buffer, int totalPixels) {
        for (int i = 0; i < totalPixels; i++) {
            output[i] = (buffer[1][i] + buffer[2][i] + buffer[3][i]) / 3.0f;
        }
    }

    /**
     * One decoded exec element: opcode 0 means skip and 1–5 write, multiply, divide, add,
     * subtract; dest is buffer 1 or 2 with index as its channel; source is buffer 0–2 with
     * arrayIndex as its channel; valueType picks average (0), gray (1), channel (2) or constant
     * (3).
     */
    static class FilterOp implements Serializable {
        final int opcode;
        final int dest;
        final int index;
        final int source;
        final int valueType;
        final int arrayIndex;
        final float constant;

        FilterOp(int code, int targetBuffer, int targetChannel, int srcBuffer, int valType, int srcChannel, float value) {
            this.opcode = code;
            this.dest = targetBuffer;
            this.index = targetChannel;
            this.source = srcBuffer;
            this.valueType = valType;
            this.arrayIndex = srcChannel;
            this.constant = value;
        }
    }

    /**
     * Decides which optional arrays FilterBuffers allocates. usesScratch means buffer 1 is read or
     * written. needsInputGray, needsScratchGray and needsOutputGray mean gray values of buffer 0, 1
     * or 2 are needed. Skipped ops count for nothing.
     */
    static class FilterFlags {
        final boolean usesScratch;
        final boolean needsInputGray;
        final boolean needsScratchGray;
        final boolean needsOutputGray;

        FilterFlags(List<FilterOp> ops) {
            boolean rx = false;
            boolean ry = false;
            boolean rz = false;
            boolean rw = false;
            for (FilterOp op : ops) {
                if (op.opcode != 0) {
                    // Any op touching buffer 1 as source or dest needs the scratch arrays; a
                    // constant op carries source 0, so it never counts here.
                    if (op.source == 1 || op.dest == 1) {
                        rx = true;
                    }
                    if (op.valueType == 1) {
                        switch (op.source) {
                            case 0:
                                ry = true;
                                break;
                            case 1:
                                rz = true;
                                break;
                            case 2:
                                rw = true;
                                break;
                        }
                    }
                }
            }
            this.usesScratch = rx;
            this.needsInputGray = ry;
            this.needsScratchGray = rz;
            this.needsOutputGray = rw;
        }
    }

    /**
     * Holds the op list and every array applyOps uses. Channel arrays are float[4][36864] from
     * Array.newInstance, and each optional array is null unless FilterFlags asks for it; applyOps
     * only reaches an optional array through an op that made FilterFlags allocate it.
     */
    static class FilterBuffers {
        final int[] pixels;
        final List<FilterOp> ops;
        final FilterFlags flags;
        final float[] inputGray;
        final float[] scratchGray;
        final float[] outputGray;
        final float[][] argb;
        final float[][] scratch;
        final float[][] output;

        FilterBuffers(List<FilterOp> ops) {
            this.ops = ops;
            this.flags = new FilterFlags(ops);
            this.pixels = new int[36864];
            this.argb = (float[][]) Array.newInstance(Float.TYPE, 4, 36864);
            this.output = (float[][]) Array.newInstance(Float.TYPE, 4, 36864);
            if (this.flags.usesScratch) {
                this.scratch = (float[][]) Array.newInstance(Float.TYPE, 4, 36864);
            } else {
                this.scratch = null;
            }
            if (this.flags.needsInputGray) {
                this.inputGray = new float[36864];
            } else {
                this.inputGray = null;
            }
            if (this.flags.needsScratchGray) {
                this.scratchGray = new float[36864];
            } else {
                this.scratchGray = null;
            }
            if (this.flags.needsOutputGray) {
                this.outputGray = new float[36864];
            } else {
                this.outputGray = null;
            }
        }
    }
}
