/*
 * Loader that verifies an Order by number at a station with ReqVerific parameters, built on
 * NetworkResource from its call.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.request.ReqVerific;

import app.api.NetworkResource;
import retrofit2.Call;

public final class VerifyOrderLoader extends NetworkResource<Order> {

    public VerifyOrderLoader(OrderRepository repository, String stationUuid, String orderNo, ReqVerific params, Call call) {
        super(call);
    }
}
