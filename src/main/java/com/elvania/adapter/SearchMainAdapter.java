/*
 * Shows SearchAllModel results in the two-column item_search_main row and reports taps to a
 * CustomClickListener. setList replaces the data and redraws it, and each row's text is built from
 * its item alone. The stored search types are only available to callers through getters and
 * setters.
 */
package com.elvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvania.AppController;
import com.elvania.R;
import com.elvania.listener.CustomClickListener;
import com.elvania.model.SearchAllModel;
import com.elvania.ui.HomeActivity;

import java.util.List;

public class SearchMainAdapter extends RecyclerView.Adapter<SearchMainAdapter.ViewHolder> {
    private List<SearchAllModel.DataBean> arrayList;
    private final Context context;
    private CustomClickListener customClickListener;
    /**
     * Stored for callers but never read when binding rows.
     */
    private HomeActivity.SearchType mainSearchType;
    /**
     * Also only stored and returned, so setting it does not change how rows look.
     */
    private HomeActivity.SearchType searchType;

    public HomeActivity.SearchType getMainSearchType() {
        return mainSearchType;
    }

    public void setMainSearchType(HomeActivity.SearchType mainSearchType) {
        this.mainSearchType = mainSearchType;
    }

    public HomeActivity.SearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(HomeActivity.SearchType searchType) {
        this.searchType = searchType;
    }

    public SearchMainAdapter(Context context, List<SearchAllModel.DataBean> arrayList, CustomClickListener customClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.customClickListener = customClickListener;
    }

    /**
     * Keeps the caller's list reference and refreshes every row. A null list simply shows nothing.
     */
    public void setList(List<SearchAllModel.DataBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public List<SearchAllModel.DataBean> getList() {
        return arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The ViewHolder needs both itemName and itemRef from this layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_main, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        SearchAllModel.DataBean dataBean = arrayList.get(position);
        // The property appears above the forest. For example, property "Mill" and forest "Oakwood"
        // render as "Mill" on the first line and "Oakwood" on the second.
        viewHolder.mItemName.setText(dataBean.getProperty() + "\n" + dataBean.getForest());
        // The reference column always shows here, with a "Ref" caption above the value.
        viewHolder.mItemRef.setText("Ref\n" + dataBean.getRef());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps on the same row.
                AppController.preventMultiClick(view);
                // Passes "item_click", the bound item and its position to the listener.
                customClickListener.onCustomClick("item_click", arrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null is counted as no rows, so nothing is bound until a list is set.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * This class helps to manage the list items
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mItemName, mItemRef;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemName = itemView.findViewById(R.id.itemName);
            mItemRef = itemView.findViewById(R.id.itemRef);
        }
    }
}
