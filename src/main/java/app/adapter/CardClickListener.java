/*
 * Click handler for one fuel-card row: it holds the adapter and the card bound to that row and, on
 * click, passes the card to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import com.jalvera.fuelcard.verification.vo.FuelCard;

public final class CardClickListener implements View.OnClickListener {
    public final FuelCardAdapter adapter;
    public final FuelCard card;

    @Override
    public final void onClick(View view) {
        FuelCardAdapter.OnCardClickListener listener = adapter.listener;
        // With no listener set on the adapter the click is ignored.
        if (listener != null) {
            listener.onCardClick(card);
        }
    }

    public CardClickListener(FuelCardAdapter adapter, FuelCard card) {
        this.adapter = adapter;
        this.card = card;
    }
}
