/*
 * Shows one order for verification, lets the user pick an oil gun and enter an amount, and reacts
 * to the results the view model reports. onCreate builds an OrderDetailViewModel from the order in
 * the navigation arguments and observes its order, refund and recharge triggers, which post bus
 * events and then navigate, pop back or start NoticeService. onCreateView binds the layout,
 * offsets the toolbar and content below the status and action bars, and wires click handlers that
 * open dialogs holding listeners built from this fragment. The order observer keeps canCancel
 * current and invalidates the menu so onCreateOptionsMenu can show or hide the cancel item.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.util.StatusBarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.service.NoticeService
import app.ui.binding.FragmentVerificBinding
import app.ui.dialog.ConfirmAmountDialog
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.GridChoiceDialog
import app.ui.dialog.RechargeDialog
import app.fragment.BaseFragment
import app.ui.scan.VerificQueryListener
import app.ui.scan.VerificSubmitListener
import app.ui.scan.OilGunSelectListener
import app.ui.scan.VerificAmountListener
import app.ui.scan.VerificFragmentArgs
import app.ui.scan.VerificToOrderDetailAction
import app.util.DecimalInputFilter
import app.verification.viewmodel.OrderDetailViewModel
import app.viewmodel.factory.OrderViewModelFactory

class VerificFragment : BaseFragment() {

    /**
     * Read lazily from the fragment arguments; its order is handed to the view model factory in
     * onCreate.
     */
    private val args by navArgs<VerificFragmentArgs>()
    /**
     * Assigned in onCreate, before onCreateView binds it; calling requireViewModel on a fragment
     * that has not been created throws UninitializedPropertyAccessException.
     */
    private lateinit var verificViewModel: OrderDetailViewModel
    /**
     * Mirrors the latest order's canCancel flag; it stays false until the order emits, so the
     * cancel item starts hidden.
     */
    private var canCancel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the factory and its order are used only when no
        // OrderDetailViewModel exists yet for this owner.
        verificViewModel = ViewModelProvider(this, OrderViewModelFactory(args.order))
            .get(OrderDetailViewModel::class.java)
            .apply {
                observeViewModel(this)
            }
        // Registered in onCreate with the fragment as owner, so it is not tied to the view
        // lifecycle; a successful result with a null result is ignored, and a null uuid throws at
        // the double-bang.
        verificViewModel.orderTrigger.observe(this, Observer { res ->
            if (res != null && res.isSuccess() && res.result != null) {
                // The event goes out before navigation, so bus subscribers learn of the
                // verification even though this screen is being left.
                LiveEventBus.get<Any>("event_order_verified").post(null)
                val controller = NavHostFragment.findNavController(this)
                controller.navigate(VerificToOrderDetailAction(res.result.uuid!!))
            }
        })
        // Unlike the order trigger, a success with no result still counts; the message is shown
        // only when present, then the back stack is popped.
        verificViewModel.refundTrigger.observe(this, Observer { res ->
            if (res != null && res.isSuccess()) {
                LiveEventBus.get<Any>("event_order_canceled").post(null)
                res.message?.apply { showMessage(this) }
                NavHostFragment.findNavController(this).navigateUp()
            }
        })
        verificViewModel.rechargeTrigger.observe(this, Observer { res ->
                if (res != null && res.isSuccess()) {
                    showSnackbar(R.string.fuel_card_recharge_apply_success)
                    // Guarded by activity so requireContext is reached only while attached; the
                    // extra is null when the response has no result.
                    activity?.apply {
                        Intent(requireContext(), NoticeService::class.java).apply {
                            putExtra("recharge_fuel_card_uuid", res.result?.uuid)
                            startService(this)
                        }
                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Runs again whenever the order observer invalidates the options menu, so visibility
        // follows canCancel.
        inflater.inflate(R.menu.menu_cancel_order, menu)
        menu.findItem(R.id.actionCancel)?.apply {
            isVisible = canCancel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        FragmentVerificBinding.inflate(inflater, parent, false).apply {
            setViewModel(verificViewModel)
            lifecycleOwner = viewLifecycleOwner
            // Push the toolbar below the status bar
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(activity).apply {
                (toolbar.layoutParams as FrameLayout.LayoutParams).setMargins(0,
                    this,
                    0,
                    0)
            }
            // Resolves the theme's actionBarSize; phoneText's top margin is status bar plus action
            // bar, for example 63 px plus 147 px gives 210 px.
            val actionBarHeight = TypedValue().apply {
                activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, this, true)
            }.run {
                // If the attribute was not resolved because there is no activity, data stays 0 and
                // the height is 0 px.
                TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
            }
            (phoneText.layoutParams as ConstraintLayout.LayoutParams)
                .setMargins(0, statusBarHeight + actionBarHeight, 0, 0)

            (activity as? AppCompatActivity)?.apply {
                // The toolbar becomes the activity's action bar only while this view exists;
                // onDestroyView clears it again.
                setSupportActionBar(toolbar)
                supportActionBar?.setTitle("")
                supportActionBar?.setDisplayHomeAsUpEnabled(true)

            }
            verificViewModel.order.observe(viewLifecycleOwner, Observer { order ->
                canCancel = order?.canCancel == true
                @Suppress("DEPRECATION")
                activity?.invalidateOptionsMenu()
                // A single gun is selected automatically, but only when nothing is selected yet,
                // so an earlier choice is not overwritten.
                if (order?.station?.oilGuns?.size == 1 && verificViewModel.oilGun.value == null) {
                    verificViewModel.oilGun.value = order!!.station!!.oilGuns!![0]
                }
            })
            noticeText.setOnClickListener {
                // An existing RechargeDialog found by tag is reused; otherwise a new one is
                // created and given this fragment's listener.
                childFragmentManager.findFragmentByTag("tag_recharge_dialog").let {
                    (it as? RechargeDialog) ?: RechargeDialog().apply {
                        listener = VerificAmountListener(this@VerificFragment)
                    }
                }.apply {
                    show(this@VerificFragment.childFragmentManager, "tag_recharge_dialog")
                }
            }
            hintText.setOnClickListener { _ ->
                verificViewModel.order.value?.station?.oilGuns?.apply {
                    // Each gun becomes a pair of its number as text and its oil type name, in the
                    // station's order, so list positions match gun indexes.
                    val list: List<Pair<String, String>> = map { gun ->
                        gun.oilGunNo.toString() to gun.oilTypeName
                    }
                    // Null when no gun is selected or the selected number is not in the list,
                    // because takeIf drops the -1 from indexOfFirst; then no index argument is
                    // set.
                    val selectedIndex = verificViewModel.oilGun.value?.let { selectedGun ->
                        verificViewModel.order.value?.station?.oilGuns?.indexOfFirst {
                            it.oilGunNo == selectedGun.oilGunNo
                        }?.takeIf { it >= 0 }
                    }
                    // A fresh dialog is always shown; an existing one is taken out first
                    childFragmentManager.also {
                        val oldDialog = it.findFragmentByTag("tag_oil_type_dialog") as? GridChoiceDialog
                        if (oldDialog != null) {
                            it.beginTransaction().remove(oldDialog).commit()
                        }
                    }.also {
                        val title = getString(R.string.oil_gun_choose)
                        val dialog = GridChoiceDialog().apply {
                            arguments = Bundle().apply {
                                putString("title", title)
                                // Copied into an ArrayList because putSerializable needs a
                                // Serializable value.
                                putSerializable("items", ArrayList(list))
                                selectedIndex?.let {
                                    putInt("index", it)
                                }
                            }
                            listener = OilGunSelectListener(this@VerificFragment)
                        }
                        dialog.show(it, "tag_oil_type_dialog")
                    }
                }
            }
            codeInput.filters = arrayOf(DecimalInputFilter(7, 2))
            // Checks run in order: a gun must be chosen first, then the amount must be greater
            // than zero; a null amount counts as invalid.
            submitButton.setOnClickListener {
                val selectedOilGun = verificViewModel.oilGun.value
                val amount = verificViewModel.amount.value
                if (selectedOilGun == null) {
                    showSnackbar(R.string.please_choose_oil_type_first)
                } else if (amount != null && amount > 0f) {
                    // A dialog found by tag keeps the amount it was created with; only a new
                    // dialog gets the current amount.
                    childFragmentManager.findFragmentByTag("tag_confirm_dialog").let {
                        (it as? ConfirmAmountDialog) ?: ConfirmAmountDialog().apply {
                            arguments = Bundle().also {
                                it.putDouble("arg_amount", amount.toDouble())
                            }
                            listener = VerificSubmitListener(this@VerificFragment)
                        }
                    }.apply {
                        show(this@VerificFragment.childFragmentManager, "tag_confirm_dialog")
                    }
                } else {
                    // Focus goes to the amount field so the user can correct it right away.
                    codeInput.requestFocus()
                    showSnackbar(R.string.refuel_money_must_larger_than_zero)
                }
            }
            return root
        }
    }

    /**
     * The support action bar is cleared before super so the activity does not keep a toolbar from
     * the destroyed view.
     */
    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(null)
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.actionCancel) {
            // Reuses a ConfirmDialog already under the tag; otherwise builds one with title,
            // message and button texts and this fragment's listener.
            val dialog = childFragmentManager.findFragmentByTag("tag_cancel_dialog").let {
                if (it !is ConfirmDialog) {
                    val title = getString(R.string.cancel_order)
                    val message = getString(R.string.cancel_order_confirm_hint)
                    val positiveBtnStr = getString(R.string.confirm)
                    val negativeBtnStr = getString(R.string.cancel)
                    ConfirmDialog().apply {
                        arguments = bundleOf("arg_title" to title, "arg_message" to message).also {
                           it.putString("arg_positive_btn_str", positiveBtnStr)
                           it.putString("arg_negative_btn_str", negativeBtnStr)
                        }
                        listener = VerificQueryListener(this@VerificFragment)
                    }
                } else {
                    it
                }
            }
            dialog.show(childFragmentManager, "tag_cancel_dialog")
            // Returning true marks the cancel item as handled; other items fall through to the
            // base class.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Lets Java callers reach the view model as a static method on VerificFragment without
         * holding the companion.
         */
        @JvmStatic
        fun requireViewModel(fragment: VerificFragment) = fragment.verificViewModel
    }

}
