/*
 * Loader for RefundOrder data queried by shift, station, order and a parameter map, built on
 * NetworkResource from its call.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.RefundOrder;

import java.util.HashMap;

import app.api.NetworkResource;
import retrofit2.Call;

public final class RefundOrderQueryLoader extends NetworkResource<RefundOrder> {

    public RefundOrderQueryLoader(OrderRepository repository, String shiftCode, String stationUuid, String order, HashMap<String, Object> params, Call call) {
        super(call);
    }
}
