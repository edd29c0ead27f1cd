/*
 * Lists Offices entries in single-line rows and forwards taps to a CustomClickListener. A flag
 * fixed at construction decides which field of each entry is shown, while setList replaces the
 * data and redraws every row.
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
import com.elvania.model.Offices;

import java.util.List;

public class OfficeAdapter extends RecyclerView.Adapter<OfficeAdapter.ViewHolder> {
    private List<Offices.DataBean> arrayList;
    private final Context context;
    private CustomClickListener customClickListener;
    /**
     * When true, rows show the county. When false, they show the office name. It cannot be changed
     * after construction.
     */
    private boolean fromMainList;


    public OfficeAdapter(Context context, List<Offices.DataBean> arrayList, boolean fromMainList, CustomClickListener customClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.fromMainList = fromMainList;
        this.customClickListener = customClickListener;
    }

    public void setList(List<Offices.DataBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public List<Offices.DataBean> getList() {
        return arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // For example, an entry with county "Kent" and office name "North" shows "Kent" when the
        // flag is true and "North" when it is false.
        if (fromMainList)
            viewHolder.mItemName.setText(arrayList.get(position).getCounty());
        else
            viewHolder.mItemName.setText(arrayList.get(position).getOffice_name());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against repeated taps on the row.
                AppController.preventMultiClick(view);
                // The listener receives the full DataBean whichever field was displayed, along
                // with the tag "item_click".
                customClickListener.onCustomClick("item_click", arrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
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
