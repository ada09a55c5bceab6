/*
 * Pages refuel orders for a station and wraps each Order as an OrderEx that records its page and
 * whether it opens a new calendar month. The key for each page is the last OrderEx of the page
 * before it. loadAfter therefore asks for that key's page plus one and compares the first new
 * order with the key's order. loadInitial runs synchronously and loadAfter through enqueue. Both
 * report through initialState and pageState with the same codes as BasePageDataSource, and the
 * next-page test comes from the X-Page headers.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.api.BackendApi;
import app.api.Resource;
import app.util.DateUtils;
import app.util.MoshiProvider;

import com.jalvera.fuelcard.verification.vo.Errors;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.OrderEx;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 将订单包装为 OrderEx 的分页数据源，以上一页最后一条为键加载后续页
 */
public final class OrderExDataSource extends PageKeyedDataSource<OrderEx, OrderEx> {
    public final BackendApi api;
    public final String stationUuid;
    public final Map<String, Object> queryMap;
    /**
     * First-page outcome: -1 at start, then 200 with the wrapped list, an HTTP code with a
     * message, or a negative failure code.
     */
    public final MutableLiveData<Resource<List<OrderEx>>> initialState = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<OrderEx>>> pageState = new MutableLiveData<>();

    public OrderExDataSource(BackendApi api, String stationUUID, Map<String, Object> queryMap) {
        super();
        this.api = api;
        stationUuid = stationUUID;
        // A copy of the caller's map, so sources from the same factory do not share or overwrite
        // per_page and page, which is set on each load.
        this.queryMap = new HashMap<>(queryMap);
        // The page size is fixed at 10 for every request from this source, replacing any per_page
        // in the caller's map.
        this.queryMap.put("per_page", 10);
    }

