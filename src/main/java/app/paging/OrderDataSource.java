package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public final class OrderDataSource extends BasePageDataSource<Order> {
    public final BackendApi api;
    public final String stationUuid;
    public final Map<String, Object> queryMap;

    public OrderDataSource(BackendApi api, String stationUUID, Map<String, Object> queryMap) {
        super();
        this.api = api;
        stationUuid = stationUUID;
        this.queryMap = queryMap;
    }

    @Override
    public Call<List<Order>> fetchPage(int page) {
        // This writes into a copy of the map handed over by the factory, so sources it builds
        // do not share or overwrite these two entries.
        Map<String, Object> query = new HashMap<>(queryMap);
        query.put("page", page);
        query.put("per_page", 10);
        return api.getRefuelOrders(stationUuid, query);
    }
}
