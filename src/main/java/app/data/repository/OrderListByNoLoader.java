/*
 * Loader for a list of Orders matched by number at a station, wrapping its retrofit call in
 * NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.List;

import app.api.NetworkResource;
import retrofit2.Call;

public final class OrderListByNoLoader extends NetworkResource<List<Order>> {

    public OrderListByNoLoader(SessionRepository repository, String stationUuid, String no, Call call) {
        super(call);
    }
}
