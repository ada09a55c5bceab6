/*
 * Handles a click on one grid cell: it moves the single selection to the clicked cell, redraws the
 * old and the new cell, then reports the position to the adapter's listener.
 */
package app.adapter;

import android.view.View;

public final class GridSingleChoiceClickListener implements View.OnClickListener {

    public final GridSingleChoiceAdapter adapter;
    public final BaseViewHolder holder;

    public GridSingleChoiceClickListener(GridSingleChoiceAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Integer selectedPosition = adapter.selectedPosition;
        int position = holder.getAdapterPosition();

        // Example: with cell 2 selected, clicking cell 5 redraws cells 2 and 5; clicking cell 5
        // again redraws nothing, yet the listener below is still called.
        if (selectedPosition == null || selectedPosition != position) {

            final Integer oldPosition = adapter.selectedPosition;

            adapter.selectedPosition = holder.getAdapterPosition();

            // refresh the previously and the newly selected cells
            if (oldPosition != null) {
                adapter.notifyItemChanged(oldPosition);
            }

            if (adapter.selectedPosition != null) {
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
        }

        final GridSingleChoiceAdapter.OnGridChoiceSelectedListener listener = adapter.listener;
        if (listener != null) {
            listener.onChoiceSelected(holder.getAdapterPosition());
        }
    }
}
