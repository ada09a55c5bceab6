/*
 * Supplies BasePageDataSource with handover records for one station, requesting each page through
 * api.getHandovers with a page size of 10; the paging logic comes from the base class.
 */
package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.Handover;

import java.util.List;

import retrofit2.Call;

public final class HandoverDataSource extends BasePageDataSource<Handover> {
    public final BackendApi api;
    public final String stationUuid;

    public HandoverDataSource(BackendApi api, String stationUUID) {
        super();
        this.api = api;
        stationUuid = stationUUID;
    }

    @Override
    public Call<List<Handover>> fetchPage(int page) {
        return api.getHandovers(stationUuid, page, 10);
    }
}
