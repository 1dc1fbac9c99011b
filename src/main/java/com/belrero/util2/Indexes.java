/*
 * Flags int indexes of -100 and below as special.
 */
package com.belrero.util2;

public class Indexes {
    public static boolean isSpecial(int index) {
        // Inclusive bound: -100 gives true, -99 gives false.
        return index <= -100;
    }
}
