package app.paging;

import androidx.lifecycle.MutableLiveData;

import app.api.Resource;
import app.util.MoshiProvider;

import com.jalvera.fuelcard.verification.vo.Errors;

import d.e.a.l_2;
import d.e.a.n_2;
import d.e.a.o_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import m.l0;

import p.c0;

/**
 * Pages are numbered from 1, and each load reports its progress and result through the two
 * LiveData fields.
 */
public abstract class BasePageDataSource<T> extends k.q.g<Integer, T> {
    public final MutableLiveData<Resource<List<T>>> initialState = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<T>>> pageState = new MutableLiveData<>();

    /**
     * 请求指定页的数据
     *
     * @param page 要查询的页数
     */
    public abstract p.d_2<List<T>> fetchPage(int page);

    // 不向前翻页
    @Override
    public void k(k.q.g.f<Integer> params, k.q.g.a<Integer, T> callback) {
    }

    // 加载后续页
    @Override
    public void j(k.q.g.f<Integer> params,
                  final k.q.g.a<Integer, T> callback) {
        // -1 is posted before the request, so observers see a pending state ahead of any result.
        pageState.postValue(new Resource<>(-1, null, null));
        fetchPage(params.a).X(new p.f<List<T>>() {
            @Override
            public void a(p.d_2<List<T>> call, Throwable t) {
                Resource<List<T>> r;
                // Codes: -3 for p.j_2, -4 for connect or timeout, -5 for unknown host, -6 for the
                // two parse-error types, -2 for anything else.
                if (t instanceof p.j_2) {
                    r = new Resource<>(-3, null, "网络异常");
                } else if (t instanceof ConnectException || t instanceof SocketTimeoutException) {
                    r = new Resource<>(-4, null, "网络异常");
                } else if (t instanceof UnknownHostException) {
                    r = new Resource<>(-5, null, "网络异常");
                } else if (t instanceof n_2 || t instanceof o_2) {
                    r = new Resource<>(-6, null, "数据解析异常");
                } else {
                    r = new Resource<>(-2, null, "未知错误");
                }
                pageState.postValue(r);
            }

            @Override
            public void b(p.d_2<List<T>> call, c0<List<T>> response) {
                if (response.a()) {
                    List<T> items = response.b;
                    // Missing headers count as 0. The next key is the server's current page + 1
                    // while total > current * perPage. For example, 25 > 2*10 gives 3, and 20 >
                    // 2*10 stops with null.
                    if (items != null)
                        callback.a(items,
                                Integer.parseInt(response.a.f.a("X-Page-TotalCount") == null ? "0" : response.a.f.a("X-Page-TotalCount")) > Integer.parseInt(response.a.f.a("X-Page-CurrentPage") == null ? "0" : response.a.f.a("X-Page-CurrentPage")) * Integer.parseInt(response.a.f.a("X-Page-PerPage") == null ? "0" : response.a.f.a("X-Page-PerPage")) ?
                                        Integer.parseInt(response.a.f.a("X-Page-CurrentPage") == null ? "0" : response.a.f.a("X-Page-CurrentPage")) + 1 : null);
                    pageState.postValue(new Resource<>(200, response.b, null));
                } else {
                    pageState.postValue(new Resource<>(response.a.d_4, parseErrorMessage(response)));
                }
            }
        });
    }

    // 加载首页
    @Override
    public void l(k.q.g.e<Integer> params,
                  k.q.g.c<Integer, T> callback) {
        initialState.postValue(new Resource<>(-1, null, null));
        try {
            final c0<List<T>> response = fetchPage(1).T();
            if (response.a()) {
                List<T> items = response.b;
                if (items != null) {
                    // The first page is always page 1, so a following page gets the fixed key 2
                    // instead of a header value.
                    callback.a(items, 0,
                            Integer.parseInt(response.a.f.a("X-Page-TotalCount") == null ? "0" : response.a.f.a("X-Page-TotalCount")) > Integer.parseInt(response.a.f.a("X-Page-CurrentPage") == null ? "0" : response.a.f.a("X-Page-CurrentPage")) * Integer.parseInt(response.a.f.a("X-Page-PerPage") == null ? "0" : response.a.f.a("X-Page-PerPage")) ?
                                    2 : null);
                }
                initialState.postValue(new Resource<>(200, response.b, null));
            } else {
                initialState.postValue(new Resource<>(response.a.d_4, parseErrorMessage(response)));
            }
        } catch (Throwable t) {
            // Anything thrown here, including a NumberFormatException from the headers, is mapped
            // the same way as for later pages.
            Resource<List<T>> r;
            if (t instanceof p.j_2) {
                r = new Resource<>(-3, null, "网络异常");
            } else if (t instanceof ConnectException || t instanceof SocketTimeoutException) {
                r = new Resource<>(-4, null, "网络异常");
            } else if (t instanceof UnknownHostException) {
                r = new Resource<>(-5, null, "网络异常");
            } else if (t instanceof n_2 || t instanceof o_2) {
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
    public final String parseErrorMessage(c0<List<T>> response) {
        Errors errors;
        try {
            l_2 adapter = MoshiProvider.moshi.a(Errors.class);
            l0 body = response.c;
            String json;
            // A missing body is replaced by an empty string before parsing. Any exception gives
            // the generic unknown-error message, and a null parse result returns null.
            if (body == null || (json = body.n()) == null) {
                json = "";
            }
            errors = (Errors) adapter.fromJson(json);
        } catch (Exception e) {
            errors = new Errors("未知错误", null);
        }
        return errors != null ? errors.getMsg() : null;
    }
}
