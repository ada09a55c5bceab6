/*
 * Loader for a list of Orders queried at a station with a parameter map, built on NetworkResource
 * from its retrofit call.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.HashMap;
import java.util.List;

import app.api.NetworkResource;
import retrofit2.Call;

public final class OrderQueryLoader extends NetworkResource<List<Order>> {

    public OrderQueryLoader(OrderRepository repository, String stationUuid, HashMap<String, Object> params, Call call) {
        super(call);
    }
}
