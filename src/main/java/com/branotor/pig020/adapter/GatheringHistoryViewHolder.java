/*
 * Caches the avatar and four text views of one payment-history row, found once by id. The avatar
 * is a CircularImage and must be an ImageView subtype, because the adapter wraps it in an
 * ImageViewAware for the image loader.
 */
package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.utils.CircularImage;

public final class GatheringHistoryViewHolder extends RecyclerView.ViewHolder
{
    final GatheringHistoryAdapter adapter;
    CircularImage avatar;
    TextView nickname;
    TextView payTime;
    TextView payDate;
    TextView amount;

    public GatheringHistoryViewHolder(GatheringHistoryAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        this.avatar = ((CircularImage)itemView.findViewById(R.id.avatar));
        this.nickname = ((TextView)itemView.findViewById(R.id.nickname));
        this.payTime = ((TextView)itemView.findViewById(R.id.pay_time));
        this.payDate = ((TextView)itemView.findViewById(R.id.pay_date));
        this.amount = ((TextView)itemView.findViewById(R.id.amount));
    }
}
