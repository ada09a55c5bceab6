package app.data.repository;

import com.jalvera.fuelcard.verification.vo.RechargeRecords;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing recharge records for a card.
 */
public final class RechargeRecordsLoader extends NetworkResource<RechargeRecords> {

    public RechargeRecordsLoader(OrderRepository repository, String cardNo, String shiftCode, int days, d_2 call) {
        super(call);
    }
}
