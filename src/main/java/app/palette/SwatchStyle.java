/*
 * Each ColorSlot carries one; STATUS_BAR alone uses None.
 */
package app.palette;

public enum SwatchStyle {
   Icon,
   Vibrant,
   Muted,
   Theme,
   None;
}
