/*
 * Loader for a Handover looked up by station and job number, handing its retrofit call to
 * NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.api.NetworkResource;
import retrofit2.Call;

public final class HandoverByNameLoader extends NetworkResource<Handover> {
    public HandoverByNameLoader(SessionRepository repository, String stationUuid, String jobNumber, Call call) {
        super(call);
    }
}
