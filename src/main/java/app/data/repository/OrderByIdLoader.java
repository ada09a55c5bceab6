package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing one order by number or provider id.
 */
public final class OrderByIdLoader extends NetworkResource<Order> {

    public OrderByIdLoader(OrderRepository repository, String stationUuid, String orderNo, Integer providerOrderId, d_2 call) {
        super(call);
    }
}
