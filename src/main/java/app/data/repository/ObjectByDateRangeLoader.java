/*
 * Loader for an untyped result over two dates for a station and shift, built on NetworkResource
 * from its call.
 */
package app.data.repository;

import java.util.Date;

import app.api.NetworkResource;
import retrofit2.Call;

public final class ObjectByDateRangeLoader extends NetworkResource<Object> {

    public ObjectByDateRangeLoader(OrderRepository repository, String stationUuid, String shiftCode, Date expectation, Date compare, Call call) {
        super(call);
    }
}
