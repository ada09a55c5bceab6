/*
 * Loads integer-numbered pages of T, forward only, from the Retrofit call that subclasses supply
 * through fetchPage. loadInitial fetches page 1 synchronously and loadAfter fetches later pages
 * with enqueue. Each first posts a -1 marker and then the outcome to initialState or pageState:
 * 200 with the items, the HTTP code with the server's error message, or a negative code for a
 * thrown failure. Whether another page follows is worked out from the X-Page-TotalCount,
 * X-Page-CurrentPage and X-Page-PerPage response headers.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.api.Resource;
import app.util.MoshiProvider;

import com.jalvera.fuelcard.verification.vo.Errors;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonEncodingException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BasePageDataSource<T> extends PageKeyedDataSource<Integer, T> {
    /**
     * Outcome of the first-page load, written with postValue so it can be set from any thread.
     */
    public final MutableLiveData<Resource<List<T>>> initialState = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<T>>> pageState = new MutableLiveData<>();

    /**
     * 请求指定页的数据
     *
     * @param page 要查询的页数
     */
    public abstract Call<List<T>> fetchPage(int page);

    // 不向前翻页
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, T> callback) {
    }

    // 加载后续页
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params,
                  final PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        // Code -1 with no data and no message is posted before the request starts.
        pageState.postValue(new Resource<>(-1, null, null));
        // params.key is the next key handed back by the previous load, so it is the page number to
        // request.
        fetchPage(params.key).enqueue(new Callback<List<T>>() {
            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                Resource<List<T>> r;
                // Codes: -3 for HttpException, -4 for connect or timeout, -5 for unknown host, -6
                // for the two parse-error types, -2 for anything else.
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
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                if (response.isSuccessful()) {
                    List<T> items = response.body();
                    // The next key is the current page plus one while TotalCount exceeds
                    // CurrentPage times PerPage. For example, 25 total on page 2 at 10 per page
                    // gives 25 > 20 and key 3, and on page 3 25 > 30 is false, so null ends
                    // paging. A missing header counts as 0, so with no headers 0 > 0 is false and
                    // paging stops.
                    if (items != null)
                        callback.onResult(items,
                                Integer.parseInt(response.headers().get("X-Page-TotalCount") == null ? "0" : response.headers().get("X-Page-TotalCount")) > Integer.parseInt(response.headers().get("X-Page-CurrentPage") == null ? "0" : response.headers().get("X-Page-CurrentPage")) * Integer.parseInt(response.headers().get("X-Page-PerPage") == null ? "0" : response.headers().get("X-Page-PerPage")) ?
                                        Integer.parseInt(response.headers().get("X-Page-CurrentPage") == null ? "0" : response.headers().get("X-Page-CurrentPage")) + 1 : null);
                    // Posts 200 with this page's items only, not the accumulated list.
                    pageState.postValue(new Resource<>(200, response.body(), null));
                } else {
                    // A non-2xx status posts the HTTP code with the message read from the error
                    // body.
                    pageState.postValue(new Resource<>(response.code(), parseErrorMessage(response)));
                }
            }
        });
    }

    // 加载首页
    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params,
                  PageKeyedDataSource.LoadInitialCallback<Integer, T> callback) {
        initialState.postValue(new Resource<>(-1, null, null));
        try {
            // execute() blocks, so the first page is delivered before loadInitial returns.
            final Response<List<T>> response = fetchPage(1).execute();
            if (response.isSuccessful()) {
                List<T> items = response.body();
                if (items != null) {
                    // Previous key 0 is passed, but loadBefore ignores it. The next key is 2 when
                    // the headers show more items than page 1 covers (TotalCount 15, CurrentPage
                    // 1, PerPage 10 gives 15 > 10), and null otherwise.
                    callback.onResult(items, 0,
                            Integer.parseInt(response.headers().get("X-Page-TotalCount") == null ? "0" : response.headers().get("X-Page-TotalCount")) > Integer.parseInt(response.headers().get("X-Page-CurrentPage") == null ? "0" : response.headers().get("X-Page-CurrentPage")) * Integer.parseInt(response.headers().get("X-Page-PerPage") == null ? "0" : response.headers().get("X-Page-PerPage")) ?
                                    2 : null);
                }
                initialState.postValue(new Resource<>(200, response.body(), null));
            } else {
                initialState.postValue(new Resource<>(response.code(), parseErrorMessage(response)));
            }
        } catch (Throwable t) {
            // Any Throwable lands here, including a NumberFormatException from a non-numeric
            // paging header, which matches none of the listed types and becomes -2.
            Resource<List<T>> r;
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
    public final String parseErrorMessage(Response<List<T>> response) {
        // Reads the error body as a string and decodes it into Errors with the shared Moshi
        // instance; a null body is treated as an empty string.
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
            // Any failure while reading or decoding the body falls back to the generic message.
            errors = new Errors("未知错误", null);
        }
        // fromJson can return null, for example for a body of literal null, and then null is
        // returned.
        return errors != null ? errors.getMsg() : null;
    }
}
