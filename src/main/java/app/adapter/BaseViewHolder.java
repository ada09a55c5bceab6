/*
 * Gives a RecyclerView holder a lazy per-holder cache of child views: getView finds a child by id
 * in the row's root view on first request and reuses the stored result afterwards.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public HashMap viewCache;
    public final View itemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    // Looks the view up once and caches it by id
    public View getView(int viewId) {
        // The cache is created on first use, so holders that never call getView allocate no map.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        Object object = viewCache.get(viewId);
        if (object == null) {
            View view = itemView;
            if (view == null) {
                return null;
            }
            object = view.findViewById(viewId);
            // A miss from findViewById stores null, which get cannot tell apart from an absent
            // key, so a missing id is searched again on every call.
            viewCache.put(viewId, object);
            return (View) object;
        }
        return (View) object;
    }
}
