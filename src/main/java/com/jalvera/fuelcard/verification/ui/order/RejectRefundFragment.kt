/*
 * Screen for rejecting a refund: it builds a RefundViewModel from the order and refund UUIDs in
 * the navigation arguments, keeps the refuse-reason list the view model publishes, and lets the
 * user pick a reason from a single-choice dialog. On commit it sends an audit with is_accepted
 * false plus the reason and description, and routes the result into refundResource. On success it
 * posts an event on LiveEventBus and navigates back. When no reasons are held yet, they are
 * requested through configRepository on resume and on tapping the reason row.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.api.Resource
import app.ui.dialog.SingleChoiceDialog
import app.data.repository.RefundOrderQueryLoader
import app.fragment.BaseFragment
import app.ui.scan.RefuseReasonSelectListener
import app.ui.scan.RejectRefundFragmentArgs
import app.verification.viewmodel.RefundViewModel
import app.viewmodel.factory.PairViewModelFactory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.RefundOrder

class RejectRefundFragment : BaseFragment() {

    private val argsLazy by navArgs<RejectRefundFragmentArgs>()
    lateinit var viewModel: RefundViewModel

    /**
     * Stays null until viewModel.reasons emits; while it is null, onResume and the reason-row
     * click ask for the configs again.
     */
    private var reasons: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_reject_refund, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar: Toolbar = requireView().findViewById<View>(R.id.appBarLayout).findViewById(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.refund_refuse), true)

        requireView().findViewById<RelativeLayout>(R.id.lytSelectReason).setOnClickListener {
            // Copied into a local so the non-null smart cast holds for the call below, since the
            // field is a mutable var.
            val reasons = reasons
            if (reasons != null) {
                showReasonDialog(reasons)
            } else {
                // With no reasons yet, a tap only requests them and opens nothing, so the user has
                // to tap again once they arrive.
                viewModel.configRepository.loadConfigs()
            }
        }

        requireView().findViewById<Button>(R.id.btnCommit).setOnClickListener {
            // The reason is read back from the text of txtRefuseReason, and blank or
            // whitespace-only text stops the submission here.
            if (requireView().findViewById<TextView>(R.id.txtRefuseReason).text.toString().isBlank()) {
                showSnackbar(R.string.plz_select_refuse_reason)
            } else {
                val reason = requireView().findViewById<TextView>(R.id.txtRefuseReason).text.toString()
                val desc = requireView().findViewById<EditText>(R.id.editDesc).text.toString()
                val repository = viewModel.verificationRepository
                // With no selected station the UUID falls back to an empty string, and the request
                // is still sent.
                val stationUuid = viewModel.sessionRepository.selectedPetrolStation.value?.uuid ?: ""
                val orderUuid = viewModel.orderUuid
                val refundUuid = viewModel.refundUuid
                // Submit the refund audit as not accepted, with the chosen reason and description
                val params = hashMapOf<String, Any>(
                    "is_accepted" to false,
                    "audit_reason" to reason,
                    "audit_description" to desc
                )
                val data: LiveData<Resource<RefundOrder>> = RefundOrderQueryLoader(
                    repository, stationUuid, orderUuid, refundUuid, params,
                    repository.api.auditRefundOrder(stationUuid, orderUuid, refundUuid, params)
                ).liveData
                // The result reaches the refundResource observer registered in onCreate, which
                // handles success; bindResource is a separate hand-off to the view model.
                viewModel.refundResource.setSource(data)
                viewModel.bindResource(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val orderUuid = argsLazy.orderUUID
        val refundUuid = argsLazy.refundUUID
        val factory = PairViewModelFactory(orderUuid, refundUuid)
        // The factory passes both UUIDs into the view model, which is scoped to this fragment.
        viewModel = ViewModelProvider(this, factory)[RefundViewModel::class.java]
        observeViewModel(viewModel)

        // Both observers use the fragment itself as lifecycle owner and are registered in
        // onCreate, so each is added once per fragment instance.
        viewModel.reasons.observe(this, Observer { this.reasons = it })

        viewModel.refundResource.observe(this, Observer {
            // Only a successful resource reacts, so null, pending or failed results leave the
            // screen open.
            if (it?.isSuccess == true) {
                // The payload is null, so subscribers can only react to the event key.
                LiveEventBus.get<Any>("event_order_refund_rejected").post(null)
                findNavController().navigateUp()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val reasons = reasons
        if (reasons == null) {
            viewModel.configRepository.loadConfigs()
        }
    }

    private fun showReasonDialog(items: List<String>) {
        val tag = "tag_reason_choose"
        // An existing dialog with this tag is reused and keeps the arguments it was first created
        // with; only its listener is refreshed with the current items.
        var dialog = childFragmentManager.findFragmentByTag(tag) as? SingleChoiceDialog
        if (dialog == null) {
            val title = getString(R.string.refund_reason)
            dialog = SingleChoiceDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putStringArrayList("items", ArrayList(items))
            }
        }

        // The listener is not stored in the arguments, so it is assigned again on every show.
        dialog.choiceListener = RefuseReasonSelectListener(this, items)
        dialog.show(childFragmentManager, tag)
    }
}
