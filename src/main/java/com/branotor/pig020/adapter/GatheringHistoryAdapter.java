/*
 * Binds each GatheringHistoryVoDetails to a payment row: avatar image, display name, pay time, pay
 * date and amount. Images load through the shared ImageLoader instance. The name falls back to the
 * real name when the nickname is empty. The pay time string is split into date and time. The list
 * is held by reference from the constructor, so it reflects the owner's changes once the adapter
 * is notified.
 */
package com.branotor.pig020.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotor.pig020.R;
import com.branotor.pig020.entity.GatheringHistoryVoDetails;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public final class GatheringHistoryAdapter extends RecyclerView.Adapter
{
    private List<GatheringHistoryVoDetails> items;
    
    public final int getItemCount()
    {
        return this.items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // A recycled holder is rebound fully each time, so each field is set on both branches.
        GatheringHistoryViewHolder holder = (GatheringHistoryViewHolder)viewHolder;
        // A row without an avatar URL is cleared, so a recycled row doesn't keep the previous image.
        if ((this.items.get(position).getHeadimgurl() != null) && (!this.items.get(position).getHeadimgurl().equals("")))
        	ImageLoader.getInstance().displayImage(this.items.get(position).getHeadimgurl(), new ImageViewAware(holder.avatar));
        else
        	ImageLoader.getInstance().displayImage(null, new ImageViewAware(holder.avatar));
        // An empty or missing nickname falls back to the real name.
        if (TextUtils.isEmpty(this.items.get(position).getNickname()))
        	holder.nickname.setText(this.items.get(position).getTruename());
        else
        	holder.nickname.setText(this.items.get(position).getNickname());
        // paytimeStr is split at spaces: the part before the first space is shown as the date and
        // the next part as the time, so "D T" gives date D and time T. A value with no space
        // throws ArrayIndexOutOfBoundsException at index 1.
        holder.payTime.setText(this.items.get(position).getPaytimeStr().split(" ")[1]);
        holder.payDate.setText(this.items.get(position).getPaytimeStr().split(" ")[0]);
        // The amount is shown after "¥ " as the raw value, with no formatting.
        holder.amount.setText("¥ " + this.items.get(position).getMprice());
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_gathering_history, parent, false);
        // The holder caches the row's views so onBindViewHolder does no lookups.
        GatheringHistoryViewHolder viewHolder = new GatheringHistoryViewHolder(this, view);
        return viewHolder;
    }
    
    public GatheringHistoryAdapter(List<GatheringHistoryVoDetails> items)
    {
        this.items = items;
    }
}
