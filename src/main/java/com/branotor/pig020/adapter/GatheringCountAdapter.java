/*
 * Binds each GatheringCountVoDetails to a row showing its date, its order count followed by "单",
 * and its price after "¥ ". The adapter keeps the list it was given, not a copy, so rows change
 * only after the owner edits that list and notifies the adapter.
 */
package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.pig020.R;
import com.branotor.pig020.entity.GatheringCountVoDetails;

import java.util.List;

public final class GatheringCountAdapter extends RecyclerView.Adapter
{
    private List<GatheringCountVoDetails> items;

    /**
     * Counts the shared list as it is now.
     */
    public final int getItemCount() {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        GatheringCountViewHolder holder = (GatheringCountViewHolder)viewHolder;
        holder.date.setText(this.items.get(position).getPerdate());
        // An ordnum of 5 is shown as "5单".
        holder.orderNum.setText(new StringBuilder(String.valueOf(this.items.get(position).getOrdnum())).append("单").toString());
        holder.price.setText("¥ " + this.items.get(position).getPrice());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_gathering_count, parent, false);
        // Each row inflates one layout, not attached to the parent here, and the holder caches its
        // text views.
        GatheringCountViewHolder viewHolder = new GatheringCountViewHolder(this, view);
        return viewHolder;
    }
    
    public GatheringCountAdapter(List<GatheringCountVoDetails> items)
    {
        this.items = items;
    }
}
