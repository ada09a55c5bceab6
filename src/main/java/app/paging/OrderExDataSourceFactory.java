/*
 * Builds a new OrderExDataSource on each create() call from the stored API, station id and query
 * map, and posts it to sourceLiveData. Each source copies the map, so its page changes stay
 * private.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.OrderEx;

import java.util.Map;

public final class OrderExDataSourceFactory extends DataSource.Factory<OrderEx, OrderEx> {
    public final BackendApi api;
    public final String stationUuid;
    public final Map<String, Object> queryMap;
    public final MutableLiveData<OrderExDataSource> sourceLiveData = new MutableLiveData<>();

    public OrderExDataSourceFactory(BackendApi api, String stationUUID, Map<String, Object> queryMap) {
        this.api = api;
        stationUuid = stationUUID;
        this.queryMap = queryMap;
    }

    @Override
    public DataSource<OrderEx, OrderEx> create() {
        OrderExDataSource d = new OrderExDataSource(api, stationUuid, queryMap);
        sourceLiveData.postValue(d);
        return d;
    }
}
