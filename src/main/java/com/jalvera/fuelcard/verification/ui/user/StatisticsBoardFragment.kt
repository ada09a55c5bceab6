/*
 * Shows a list of orders from StatisticsViewModel and offers a toolbar action that opens a date
 * range dialog. The ViewModel is created in onCreate and bound in onCreateView. Its ordersLiveData
 * then feeds OrderAdapter. The dialog's listener is built around this fragment.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.OrderAdapter
import app.ui.binding.FragmentStatisticsBoardBinding
import app.ui.dialog.DateRangeDialog
import app.fragment.BaseFragment
import app.trustee.StatisticsDateRangeListener
import app.verification.viewmodel.StatisticsViewModel
import com.jalvera.fuelcard.verification.R

class StatisticsBoardFragment : BaseFragment() {

    private val orderAdapter: OrderAdapter = OrderAdapter()

    /**
     * Public and lateinit, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: StatisticsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(StatisticsViewModel::class.java)
        observeViewModel(mViewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Supplies the actionChooseDate item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_date, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentStatisticsBoardBinding.inflate(inflater, container, false)
        setupToolbar(binding.appBarBinding.toolbar, getString(R.string.e_statistics), true)
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = orderAdapter
        // Observed with viewLifecycleOwner, so each view recreation registers exactly one live
        // observer feeding the adapter.
        mViewModel.ordersLiveData.observe(viewLifecycleOwner, Observer {
            orderAdapter.submitList(it)
        })
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionChooseDate) {
            // A dialog already attached under this tag is reused rather than stacking a second
            // one.
            val dialog = childFragmentManager.findFragmentByTag("tag_pick_date_dialog") as? DateRangeDialog
                ?: DateRangeDialog()
            // Set on every click, so a reused dialog always reports to the current fragment
            // instance.
            dialog.dateRangeListener = StatisticsDateRangeListener(this)
            dialog.show(childFragmentManager, "tag_pick_date_dialog")
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
