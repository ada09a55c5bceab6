/*
 * Lists the fuel cards of one petrol station, taken from the navigation arguments, in a grid,
 * either to pick a card or to browse each card's orders. onCreate builds a view model for that
 * station through a factory. onCreateView binds the layout, hooks pull-to-refresh to the view
 * model's refresh and observes the list resource so that the adapter and spinner follow it. In
 * select mode a tapped card and the station are written to the session repository before leaving;
 * otherwise a tap opens the order list for that card's number. onResume triggers a load while no
 * result is held yet.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.FuelCardAdapter2
import app.api.Resource
import app.ui.binding.FragmentTrusteeCardBinding
import app.ui.decoration.GridSpacingDecoration
import app.fragment.BaseFragment
import app.trustee.ActionTrusteeCardFragmentToOrderListFragment
import app.trustee.TrusteeCardFragmentArgs
import app.verification.viewmodel.FuelCardListViewModel
import app.viewmodel.factory.PetrolStationViewModelFactory
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.FuelCard

class TrusteeCardFragment : BaseFragment(), FuelCardAdapter2.OnCardSelectedListener {
    private lateinit var mViewModel: FuelCardListViewModel
    private var binding: FragmentTrusteeCardBinding? = null
    private val args: TrusteeCardFragmentArgs by navArgs()
    private val adapter = FuelCardAdapter2(this)

    /**
     * Maps each resource emission onto the screen: the refresh spinner shows only while loading,
     * and the adapter receives the result list; a null emission stops the spinner and submits
     * null.
     */
    class ListObserver(private val binding: FragmentTrusteeCardBinding, private val fragment: TrusteeCardFragment)
        : Observer<Resource<List<FuelCard>>> {
        override fun onChanged(it: Resource<List<FuelCard>>?) {
            binding.swipeRefreshLayout.isRefreshing = it?.isLoading() ?: false
            fragment.adapter.submitList(it?.result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = PetrolStationViewModelFactory(args.station)
        mViewModel = ViewModelProvider(this, factory).get(FuelCardListViewModel::class.java)
        observeViewModel(mViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTrusteeCardBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = this.viewLifecycleOwner

        val toolbar = binding.layoutAppBarPrimary.toolbar
        setupToolbar(toolbar, getString(if (args.isSelectMode) R.string.choose_trustee_card else R.string.my_trustee_card), true)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
        binding.swipeRefreshLayout.setOnRefreshListener { mViewModel.refresh() }

        binding.recyclerView.addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp10), true))
        binding.recyclerView.adapter = adapter

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not stack duplicate observers on the same LiveData.
        mViewModel.fuelCardsResource.observe(viewLifecycleOwner, ListObserver(binding, this))
        if (args.isSelectMode) {
            // Only in select mode does each non-null fuelCards value become the highlighted card;
            // null emissions leave the selection as it is.
            mViewModel.fuelCards.observe(viewLifecycleOwner, Observer {
                it?.let {
                    adapter.selectedCard = it
                    adapter.notifyDataSetChanged()
                }
            })
        }
        // The field is kept only so that onDestroyView can detach the adapter; the observer holds
        // the local binding instead.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped, leaving the old RecyclerView with no reference to it.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCardSelected(item: FuelCard) {
        if (args.isSelectMode) {
            adapter.selectedCard = item
            adapter.notifyDataSetChanged()
            // Card and station are stored together in the session repository before navigating, so
            // the selection always pairs a card with the station it was listed for.
            mViewModel.sessionRepository.selectedFuelCard.value = item
            mViewModel.sessionRepository.selectedPetrolStation.value = args.station
            // When this screen was reached from the station chooser, popping up to and including
            // stationChooseFragment leaves both screens at once; otherwise only this screen is
            // left.
            if (args.isFromStationChoose) {
                findNavController().popBackStack(R.id.stationChooseFragment, true)
            } else {
                findNavController().navigateUp()
            }
        } else {
            findNavController().navigate(ActionTrusteeCardFragmentToOrderListFragment(item.no))
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while no result is held, for example on first display; returning with a list
        // already present keeps it until the user pulls to refresh.
        if (mViewModel.fuelCardsResource.value?.result == null) {
            mViewModel.refresh()
        }
    }

}
