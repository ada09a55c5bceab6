/*
 * Lets a user pick an export way and a start and end time, checks them, and then either loads the
 * orders of that range or requests a report by email; when the view model reports a successful
 * receipt result, a receipt is printed through a bound device printer service. State lives in
 * ExportReceiptViewModel: step switches between the input stage (1) and the submit stage (2),
 * stepInput holds the chosen way, and the dates, email and station feed both requests. onCreate
 * must run first, because it binds the printer service, creates the view model that onCreateView
 * binds to the layout, and registers the receiptResult observer that prints. The printer
 * connection is held in printerService, set and cleared by printerCallback, and unbound in
 * onDestroy.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.DeadObjectException
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.StatisticsExportManualBinding
import app.ui.dialog.DateTimePickerDialog
import app.ui.dialog.SingleChoiceDialog
import app.data.repository.ObjectByDateRangeLoader
import app.data.repository.OrderQueryLoader
import app.fragment.BaseFragment
import app.trustee.ExportEndDateListener
import app.trustee.ExportStartDateListener
import app.trustee.ExportTypeListener
import app.trustee.StatisticsExportPrintCallback
import app.util.DateUtils
import app.util.ReceiptBuilder
import app.verification.viewmodel.ExportReceiptViewModel
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.ExportReceiptResult
import com.jalvera.fuelcard.verification.vo.User
import app.printer.IWoyouService
import app.printer.IWoyouServiceConnection
import java.util.ArrayList

class StatisticsExportManualFragment : BaseFragment() {

    /**
     * Created in onCreate; onCreateView, the click handlers, onOptionsItemSelected and
     * getViewModel all read it, so none of them may run before onCreate.
     */
    private lateinit var mViewModel: ExportReceiptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind the printer service of the device
        val bindIntent = Intent()
        // The intent names the printer service by explicit package and action; with
        // BIND_AUTO_CREATE the service is started if needed.
        bindIntent.`package` = "woyou.aidlservice.jiuiv5"
        bindIntent.action = "woyou.aidlservice.jiuiv5.IWoyouService"
        // Binding is asynchronous: the connection arrives later in printerCallback, so
        // printerService can still be null right after this call.
        requireContext().applicationContext.bindService(bindIntent, printerCallback, Context.BIND_AUTO_CREATE)

        mViewModel = ViewModelProvider(this).get(ExportReceiptViewModel::class.java)
        observeViewModel(mViewModel)
        mViewModel.user.observe(this, UserObserver)
        // A null result is ignored; a successful one prints a receipt, and an unsuccessful one
        // shows the refunding-order message.
        mViewModel.receiptResult.observe(this, Observer {
            val result = it as ExportReceiptResult?
            if (result != null && result.isSuccess) {
                // export data
                val order = result.order ?: ArrayList()
                // apply returns the non-null service itself, so the elvis branch runs only when no
                // printer service is connected.
                printerService?.apply {
                    try {
                        // Only a status of 1 or 2 leads to printing; any other value shows
                        // printer_status_error.
                        when (printerStatus()) {
                            1, 2 -> {
                                val startDate = mViewModel.startDate.value
                                val endDate = mViewModel.endDate.value
                                // A missing station or user falls back to an empty string instead
                                // of blocking the print.
                                val stationName = mViewModel.station.value?.name ?: ""
                                val administratorUuid = mViewModel.user.value?.uuid ?: ""
                                // The print callback gets this fragment and the same order list
                                // that was used to build the receipt text.
                                printTextWithCallback(
                                    ReceiptBuilder.buildDailyReceipt(
                                        order, startDate, endDate,
                                        stationName, administratorUuid
                                    ),
                                    StatisticsExportPrintCallback(this@StatisticsExportManualFragment, order)
                                )
                            }
                            else -> {
                                showSnackbar(R.string.printer_status_error)
                            }
                        }
                    } catch (e: DeadObjectException) {
                        // DeadObjectException is raised when the service process has died after
                        // the null check, so the remote call fails.
                        showSnackbar(R.string.print_fail)
                    }
                } ?: showSnackbar(R.string.device_have_not_print_function)

            } else if (result != null && !result.isSuccess) {
                showSnackbar(R.string.have_refunding_order_cant_export)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = StatisticsExportManualBinding.inflate(inflater, container, false)
        // The layout binds to the view model created in onCreate; viewLifecycleOwner makes the
        // LiveData bindings stop with the view, not with the fragment.
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        setupToolbar(binding.appBarPrimary.toolbar, getString(R.string.order_export), true)

        // Each text opens one dialog; the chosen values come back through the listener objects
        // that are built with this fragment.
        binding.hintTwoText.setOnClickListener { showExportWayDialog() }
        binding.summaryText.setOnClickListener { showStartTimeDialog() }
        binding.valueTotalText.setOnClickListener { showEndTimeDialog() }
        binding.exportButton.setOnClickListener {
            // The same button validates the input at step 1, submits at step 2, and leaves the
            // screen at any other step.
            val currentStep = mViewModel.step.value
            if (currentStep == 1) {
                val stepInput = mViewModel.stepInput.value
                val email = mViewModel.email.value
                val startDate = mViewModel.startDate.value
                val endDate = mViewModel.endDate.value
                // The checks run in order and only the first failing one is reported: way chosen,
                // email for way 2, both dates set, end not before start, then the range limit.
                if (stepInput == null) {
                    showSnackbar(R.string.please_choose_accept_way_first)
                } else if (stepInput == 2 && (email == null || email.isEmpty())) {
                    // input email
                    showSnackbar(R.string.please_input_email_address)

                } else if (startDate == null || endDate == null) {
                    showSnackbar(R.string.please_choose_export_time)
                } else if (endDate.time - startDate.time < 0) {
                    // Equal start and end times give a difference of 0, which passes.
                    showSnackbar(R.string.end_time_cant_earlier_than_start_time)
                } else {
                    // Example: start 08:00 and end 09:00 the next day give 90,000,000 ms, over
                    // 86,400,000, so way 1 is rejected, while way 2 accepts it because it is under
                    // 2,678,400,000.
                    val duration = endDate.time - startDate.time
                    // one day at most
                    if (stepInput == 1 && duration > 86_400_000L) {
                        showSnackbar(R.string.accept_one_day_order_at_most)
                    // 31 days at most
                    } else if (stepInput == 2 && duration > 2_678_400_000L) {
                        showSnackbar(R.string.accept_one_month_order_at_most)
                    } else {
                        // Moving to step 2 only changes view-model state; the request itself is
                        // sent on the next press.
                        mViewModel.step.value = 2
                    }
                }
            } else if (currentStep == 2) {
                val station = mViewModel.station.value
                // Without a station the press does nothing.
                if (station != null) {
                    val stepPrinter = mViewModel.stepInput.value
                    if (stepPrinter == 1) {
                        // load the orders of the chosen time range
                        val repository = mViewModel.orderRepository
                        // requireNotNull throws IllegalArgumentException if the station has no
                        // uuid.
                        val uuid = requireNotNull(station.uuid)
                        val startDate = mViewModel.startDate.value
                        val endDate = mViewModel.endDate.value
                        val params = HashMap<String, Any>()
                        // A per_page value of 9999 is sent with the range; a missing date is sent
                        // as an empty string here.
                        params["per_page"] = 9999
                        params["from_time"] = if (startDate != null) DateUtils.formatDateTime(startDate) else ""
                        params["to_time"] = if (endDate != null) DateUtils.formatDateTime(endDate) else ""
                        // The loader's liveData is both watched by the view model's resource
                        // handling and set as the source of orders.
                        val data = OrderQueryLoader(repository, uuid, params, repository.api.getRefuelOrders(uuid, params))
                            .liveData
                        mViewModel.observeResource(data)
                        mViewModel.orders.setSource(data)
                    } else if (stepPrinter == 2) {
                        // request the report of the chosen time range by email
                        val repository = mViewModel.orderRepository
                        val uuid = requireNotNull(station.uuid)
                        val email = mViewModel.email.value ?: ""
                        val startDate = mViewModel.startDate.value
                        val endDate = mViewModel.endDate.value
                        // Unlike the order query, a missing date is passed as null to the email
                        // report call.
                        val fromTime = if (startDate != null) DateUtils.formatDateTime(startDate) else null
                        val toTime = if (endDate != null) DateUtils.formatDateTime(endDate) else null
                        val call = repository.api.sendRefuelOrderReport(uuid, email, fromTime, toTime)
                        val data = ObjectByDateRangeLoader(repository, uuid, email, startDate, endDate, call)
                            .liveData
                        mViewModel.observeResource(data)
                        // The report result is routed into refundTrigger rather than into orders.
                        mViewModel.refundTrigger.setSource(data)
                    }
                }
            } else {
                // Any step other than 1 or 2, including null, navigates up.
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // Unbinding uses the same application context as the bind in onCreate, which unbindService
        // needs in order to find the registration.
        requireContext().applicationContext.unbindService(printerCallback)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // At step 2 the toolbar home button returns to step 1 instead of leaving the screen.
            val step = mViewModel.step.value
            if (step == 2) {
                mViewModel.step.value = 1
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * Null until onConnected runs, and null again after onDisconnected.
     */
    private var printerService: IWoyouService? = null

    /**
     * onConnected stores the connected service and onDisconnected clears it, so printing sees null
     * whenever no service is connected.
     */
    private val printerCallback = object : IWoyouServiceConnection() {
        override fun onConnected(service: IWoyouService?) {
            printerService = service
        }

        override fun onDisconnected() {
            printerService = null
        }
    }

    object UserObserver : Observer<Any?> {
        override fun onChanged(t: Any?) {
            val user = t as User?

        }
    }

    private fun showExportWayDialog() {
        val tag = "tag_export_way_dialog"
        // An existing dialog with this tag in childFragmentManager, such as one restored after
        // recreation, is reused; only a new dialog gets arguments and a listener.
        val dialog = (childFragmentManager.findFragmentByTag(tag) as? SingleChoiceDialog)
            ?: run {
                val exportWays = resources.getStringArray(R.array.export_ways)
                val title = getString(R.string.accept_way)
                SingleChoiceDialog().apply {
                    arguments = Bundle().apply {
                        putString("title", title)
                        // The dialog receives the export_ways string array as an ArrayList under
                        // "items" and the title under "title".
                        putStringArrayList("items", ArrayList(exportWays.toList()))
                    }
                    choiceListener = ExportTypeListener(this@StatisticsExportManualFragment)
                }
            }
        dialog.show(childFragmentManager, tag)
    }

    private fun showEndTimeDialog() {
        val tag = "tag_end_time_dialog"
        // The same reuse-by-tag pattern as the export way dialog, with an end-date listener
        // attached only to a new dialog.
        val dialog = (childFragmentManager.findFragmentByTag(tag) as? DateTimePickerDialog)
            ?: DateTimePickerDialog().apply {
                dateSelectedListener = ExportEndDateListener(this@StatisticsExportManualFragment)
            }
        dialog.show(childFragmentManager, tag)
    }

    private fun showStartTimeDialog() {
        val tag = "tag_start_time_dialog"
        val dialog = (childFragmentManager.findFragmentByTag(tag) as? DateTimePickerDialog)
            ?: DateTimePickerDialog().apply {
                dateSelectedListener = ExportStartDateListener(this@StatisticsExportManualFragment)
            }
        dialog.show(childFragmentManager, tag)
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: StatisticsExportManualFragment) = fragment.mViewModel
    }
}
