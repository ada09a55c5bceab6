/*
 * Keeps the view model's selected petrol station in line with each newly delivered station list,
 * matching by uuid. It searches for the uuid of the current selection, or the default station uuid
 * when nothing is selected. A match becomes the selection, while a miss, an empty or null list, or
 * a null resource clears it. Resources that are not a success leave the selection untouched.
 */
package app.data.repository;

import androidx.lifecycle.Observer;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.List;

import app.api.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class PetrolStationSelectObserver implements Observer<Resource<List<PetrolStation>>> {
    public final VerificationViewModel viewModel;

    public PetrolStationSelectObserver(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Resource<List<PetrolStation>> resource) {
        if (resource != null) {
            if (resource.isSuccess()) {
                if (!(resource.result == null || resource.result.isEmpty())) {
                    String stationUuid = null;
                    PetrolStation station = viewModel.getSelectedPetrolStation().getValue();
                    if (station != null) {
                        stationUuid = station.getUuid();
                    }
                    if (stationUuid == null) {
                        stationUuid = viewModel.getDefaultStationUuid();
                    }
                    // The loop breaks on the first hit, so only the first station with a matching
                    // uuid is used.
                    Integer index = null;
                    for (int i = 0, l = resource.result.size(); i < l; i++) {
                        if (Intrinsics.areEqual(resource.result.get(i).getUuid(), stationUuid)) {
                            index = i;
                            break;
                        }
                    }
                    if (index != null) {
                        PetrolStation selection = viewModel.getSelectedPetrolStation().getValue();
                        //如果和当前选择不一致，要变更
                        if (!Intrinsics.areEqual(selection != null ? selection.getUuid() : null, resource.result.get(index).getUuid())) {
                            viewModel.getSelectedPetrolStation().setValue(resource.result.get(index));
                        }
                    } else {
                        // Example: a selection with uuid X and a list of stations Y and Z finds no
                        // index, so the selection becomes null rather than Y.
                        viewModel.getSelectedPetrolStation().setValue(null);
                    }
                } else {
                    viewModel.getSelectedPetrolStation().setValue(null);
                }
            }
        } else {
            viewModel.getSelectedPetrolStation().setValue(null);
        }
    }

}
