/*
 * Shows a paged list of orders waiting for confirmation and lets the user open an order or confirm
 * it. The view model is created in onCreate. onViewCreated then binds its pagedList, showEmpty,
 * refreshState and orderResource to the list, the empty layout and the refresh spinner. Adapter
 * callbacks arrive in onOrderDetail and onOrderConfirm. Confirming either navigates to the
 * channel-token screen or shows a ConfirmDialog whose confirm action calls the repository. An
 * "event_new_order" bus event and a successful orderResource both call retry() to reload the list.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import app.adapter.UnconfirmedOrderAdapter
import app.ui.decoration.GridSpacingDecoration
import app.ui.dialog.ConfirmDialog
import com.jalvera.fuelcard.verification.ext.navigateSafely
import app.fragment.BaseFragment
import app.ui.scan.ActionUnConfirmOrderListToChannelToken
import app.ui.scan.ActionUnConfirmOrderListToOrderDetail
import app.verification.viewmodel.ConfirmableOrderViewModel
import com.jalvera.fuelcard.verification.vo.Order

class UnConfirmOrderListFragment : BaseFragment(), UnconfirmedOrderAdapter.UnconfirmedOrderListener {

    /**
     * Set in onCreate, before any view callback reads it; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var orderListViewModel: ConfirmableOrderViewModel

    /**
     * Created with the fragment, so it outlives each view; this is why the scroll observer is
     * registered and unregistered with the view.
     */
    private val adapter = UnconfirmedOrderAdapter(this)

    // Keeps newly inserted orders in view
    private val scrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Scrolls to the first inserted item; for example, three orders inserted at position 0
            // bring the list back to the top. requireView() would throw without a view, so the
            // observer is attached only from onViewCreated to onDestroyView.
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .scrollToPosition(positionStart)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderListViewModel = ViewModelProvider(this).get(ConfirmableOrderViewModel::class.java)
        observeViewModel(orderListViewModel)

        // Observed with the fragment as owner, not the view, so it is registered once per fragment
        // and survives view recreation; the event payload is ignored.
        LiveEventBus.get<Any>("event_new_order")
            .observe(this, Observer {
                orderListViewModel.retry()
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_un_confirm_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        val toolbar = appBarLayout.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.un_confirm_order), true)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.color_primary)
            setOnRefreshListener { orderListViewModel.retry() }
            // The pull gesture is disabled, so the refresh listener above fires only if something
            // re-enables it; the spinner is still driven by refreshState.
            isEnabled = false
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(
                GridSpacingDecoration(
                    this@UnConfirmOrderListFragment.resources.getDimensionPixelSize(R.dimen.dp10),
                    false
                )
            )
            adapter = this@UnConfirmOrderListFragment.adapter
        }

        // All view-bound observers use viewLifecycleOwner, so they are dropped in onDestroyView
        // and added again on the next view without duplicates.
        orderListViewModel.pagedList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        orderListViewModel.showEmpty.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                requireView().findViewById<View>(R.id.emptyLayout).apply {
                    visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).text = getString(R.string.empty_data)
                }
            } else {
                requireView().findViewById<View>(R.id.emptyLayout).visibility = View.GONE
            }
        })

        orderListViewModel.refreshState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing =
                it?.isLoading() == true
        })

        orderListViewModel.orderResource.observe(viewLifecycleOwner, Observer {
            // Only a success reloads the list; failures leave it unchanged.
            if (it.isSuccess()) {
                orderListViewModel.retry()
            }
        })

        // Paired with the unregister in onDestroyView, so a destroyed view never receives scroll
        // calls.
        adapter.registerAdapterDataObserver(scrollObserver)
    }

    override fun onDestroyView() {
        adapter.unregisterAdapterDataObserver(scrollObserver)
        super.onDestroyView()
    }

    override fun onOrderDetail(order: Order) {
        findNavController().navigateSafely(
            ActionUnConfirmOrderListToOrderDetail(
                order.uuid
            )
        )
    }

    override fun onOrderConfirm(order: Order) {
        // Orders flagged canShowChannelToken skip the dialog and go to the channel-token screen
        // with their uuid.
        if (order.canShowChannelToken) {
            findNavController().navigateSafely(
                ActionUnConfirmOrderListToChannelToken(
                    order.uuid
                )
            )
            return
        }
        // Removes a dialog left under the same tag, so two quick taps don't stack two dialogs. A
        // fragment with this tag that is not a ConfirmDialog is left in place.
        childFragmentManager.findFragmentByTag("tag_confirm_order")?.also {
            if (it is ConfirmDialog) {
                childFragmentManager.beginTransaction().remove(it)
                    .commit()
            }
        }

        val title = getString(R.string.hint)
        val content = getString(R.string.confirm_order_tips, order.uuid)
        val confirmStr = getString(R.string.confirm)
        val cancelStr = getString(R.string.cancel)
        ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("arg_title", title)
                putString("arg_message", content)
                putString("arg_positive_btn_str", confirmStr)
                putString("arg_negative_btn_str", cancelStr)
            }
            listener = object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    val viewModel = orderListViewModel
                    val fuelUUID = order.uuid
                    // Confirmation needs the current petrol station; the fuel card number may be empty
                    val petrolStation = viewModel.store.selectedPetrolStation.value
                    // With no station selected, confirming does nothing and shows no message.
                    if (petrolStation != null) {
                        val result = viewModel.orderRepository.confirmOrder(
                            petrolStation.uuid,
                            fuelUUID,
                            viewModel.store.selectedFuelCard.value?.no ?: ""
                        )
                        // The result feeds orderResource, whose observer reloads the list on
                        // success.
                        viewModel.orderResource.setSource(result)
                        viewModel.bindResource(result)
                    }
                }

                override fun onCancel() {}

                override fun onDismiss() {}
            }
        }.show(childFragmentManager, "tag_confirm_order")
    }
}
