package common.drag.core;

import android.graphics.PointF;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.dragsort.widget.ItemMoveListener;

/**
 * A list adapter whose rows can be reordered by dragging (a platform drag carrying DragData),
 * with a header drawn above the first row by DragSortAdapter. While a row is dragged over the
 * places in dragRange, it is moved there through ItemMoveListener.onItemMove.
 */
public abstract class DragSortRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnDragListener, ItemMoveListener<VH> {

    /**
     * The positions a dragged row may be moved to, both ends included.
     */
    public static class DragRange {
        int start = 0;
        int end = Integer.MAX_VALUE;

        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        boolean contains(int position) {
            return position >= start && position <= end;
        }
    }

    protected final RecyclerView recyclerView;
    protected final DragRange dragRange = new DragRange();
    private final PointF touchPoint = new PointF();
    private long draggedId = RecyclerView.NO_ID;

    public DragSortRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setHasStableIds(true);
        recyclerView.setOnDragListener(this);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                touchPoint.set(e.getX(), e.getY());
                return false;
            }
        });
    }

    public abstract int findPositionById(long id);

    public abstract long getHeaderId(int position);

    public abstract VH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(VH holder, int position);

    public abstract int size();

    public abstract long getItemIdAt(int position);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract int getItemType(int position);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /** Where the list was last touched, in the list's coordinates. */
    public PointF getTouchPoint() {
        return touchPoint;
    }

    /** The id of the row being dragged, or RecyclerView.NO_ID. */
    public long getDraggedId() {
        return draggedId;
    }

    /** Called when a drag ends, with the dragged row's id. */
    public void onDragEnded(long id) {
    }

    /** Called when the dragged row is let go over the list. */
    public void onDrop() {
    }

    @Override
    public int getItemCount() {
        return size();
    }

    @Override
    public long getItemId(int position) {
        return getItemIdAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                if (!(event.getLocalState() instanceof DragData)) {
                    return false;
                }
                draggedId = ((DragData) event.getLocalState()).itemId;
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                moveDraggedRowTo(event.getX(), event.getY());
                return true;
            case DragEvent.ACTION_DROP:
                onDrop();
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                long id = draggedId;
                draggedId = RecyclerView.NO_ID;
                if (id != RecyclerView.NO_ID) {
                    onDragEnded(id);
                }
                notifyDataSetChanged();
                return true;
            default:
                return true;
        }
    }

    @SuppressWarnings("unchecked")
    private void moveDraggedRowTo(float x, float y) {
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null || draggedId == RecyclerView.NO_ID) {
            return;
        }
        int to = recyclerView.getChildAdapterPosition(child);
        int from = findPositionById(draggedId);
        if (to == RecyclerView.NO_POSITION || to == from || !dragRange.contains(to)) {
            return;
        }
        if (onItemMove(from, to)) {
            notifyItemMoved(from, to);
        }
    }
}
