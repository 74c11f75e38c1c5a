package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

public class CategoryNativeBannerCallback implements c.g.b.c.a.b0.b_2.c_2 {
    public final Vid_CategoryVideoListActivity activity;
    public final int position;

    public CategoryNativeBannerCallback(Vid_CategoryVideoListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a(c.g.b.c.a.b0.b_2 ad) {
        // Same guard as the native ad path: only an in-range slot still holding null receives the
        // ad.
        if (activity.items.size() > position && activity.items.get(position) == null) {
            activity.items.set(position, ad);
            activity.videoAdapter.notifyItemChanged(position);
        }
    }
}
