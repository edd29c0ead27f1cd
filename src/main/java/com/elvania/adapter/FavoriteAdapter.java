/*
 * Shows a list of FavoriteSite entries as single-line rows and forwards taps to a
 * CustomClickListener. The list is given to the constructor or to setList, and both rendering and
 * clicks read from it by position.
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
import com.elvania.model.FavoriteSite;
import com.elvania.ui.HomeActivity;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    /**
     * Only stored and returned through the getter and setter; binding a row does not read it.
     */
    private HomeActivity.SearchType searchType;
    private List<FavoriteSite> arrayList;
    private final Context context;
    private CustomClickListener customClickListener;

    public HomeActivity.SearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(HomeActivity.SearchType searchType) {
        this.searchType = searchType;
    }

    public FavoriteAdapter(Context context, List<FavoriteSite> arrayList, CustomClickListener customClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.customClickListener = customClickListener;
    }

    /**
     * Keeps the given list reference rather than a copy. notifyDataSetChanged redraws every row,
     * so any replacement list, or null, is shown at once.
     */
    public void setList(List<FavoriteSite> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public List<FavoriteSite> getList() {
        return arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The site reference and property are joined with a dash, so a site_ref of "A1" and a
        // property of "Mill" show as "A1 - Mill".
        viewHolder.mItemName.setText(arrayList.get(position).getSite_ref() + " - " + arrayList.get(position).getProperty());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeated taps on the row before the callback runs.
                AppController.preventMultiClick(view);
                // Reports the tag "item_click" with the item and index captured when this row was
                // bound.
                customClickListener.onCustomClick("item_click",arrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never indexes into it.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * This class helps to manage the list items
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemName = itemView.findViewById(R.id.itemName);
        }
    }
}
