/*
 * Shows the recharge records in a pull-to-refresh list with an empty-state panel, and opens the
 * order behind a tapped record. The view model is created in onCreate, and the views are wired in
 * onActivityCreated. A tap loads the order through orderRepository into orderResource. That
 * resource's observer goes to the verification screen for a created order and to the order detail
 * screen otherwise, then detaches and clears the resource. A long press opens the dialer with the
 * driver's phone number.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.RechargeRecordsAdapter
import app.ui.decoration.GridSpacingDecoration
import app.fragment.BaseFragment
import app.trustee.ActionRechargeRecordsFragmentToOrderDetailFragment
import app.trustee.ActionRechargeRecordsFragmentToVerificFragment
import app.verification.viewmodel.RechargeRecordsViewModel
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.RechargeRecords

class RechargeRecordsFragment : BaseFragment(),
        RechargeRecordsAdapter.OnRecordActionListener {

    private lateinit var viewModel: RechargeRecordsViewModel

    /**
     * The fragment itself is the listener, so taps land in onRecordClick and onRecordLongClick.
     */
    private val adapter = RechargeRecordsAdapter(this)

    // The views are found only after onCreateView has inflated the layout, so all view setup
    // happens here.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(requireView().findViewById(R.id.toolbar), getString(R.string.recharge_records), true)

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
        swipeRefreshLayout.setOnRefreshListener {
            // refresh holds a function; invoking it reloads the list, and the loading state of
            // rechargeResource drives the spinner below.
            viewModel.recharges.refresh.invoke()
        }

        viewModel.rechargeResource.observe(viewLifecycleOwner, Observer {
            // A null resource hides the spinner, as does any state other than loading.
            swipeRefreshLayout.isRefreshing = it != null && it.isLoading
        })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addItemDecoration(GridSpacingDecoration(1, false))
        recyclerView.adapter = adapter

        val emptyLayout = requireView().findViewById<View>(R.id.emptyLayout)
        viewModel.rechargeRecords.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            // A null list hides the empty panel just as a non-empty one does; only an empty list
            // shows it.
            if (it?.isEmpty() == true) {
                emptyLayout.visibility = View.VISIBLE
                emptyLayout.findViewById<TextView>(R.id.txtEmpty).text = getString(R.string.empty_data)
            } else {
                emptyLayout.visibility = View.GONE

            }
        })

        viewModel.orderResource.observe(viewLifecycleOwner, Observer {
            // Only success is handled; loading or failed results keep the source attached.
            if (it?.isSuccess == true) {
                it.result?.let {
                    if (it.isCreated()) {
                        val navController =
                                NavHostFragment.findNavController(this@RechargeRecordsFragment)
                        val action = ActionRechargeRecordsFragmentToVerificFragment(it)
                        navController.navigate(action)
                    } else {
                        val navController =
                                NavHostFragment.findNavController(this@RechargeRecordsFragment)
                        val action = ActionRechargeRecordsFragmentToOrderDetailFragment(it.uuid)
                        navController.navigate(action)
                    }

                }

                // Detaching the source first and then clearing the value keeps the finished
                // success from navigating again when an observer is attached anew, such as on
                // return to this screen.
                viewModel.orderResource.setSource(null)
                viewModel.orderResource.value = null
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RechargeRecordsViewModel::class.java)
        observeViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recharge_records, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRecordClick(item: RechargeRecords) {
        // Nothing happens unless the record has an order uuid and a petrol station is selected in
        // the store.
        item.orderUuid?.let {
            viewModel.store.selectedPetrolStation.value?.let { station ->
                val result = viewModel.orderRepository.getOrder(station.uuid, it, null)
                viewModel.orderResource.setSource(result)
                viewModel.bindResource(result)
            }
        }
    }

    override fun onRecordLongClick(item: RechargeRecords) {
        // Records without an eCard or driver phone ignore the long press.
        val phone = item.eCard?.driverPhone ?: return
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:${phone}")))
    }

}
