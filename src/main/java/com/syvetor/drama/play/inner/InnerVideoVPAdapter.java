/*
 * Supplies RecyclerView item views for a list of episodes, each inflated from an item layout
 * holding a thumbnail and a player container. Binding loads the episode's thumbnail through Glide
 * and asks the shared PagePreloader to preload the episode's URL when its status is not cached.
 * When an item view leaves the window, the same preloader cancels that URL, so preloading follows
 * the views currently attached. The position saved on the holder at bind time is what lets the
 * detach callback find its episode again.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PagePreloader;
import unnamed.StringDecoder;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();

    /**
     * Kept by reference, not copied. A null list gives a count of zero, but binding and detaching
     * index into it directly.
     */
    private final List<EpisodeItem> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<EpisodeItem> innerVideoEpisodeItems) {
        this.innerVideoEpisodeItems = innerVideoEpisodeItems;
    }

    @Override
    public int getItemCount() {
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        EpisodeItem item = innerVideoEpisodeItems.get(position);
        String TAG;
        if (item.status.cached) {
            TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Not cached yet: start preloading this episode
            PagePreloader.getInstance(context).preload(item.url, position);
        }

        Glide.with(context).load(item.thumb).placeholder(android.R.color.black).into(holder.thumb);
        // Saved so that onViewDetachedFromWindow can find which episode's preload to cancel. It
        // holds the position at bind time and is not refreshed afterwards.
        holder.position = position;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EpisodeItem item = innerVideoEpisodeItems.get(holder.position);
        PagePreloader.getInstance(holder.itemView.getContext()).cancel(item.url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public FrameLayout playerContainer;
        public int position;

        public ViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.iv_thumb);
            playerContainer = v.findViewById(R.id.container);
            // The holder is stored as the view's tag, so code that has only the item view can
            // reach thumb, playerContainer and position.
            v.setTag(this);
        }
    }
}
