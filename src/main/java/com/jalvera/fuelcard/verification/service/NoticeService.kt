/*
 * Runs as a foreground service that advertises the selected petrol station over Bluetooth LE,
 * polls the backend for refuel orders and fuel-card recharge results, and drives an auto-print
 * queue. onCreate sets up the repositories, DAOs and printer binding, restores pending recharge
 * ids from preferences, posts the foreground notification, sets one wake-up alarm and starts
 * PrintQueueWorker. Each onStartCommand refreshes advertising, records any new recharge id, and
 * queues RechargeRecordsChecker and OrderPollTask on the network executor. OrderPollTask stores
 * unprinted orders in OrderDao, and PrintQueueWorker dispatches them by printState: 1 prints, 3
 * reports the print, 4 confirms. pendingRechargeUuids is shared between threads and guarded by the
 * service's monitor.
 */
package com.jalvera.fuelcard.verification.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.DeadObjectException
import android.os.IBinder
import android.os.ParcelUuid
import android.os.SystemClock
import android.preference.PreferenceManager
import android.widget.Toast
import app.api.BackendApi
import app.data.repository.ConfigRepository
import app.data.repository.VerificationViewModel
import app.database.AutoPrintSwitchDao
import app.database.OrderDao
import app.log.LogFacade
import app.print.PrintErrorToast
import app.print.PrintStateTask
import app.printer.IWoyouService
import app.printer.IWoyouServiceConnection
import app.util.AppExecutors
import app.util.MoshiProvider
import app.util.ReceiptBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.squareup.moshi.Types
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.db.AppDatabase
import com.jalvera.fuelcard.verification.receiver.AlarmReceiver
import com.jalvera.fuelcard.verification.ui.MainActivity
import com.jalvera.fuelcard.verification.vo.Order
import com.jalvera.fuelcard.verification.vo.RechargeRecords
import java.nio.ByteBuffer
import java.util.HashSet
import java.util.UUID
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.navigation.NavDeepLinkBuilder

/**
 * 订单通知与自动打印的前台服务
 */
class NoticeService : Service() {
    
    private val apiService = BackendApi.FACTORY.getApi()
    lateinit var userRepository: VerificationViewModel
    lateinit var configRepository: ConfigRepository
    lateinit var autoPrintSwitchDao: AutoPrintSwitchDao
    lateinit var orderDao: OrderDao

    var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Set by the printerConnection callbacks and read from worker threads; null means no printer
     * is bound, which makes printOrder bind again instead of printing.
     */
    var printerService: IWoyouService? = null

    /** 最后检查的订单 */
    @Volatile
    private var lastNewOrders: List<Order>? = null

    /** 服务销毁后停止打印队列 */
    @Volatile
    private var printQueueStopped = false

    /** 当前广播的加油站 UUID */
    var advertisedStationUuid: String? = null

    /**
     * 加油站蓝牙广播回调
     */
    private val advertiseCallback = AdvertiseCallbackLogger()

    /**
     * 打印服务连接器
     */
    private val printerConnection = object : IWoyouServiceConnection() {
        // A null service means the device offers no printer, so a toast is shown on the main
        // thread; otherwise the printer is initialised with a null callback.
        override fun onConnected(service: IWoyouService?) {
            printerService = service
            if (service == null) {
                AppExecutors.mainThread.execute {
                    Toast.makeText(applicationContext, R.string.device_have_not_print_function, Toast.LENGTH_SHORT).show()
                }
            } else {
                try {
                    // A DeadObjectException here is ignored, and the stored reference stays as it
                    // is.
                    service.init(null)
                } catch (exp: DeadObjectException) {}
            }
        }

        // Clearing the reference makes the next printOrder call bind again.
        override fun onDisconnected() {
            printerService = null
        }
    }

    /**
     * 等待燃油卡充值
     */
    private val pendingRechargeUuids = HashSet<String>()

    /** 加油站蓝牙广播的服务 UUID */
    private val serviceUuid: UUID = UUID.fromString("c39a8673-edc2-4fb1-bb57-c8b0cf67bda6")

