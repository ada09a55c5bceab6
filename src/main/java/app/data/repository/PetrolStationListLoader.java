/*
 * Loader for the petrol station list, created by PetrolStationListFunction with its query map; it
 * hands its retrofit call to NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.HashMap;
import java.util.List;

import app.api.NetworkResource;
import retrofit2.Call;

public final class PetrolStationListLoader extends NetworkResource<List<PetrolStation>> {

    public PetrolStationListLoader(VerificationViewModel viewModel, HashMap<String, Object> params, Call call) {
        super(call);
    }
}
