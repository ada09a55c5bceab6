/*
 * Loader for RechargeRecords of a card over a number of days and a shift, wrapping its retrofit
 * call in NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.RechargeRecords;

import app.api.NetworkResource;
import retrofit2.Call;

public final class RechargeRecordsLoader extends NetworkResource<RechargeRecords> {

    public RechargeRecordsLoader(OrderRepository repository, String cardNo, String shiftCode, int days, Call call) {
        super(call);
    }
}
