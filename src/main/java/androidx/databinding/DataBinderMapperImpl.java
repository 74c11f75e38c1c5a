/*
 * Turns a layout resource id into a new binding object built over an already inflated root view,
 * so callers get typed view fields for the four bound layouts; the caller must cast the returned
 * Object to the binding class that matches the id.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.ActivityCategoryDataBinding;
import app.databinding.ActivityPlayMyVideoBinding;
import app.databinding.ActivityVideoMakerBinding;
import app.video.status.databinding.ActivityMyVideosBinding;

import melvaria.vividbits.vidbits.R;

/**
 * The binding class of each bound layout, as data binding generates it for the app.
 */
public class DataBinderMapperImpl {
    public static Object bind(View root, int layoutId) {
        if (layoutId == R.layout.activity_category_data) {
            return new ActivityCategoryDataBinding(root);
        } else if (layoutId == R.layout.activity_my_videos) {
            return new ActivityMyVideosBinding(root);
        } else if (layoutId == R.layout.activity_play_my_video) {
            return new ActivityPlayMyVideoBinding(root);
        } else if (layoutId == R.layout.activity_video_maker) {
            return new ActivityVideoMakerBinding(root);
        }
        // Any other id fails at once instead of returning null, so a caller never needs a null
        // check but must pass one of the four layouts above.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
