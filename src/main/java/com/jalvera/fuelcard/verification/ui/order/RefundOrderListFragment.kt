/*
 * Shows refund orders as a paged list driven by a RefundListViewModel that ViewModelProvider
 * creates without a custom factory. Refund accepted or rejected events from the LiveEventBus and
 * pull-to-refresh all call retry(). refundPagedList feeds the adapter, and refreshState turns the
 * swipe spinner on and off. The view model must be assigned in onCreate before onCreateView uses
 * it.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.fuelcard.verification.R
import app.adapter.OrderAdapter2
import app.ui.binding.RefundOrderListFragmentBinding
import app.ui.decoration.GridSpacingDecoration
import app.fragment.BaseFragment
import app.verification.viewmodel.RefundListViewModel

class RefundOrderListFragment : BaseFragment() {
    private lateinit var orderListViewModel: RefundListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No factory is passed, so RefundListViewModel is built by the default provider, and a
        // later call for this fragment returns the same stored instance.
        orderListViewModel = ViewModelProvider(this).get(
            RefundListViewModel::class.java
        )
        observeViewModel(orderListViewModel)
        // Registered with the fragment as owner, so these observers live for the fragment instance
        // and are not duplicated when the view is recreated; the event payload is ignored.
        LiveEventBus.get<Any>("event_order_refund_rejected")
            .observe(this, { orderListViewModel.retry() })
        LiveEventBus.get<Any>("event_order_refund_accepted")
            .observe(this, { orderListViewModel.retry() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: RefundOrderListFragmentBinding =
            RefundOrderListFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(orderListViewModel)
        setupToolbar(binding.appBar.toolbar, getString(R.string.refund), true)
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.color_primary)
            // Pull-to-refresh calls retry() directly, since this screen has no search box or
            // filter to rebuild the query from.
            setOnRefreshListener { orderListViewModel.retry() }
        }
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.dp10)
            )
        )
        val orderAdapter = OrderAdapter2()
        binding.recyclerView.adapter = orderAdapter
        // Observed on viewLifecycleOwner so the adapter stops receiving lists once its view is
        // destroyed.
        orderListViewModel.refundPagedList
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

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismissDialog() {}
}
