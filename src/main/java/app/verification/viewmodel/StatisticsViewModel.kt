/*
 * Loads refuelling statistics for the session's selected petrol station over a time range, then
 * derives the statistics, an order list and an emptiness flag for the UI. loadStatistics formats
 * the range into queryParams. The switchMap turns each new value into a StatisticsLoader request,
 * and a chain of MediatorLiveData passes successful results to statisticsLiveData, then
 * ordersLiveData, then emptyLiveData. The init block sets a default range covering the previous
 * day.
 */
package app.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.api.Resource
import app.data.repository.OrderRepository
import app.data.repository.StatisticsLoader
import app.data.repository.VerificationViewModel
import app.util.DateUtils
import app.util.EmptyLiveData
import com.jalvera.fuelcard.verification.vo.Order
import com.jalvera.fuelcard.verification.vo.Statistics
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class StatisticsViewModel : BaseViewModel() {
    private val session = VerificationViewModel.getInstance()
    private val repository = OrderRepository.getInstance()

    private val queryParams = MutableLiveData<Map<String, String>>()
    /**
     * Reads the station at the moment the params change. With no station selected, it yields an
     * empty LiveData and makes no request. Missing keys become empty strings.
     */
    private val statistics: LiveData<Resource<Statistics>> = Transformations.switchMap(queryParams) { map ->
        val station = session.selectedPetrolStation.value
        return@switchMap station?.let {
            val uuid = it.uuid
            val fromTime = map["from_time"] ?: ""
            val toTime = map["to_time"] ?: ""
            StatisticsLoader(
                repository,
                uuid,
                fromTime,
                toTime,
                repository.api.getRefuelStats(uuid, fromTime, toTime)
            ).liveData
        } ?: EmptyLiveData.empty()
    }

    /**
     * Only successful results with a non-null payload update this; other results keep the last
     * value.
     */
    @JvmField val statisticsLiveData = MediatorLiveData<Statistics?>()
    val ordersLiveData = MediatorLiveData<List<Order>?>()
    @JvmField val emptyLiveData = MediatorLiveData<Boolean?>()
    @JvmField val stationLiveData = session.selectedPetrolStation

    init {
        observeResource(statistics)
        //default from_time to_time
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val fromDate: Date = calendar.time
        calendar.time = Date()
        calendar.add(Calendar.DATE, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        val toDate: Date = calendar.time
        //call statistics api
        loadStatistics(fromDate, toDate)
        statisticsLiveData.addSource(statistics) {
            if(it.isSuccess) {
                it.result?.let { statistics ->
                    statisticsLiveData.value = statistics
                }
            }
        }
        // Each refunded order is listed twice: the original, then a copy with isCopyOrder set.
        // Order A plus refunded order B gives A, B, copy of B. A null refunds list leaves the
        // value unchanged.
        ordersLiveData.addSource(statisticsLiveData) {stats ->
            stats?.refuels?.let { refuels ->
                    val orderList = ArrayList<Order>()
                    refuels.forEach { order ->
                        orderList.add(order)
                        if(order.isRefunded) {
                            val copyOrder = order.copy()
                            copyOrder.isCopyOrder = true
                            orderList.add(copyOrder)
                        }
                    }
                    ordersLiveData.value = orderList
            }
        }
        emptyLiveData.addSource(ordersLiveData) {orders ->
            emptyLiveData.value = orders.isNullOrEmpty()
        }
    }


    fun loadStatistics(fromDate: Date, toDate: Date) {
        val params = HashMap<String, String>()
        // Each call sets a new value, which makes the switchMap start a new request for the
        // currently selected station.
        params["from_time"] = DateUtils.formatIso8601(fromDate)
        params["to_time"] = DateUtils.formatIso8601(toDate)
        queryParams.value = params
    }
}
