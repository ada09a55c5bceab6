/*
 * Loader for a Handover chosen by station, date and shift code; it hands its retrofit call to
 * NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Handover;

import java.util.Date;

import app.api.NetworkResource;
import retrofit2.Call;

public final class HandoverByDateLoader extends NetworkResource<Handover> {

    public HandoverByDateLoader(SessionRepository repository, String stationUuid, Date date, String shiftCode, Call call) {
        super(call);
    }
}
