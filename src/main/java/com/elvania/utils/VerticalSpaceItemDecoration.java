/*
 * Adds verticalSpaceHeight pixels below every row of a RecyclerView, and topSpaceHeight pixels
 * above the row of adapter item 0.
 */
package com.elvania.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space below every row, and above the first one.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;
    private final int topSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight, int topSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.topSpaceHeight = topSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // This is the adapter position, so the top gap follows item 0 wherever the list is
        // scrolled; a view being removed can report NO_POSITION and then gets no top gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpaceHeight;
        }
        // Set for every row, the last one included, so the list also ends with a gap.
        outRect.bottom = verticalSpaceHeight;
    }
}
