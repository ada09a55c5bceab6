/*
 * Loader for one Order identified by station, order number and provider order id, wrapping its
 * retrofit call in NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;

import app.api.NetworkResource;
import retrofit2.Call;

public final class OrderByIdLoader extends NetworkResource<Order> {

    public OrderByIdLoader(OrderRepository repository, String stationUuid, String orderNo, Integer providerOrderId, Call call) {
        super(call);
    }
}
