/*
 * Catches single taps on the header that DragSortAdapter draws and reports them to the
 * DragCallback. The report gives the header view, position 0 and the adapter's item id for row 0.
 * The GestureDetector decides when a tap has completed, then the header bounds decide whether the
 * event is claimed. Events are only intercepted, never handled in onTouchEvent.
 */
package common.dragsort.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands taps on the list's header (drawn by DragSortAdapter) to the DragCallback.
 */
public class DragTouchHelper implements RecyclerView.OnItemTouchListener {

    /**
     * Told of a tap on the header view, with the first row's position and the header's id.
     */
    public interface DragCallback {
        void onDragStart(View itemView, int position, long id);
    }

    private final RecyclerView recyclerView;
    private final DragSortAdapter decoration;
    private final GestureDetector tapDetector;
    private DragCallback dragCallback;

    public DragTouchHelper(RecyclerView recyclerView, DragSortAdapter decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes tapDetector.onTouchEvent report true on the up event that
                // ends a single tap, which is the moment onInterceptTouchEvent waits for.
                return true;
            }
        });
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // With no callback set, or when the event does not end a tap, the list handles the event
        // as usual.
        if (dragCallback == null || !tapDetector.onTouchEvent(e)) {
            return false;
        }
        Rect bounds = decoration.getHeaderBounds(rv);
        // Event coordinates are relative to the RecyclerView, the same space getHeaderBounds uses.
        if (bounds == null || !bounds.contains((int) e.getX(), (int) e.getY())) {
            return false;
        }
        // Returning true claims the event, so the list does not handle it.
        dragCallback.onDragStart(decoration.getHeaderView(rv), 0, rv.getAdapter().getItemId(0));
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
