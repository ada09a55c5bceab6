/*
 * Shows the auto-export screen, with PetrolStationViewModel bound to the layout through data
 * binding, and has no click handlers in code. When a successful station event arrives, it confirms
 * with a snackbar and navigates up.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.StatisticsExportBinding
import app.fragment.BaseFragment
import app.verification.viewmodel.PetrolStationViewModel
import com.jalvera.fuelcard.verification.R

class StatisticsExportAutoFragment : BaseFragment() {

    private lateinit var mViewModel: PetrolStationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(PetrolStationViewModel::class.java)
        observeViewModel(mViewModel)
        // Registered in onCreate with the fragment as owner, because no view exists yet, so it
        // stays active across view recreation. Null or unsuccessful events are ignored and leave
        // the user on this screen.
        mViewModel.stationEvents.observe(this, Observer {
            if (it != null && it.isSuccess()) {
                showSnackbar(R.string.set_success)
                findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StatisticsExportBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar(binding.appBarBinding.toolbar, getString(R.string.auto_export), true)
        return binding.root
    }
}
