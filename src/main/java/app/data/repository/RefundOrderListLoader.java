/*
 * Loader for RefundOrder data by shift, station, card number and a parameter map, passing its
 * retrofit call to NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.RefundOrder;

import java.util.HashMap;

import app.api.NetworkResource;
import retrofit2.Call;

public final class RefundOrderListLoader extends NetworkResource<RefundOrder> {


    public RefundOrderListLoader(OrderRepository repository, String shiftCode, String stationUuid, String cardNo, HashMap<String, Object> params, Call call) {
        super(call);
    }
}
