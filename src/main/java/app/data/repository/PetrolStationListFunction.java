/*
 * Turns a session token into a live petrol station list request, filtered by the view model's
 * station uuid and supplier type. A null or empty token yields EmptyLiveData.empty(), and no
 * request is made.
 */
package app.data.repository;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.HashMap;
import java.util.List;

import app.api.Resource;
import app.util.EmptyLiveData;

public final class PetrolStationListFunction implements Function<String, LiveData<Resource<List<PetrolStation>>>> {
    public final VerificationViewModel viewModel;

    public PetrolStationListFunction(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Resource<List<PetrolStation>>> apply(String token) {
        if (token != null && token.length() > 0) {
            String name = viewModel.getStationUuid();
            Integer supplierType = viewModel.getSupplierType();
            HashMap<String, Object> map = new HashMap<>();
            // The station uuid is sent under the key "name"; a null uuid leaves the key out of the
            // map.
            if (name != null) {
                map.put("name", name);
            }
            // Zero and positive supplier types are sent; null or negative ones, such as -1, are
            // left out.
            if (supplierType != null && supplierType > -1) {
                map.put("supplier_type", supplierType);
            }
            return new PetrolStationListLoader(viewModel, map, viewModel.getApi().getGasStations(map)).getLiveData();
        }
        return EmptyLiveData.empty();
    }
}
