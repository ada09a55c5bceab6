/*
 * Keeps the API and station id and hands them to a new HandoverDataSource each time the base
 * factory's create() asks for a source.
 */
package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.Handover;

public final class HandoverDataSourceFactory extends BaseDataSourceFactory<Handover> {
    public final BackendApi api;
    public final String stationUuid;

    public HandoverDataSourceFactory(BackendApi api, String stationUUID) {
        this.api = api;
        stationUuid = stationUUID;
    }

    @Override
    public BasePageDataSource<Handover> createDataSource() {
        return new HandoverDataSource(api, stationUuid);
    }
}
