/*
 * Draws a header view above the row at adapter position 0 of a RecyclerView and reserves that
 * header's height as the row's top offset, so the header scrolls with the row. getItemOffsets,
 * onDrawOver and getHeaderBounds all go through getHeaderView. That method creates the header
 * holder once, binds it whenever `bound` is false, and measures and lays it out on every call, so
 * all three share one view and its current height. invalidate() only clears the flag, so the next
 * getHeaderView call rebinds. DragTouchHelper hit-tests taps against getHeaderBounds, the same
 * rectangle onDrawOver draws into.
 */
package common.dragsort.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.drag.core.DragSortRecyclerAdapter;

/**
 * Draws the adapter's header above the first row of the list and makes room for it there. The
 * header view is made once and bound again after invalidate().
 */
public class DragSortAdapter extends RecyclerView.ItemDecoration {

    private final DragSortRecyclerAdapter adapter;
    /**
     * Created on the first getHeaderView call and then reused. This class never adds it to the
     * parent, so it measures, lays out and draws it by hand.
     */
    private RecyclerView.ViewHolder header;
    /**
     * False until the holder is bound. invalidate() resets it, so the next getHeaderView call
     * binds again with position 0.
     */
    private boolean bound;

    public DragSortAdapter(DragSortRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /** Binds the header again before it is next drawn. */
    public void invalidate() {
        bound = false;
    }

    /**
     * Creation and binding happen only when needed, but measuring and layout run on every offset,
     * draw and hit-test call. The view is placed with its top at 0, and callers shift it by
     * translating the canvas.
     */
    @SuppressWarnings("unchecked")
    View getHeaderView(RecyclerView parent) {
        if (header == null) {
            header = adapter.onCreateHeaderViewHolder(parent);
        }
        if (!bound) {
            adapter.onBindHeaderViewHolder(header, 0);
            bound = true;
        }
        View view = header.itemView;
        // A holder view built without a parent can have no layout params. Giving it MATCH_PARENT
        // by WRAP_CONTENT lets the height check below read them safely.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Example: a 1080-pixel list with 24 pixels of padding on each side gives 1032. A negative
        // result is clamped to 0 in the width spec.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Only a fixed positive height is used exactly. MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // are not positive, so the view chooses its own height without a bound.
        int heightSpec = view.getLayoutParams().height > 0
                ? View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only row 0 is pushed down, by the header's measured height. An empty adapter gets no
        // offset and never creates the header.
        if (parent.getChildAdapterPosition(view) == 0 && adapter.getItemCount() > 0) {
            outRect.top = getHeaderView(parent).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // There is nothing to draw for an empty list or before any child is attached.
        if (adapter.getItemCount() == 0 || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        // If child 0 is not row 0, row 0 has scrolled away, and so has the header above it.
        if (parent.getChildAdapterPosition(first) != 0) {
            return;
        }
        View header = getHeaderView(parent);
        // Saving and restoring the canvas keeps the translation from affecting later drawing on
        // the same canvas.
        canvas.save();
        // Example: with the first row's top at 150 and a 100-pixel header, the header is drawn
        // from y=50 to 150, filling the gap getItemOffsets made.
        canvas.translate(parent.getPaddingLeft(), first.getTop() - header.getMeasuredHeight());
        header.draw(canvas);
        canvas.restore();
    }

    /** The header's place in the list, or null when it is scrolled away. */
    Rect getHeaderBounds(RecyclerView parent) {
        if (parent.getChildCount() == 0 || parent.getChildAdapterPosition(parent.getChildAt(0)) != 0) {
            return null;
        }
        View first = parent.getChildAt(0);
        View header = getHeaderView(parent);
        // Example: padding 16, a 1032 by 100 header and the first row's top at 150 give (16, 50,
        // 1048, 150).
        return new Rect(parent.getPaddingLeft(), first.getTop() - header.getMeasuredHeight(),
                parent.getPaddingLeft() + header.getMeasuredWidth(), first.getTop());
    }
}
