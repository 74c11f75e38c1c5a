/*
 * Lists made videos in a RecyclerView, reusing VideoAdapter's Holder and the item_video layout so
 * both lists share one row look. Glide draws each thumbnail from the local video file, and every
 * row gets a new click handler on each bind.
 */
package app.video.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoAdapter.Holder;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.models.Vid_MyCreationVideoData;

/**
 * The made videos, each with a frame of the video and its file name; a tap goes to the listener.
 */
public class CreatedVideoAdapter extends RecyclerView.Adapter<Holder> {
    public interface VideoClickListener {
        void onVideoClick(Vid_MyCreationVideoData video);
    }

    /**
     * The caller's own list, held by reference, so the caller must notify the adapter after
     * changing it.
     */
    public final ArrayList<Vid_MyCreationVideoData> videos;
    public final Context context;
    public final VideoClickListener listener;

    public CreatedVideoAdapter(ArrayList<Vid_MyCreationVideoData> videos, Context context, VideoClickListener listener) {
        this.videos = videos;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Vid_MyCreationVideoData video = videos.get(position);
        holder.title.setText(video.getName());
        // Glide is given a File, so the frame comes from the video on disk, not from a URL.
        Glide.with(context).load(new File(video.getFilePath())).into(holder.thumb);
        // The lambda captures the video bound here; a recycled holder gets a new listener on its
        // next bind.
        holder.itemView.setOnClickListener(v -> listener.onVideoClick(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
