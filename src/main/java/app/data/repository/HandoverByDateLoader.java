package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Handover;

import java.util.Date;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing a handover for a date and shift.
 */
public final class HandoverByDateLoader extends NetworkResource<Handover> {

    public HandoverByDateLoader(SessionRepository repository, String stationUuid, Date date, String shiftCode, d_2 call) {
        super(call);
    }
}
