/*
 * Adds a JSON content type to every outgoing request. When the shared VerificationViewModel holds
 * a token, it also adds an X-Api-Token header. A 401 answer clears that token, and observers of
 * the token react to the change.
 */
package app.api

import app.data.repository.VerificationViewModel
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
                .header("Content-Type", "application/json")
                .method(originalRequest.method, originalRequest.body)
        val token = VerificationViewModel.getInstance().token.value
        if (token != null) {
            builder.header("X-Api-Token", token)
        }
        try {
            val response = chain.proceed(builder.build())
            // This uses postValue rather than setValue because OkHttp runs interceptors off the
            // main thread.
            if (response.code.toInt() == 401) {
                VerificationViewModel.getInstance().token.postValue(null)
            }
            return response
        } catch (e: Exception) {
            throw e
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: AuthInterceptor? = null
    }
}
