/*
 * Click listener bound to one list position; it forwards that position and the clicked view to an
 * OnItemClickCallback.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final OnItemClickCallback callback;
    /**
     * The position is fixed at construction, so the listener must be recreated when its item's
     * position changes.
     */
    public final int position;

    public ItemClickListener(OnItemClickCallback listener, int position) {
        this.callback = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    /**
     * 接口监听器
     */
    public interface OnItemClickCallback {
        void onItemClick(int postion, View view);
    }

}
