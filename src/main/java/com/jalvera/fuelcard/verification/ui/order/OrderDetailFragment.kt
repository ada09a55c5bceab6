/*
 * Shows one order's details, loaded by a RefundOrderViewModel keyed by the navigation uuid, and
 * turns taps into confirm dialogs, navigation or a receipt print on a printer service bound in
 * onCreate. onCreate must run first, because it creates the view model that the view code and the
 * lifecycle callbacks read. Success results from the view model's resources lead to a store
 * refresh, a LiveEventBus post, or leaving the screen. A tap to print sets printRequested, and the
 * channelResource observer finishes the print once the token arrives. The resumed flag and the
 * handler together keep at most one delayed reload queued while a pending-payment order is on
 * screen.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.FuelCard
import com.jalvera.fuelcard.verification.vo.User
import app.printer.IWoyouService
import app.printer.IWoyouServiceConnection
import app.printer.PrintCallback
import app.ui.binding.FragmentOrderDetailBinding
import app.ui.dialog.ConfirmDialog
import app.fragment.BaseFragment
import app.ui.scan.OrderDetailCardListener
import app.ui.scan.OrderDetailFragmentArgs
import app.ui.scan.OrderDetailPayListener
import app.ui.scan.OrderDetailQueryListener
import app.ui.scan.OrderDetailRefundListener
import app.ui.scan.OrderDetailToChannelTokenAction
import app.ui.scan.OrderDetailToRejectRefundAction
import app.util.ReceiptBuilder
import app.verification.viewmodel.RefundOrderViewModel
import app.viewmodel.factory.CodeViewModelFactory

class OrderDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreate, so onCreateView, onViewCreated, onResume and getViewModel all depend
     * on onCreate having run first.
     */
    private lateinit var orderDetailViewModel: RefundOrderViewModel

    /**
     * True only between onResume and onPause; PollRunnable and the order observer check it so no
     * reload runs or is queued while the fragment is paused.
     */
    private var resumed = false

    /**
     * Set by printerConnection when the service connects and cleared when it disconnects;
     * printOrder treats null as a device without a printer.
     */
    private var printer: IWoyouService? = null

    /**
     * Cached from the view model's LiveData so that printOrder can read it synchronously;
     * printOrder uses an empty string while it is still null.
     */
    private var user: User? = null

    private var fuelCard: FuelCard? = null

    private val args by navArgs<OrderDetailFragmentArgs>()

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, and the
     * polls posted here run on that thread.
     */
    private val handler = Handler()

    /**
     * One-shot flag: the first order that can show a channel token opens that screen once, and
     * returning to this fragment does not redirect again.
     */
    private var autoNavigate = true

    /**
     * True while a print tapped by the user waits for the channel token to load.
     */
    private var printRequested = false

    private val printerConnection = object : IWoyouServiceConnection() {

        override fun onConnected(service: IWoyouService?) {
            printer = service
        }

        override fun onDisconnected() {
            printer = null
        }
    }

    /**
     * Reuses a dialog already held by childFragmentManager under this tag, for example one
     * restored after recreation; otherwise it builds a new one and attaches the listener. The
     * other three show methods follow the same pattern, each with its own tag and listener class.
     */
    private fun showCancelDialog() {
        (childFragmentManager.findFragmentByTag("tag_cancel_dialog") as? ConfirmDialog ?: newConfirmDialog(
            getString(R.string.cancel_order),
            getString(R.string.cancel_order_confirm_hint),
            getString(R.string.confirm),
            getString(R.string.cancel)
        ).also { it.listener = OrderDetailQueryListener(this) }).show(childFragmentManager, "tag_cancel_dialog")
    }

    private fun showConfirmDialog() {
        (childFragmentManager.findFragmentByTag("tag_confirm_dialog") as? ConfirmDialog ?: newConfirmDialog(
            getString(R.string.confirm_verific),
            getString(R.string.force_verific_order_confirm_hint),
            getString(R.string.confirm),
            getString(R.string.cancel)
        ).also { it.listener = OrderDetailCardListener(this) }).show(childFragmentManager, "tag_confirm_dialog")
    }

    private fun showForceVerifyDialog() {
        (childFragmentManager.findFragmentByTag("tag_force_verific_dialog") as? ConfirmDialog ?: newConfirmDialog(
            getString(R.string.confirm_verific),
            getString(R.string.force_verific_order_confirm_hint),
            getString(R.string.confirm),
            getString(R.string.cancel)
        ).also { it.listener = OrderDetailPayListener(this) }).show(childFragmentManager, "tag_force_verific_dialog")
    }

    private fun showRefundDialog() {
        (childFragmentManager.findFragmentByTag("tag_refund_dialog") as? ConfirmDialog ?: newConfirmDialog(
            getString(R.string.refund_confirm),
            getString(R.string.refund_tips),
            getString(R.string.confirm),
            getString(R.string.cancel)
        ).also { it.listener = OrderDetailRefundListener(this) }).show(childFragmentManager, "tag_refund_dialog")
    }

    private fun newConfirmDialog(
        title: String,
        message: String,
        positiveStr: String,
        negativeStr: String
    ): ConfirmDialog {
        // Title and message go in through bundleOf and the button labels through putString, all in
        // the same arguments bundle.
        return ConfirmDialog().apply {
            arguments = bundleOf(
                "arg_title" to title,
                "arg_message" to message
            ).apply {
                putString("arg_positive_btn_str", positiveStr)
                putString("arg_negative_btn_str", negativeStr)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives this order's uuid, and scoping the provider to this fragment keeps
        // the same view model across configuration changes.
        CodeViewModelFactory(args.uuid).let { factory ->
            orderDetailViewModel = ViewModelProvider(this, factory).get(RefundOrderViewModel::class.java)
            observeViewModel(orderDetailViewModel)
        }

        orderDetailViewModel.user.observe(this) {
            user = it
        }

        orderDetailViewModel.fuelCard.observe(this) {
            fuelCard = it
        }

        orderDetailViewModel.channelResource.observe(this) {
            // LiveData replays its latest value, so a success that was not started by a print tap
            // must not print; the flag is cleared before printing, giving one print per tap.
            if (it?.isSuccess == true && printRequested) {
                printRequested = false
                it.result?.let { channelToken ->
                    printOrder(channelToken.refuelChannelToken)
                }
            }
        }

        orderDetailViewModel.orderCancel.observe(this) {
            if (it?.isSuccess == true) {
                // Setting the station again makes the order data reload after the change.
                orderDetailViewModel.store.refreshSelectedPetrolStation()
                LiveEventBus.get<Any>("event_order_force_verified").post(null)
            }
        }

        orderDetailViewModel.orderConfirm.observe(this) {
            if (it?.isSuccess == true) {
                orderDetailViewModel.store.refreshSelectedPetrolStation()
            }
        }

        orderDetailViewModel.refundResource.observe(this) {
            if (it?.isSuccess == true) {
                LiveEventBus.get<Any>("event_order_refund_accepted").post(null)
                orderDetailViewModel.store.refreshSelectedPetrolStation()
            }
        }

        // A successful update posts the cancel event and leaves the screen, so this is the only
        // observer here that navigates away.
        orderDetailViewModel.orderUpdate.observe(this) {
            if (it?.isSuccess == true) {
                LiveEventBus.get<Any>("event_order_canceled").post(null)
                findNavController().navigateUp()
            }
        }

        // This reloads the order whenever this event is posted on the bus.
        LiveEventBus.get<Any>("event_order_refund_rejected")
            .observe(this) {
                orderDetailViewModel.store.refreshSelectedPetrolStation()
            }

        // Bind to the device's built-in printer service
        Intent().apply {
            setPackage("woyou.aidlservice.jiuiv5")
            action = "woyou.aidlservice.jiuiv5.IWoyouService"
        }.let {
            requireContext().applicationContext.bindService(it, printerConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding.setViewModel(orderDetailViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar(binding.toolbarInclude.toolbar, getString(R.string.order_detail), true)

        binding.discount.setOnClickListener {
            showForceVerifyDialog()
        }

        binding.orderNo.setOnClickListener {
            showCancelDialog()
        }

        binding.orderTime.setOnClickListener {
            showConfirmDialog()
        }

        binding.plateNumber.setOnClickListener {
            showRefundDialog()
        }

        binding.stationName.setOnClickListener {
            // Tokenised orders print in two steps: the flag is raised, channelUuid is set, and the
            // channelResource observer in onCreate prints once that resource succeeds. Other
            // orders print at once with no token.
            if (orderDetailViewModel.order.value?.canShowChannelToken == true) {
                printRequested = true
                orderDetailViewModel.channelUuid.value = orderDetailViewModel.order.value?.uuid
            } else {
                printOrder(null)
            }
        }

        binding.status.setOnClickListener {
            it.findNavController().navigate(OrderDetailToChannelTokenAction(args.uuid))
        }

        binding.amount.setOnClickListener {
            // Navigates only when refund data is loaded; a tap before that does nothing.
            orderDetailViewModel.refundOrder.value?.let { refundOrderBase ->
                it.findNavController().navigate(OrderDetailToRejectRefundAction(args.uuid, refundOrderBase.refundUuid!!))
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // Unbinds before super, through the same application context used for binding in onCreate.
        requireContext().applicationContext.unbindService(printerConnection)
        super.onDestroy()
    }

    private fun printOrder(channelToken: String?) {
        // Does nothing until the order has loaded. A DeadObjectException means the printer service
        // died during a call and is shown as a status error.
        orderDetailViewModel.order.value?.let { order ->
            try {
                if (printer == null) {
                    showSnackbar(R.string.device_have_not_print_function)
                    return
                }

                val printStatus = printer!!.printerStatus()
                // Printing proceeds only for status 1 or 2; any other value, or a thrown
                // DeadObjectException, shows the printer-status error.
                if (printStatus == 1 || printStatus == 2) {
                    // Writes the token onto the order object that the LiveData currently holds. A
                    // print without a token passes null, which clears any token an earlier print
                    // stored.
                    order.channelToken = channelToken
                    val cardNo = fuelCard?.no ?: ""
                    val employeeUuid = user?.uuid ?: ""
                    val bytes = ReceiptBuilder.buildOrderReceipt(order, cardNo, employeeUuid)
                    printer?.printTextWithCallback(bytes, PrinterCallback())
                } else {
                    showSnackbar(R.string.printer_status_error)
                }
            } catch (e: DeadObjectException) {
                showSnackbar(R.string.printer_status_error)
            }
        }
    }

    override fun onPause() {
        resumed = false
        // Drops every queued PollRunnable, so no reload is left pending while paused.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Restarts polling after a resume, because onPause dropped any queued poll; a pending
        // order is reloaded one second later.
        orderDetailViewModel.order.value?.let {
            if (it.isPendingPay()) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(PollRunnable(), 1000)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so the observer is removed with the view. The
        // auto-navigation branch is checked first, so the same emission never both navigates and
        // schedules a poll.
        orderDetailViewModel.order.observe(viewLifecycleOwner) { order ->
            if (autoNavigate && order?.canShowChannelToken == true) {
                autoNavigate = false
                findNavController().navigate(OrderDetailToChannelTokenAction(args.uuid))
            } else if (resumed && order?.isPendingPay() == true) {
                // Removing before posting keeps at most one poll queued; three quick pending
                // emissions leave only the last poll, one second after the third.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(PollRunnable(), 1000)
            }
        }
    }

    override fun dismissDialog() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Reloads the order while it is still waiting for payment
    inner class PollRunnable : Runnable {

        override fun run() {
            // The runnable does not reschedule itself. If the refresh makes the order emit again
            // while it is still pending and the fragment is resumed, the observer in onViewCreated
            // queues the next poll.
            if (!resumed) return
            orderDetailViewModel.order.value?.let {
                if (it.isPendingPay()) {
                    orderDetailViewModel.store.refreshSelectedPetrolStation()
                }
            }
        }
    }

    class PrinterCallback : PrintCallback() {

        override fun onPrinted(isSuccess: Boolean) {
        }

        override fun onOutput(result: String?) {

        }

        override fun onFailure(code: Int, msg: String?) {

        }

        override fun onStatus(code: Int, msg: String?) {

        }
    }

    companion object {
        /**
         * Gives other code access to a fragment's private view model; it is valid only after that
         * fragment's onCreate, because the field is lateinit.
         */
        @JvmStatic
        fun getViewModel(fragment: OrderDetailFragment) = fragment.orderDetailViewModel
    }
}
