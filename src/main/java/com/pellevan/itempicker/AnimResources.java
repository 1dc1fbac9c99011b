/*
 * Int identifiers of animation resources for Android's resource lookups.
 */
package com.pellevan.itempicker;

public final class AnimResources {
  public static final int grid_in = 2130771990;

  public static final int slide_in_bottom = 2130772010;
}
