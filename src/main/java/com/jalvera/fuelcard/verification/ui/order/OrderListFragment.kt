/*
 * Shows the orders for the card number passed in through the navigation arguments as a paged,
 * searchable list, backed by an OrderListViewModel built with that number. Filter edits arrive on
 * the LiveEventBus as a FilterCondition and are copied into the view model before buildQueryParams
 * is called. Order-status events trigger refresh. The search key and pull-to-refresh both push the
 * search text into refuelUuid and rebuild the query. pagedList feeds the adapter, and refreshState
 * drives the refresh spinner. The view model must be assigned in onCreate before onCreateView
 * runs, because the binding and the observers read the lateinit field.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.FilterCondition
import app.adapter.OrderExAdapter
import app.ui.binding.OrderListFragmentBinding
import app.ui.decoration.GridSpacingDecoration
import app.fragment.BaseFragment
import app.ui.scan.OrderListFragmentArgs
import app.ui.scan.OrderListToFilterEditAction
import app.verification.viewmodel.OrderListViewModel
import app.viewmodel.factory.NameViewModelFactory

class OrderListFragment : BaseFragment() {

    private val args: OrderListFragmentArgs by navArgs()
    /**
     * Assigned only in onCreate, so reading it from a callback that runs earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderListViewModel: OrderListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cardNo =
            args.cardNo
        // The factory hands cardNo to the view model, and ViewModelProvider returns the instance
        // already stored for this fragment if one exists, so the card number only takes effect on
        // first creation.
        val factory = NameViewModelFactory(cardNo)
        orderListViewModel =
            ViewModelProvider(this, factory).get(OrderListViewModel::class.java)
        observeViewModel(orderListViewModel)

        // Observed with the fragment itself as owner, not the view lifecycle, so each observer is
        // registered once per fragment instance and keeps receiving events while the view is torn
        // down and rebuilt; all four fields are set before buildQueryParams so the new query sees
        // every filter value together.
        LiveEventBus.get("event_filter_info_edited", FilterCondition::class.java)
            .observe(this, { filterCondition ->
                orderListViewModel.apply {
                    fromTime = filterCondition.startTime
                    toTime = filterCondition.endTime
                    orderStatus = filterCondition.status
                    fuelCardNumber = filterCondition.cardNo
                    buildQueryParams()
                }
            })
        // Each of these five events ignores its payload and only asks the view model to refresh
        // with the current query.
        LiveEventBus.get<Any>("event_order_canceled").observe(this, { orderListViewModel.refresh() })
        LiveEventBus.get<Any>("event_order_verified").observe(this, { orderListViewModel.refresh() })
        LiveEventBus.get<Any>("event_order_force_verified").observe(this, { orderListViewModel.refresh() })
        LiveEventBus.get<Any>("event_order_refund_rejected").observe(this, { orderListViewModel.refresh() })
        LiveEventBus.get<Any>("event_order_refund_accepted").observe(this, { orderListViewModel.refresh() })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: OrderListFragmentBinding =
            OrderListFragmentBinding.inflate(inflater, container, false)
        // Tying bindings to the view lifecycle stops LiveData updates to views that onDestroyView
        // has released.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(orderListViewModel)
        setupToolbar(binding.appBar.toolbar, getString(R.string.verific_records), true)
        binding.editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Search with the entered order number when the keyboard's search key is pressed
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    orderListViewModel.refuelUuid = binding.editSearch.text.toString()
                    orderListViewModel.buildQueryParams()
                    hideKeyboard()
                    return true
                }
                // Other IME actions are not consumed, so the default editor handling still applies
                // to them.
                return false
            }
        })
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.color_primary)
            setOnRefreshListener {
                // Pull-to-refresh re-reads the search box, so a refresh keeps the order-number
                // search; an empty box is passed on as an empty string.
                orderListViewModel.refuelUuid = binding.editSearch.text.toString()
                orderListViewModel.buildQueryParams()
            }
        }
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.dp10)
            )
        )
        val orderAdapter = OrderExAdapter()
        binding.recyclerView.adapter = orderAdapter
        // These observers use viewLifecycleOwner, so they are removed with the view and added
        // again when onCreateView rebuilds it, without piling up duplicates.
        orderListViewModel.pagedList
            .observe(viewLifecycleOwner, { pagedList ->
                orderAdapter.submitList(pagedList)
            })
        orderListViewModel.refreshState
            .observe(viewLifecycleOwner, { status ->
                binding.swipeRefreshLayout.isRefreshing =
                    status != null && status.isLoading
            })
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionFilter -> NavHostFragment.findNavController(this)
                .navigate(
                    OrderListToFilterEditAction(
                        orderListViewModel.fromTime?.time ?: 0L,
                        orderListViewModel.toTime?.time ?: 0L,
                        orderListViewModel.orderStatus,
                        orderListViewModel.fuelCardNumber
                    )
                )
            else -> return super.onOptionsItemSelected(item)
        }
        // Only the filter action reaches this line, and returning true marks it as handled.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismissDialog() {}
}
