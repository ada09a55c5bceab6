/*
 * Shows a filterable list of petrol stations, lets the user pick one, and passes the pick on
 * through navigation. BrandFilterViewModel holds the shared state. Its stationsResource feeds both
 * the adapter and the refresh spinner, and selectedStation holds the pick, which the adapter
 * highlights and the next button reads. Keyboard search, pull-to-refresh, the tip click and
 * onResume all reload the list through applyFilter. The ViewModel is created in onCreate, so
 * onCreateView and the nested listeners depend on onCreate having run first.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.adapter.PetrolStationAdapter
import app.api.Resource
import app.ui.binding.FragmentStationChooseBinding
import app.ui.decoration.GridSpacingDecoration
import app.ui.dialog.SingleChoiceDialog
import app.fragment.BaseFragment
import app.trustee.ActionStationChooseFragmentToTrusteeCardFragment
import app.trustee.StationChooseListener
import app.verification.viewmodel.BrandFilterViewModel
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.vo.PetrolStation

class StationChooseFragment : BaseFragment(), PetrolStationAdapter.OnStationSelectedListener {

    /**
     * Created once per fragment instance with the fragment as its selection callback, then
     * attached again on each onCreateView.
     */
    private val stationAdapter: PetrolStationAdapter = PetrolStationAdapter(this)

    private lateinit var mViewModel: BrandFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the loaded list and the selected station outlive view
        // recreation and configuration changes.
        mViewModel = ViewModelProvider(this).get(BrandFilterViewModel::class.java)
        observeViewModel(mViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentStationChooseBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar(binding.includeAppBar.toolbar, getString(R.string.choose_petrol_station), true)
        binding.editSearch.setOnEditorActionListener(EditorActionListener(binding, this))
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The same two-null call is made from onResume and from the tip click when no types
            // are loaded, so all three reload the list the same way.
            mViewModel.applyFilter(null, null)
        }
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.dp10), true)
        )
        binding.recyclerView.adapter = stationAdapter
        binding.btnStepNext.setOnClickListener(ChooseClickListener(0, this))
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not doubled when onCreateView runs again.
        mViewModel.stationsResource.observe(viewLifecycleOwner, LoadStateObserver(binding, this))
        mViewModel.selectedStation.observe(viewLifecycleOwner, Observer {
            // A null selection hands a null uuid to the adapter, and the full redraw reaches both
            // the old and the new highlighted rows.
            stationAdapter.selectedUuid = it?.uuid
            stationAdapter.notifyDataSetChanged()
        })
        binding.tvTip.setOnClickListener(ChooseClickListener(1, this))
        return binding.root
    }

    override fun onStationSelected(station: PetrolStation) {
        // Setting this value fires the selectedStation observer in onCreateView, which updates the
        // highlight.
        mViewModel.selectedStation.value = station
    }

    override fun onResume() {
        super.onResume()
        val resource = mViewModel.stationsResource.value
        // isNullOrEmpty covers both states: no resource yet, and a resource whose result is null
        // or empty. A non-empty list is kept without refetching.
        if (resource?.result.isNullOrEmpty()) {
            mViewModel.applyFilter(null, null)
        }
    }

    /**
     * Mode 0 is the next step and mode 1 opens the supplier type choice. Any other value makes the
     * click do nothing.
     */
    private class ChooseClickListener(private val mode: Int,
                                      private val fragment: StationChooseFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            when(mode) {
                0 -> {
                    val station = fragment.mViewModel.selectedStation.value
                    if (station != null) {
                        val nav = ActionStationChooseFragmentToTrusteeCardFragment(true, true, station)
                        v.findNavController().navigate(nav)
                    } else {
                        // With no station selected, navigation is blocked and the user is prompted
                        // instead.
                        fragment.showSnackbar(R.string.please_choose_petrol_station)
                    }
                }
                1 -> {
                    val types = fragment.mViewModel.typeList.value
                    if (!types.isNullOrEmpty()) {
                        val items = ArrayList<String>()
                        // The "all types" entry goes first, so each type sits one position after
                        // its index in types. For example, three types give four items, and
                        // types[0] is item 1.
                        items.add(fragment.getString(R.string.all_types))
                        for (type in types) items.add(type.name)
                        // A dialog already attached under this tag, for example after rotation, is
                        // shown again rather than stacking a second one. Only a newly built dialog
                        // gets arguments and a listener here.
                        val dialog = fragment.childFragmentManager.findFragmentByTag("tag_supplier_types_dialog") as? SingleChoiceDialog
                            ?: SingleChoiceDialog().apply {
                                arguments = Bundle().apply {
                                    val title = fragment.getString(R.string.choose_supplier_types)
                                    putString("title", title)
                                    putStringArrayList("items", items)
                                }
                                choiceListener = StationChooseListener(fragment, types)
                            }
                        dialog.show(fragment.childFragmentManager, "tag_supplier_types_dialog")
                    } else {
                        // If no types are loaded, the click reloads the unfiltered list instead of
                        // opening an empty dialog.
                        fragment.mViewModel.applyFilter(null, null)
                    }
                }
            }
        }
    }

    private class EditorActionListener(private val binding: FragmentStationChooseBinding,
                                       private val fragment: StationChooseFragment) : TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the search action is consumed. Returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 在输入框中点击搜索
                fragment.mViewModel.applyFilter(binding.editSearch.text.toString(), null)
                fragment.hideKeyboard()
                return true
            }
            return false
        }
    }

    private class LoadStateObserver(private val binding: FragmentStationChooseBinding,
                                    private val fragment: StationChooseFragment) : Observer<Resource<List<PetrolStation>?>> {

        override fun onChanged(resource: Resource<List<PetrolStation>?>?) {
            // The spinner shows only while the resource reports loading. A null resource stops it.
            binding.swipeRefreshLayout.isRefreshing = resource != null && resource.isLoading()
            // The result is submitted on every state change, not only on success.
            fragment.stationAdapter.submitList(resource?.result)
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: StationChooseFragment) = fragment.mViewModel
    }
}
