package app.paging;

import app.api.BackendApi;

import com.jalvera.fuelcard.verification.vo.Order;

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
        // This writes into the map handed over by the factory, so every source it builds shares
        // and overwrites these two entries.
        queryMap.put("page", page);
        queryMap.put("per_page", 10);
        return api.getRefuelOrders(stationUuid, queryMap);
    }
}
