package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.utils.CircularImage;

/**
 * Caches the views of one payment row; the avatar is a CircularImage, not a plain ImageView.
 */
public final class GatheringHistoryViewHolder extends RecyclerView.ViewHolder
{
    final GatheringHistoryAdapter adapter;
    CircularImage avatar;
    TextView nickname;
    TextView payTime;
    TextView payDate;
    TextView amount;

    public GatheringHistoryViewHolder(GatheringHistoryAdapter paramGatheringHistoryAdapter, View paramView)
    {
        super(paramView);
        this.adapter = paramGatheringHistoryAdapter;
        // Every id must be present in listview_gathering_history, or binding fails on a null view.
        this.avatar = ((CircularImage)paramView.findViewById(R.id.avatar));
        this.nickname = ((TextView)paramView.findViewById(R.id.nickname));
        this.payTime = ((TextView)paramView.findViewById(R.id.pay_time));
        this.payDate = ((TextView)paramView.findViewById(R.id.pay_date));
        this.amount = ((TextView)paramView.findViewById(R.id.amount));
    }
}
