/*
 * Loader for the detail of one Handover by id, passing its retrofit call to NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Handover;

import app.api.NetworkResource;
import retrofit2.Call;

public final class HandoverDetailLoader extends NetworkResource<Handover> {
    public HandoverDetailLoader(SessionRepository repository, String handoverId, Call call) {
        super(call);
    }
}
