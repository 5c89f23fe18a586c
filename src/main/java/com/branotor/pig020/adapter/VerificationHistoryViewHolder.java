/*
 * Caches the card code, merchant name, time and date text views of one verification row. They are
 * found by id once, at creation, and reused each time the adapter rebinds the holder to another
 * position.
 */
package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branotor.pig020.R;

public final class VerificationHistoryViewHolder extends RecyclerView.ViewHolder
{
    final VerificationHistoryAdapter adapter;
    TextView cardCode;
    TextView merchantName;
    TextView time;
    TextView date;

    public VerificationHistoryViewHolder(VerificationHistoryAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.cardCode = ((TextView)itemView.findViewById(R.id.card_code));
        this.merchantName = ((TextView)itemView.findViewById(R.id.merchant_name));
        this.time = ((TextView)itemView.findViewById(R.id.time));
        this.date = ((TextView)itemView.findViewById(R.id.date));
    }
}
