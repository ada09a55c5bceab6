package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * The app's own binding adapters, called by the binding classes of this package. A null Boolean
 * counts as false.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /**
     * VISIBLE when the value is true, GONE otherwise.
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /**
     * The inverse of setVisible: GONE when the value is true, VISIBLE otherwise.
     */
    @BindingAdapter("gone")
    public static void setGone(View view, Boolean gone) {
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : View.VISIBLE);
    }

    /**
     * Drives the view's selected state, which its selector drawables and colours follow.
     */
    @BindingAdapter("selected")
    public static void setSelected(View view, Boolean selected) {
        view.setSelected(Boolean.TRUE.equals(selected));
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
