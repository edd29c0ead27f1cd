/*
 * Shows nearby sites from NearByModel data in the two-column item_search_main row and reports taps
 * to a CustomClickListener. setList swaps in new results and redraws them, and binding and clicks
 * look items up in that list by position.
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
import com.elvania.model.NearByModel;

import java.util.List;

public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.ViewHolder> {
    /**
     * The current results, which may be null until setList is called.
     */
    private List<NearByModel.DataBean> arrayList;
    private final Context context;
    private CustomClickListener customClickListener;


    public NearByAdapter(Context context, List<NearByModel.DataBean> arrayList, CustomClickListener customClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.customClickListener = customClickListener;
    }

    public void setList(List<NearByModel.DataBean> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public List<NearByModel.DataBean> getList() {
        return arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This layout must contain both itemName and itemRef, because the ViewHolder looks up both
        // views.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_main, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        NearByModel.DataBean item = arrayList.get(position);
        // The property name and forest code sit on separate lines, for example "Oak Farm\nF12".
        viewHolder.mItemName.setText(item.getProperty_name() + "\n" + item.getForest_code());
        // A "Ref" label sits above the site reference in the second column.
        viewHolder.mItemRef.setText("Ref\n" + item.getSite_ref());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Suppresses rapid repeat taps on this row.
                AppController.preventMultiClick(view);
                // Passes "item_click" with the item at the position this row was bound to.
                customClickListener.onCustomClick("item_click", arrayList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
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
