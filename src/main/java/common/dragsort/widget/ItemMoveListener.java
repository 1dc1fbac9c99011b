package common.dragsort.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a dragged row passes over another row's place.
 */
public interface ItemMoveListener<VH extends RecyclerView.ViewHolder> {
    boolean onItemMove(int fromPosition, int toPosition);
}
