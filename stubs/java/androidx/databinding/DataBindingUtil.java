// Stand-in for the data binding runtime's DataBindingUtil (the runtime is not served): it sets the
// layout and hands its root to the app's layout-to-binding map, as the generated code does.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) DataBinderMapperImpl.bind(content.getChildAt(0), layoutId);
    }
}
