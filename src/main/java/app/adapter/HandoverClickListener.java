package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.trustee.ActionHandoverFragmentToHandoverOrdersFragment;

public final class HandoverClickListener implements View.OnClickListener {
    public final Handover handover;


    @Override
    public final void onClick(View it) {
        l.o.c.g.b(it, "it");
        // The navigation controller is resolved from the view that was tapped.
        NavController controller = k.b.k.r.j0(it);
        // A missing handover uuid is passed as an empty string instead of null, so the navigation
        // action can still be built and followed.
        String handoverUuid = handover.getHandoverUuid();
        if (handoverUuid == null) {
            handoverUuid = "";
        }
        ActionHandoverFragmentToHandoverOrdersFragment directions = new ActionHandoverFragmentToHandoverOrdersFragment(handoverUuid);
        k.b.k.r.C1(controller, directions);
    }

    public HandoverClickListener(Handover handover) {
        this.handover = handover;
    }
}
