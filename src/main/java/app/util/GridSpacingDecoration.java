/*
 * RecyclerView decoration that pads each item by the same pixel amount on all four sides.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap of 4dp around every cell of a grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(Context context) {
        // The 4dp are converted to pixels by density and then truncated: at density 2.625 the
        // result is 10.5, which is stored as 10.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each of two neighbouring cells adds its own offset, so the gap between cells is twice
        // the spacing, while the outer edge gets one.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
