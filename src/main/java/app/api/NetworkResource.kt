/*
 * Wraps one Retrofit call in a LiveData of Resource. Building a subclass starts the request at
 * once and publishes a pending state. The callback then replaces that state with either the body
 * or an error code and message. Callers subclass it anonymously and may override onSuccess.
 */
package app.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.MoshiProvider
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.jalvera.fuelcard.verification.vo.Errors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class NetworkResource<T>(call: Call<T>) {
    private val mutableLiveData = MutableLiveData<Resource<T>>()

    /**
     * 重写某些方法
     */
    open fun onSuccess(result: T?) {}

    init {
        // Code -1 means pending. It is set before enqueue, so liveData never starts out empty.
        mutableLiveData.value = Resource(-1, null, null)
        call.enqueue(object : Callback<T> {
            override fun onFailure(c: Call<T>, t: Throwable) {
                // Failure codes are negative and chosen by exception type: -3 for HTTP, -4 for
                // connect or timeout, -5 for unknown host, -6 for JSON parsing and -2 for anything
                // else.
                when (t) {
                    is HttpException -> mutableLiveData.value = Resource(-3, null, "网络异常")
                    is ConnectException, is SocketTimeoutException -> mutableLiveData.value = Resource(-4, null, "网络异常")
                    is UnknownHostException -> mutableLiveData.value = Resource(-5, null, "网络异常")
                    is JsonDataException, is JsonEncodingException -> mutableLiveData.value = Resource(-6, null, "数据解析异常")
                    else -> mutableLiveData.value = Resource(-2, null, "未知错误")
                }
            }

            override fun onResponse(c: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // onSuccess runs before observers receive the body.
                    onSuccess(response.body())
                    //将获取到的数据存入LiveData中
                    mutableLiveData.value = Resource(200, response.body(), null)
                } else {
                    // The HTTP status becomes the Resource code, so a 404 reaches observers as 404
                    // with the message parsed from the error body. An unparsable body falls back
                    // to a fixed message, and a body that parses to null gives a null message.
                    var code = response.raw().code
                    val error = try {
                        val errorJsonStr = response.errorBody()?.string() ?: ""
                        MoshiProvider.moshi.adapter(Errors::class.java).fromJson(errorJsonStr)
                    } catch (e: Exception) {
                        Errors("未知错误", null)
                    }
                    val msg = error?.msg
                    //将错误信息读取到LiveData中
                    mutableLiveData.value = Resource(code, msg)
                }
            }
        })
    }

    val liveData: LiveData<Resource<T>>
        get() = mutableLiveData
}
