/*
 * Holds the three text views of one count row, found by id once when the holder is created so that
 * binding a row does not search the view tree again; it also keeps the adapter that created it.
 */
package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branotor.pig020.R;

public final class GatheringCountViewHolder extends RecyclerView.ViewHolder
{
    final GatheringCountAdapter adapter;
    TextView date;
    TextView orderNum;
    TextView price;

    public GatheringCountViewHolder(GatheringCountAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.date = ((TextView)itemView.findViewById(R.id.tv_perdate));
        this.orderNum = ((TextView)itemView.findViewById(R.id.tv_ordnum));
        this.price = ((TextView)itemView.findViewById(R.id.tv_price));
    }
}
