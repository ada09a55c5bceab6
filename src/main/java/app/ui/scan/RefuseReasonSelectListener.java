/*
 * Writes the reason picked in a single-choice dialog into the refuse-reason text view of the
 * reject-refund fragment.
 */
package app.ui.scan;

import android.widget.TextView;

import com.jalvera.fuelcard.verification.R;
import app.ui.dialog.SingleChoiceDialog;

import com.jalvera.fuelcard.verification.ui.order.RejectRefundFragment;

import java.util.List;

public final class RefuseReasonSelectListener implements SingleChoiceDialog.OnChoiceListener {
    public final RejectRefundFragment fragment;
    public final List<String> reasons;

    public RefuseReasonSelectListener(RejectRefundFragment fragment, List<String> reasons) {
        this.fragment = fragment;
        this.reasons = reasons;
    }

    @Override
    public void onSelected(int index) {
        // requireView throws if the fragment has no view at the moment of selection.
        TextView textView = (TextView) fragment.requireView().findViewById(R.id.txtRefuseReason);
        // index is used directly on reasons, so the dialog must list the same items in the same
        // order; an index outside the list throws.
        textView.setText(reasons.get(index));
    }

}
