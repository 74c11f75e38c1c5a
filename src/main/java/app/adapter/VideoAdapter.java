/*
 * Shows one mixed list in a RecyclerView: templates, category headers and ad slots share the items
 * list and are told apart only by their runtime type. getItemViewType picks one of three layouts,
 * onBindViewHolder fills the shared Holder by type, and in a staggered grid every row that is not
 * a template spans all columns. Taps on templates and headers go to the listener, while ad rows
 * take no clicks. The items list is the caller's own reference, so the caller must notify the
 * adapter after changing it.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.models.ViVid_ModelVideoList;
import melvaria.vividbits.vidbits.models.Vid_Model_Home_Templates_List;

/**
 * One list of templates, category headers, ad slots (null until an ad arrives) and native ads.
 * Headers and ads span the whole row.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    /**
     * Gets both tap kinds; onCategoryClicked has an empty default, so a listener that only handles
     * templates need not implement it.
     */
    public interface OnVideoClickListener {
        void onVideoClicked(int position, ViVid_ModelVideoList video);

        default void onCategoryClicked(Vid_Model_Home_Templates_List category) {
        }
    }

    public final ArrayList<Object> items;
    public final Activity context;
    public final OnVideoClickListener listener;

    public VideoAdapter(ArrayList<Object> items, Activity context, OnVideoClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Returns 0 for a template and 1 for a category header. Everything else returns 2, which
        // covers null slots and both kinds of native ad. onCreateViewHolder relies on these same
        // three values.
        return item instanceof ViVid_ModelVideoList ? 0 : item instanceof Vid_Model_Home_Templates_List ? 1 : 2;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_video : viewType == 1 ? R.layout.item_category : R.layout.item_ad;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only staggered grid params carry a span flag; under any other layout manager this step
        // is skipped.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(!(item instanceof ViVid_ModelVideoList));
        }
        if (item instanceof ViVid_ModelVideoList) {
            ViVid_ModelVideoList video = (ViVid_ModelVideoList) item;
            holder.title.setText(video.getTitle());
            Glide.with(context).load(video.getThumbUrl()).into(holder.thumb);
            // The position is read at tap time, not bound here, so it stays right after rows move;
            // it can be NO_POSITION while the row is being removed.
            holder.itemView.setOnClickListener(v -> listener.onVideoClicked(holder.getAdapterPosition(), video));
        } else if (item instanceof Vid_Model_Home_Templates_List) {
            Vid_Model_Home_Templates_List category = (Vid_Model_Home_Templates_List) item;
            holder.title.setText(category.getName());
            holder.itemView.setOnClickListener(v -> listener.onCategoryClicked(category));
        } else if (item instanceof NativeAd) {
            holder.title.setText("Ad: " + ((NativeAd) item).getAdvertiserName());
        } else if (item instanceof com.google.android.gms.ads.nativead.NativeAd) {
            holder.title.setText("Ad: " + ((com.google.android.gms.ads.nativead.NativeAd) item).getHeadline());
        } else {
            // A null slot that is still waiting for its ad shows this placeholder label.
            holder.title.setText("Ad");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A field is null when the inflated layout has no view with that id; only template rows use
     * thumb.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView thumb;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            thumb = itemView.findViewById(R.id.thumb);
        }
    }
}