    /**
     * Started-only service: returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        userRepository = VerificationViewModel.getInstance()
        configRepository = ConfigRepository.getInstance()
        val printStateDatabase = AppDatabase.getInstance(applicationContext)
        autoPrintSwitchDao = printStateDatabase.printedOrderDao()
        orderDao = printStateDatabase.orderDao()
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // An explicit package and action are needed to bind to a service in another app;
        // printOrder rebuilds the same pair when the printer link is lost.
        val intent = Intent().apply {
            setPackage("woyou.aidlservice.jiuiv5")
            action = "woyou.aidlservice.jiuiv5.IWoyouService"
        }
        applicationContext.bindService(intent, printerConnection, BIND_AUTO_CREATE)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing key yields an empty string, which the Moshi adapter rejects with an exception.
        // That case and malformed JSON both give null, so the set starts empty instead of failing
        // service creation.
        val jsonString = sharedPreferences.getString("fuel_card_recharge_uuid", "")
        val uuidSetType = Types.newParameterizedType(Set::class.java, String::class.java)
        val uuidSetAdapter = MoshiProvider.moshi.adapter<Set<String>>(uuidSetType)
        val savedUuids: Set<String>? = try { uuidSetAdapter.fromJson(jsonString ?: "") } catch (exp: java.lang.Exception) { null }
        if (savedUuids != null) {
            pendingRechargeUuids.addAll(savedUuids)
        }

        // Uses the foreground_service channel that startService creates on Android O and later
        // before it starts this service.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "foreground_service")
        with (notificationBuilder) {
            setSmallIcon(R.drawable.logo)
            setContentTitle(getString(R.string.app_name))
            setContentText(getString(R.string.order_notice_service))
            val notificationIntent = Intent(this@NoticeService, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this@NoticeService)
            stackBuilder.addParentStack(MainActivity::class.java)
            stackBuilder.addNextIntent(notificationIntent)
            setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
        }
        // startService launches the service through startForegroundService, which expects this
        // call; the notification uses id 1.
        startForeground(1, notificationBuilder.build())

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(this, AlarmReceiver::class.java)
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each onCreate
        // replaces the earlier alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(this, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // eCardOrderRequestInterval is in seconds, so 30 gives 30000 ms; null falls back to 10 s. The time is
        // measured on the elapsed-realtime clock.
        val interval = configRepository.eCardOrderRequestInterval?.times(1000)
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze; older versions
        // use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (interval ?: 10 * 1000).toLong(), pendingIntent)
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (interval ?: 10 * 1000).toLong(), pendingIntent)
        }

        // PrintQueueWorker loops until onDestroy sets printQueueStopped, so it holds one diskIO
        // thread for as long as the service lives.
        AppExecutors.diskIO.execute(PrintQueueWorker())
    }

    /**
     * 检查新订单的任务
     */
    inner class OrderPollTask : Runnable {
        /**
         * Fetches confirmable orders for the selected station, announces changes, and queues
         * unprinted orders for auto print. A counter kept in preferences, so it survives service
         * restarts, triggers a user refresh on every tenth run.
         */
        override fun run() {
            var pollIndex = PreferenceManager.getDefaultSharedPreferences(applicationContext).getInt("for_index", 0)
            val station = getUserRepository(this@NoticeService).selectedPetrolStation.value
            if (station != null) {
                try {
                    val params = hashMapOf<String, Any>()
                    params["can_confirm"] = 1
                    val httpCall = apiService.getRefuelOrders(station.uuid, params)
                    val httpResponse = httpCall.execute()
                    if (httpResponse.isSuccessful) {
                        val newOrders = httpResponse.body()
                        if (newOrders != null) {
                            // != on lists compares element by element with Order.equals, so the
                            // event fires only when the list differs from the last one seen. The
                            // first successful poll always fires, because lastNewOrders starts as
                            // null.
                            if (newOrders != lastNewOrders) {
                                LiveEventBus
                                    .get<Any>("event_new_order")
                                    .post(null)
                                lastNewOrders = newOrders
                            }

                            // Orders without a print time are the ones still to print. They are
                            // stored only while auto print is on for this station, where
                            // PrintQueueWorker picks them up.
                            val downloadedOrders = newOrders.filter { !it.havePrintTime }
                            if (downloadedOrders.isNotEmpty()) {
                                val autoPrint = autoPrintSwitchDao.findByStationUuid(station.uuid)
                                if (autoPrint != null && autoPrint.autoPrintEnable) {
                                    getOrderDao(this@NoticeService).insert(downloadedOrders)
                                }
                            }
                        }
                    }
                } catch (exp: Exception) {
                    // Network and database failures are only logged; the counter below still
                    // advances.
                    LogFacade.warn(exp)
                }
            }

            // The counter advances even when no station is selected. Example: a stored 9 becomes
            // 10 and is written, then reset to 0, and event_update_user is posted.
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit {
                putInt("for_index", ++pollIndex)
            }
            if (pollIndex >= 10) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit {
                    putInt("for_index", 0)
                }
                LiveEventBus
                    .get<Any>("event_update_user")
                    .post(null)
            }
        }
    }

    /**
     * The stop flag is set first so PrintQueueWorker leaves its loop after its current pass;
     * unbinding then ends the printer link.
     */
    override fun onDestroy() {
        printQueueStopped = true
        applicationContext.unbindService(printerConnection)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 加油站蓝牙广播
        val bluetoothAdapter = bluetoothAdapter
        // When Bluetooth is missing or off, advertisedStationUuid is cleared so that advertising
        // restarts once Bluetooth is back on.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            val bluetoothLeAdvertiser = bluetoothAdapter.bluetoothLeAdvertiser
            if (bluetoothLeAdvertiser != null) {
                val station = userRepository.selectedPetrolStation.value
                if (station != null) {
                    // Advertising restarts only when the station changes, so repeated start
                    // commands for the same station leave the running advertisement alone. The old
                    // advertisement is stopped first because the same callback object is reused.
                    if (advertisedStationUuid == null || advertisedStationUuid != station.uuid) {
                        advertisedStationUuid = station.uuid
                        bluetoothLeAdvertiser.stopAdvertising(advertiseCallback)
                        // Low-power mode, high transmit power and non-connectable: peers can only
                        // read the advertisement, not connect.
                        val advertiseSettings = AdvertiseSettings.Builder()
                            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER)
                            .setConnectable(false)
                            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                            .build()
                        // The station uuid is parsed as a decimal Long and written big-endian into
                        // 8 bytes of service data. For example, "12345" becomes 00 00 00 00 00 00
                        // 30 39, and a non-numeric uuid is sent as 0.
                        val uuidBytes = station.uuid.toLongOrNull() ?: 0L
                        val advertiseData = AdvertiseData.Builder()
                            .addServiceUuid(ParcelUuid(serviceUuid))
                            .addServiceData(ParcelUuid(serviceUuid), ByteBuffer.allocate(Long.SIZE_BYTES).apply { putLong(uuidBytes) }.array())
                            .setIncludeDeviceName(false)
                            .setIncludeTxPowerLevel(false)
                            .build()
                        bluetoothLeAdvertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback)
                    }
                } else {
                    // With no station selected, advertising stops and the uuid is forgotten, so a
                    // later selection starts it again.
                    bluetoothLeAdvertiser.stopAdvertising(advertiseCallback)
                    advertisedStationUuid = null
                }
            }
        } else {
            advertisedStationUuid = null
        }

        if (intent != null) {
            // A recharge id in the start intent is added under the service's monitor, and the
            // whole set is rewritten as JSON so RechargeRecordsChecker and a recreated service
            // both see it.
            val fuelUuid = intent.getStringExtra("recharge_fuel_card_uuid")
            if (!fuelUuid.isNullOrEmpty()) {
                synchronized(this@NoticeService) {
                    pendingRechargeUuids.add(fuelUuid)
                    PreferenceManager.getDefaultSharedPreferences(this@NoticeService).edit {
                        val uuidSetType = Types.newParameterizedType(Set::class.java, String::class.java)
                        val uuidSetAdapter = MoshiProvider.moshi.adapter<Set<String>>(uuidSetType)
                        putString("fuel_card_recharge_uuid", uuidSetAdapter.toJson(pendingRechargeUuids))
                    }
                }
            }
        }

        // Both tasks are queued on every start command, so each start triggers one poll and one
        // recharge check.
        AppExecutors.networkIO.execute(RechargeRecordsChecker())
        AppExecutors.networkIO.execute(OrderPollTask())

        // START_STICKY lets the system recreate the service after it is killed and call this
        // method with a null intent, which the null check above allows for.
        return START_STICKY
    }

    /**
     * 查询燃油卡充值结果
     */
    inner class RechargeRecordsChecker : Runnable {
        /**
         * Skips the network while nothing is pending. Otherwise it asks about all non-blank
         * pending ids in one call; for example, a set holding a, b and one blank entry sends a and
         * b joined by a single comma.
         */
        override fun run() {
            if (synchronized(this@NoticeService) { pendingRechargeUuids.isNotEmpty() }) {
                val station = getUserRepository(this@NoticeService).selectedPetrolStation.value
                if (station != null) {
                    try {
                        // The id string is built inside the lock because onStartCommand may add to
                        // the set from another thread.
                        val httpCall = apiService.getFuelCardOrders(station.uuid, null, null, synchronized(this@NoticeService) { pendingRechargeUuids.filterNot { it.isBlank() }.joinToString(",") })
                        val httpResponse = httpCall.execute()
                        val showRechargeRecords = mutableListOf<RechargeRecords>()
                        if (httpResponse.isSuccessful) {
                            val rechargeRecords = httpResponse.body()
                            if (rechargeRecords != null) {
                                for (rechargeRecord in rechargeRecords) {
                                    // Only completed records count; the rest stay pending and are
                                    // queried again on the next run.
                                    if (rechargeRecord.isCompleted()) {
                                        showRechargeRecords.add(rechargeRecord)
                                    }
                                }
                            }
                        }
                        if (showRechargeRecords.isNotEmpty()) {
                            // When several records are completed, a single notification shows the
                            // status name of the last one.
                            val showRechargeRecord = showRechargeRecords.last()
                            showRechargeNotification(this@NoticeService, showRechargeRecord.statusName)
                            synchronized(this@NoticeService) {
                                // The uuids of completed records are removed and the smaller set
                                // is persisted, so a restarted service won't report them again.
                                pendingRechargeUuids.removeAll(showRechargeRecords.map { it.uuid })
                                PreferenceManager.getDefaultSharedPreferences(this@NoticeService).edit {
                                    val uuidSetType = Types.newParameterizedType(Set::class.java, String::class.java)
                                    val uuidSetAdapter = MoshiProvider.moshi.adapter<Set<String>>(uuidSetType)
                                    putString("fuel_card_recharge_uuid", uuidSetAdapter.toJson(pendingRechargeUuids))
                                }
                            }
                        }
                    } catch (exp: java.lang.Exception) {
                        LogFacade.warn(exp)
                    }
                }
            }
        }
    }

    /**
     * 处理订单打印队列
     */
    inner class PrintQueueWorker : Runnable {
        /**
         * Each pass re-reads the selected station, its auto-print switch and its stored orders, so
         * a change to any of them takes effect on the next pass. Each pass handles at most one
         * order: the first one not marked as printing.
         */
        override fun run() {
            while (!printQueueStopped) {
                val station = getUserRepository(this@NoticeService).selectedPetrolStation.value
                if (station != null) {
                    val autoPrint = autoPrintSwitchDao.findByStationUuid(station.uuid)
                    if (autoPrint != null && autoPrint.autoPrintEnable) {
                        val orders = getOrderDao(this@NoticeService).findByStation(station.uuid)
                        val order = orders.firstOrNull { !it.isPrinting }
                        if (order != null) {
                            try {
                                // The order is fetched again so the server's print time and
                                // confirm flag decide the next step.
                                val responseCall = apiService.getRefuelOrder(station.uuid, order.uuid, null)
                                val response = responseCall.execute()
                                if (response.isSuccessful) {
                                    val httpOrder = response.body()
                                    if (httpOrder != null) {
                                        // A print time on the server means the print is already
                                        // recorded, so the order goes straight to state 4
                                        // (confirm). Otherwise the locally stored state is kept.
                                        httpOrder.printState = if (httpOrder.havePrintTime) {
                                            4
                                        } else {
                                            order.printState
                                        }
                                        // A token fetched earlier is copied over so printOrder
                                        // doesn't request it again.
                                        if (!order.channelToken.isNullOrEmpty()) {
                                            httpOrder.channelToken = order.channelToken
                                        }
                                        // States not listed here, such as the 2 that printOrder
                                        // stores after handing off the receipt, are left alone on
                                        // this pass.
                                        when (httpOrder.printState) {
                                            1 -> printOrder(this@NoticeService, httpOrder)
                                            3 -> completeOrder(this@NoticeService, httpOrder)
                                            4 -> confirmOrder(httpOrder)
                                        }
                                    }
                                }
                            } catch (exp: java.lang.Exception) {
                                LogFacade.warn(exp)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A confirmable order is confirmed with the selected fuel card number, or an empty string if
     * none is selected. It is removed locally only after success, so a failed or thrown call keeps
     * it for a later pass. An order that can't be confirmed is simply removed locally.
     */
    fun confirmOrder(httpOrder: Order) {
        if (httpOrder.canConfirm) {
            try {
                val responseCall = apiService.confirmRefuelOrder(httpOrder.stationUuid ?: "", httpOrder.uuid, userRepository.selectedFuelCard.value?.no ?: "")
                val response = responseCall.execute()
                if (response.isSuccessful) {
                    getOrderDao(this@NoticeService).delete(httpOrder)
                }
            } catch (exp: java.lang.Exception) {
                LogFacade.warn(exp)
            }
        } else {
            getOrderDao(this@NoticeService).delete(httpOrder)
        }
    }

    companion object {
        @JvmStatic
        fun getOrderDao(service: NoticeService): OrderDao {
            return service.orderDao
        }

        fun getUserRepository(service: NoticeService): VerificationViewModel {
            return service.userRepository
        }

        /**
         * With no printer bound, this rebinds and returns; the order keeps its state and is tried
         * again on a later pass.
         */
        fun printOrder(service: NoticeService, httpOrder: Order) {
            val printerService = service.printerService
            if (printerService != null) {
                try {
                    val printerStatus = printerService.printerStatus()
                    // Only printer statuses 1 and 2 lead to printing; any other status posts
                    // PrintErrorToast on the main thread.
                    if (printerStatus == 1 || printerStatus == 2) {
                        // An order that needs a channel token and has none gets one requested. If
                        // the token is still missing afterwards, the method returns without
                        // printing and leaves the order for a retry.
                        if (httpOrder.canShowChannelToken && httpOrder.channelToken.isNullOrEmpty()) {
                            val tokenCall = service.apiService.getChannelToken(httpOrder.stationUuid ?: "", httpOrder.uuid)
                            val response = tokenCall.execute()
                            if (response.isSuccessful) {
                                val token = response.body()
                                if (token != null) {
                                    httpOrder.channelToken = token.refuelChannelToken
                                }
                            }
                        }

                        if (httpOrder.canShowChannelToken && httpOrder.channelToken.isNullOrEmpty()) {
                            return
                        }

                        // The receipt carries the selected fuel card number and the user uuid,
                        // each empty when unset; PrintStateTask receives the order for the print
                        // callback.
                        printerService.printTextWithCallback(
                            ReceiptBuilder.buildOrderReceipt(httpOrder, service.userRepository.selectedFuelCard.value?.no ?: "", service.userRepository.user.value?.uuid ?: ""),
                            PrintStateTask(service, httpOrder))
                        // State 2 is stored right after the hand-off, so PrintQueueWorker won't
                        // dispatch the order again.
                        httpOrder.printState = 2
                        service.orderDao.update(httpOrder)
                    } else {
                        AppExecutors.mainThread.execute(PrintErrorToast(service, httpOrder))
                    }
                } catch (exp: java.lang.Exception) {
                    LogFacade.warn(exp)
                }
            } else {
                val intent = Intent().apply {
                    setPackage("woyou.aidlservice.jiuiv5")
                    action = "woyou.aidlservice.jiuiv5.IWoyouService"
                }
                service.applicationContext.bindService(intent, service.printerConnection, Context.BIND_AUTO_CREATE)
            }
        }

        fun showRechargeNotification(service: NoticeService, statusName: String) {
            // The deep link opens the recharge records screen when hasToken is true, and the login
            // screen otherwise.
            val pendingIntent = NavDeepLinkBuilder(service)
                .setGraph(R.navigation.nav_graph)
                .setDestination(if (service.userRepository.hasToken.value == true) R.id.rechargeRecordsFragment else R.id.loginFragment)
                .createPendingIntent()
            // 当前系统时间
            val systemTimeMillis = System.currentTimeMillis()
            // On Android O and later, each call creates a new high-importance channel whose id is
            // the current millisecond, and the notification below uses that same id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    systemTimeMillis.toString(),
                    service.getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = service.getString(R.string.channel_description)
                }
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
            val channelId = systemTimeMillis.toString()
            val builder = NotificationCompat.Builder(service, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(service.getString(R.string.fuel_card_recharge_success))
                .setContentText(statusName)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
            // The notification id is the same timestamp cut down by toInt, which keeps only the
            // low 32 bits. Ids can therefore be negative, but two calls less than about 49 days
            // apart get different ids.
            NotificationManagerCompat.from(service).notify(systemTimeMillis.toInt(), builder.build())
        }

        /**
         * Reports the print to the backend. On failure it returns with the stored order still at
         * state 3, so the queue retries it. On success it stores state 4 before confirming, so a
         * failure in between resumes at the confirm step.
         */
        fun completeOrder(service: NoticeService, httpOrder: Order) {
            try {
                val responseCall = service.apiService.printRefuelOrder(httpOrder.stationUuid ?: "", httpOrder.uuid)
                val response = responseCall.execute()
                if (!response.isSuccessful) {
                    return
                }
                httpOrder.printState = 4
                service.orderDao.update(httpOrder)
                service.confirmOrder(httpOrder)
            } catch (exp: java.lang.Exception) {
                LogFacade.warn(exp)
            }
        }

        /**
         * Creates the foreground_service channel on Android O and later before starting, because
         * onCreate posts its foreground notification on that channel; creating a channel that
         * already exists is allowed.
         */
        fun startService(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel("foreground_service", "前台服务通知", NotificationManager.IMPORTANCE_HIGH)
                channel.description = "当前正在运行的前台服务"
                context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
            }
            ContextCompat.startForegroundService(context, Intent(context, NoticeService::class.java))
        }
    }
}