    // 不向前翻页
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<OrderEx> params,
                  PageKeyedDataSource.LoadCallback<OrderEx, OrderEx> callback) {
    }

    // 加载后续页
    @Override
    public void loadAfter(final PageKeyedDataSource.LoadParams<OrderEx> params,
                  final PageKeyedDataSource.LoadCallback<OrderEx, OrderEx> callback) {
        pageState.postValue(new Resource<>(-1, null, null));
        // The key is the last item of the previous page, so a key from page 3 requests page 4.
        queryMap.put("page", params.key.getPage() + 1);
        api.getRefuelOrders(stationUuid, queryMap).enqueue(new Callback<List<Order>>() {
            @Override
            public void onFailure(Call<List<Order>> call, Throwable t) {
                Resource<List<OrderEx>> r;
                if (t instanceof HttpException) {
                    r = new Resource<>(-3, null, "网络异常");
                } else if (t instanceof ConnectException || t instanceof SocketTimeoutException) {
                    r = new Resource<>(-4, null, "网络异常");
                } else if (t instanceof UnknownHostException) {
                    r = new Resource<>(-5, null, "网络异常");
                } else if (t instanceof JsonDataException || t instanceof JsonEncodingException) {
                    r = new Resource<>(-6, null, "数据解析异常");
                } else {
                    r = new Resource<>(-2, null, "未知错误");
                }
                pageState.postValue(r);
            }

            @Override
            public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
                if (response.isSuccessful()) {
                    List<OrderEx> temp = new ArrayList<>();
                    List<Order> items = response.body();
                    if (items != null) {
                        // A missing header is read as 0, which turns the next-page test below into
                        // 0 > 0 and ends paging.
                        final int totalCount = Integer.parseInt(response.headers().get("X-Page-TotalCount") == null ? "0" : response.headers().get("X-Page-TotalCount"));
                        // currentPage comes from the response header and goes into every OrderEx
                        // built below.
                        final int currentPage = Integer.parseInt(response.headers().get("X-Page-CurrentPage") == null ? "0" : response.headers().get("X-Page-CurrentPage"));
                        final int perPage = Integer.parseInt(response.headers().get("X-Page-PerPage") == null ? "0" : response.headers().get("X-Page-PerPage"));
                        // Each order is flagged when its month differs from the order before it,
                        // so the flag marks the first order of each month.
                        for (int i = 0, j = items.size(); i < j; i++) {
                            if (i == 0) {
                                // For the first item, the order before it is the key, which is the
                                // last order of the previous page. A month that spans two pages is
                                // therefore flagged once. A key dated 3 March with this order
                                // dated 28 February gives true; both in March gives false.
                                if (!DateUtils.isSameMonth(params.key.getOrder().getCreateTime(), items.get(i).getCreateTime())) {
                                    temp.add(new OrderEx(items.get(i), currentPage, true));
                                } else {
                                    temp.add(new OrderEx(items.get(i), currentPage, false));
                                }
                            } else {
                                if (!DateUtils.isSameMonth(items.get(i - 1).getCreateTime(), items.get(i).getCreateTime())) {
                                    temp.add(new OrderEx(items.get(i), currentPage, true));
                                } else {
                                    temp.add(new OrderEx(items.get(i), currentPage, false));
                                }
                            }
                        }
                        // More pages remain when TotalCount exceeds CurrentPage times PerPage. For
                        // example, 35, 3 and 10 give 35 > 30, so the last wrapped order becomes
                        // the next key; 30 > 30 is false and ends paging with null.
                        callback.onResult(temp, totalCount > currentPage * perPage ? CollectionsKt.last(temp) : null);
                    }
                    // Posts only this page's wrapped orders, or an empty list when the body was
                    // null.
                    pageState.postValue(new Resource<>(200, temp, null));
                } else {
                    pageState.postValue(new Resource<>(response.code(), parseErrorMessage(response)));
                }
            }
        });
    }

    // 加载首页
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<OrderEx> params,
                  PageKeyedDataSource.LoadInitialCallback<OrderEx, OrderEx> callback) {
        initialState.postValue(new Resource<>(-1, null, null));
        try {
            // The first load always requests page 1, whatever load size was requested.
            queryMap.put("page", 1);
            final Response<List<Order>> response = api.getRefuelOrders(stationUuid, queryMap).execute();
            if (response.isSuccessful()) {
                List<OrderEx> temp = new ArrayList<>();
                List<Order> items = response.body();
                if (items != null) {
                    final int totalCount = Integer.parseInt(response.headers().get("X-Page-TotalCount") == null ? "0" : response.headers().get("X-Page-TotalCount"));
                    final int currentPage = Integer.parseInt(response.headers().get("X-Page-CurrentPage") == null ? "0" : response.headers().get("X-Page-CurrentPage"));
                    final int perPage = Integer.parseInt(response.headers().get("X-Page-PerPage") == null ? "0" : response.headers().get("X-Page-PerPage"));
                    for (int i = 0, j = items.size(); i < j; i++) {
                        if (i == 0) {
                            // The first order of the first page has nothing before it, so it
                            // always opens a month section.
                            temp.add(new OrderEx(items.get(i), currentPage, true));
                        } else {
                            if (!DateUtils.isSameMonth(items.get(i - 1).getCreateTime(), items.get(i).getCreateTime())) {
                                temp.add(new OrderEx(items.get(i), currentPage, true));
                            } else {
                                temp.add(new OrderEx(items.get(i), currentPage, false));
                            }
                        }
                    }
                    // The previous key is null because loadBefore does nothing; the next key
                    // follows the same rule as in loadAfter.
                    callback.onResult(temp, null, totalCount > currentPage * perPage ? CollectionsKt.last(temp) : null);
                }
                initialState.postValue(new Resource<>(200, temp, null));
            } else {
                initialState.postValue(new Resource<>(response.code(), parseErrorMessage(response)));
            }
        } catch (Throwable t) {
            // Uses the same failure mapping as loadAfter's onFailure. A non-numeric paging header
            // throws NumberFormatException here, which falls to -2.
            Resource<List<OrderEx>> r;
            if (t instanceof HttpException) {
                r = new Resource<>(-3, null, "网络异常");
            } else if (t instanceof ConnectException || t instanceof SocketTimeoutException) {
                r = new Resource<>(-4, null, "网络异常");
            } else if (t instanceof UnknownHostException) {
                r = new Resource<>(-5, null, "网络异常");
            } else if (t instanceof JsonDataException || t instanceof JsonEncodingException) {
                r = new Resource<>(-6, null, "数据解析异常");
            } else {
                r = new Resource<>(-2, null, "未知错误");
            }
            initialState.postValue(r);
        }
    }

    /**
     * 从网络请求中获取错误信息
     *
     * @param response 网络请求结果
     * @return 错误信息
     */
    public final String parseErrorMessage(Response<List<Order>> response) {
        // Mirrors BasePageDataSource's parseErrorMessage for order responses: a null error body
        // becomes an empty string, any reading or decoding failure yields 未知错误, and a null decode
        // result returns null.
        Errors errors;
        try {
            JsonAdapter<Errors> adapter = MoshiProvider.moshi.adapter(Errors.class);
            ResponseBody body = response.errorBody();
            String json;
            if (body == null || (json = body.string()) == null) {
                json = "";
            }
            errors = adapter.fromJson(json);
        } catch (Exception e) {
            errors = new Errors("未知错误", null);
        }
        return errors != null ? errors.getMsg() : null;
    }
}
