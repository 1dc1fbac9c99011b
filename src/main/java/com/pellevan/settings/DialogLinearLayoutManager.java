/*
 * Measures the list at a fixed size instead of wrapping its rows: the full offered width, and a
 * height capped at the given dialog height.
 */
package com.pellevan.settings;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DialogLinearLayoutManager extends LinearLayoutManager {
  private int dialogHeight;

  public DialogLinearLayoutManager(Context context, int dialogHeight) {
    this(context, VERTICAL, false, dialogHeight);
  }

  public DialogLinearLayoutManager(Context context, int orientation, boolean reverseLayout,
                                   int dialogHeight) {
    super(context, orientation, reverseLayout);
    this.dialogHeight = dialogHeight;
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                int heightSpec) {
    final int widthMode = View.MeasureSpec.getMode(widthSpec);
    final int heightMode = View.MeasureSpec.getMode(heightSpec);
    final int widthSize = View.MeasureSpec.getSize(widthSpec);
    final int heightSize = View.MeasureSpec.getSize(heightSpec);
    int width, height;

    if (widthMode == View.MeasureSpec.EXACTLY || widthMode == View.MeasureSpec.AT_MOST) {
      width = widthSize;
    } else {
      // UNSPECIFIED gives no size, so the minimum width is used; height does the same below.
      width = getMinimumWidth();
    }

    // The height ignores how tall the rows are. With dialogHeight 800 and a spec of 600 the height
    // is 600; with a spec of 1200 it is 800, even under EXACTLY.
    if (heightMode == View.MeasureSpec.EXACTLY || heightMode == View.MeasureSpec.AT_MOST) {
      height = Math.min(dialogHeight, heightSize);
    } else {
      height = getMinimumHeight();
    }
    setMeasuredDimension(width, height);
  }
}
