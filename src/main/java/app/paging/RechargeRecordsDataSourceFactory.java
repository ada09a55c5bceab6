/*
 * Holds the API and gas station id and builds a new RechargeRecordsDataSource from them whenever
 * the base factory's create() needs a fresh source.
 */
package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.RechargeRecords;

public final class RechargeRecordsDataSourceFactory extends BaseDataSourceFactory<RechargeRecords> {
    public final BackendApi api;
    public final String gasStationUuid;

    public RechargeRecordsDataSourceFactory(BackendApi api, String gasStationUUID) {
        this.api = api;
        gasStationUuid = gasStationUUID;
    }

    @Override
    public BasePageDataSource<RechargeRecords> createDataSource() {
        return new RechargeRecordsDataSource(api, gasStationUuid);
    }
}
