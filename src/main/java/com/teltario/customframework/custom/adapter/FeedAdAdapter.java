package com.teltario.customframework.custom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.customframework.R;
import com.teltario.customframework.custom.OnItemClickListener;
import com.teltario.customframework.custom.dao.FeedAd;

import java.util.List;

/**
 * Grid of house ads; each cell shows the ad's app name and reports its position when tapped.
 */
public class FeedAdAdapter extends RecyclerView.Adapter<FeedAdAdapter.FeedAdViewHolder> {

    private final OnItemClickListener listener;
    private List<FeedAd> feedAds;

    public FeedAdAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setFeedAds(List<FeedAd> feedAds) {
        this.feedAds = feedAds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return feedAds == null ? 0 : feedAds.size();
    }

    @Override
    public FeedAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_ad_item, parent, false);
        return new FeedAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedAdViewHolder holder, int position) {
        holder.name.setText(feedAds.get(position).getAppId());
    }

    class FeedAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView name;

        FeedAdViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.feed_ad_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(getAdapterPosition());
        }
    }
}
