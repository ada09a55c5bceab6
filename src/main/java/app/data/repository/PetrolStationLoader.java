/*
 * Loader for one PetrolStation identified by uuid, passing its retrofit call to NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import app.api.NetworkResource;
import retrofit2.Call;

public final class PetrolStationLoader extends NetworkResource<PetrolStation> {
    public PetrolStationLoader(VerificationViewModel viewModel, String stationUuid, Call call) {
        super(call);
    }
}
