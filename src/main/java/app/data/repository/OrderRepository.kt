/*
 * A singleton over the backend order endpoints. Each method builds the matching Retrofit call and
 * wraps it in an anonymous NetworkResource, so the request starts immediately and the caller gets
 * a LiveData of Resource. Order lists go through a paging data source factory instead.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.BackendApi
import app.api.NetworkResource
import app.api.PagedListing
import app.api.Resource
import app.paging.OrderDataSourceFactory
import app.util.DateUtils
import com.jalvera.fuelcard.verification.vo.ChannelToken
import com.jalvera.fuelcard.verification.vo.Order
import com.jalvera.fuelcard.verification.vo.VerificStatistics
import java.util.Date

class OrderRepository private constructor() {

    companion object {
        @Volatile
        private var instance: OrderRepository? = null

        fun getInstance() = instance
                ?: synchronized(this) { instance
                ?: OrderRepository().also{ instance = it } }

    }

    val api = BackendApi.FACTORY.getApi()

    /**
     * Every call starts a new request, so calling again sends another cancel rather than reusing
     * the earlier LiveData.
     */
    fun cancelOrder(gasStationUUID: String, orderUuid: String): LiveData<Resource<Order>> {
        return object : NetworkResource<Order>(api.cancelRefuelOrder(gasStationUUID, orderUuid)) {}.liveData
    }

    fun confirmOrder(stationUUID: String, fuelUUID: String, code: String?): LiveData<Resource<Order>> {
        return object : NetworkResource<Order>(api.confirmRefuelOrder(stationUUID, fuelUUID, code)) {}.liveData
    }

    fun getChannelToken(gasStationUUID: String, orderUuid: String): LiveData<Resource<ChannelToken>> {
        return object : NetworkResource<ChannelToken>(api.getChannelToken(gasStationUUID, orderUuid)) {}.liveData
    }

    // The third argument is not forwarded; the request is always sent with null.
    fun getOrder(stationUuid: String, uuid: String, extra: String?): LiveData<Resource<Order>> {
        return object : NetworkResource<Order>(api.getRefuelOrder(stationUuid, uuid, null)) {}.liveData
    }

    fun getOrders(stationUuid: String, parameters: Map<String, Any?>?): PagedListing<Order> {
        // The station uuid and the optional filter map are passed unchanged to
        // OrderDataSourceFactory, and PagedListing.create builds the listing from it.
        val factory = OrderDataSourceFactory(api, stationUuid, parameters)

        return PagedListing.create(factory)
    }

    fun getDailyStats(gasStationUUID: String, date: Date?): LiveData<Resource<VerificStatistics>> {
        // A null date gives a null string, which is passed to the stats call as it is. Any other
        // date is formatted as ISO 8601 by DateUtils.
        val dateStr: String? = date?.let { DateUtils.formatIso8601(it) }

        val call = api.getDailyFuelCardStats(gasStationUUID, dateStr)
        return object : NetworkResource<VerificStatistics>(call) {}.liveData
    }
}
