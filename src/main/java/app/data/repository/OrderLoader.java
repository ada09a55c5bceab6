/*
 * Loader for a single Order described by a shift code and a parameter map, built on
 * NetworkResource from its call.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.HashMap;

import app.api.NetworkResource;
import retrofit2.Call;

public final class OrderLoader extends NetworkResource<Order> {

    public OrderLoader(OrderRepository repository, String shiftCode, HashMap<String, Object> params, Call call) {
        super(call);
    }
}
