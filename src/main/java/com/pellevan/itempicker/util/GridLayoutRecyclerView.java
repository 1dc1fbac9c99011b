/*
 * Lets a RecyclerView that uses GridLayoutManager run grid layout animations, which need row and
 * column data for each child that RecyclerView does not supply. With any other layout manager, or
 * with no adapter, the platform's own parameters are kept.
 */
package com.pellevan.itempicker.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutRecyclerView extends RecyclerView {
  public GridLayoutRecyclerView(Context context) {
    super(context);
  }

  public GridLayoutRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                 int index, int count) {
    if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
      GridLayoutAnimationController.AnimationParameters animationParams =
          (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
      if (animationParams == null) {
        animationParams = new GridLayoutAnimationController.AnimationParameters();
        params.layoutAnimationParameters = animationParams;
      }

      animationParams.count = count;
      animationParams.index = index;
      animationParams.columnsCount = ((GridLayoutManager) getLayoutManager()).getSpanCount();
      // Ceiling division: 7 children over 3 columns make 3 rows.
      animationParams.rowsCount =
          (count + animationParams.columnsCount - 1) / animationParams.columnsCount;

      // Positions are counted back from the last child, so the grid fills from the bottom-right
      // and any short row is the top one. With 7 children and 3 columns there are 3 rows. Index 0
      // has invertedIndex 6, giving column 2 and row 0. Index 6 has invertedIndex 0, giving column
      // 2 and row 2.
      int invertedIndex = count - 1 - index;
      animationParams.column =
          animationParams.columnsCount - 1 - (invertedIndex % animationParams.columnsCount);
      animationParams.row =
          animationParams.rowsCount - 1 - invertedIndex / animationParams.columnsCount;
    } else {
      super.attachLayoutAnimationParameters(child, params, index, count);
    }
  }
}
