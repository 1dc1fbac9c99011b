/*
 * Keeps an int bit set that only gains bits, and calls an optional listener whenever a bit is
 * added.
 */
package com.belrero.iconpack.picker;

public class BitFlags {
    private final FlagsListener listener;

    private int flags;

    public BitFlags() {
        this(0);
    }

    public BitFlags(int flags) {
        this(flags, null);
    }

    public BitFlags(int flags, FlagsListener flagsListener) {
        this.flags = flags;
        this.listener = flagsListener;
    }

    /**
     * The listener fires only when the OR actually sets a new bit. For example, with flags 0b0101,
     * adding 0b0100 leaves the value the same and no callback is made.
     */
    public void addFlags(int delta) {
        int old = this.flags;
        this.flags |= delta;
        if (listener != null && old != this.flags) {
            listener.onFlagsChanged(this);
        }
    }

    /**
     * True if any bit of the mask is set, not all of them. With flags 0b0001, hasFlag(0b0011)
     * returns true.
     */
    public boolean hasFlag(int flag) {
        return (flag & flags) != 0;
    }


    interface FlagsListener {
        void onFlagsChanged(BitFlags bitFlags);
    }
}
