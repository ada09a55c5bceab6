/*
 * Click handler for a handover row that navigates from the current navigation host to that
 * handover's order list, passing its uuid as the argument.
 */
package app.adapter;

import android.view.View;

import androidx.navigation.NavController;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.trustee.ActionHandoverFragmentToHandoverOrdersFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class HandoverClickListener implements View.OnClickListener {
    public final Handover handover;


    @Override
    public final void onClick(View it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // The NavController is found from the clicked view, so the view must sit inside a
        // navigation host.
        NavController controller = Navigation.findNavController(it);
        String handoverUuid = handover.getHandoverUuid();
        // A missing uuid is sent as an empty string, so navigation still happens rather than
        // failing.
        if (handoverUuid == null) {
            handoverUuid = "";
        }
        ActionHandoverFragmentToHandoverOrdersFragment directions = new ActionHandoverFragmentToHandoverOrdersFragment(handoverUuid);
        controller.navigate(directions);
    }

    public HandoverClickListener(Handover handover) {
        this.handover = handover;
    }
}
