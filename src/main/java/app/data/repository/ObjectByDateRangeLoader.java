package app.data.repository;

import java.util.Date;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource comparing two dates; its body type is Object.
 */
public final class ObjectByDateRangeLoader extends NetworkResource<Object> {

    public ObjectByDateRangeLoader(OrderRepository repository, String stationUuid, String shiftCode, Date expectation, Date compare, d_2 call) {
        super(call);
    }
}
