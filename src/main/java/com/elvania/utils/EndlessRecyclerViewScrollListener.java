package com.elvania.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore whenever the list is scrolled to within visibleThreshold rows of its end, with
 * the number of rows it holds; the caller decides whether another page is due. page counts the
 * times the list has grown, and starts over when it shrinks (a new search).
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
        } else if (totalItemCount > previousTotalItemCount && previousTotalItemCount > 0) {
            currentPage++;
        }
        previousTotalItemCount = totalItemCount;
        if (totalItemCount > 0 && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= totalItemCount) {
            onLoadMore(currentPage + 1, totalItemCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
