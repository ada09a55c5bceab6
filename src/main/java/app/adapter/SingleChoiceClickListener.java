/*
 * Handles a click on one single-choice row: it moves the selection to the row's current position,
 * redraws the old and the new row, and reports the position to the listener.
 */
package app.adapter;

import android.view.View;

public final class SingleChoiceClickListener implements View.OnClickListener {

    public final SingleChoiceAdapter adapter;
    public final BaseViewHolder holder;

    public SingleChoiceClickListener(SingleChoiceAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Integer selectedPosition = adapter.selectedPosition;
        // Read at click time, not at creation, because the holder is recycled and may now show a
        // different row.
        int position = holder.getAdapterPosition();

        if (selectedPosition == null || selectedPosition != position) {

            final Integer oldPosition = adapter.selectedPosition;

            adapter.selectedPosition = holder.getAdapterPosition();

            // refresh the previously and the newly selected rows
            if (oldPosition != null) {
                adapter.notifyItemChanged(oldPosition);
            }

            if (adapter.selectedPosition != null) {
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
        }

        final SingleChoiceAdapter.OnChoiceSelectedListener listener = adapter.listener;
        if (listener != null) {
            // Called on every click, including a click on the row that is already selected, so
            // listeners also see repeated selections.
            listener.onChoiceSelected(holder.getAdapterPosition());
        }
    }
}
