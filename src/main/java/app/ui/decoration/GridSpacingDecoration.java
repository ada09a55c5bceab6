/*
 * Adds spacing between RecyclerView items for grid and linear layouts. In a grid, every row except
 * the first gets topSpacing above it. Horizontal gaps of spacing are split across the cells of a
 * row, so each cell gives up the same width and the outer edges stay flush. In a linear list, each
 * item gets the gap on its leading side, left or top, and the first item is skipped unless
 * includeEdge is set.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    /**
     * Always equal to spacing, because every constructor copies it.
     */
    public final int topSpacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spacing) {
        this(spacing, false);
    }

    public GridSpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.topSpacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it has to be tested first, or grids
        // would get the linear offsets.
        if (manager instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) manager).getSpanCount();
            int spanWidth = (parent.getWidth() - (span - 1) * spacing) / span;
            // Example: width 400, span 4 and spacing 40 give spanWidth 70 and edgeSpacing 30.
            // Cells then get left and right offsets of 0 and 30, 10 and 20, 20 and 10, and 30 and
            // 0, so every gap is 40 and every cell gives up 30.
            int edgeSpacing = parent.getWidth() / span - spanWidth;
            if (position < span) {
                outRect.top = 0;
            } else {
                outRect.top = topSpacing;
            }
            int index = position % span;
            if (index == 0) {
                outRect.left = 0;
                outRect.right = edgeSpacing;
            } else if ((position + 1) % span == 0) {
                outRect.left = edgeSpacing;
                outRect.right = 0;
            } else if (index == 1) {
                outRect.left = spacing - edgeSpacing;
                if ((2 + position) % span == 0) {
                    outRect.right = spacing - edgeSpacing;
                } else {
                    outRect.right = spacing / 2;
                }
            } else if ((2 + position) % span == 0) {
                outRect.right = spacing - edgeSpacing;
                if (index == 1) {
                    outRect.left = spacing - edgeSpacing;
                } else {
                    outRect.left = spacing / 2;
                }
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
            outRect.bottom = 0;
        } else if (manager instanceof LinearLayoutManager) {
            // Without includeEdge, the first item returns before outRect is set, so no gap is
            // added before the list.
            if (!includeEdge) {
                if (position == 0) {
                    return;
                }
            }
            if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.set(spacing, 0, 0, 0);
            } else {
                outRect.set(0, topSpacing, 0, 0);
            }
        }
    }

    // The value 2 in the mask marks includeEdge as left out; it then defaults to false.
    public GridSpacingDecoration(int spacing, boolean includeEdge, int defaultsMask) {
        this.spacing = spacing;
        this.topSpacing = spacing;
        this.includeEdge = (defaultsMask & 2) != 0 ? false : includeEdge;
    }
}
