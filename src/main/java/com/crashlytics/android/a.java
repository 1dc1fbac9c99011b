/*
 * Groups three component instances created by the no-argument constructor into an unmodifiable
 * collection and returns it from c(). d() returns null, and i() and k() return fixed identifier
 * and version strings.
 */
package com.crashlytics.android;

import com.crashlytics.android.d.c_2;
import com.crashlytics.android.e.l_2;

import g.a.a.a.i_2;
import g.a.a.a.j_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class a extends i_2<Void> implements j_2 {
  public final Collection<? extends i_2> h;

  public a() {
    this(new com.crashlytics.android.c.b_2(), new c_2(), new l_2());
  }

  a(com.crashlytics.android.c.b_2 firstKit, c_2 secondKit, l_2 thirdKit) {
    // The unmodifiable wrapper stops callers of c() from adding or removing components.
    this.h = Collections.unmodifiableCollection(Arrays.asList(new i_2[]{firstKit, secondKit, thirdKit}));
  }

  @Override
  public Collection<? extends i_2> c() {
    return this.h;
  }

  @Override
  protected Void d() {
    return null;
  }

  @Override
  public String i() {
    return "com.crashlytics.sdk.android:crashlytics";
  }

  @Override
  public String k() {
    return "2.9.3.25";
  }
}
