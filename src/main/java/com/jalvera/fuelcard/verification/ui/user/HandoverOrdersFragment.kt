/*
 * Shows one handover's details and its orders, identified by the handover UUID from the navigation
 * arguments. The view model is built from that UUID in onCreate. The layout is inflated plainly in
 * onCreateView, and the views are wired in onActivityCreated, once the view exists. Two LiveData
 * sources, the handover and its orders, each fill their own field of a single adapter.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HandoverDetailAdapter
import app.ui.decoration.GridSpacingDecoration
import app.fragment.BaseFragment
import app.trustee.HandoverOrdersFragmentArgs
import app.verification.viewmodel.HandoverListViewModel
import app.viewmodel.factory.ItemViewModelFactory
import com.jalvera.fuelcard.verification.R

class HandoverOrdersFragment : BaseFragment() {

    private val handoverArgs by navArgs<HandoverOrdersFragmentArgs>()

    private lateinit var handoverOrdersViewModel: HandoverListViewModel

    /**
     * Created once with the fragment, so the adapter and its data outlive view recreation and are
     * reattached to each new RecyclerView.
     */
    private val orderAdapter = HandoverDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //确定需要显示移交的基本信息
        val handoverUUID: String = handoverArgs.handoverUUID
        val factory = ItemViewModelFactory(handoverUUID)
        handoverOrdersViewModel = ViewModelProvider(this, factory).get(HandoverListViewModel::class.java)
        observeViewModel(handoverOrdersViewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView throws if onCreateView returned no view. It works here because
        // onActivityCreated runs after onCreateView.
        val toolbar = requireView().findViewById<View>(R.id.appBarLayout).findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, getString(R.string.handover_detail), true)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp10)))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter

        handoverOrdersViewModel.handover.observe(viewLifecycleOwner, Observer {
            orderAdapter.handover = it
            // Either source can arrive first and each sets only its own field, so the whole list
            // is redrawn after every update.
            orderAdapter.notifyDataSetChanged()
        })
        handoverOrdersViewModel.orders.observe(viewLifecycleOwner, Observer {
            orderAdapter.orders = it
            orderAdapter.notifyDataSetChanged()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_handover_order_list, container, false)
    }
}
