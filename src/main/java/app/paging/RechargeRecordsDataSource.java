/*
 * Feeds BasePageDataSource with recharge records for one gas station through
 * api.getFuelCardOrders, asking for 10 per page with null as the fourth argument; the paging logic
 * is inherited.
 */
package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.RechargeRecords;

import java.util.List;

import retrofit2.Call;

public final class RechargeRecordsDataSource extends BasePageDataSource<RechargeRecords> {
    public final BackendApi api;
    public final String gasStationUuid;

    public RechargeRecordsDataSource(BackendApi api, String gasStationUUID) {
        super();
        this.api = api;
        gasStationUuid = gasStationUUID;
    }

    @Override
    public Call<List<RechargeRecords>> fetchPage(int page) {
        return api.getFuelCardOrders(gasStationUuid, page, 10, null);
    }
}
