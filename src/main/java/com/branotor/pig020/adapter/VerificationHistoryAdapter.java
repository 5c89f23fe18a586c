/*
 * Binds each VerificationHistoryVoDetails to a row showing its card code, merchant name, time and
 * date. Each value is set as the entity supplies it, with no formatting or fallback. The list
 * passed to the constructor is kept by reference, so the owner changes rows by editing that list
 * and notifying the adapter.
 */
package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.pig020.R;
import com.branotor.pig020.entity.VerificationHistoryVoDetails;

import java.util.List;

public final class VerificationHistoryAdapter extends RecyclerView.Adapter
{
    private List<VerificationHistoryVoDetails> items;
    
    public final int getItemCount()
    {
        // Reads the size of the shared list each time.
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        VerificationHistoryViewHolder holder = (VerificationHistoryViewHolder)viewHolder;
        holder.cardCode.setText(this.items.get(position).getCardcode());
        holder.merchantName.setText(this.items.get(position).getMername());
        holder.time.setText(this.items.get(position).getTimeStr());
        holder.date.setText(this.items.get(position).getDateStr());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_verification_history, parent, false);
        // Rows are inflated without attaching; RecyclerView adds them itself.
        VerificationHistoryViewHolder viewHolder = new VerificationHistoryViewHolder(this, view);
        return viewHolder;
    }
    
    public VerificationHistoryAdapter(List<VerificationHistoryVoDetails> items)
    {
        this.items = items;
    }
}
