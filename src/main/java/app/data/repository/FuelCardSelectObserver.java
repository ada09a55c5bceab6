/*
 * Keeps the view model's selected fuel card in line with each newly delivered card list. It
 * searches for the number of the currently selected card, or the view model's default number when
 * nothing is selected. It then selects the matching card, or the first card when none matches. A
 * null resource, or an empty or null result, clears the selection. A resource that is not a
 * success leaves the selection as it is.
 */
package app.data.repository;

import androidx.lifecycle.Observer;

import com.jalvera.fuelcard.verification.vo.FuelCard;

import java.util.List;

import app.api.Resource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FuelCardSelectObserver implements Observer<Resource<List<FuelCard>>> {
    public final VerificationViewModel viewModel;

    public FuelCardSelectObserver(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Resource<List<FuelCard>> resource) {
        if (resource != null) {
            if (resource.isSuccess()) {
                if (!(resource.result == null || resource.result.isEmpty())) {
                    String no = null;
                    // A selected card takes priority; the default number is used only when no card
                    // is selected or the selected card's number is null.
                    FuelCard card = viewModel.getSelectedFuelCard().getValue();
                    if (card != null) {
                        no = card.getNo();
                    }
                    if (no == null) {
                        no = viewModel.getDefaultFuelCardNo();
                    }
                    Integer index = null;
                    for (int i = 0, l = resource.result.size(); i < l; i++) {
                        if (Intrinsics.areEqual(resource.result.get(i).getNo(), no)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != null) {
                        FuelCard selection = viewModel.getSelectedFuelCard().getValue();
                        // Writing only when the numbers differ avoids re-notifying observers of
                        // the selected card; a match keeps the old card object rather than the
                        // list's instance.
                        if (!Intrinsics.areEqual(selection != null ? selection.getNo() : null, resource.result.get(index).getNo())) {
                            viewModel.getSelectedFuelCard().setValue(resource.result.get(index));
                        }
                    } else {
                        // Unlike the station observer, a miss does not clear the card; it selects
                        // the first card of the list.
                        viewModel.getSelectedFuelCard().setValue(CollectionsKt.first(resource.result));
                    }
                } else {
                    viewModel.getSelectedFuelCard().setValue(null);
                }
            }
        } else {
            viewModel.getSelectedFuelCard().setValue(null);
        }
    }

}
