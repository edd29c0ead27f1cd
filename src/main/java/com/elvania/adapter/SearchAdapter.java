/*
 * Renders SearchAllModel results in item_search_result rows, choosing which field to show from two
 * SearchType values set by the caller. Both types must be set before the list is bound, because
 * binding reads them for every row. Taps go to a CustomClickListener with the item and its
 * position.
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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<SearchAllModel.DataBean> arrayList;
    private final Context context;
    private CustomClickListener customClickListener;
    /**
     * Only matters when searchType is Site: it decides between showing the reference alone or the
     * forest with the reference.
     */
    private HomeActivity.SearchType mainSearchType;
    /**
     * Selects which field a row shows. Any value other than Site, Property or Forest, including
     * null, falls through to county.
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

    public SearchAdapter(Context context, List<SearchAllModel.DataBean> arrayList, CustomClickListener customClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.customClickListener = customClickListener;
    }

    /**
     * Assigns the list without copying it and redraws all rows. Changing the search types alone
     * does not trigger a redraw.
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
        // The ViewHolder also looks up itemRef in this layout, so it must contain that view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        SearchAllModel.DataBean dataBean = arrayList.get(position);
        // The branch is chosen per row from the adapter-wide types, so every row in one pass shows
        // the same kind of field.
        if (searchType == HomeActivity.SearchType.Site) {
            // Site under a Site main search shows only the reference, for example "A1", and hides
            // the second column.
            if (mainSearchType == HomeActivity.SearchType.Site) {
                viewHolder.mItemName.setText(dataBean.getRef());
                // Every branch sets itemRef visibility explicitly, because a recycled holder may
                // still be VISIBLE from an earlier bind.
                viewHolder.mItemRef.setVisibility(View.GONE);
            } else {
                // Site under any other main search type shows the forest name, with the reference
                // under a "Ref" label beside it.
                viewHolder.mItemName.setText(dataBean.getForest());
                viewHolder.mItemRef.setVisibility(View.VISIBLE);
                viewHolder.mItemRef.setText("Ref\n" + dataBean.getRef());
            }
        } else if (searchType == HomeActivity.SearchType.Property) {
            viewHolder.mItemName.setText(dataBean.getProperty());
            viewHolder.mItemRef.setVisibility(View.GONE);
        } else if (searchType == HomeActivity.SearchType.Forest) {
            viewHolder.mItemName.setText(dataBean.getForest());
            viewHolder.mItemRef.setVisibility(View.GONE);
        } else {
            viewHolder.mItemName.setText(dataBean.getCounty());
            viewHolder.mItemRef.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores quick repeat taps on the row.
                AppController.preventMultiClick(view);
                // Reports "item_click" with the item and index captured when the row was bound.
                customClickListener.onCustomClick("item_click", arrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null list keeps binding from running on missing data.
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
