/*
 * Creates an OrderDataSource on each create() call with the same API, station id and queryMap
 * reference. Each source copies that map inside fetchPage before adding page and per_page.
 */
package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.Map;

public final class OrderDataSourceFactory extends BaseDataSourceFactory<Order> {
    public final BackendApi api;
    public final String stationUuid;
    public final Map<String, Object> queryMap;

    public OrderDataSourceFactory(BackendApi api, String stationUUID, Map<String, Object> queryMap) {
        this.api = api;
        stationUuid = stationUUID;
        this.queryMap = queryMap;
    }

    @Override
    public BasePageDataSource<Order> createDataSource() {
        return new OrderDataSource(api, stationUuid, queryMap);
    }
}
