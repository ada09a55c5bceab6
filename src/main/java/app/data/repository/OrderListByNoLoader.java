package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.List;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing the orders matching a number.
 */
public final class OrderListByNoLoader extends NetworkResource<List<Order>> {

    public OrderListByNoLoader(SessionRepository repository, String stationUuid, String no, d_2 call) {
        super(call);
    }
}
