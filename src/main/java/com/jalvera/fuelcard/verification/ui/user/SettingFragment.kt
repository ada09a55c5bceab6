/*
 * Shows the settings screen bound to AutoPrintViewModel, and a tap on the root layout opens the
 * privacy policy in the web screen. The view model is built in onCreate through a factory that
 * hands it the printed order DAO from AppDatabase, and it must exist before onCreateView binds it.
 * The latest Config from configResource is cached; while none has arrived, a tap only asks
 * configRepository to load it.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentSettingBinding
import app.fragment.BaseFragment
import app.trustee.ActionSettingFragmentToWebFragment
import app.verification.viewmodel.AutoPrintViewModel
import app.viewmodel.factory.AutoPrintSwitchViewModelFactory
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.db.AppDatabase
import com.jalvera.fuelcard.verification.vo.Config

class SettingFragment : BaseFragment() {

    private lateinit var mViewModel: AutoPrintViewModel

    private var config: Config? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AutoPrintSwitchViewModelFactory(
                AppDatabase.getInstance(requireContext().applicationContext).printedOrderDao())
        mViewModel = ViewModelProvider(this, factory).get(AutoPrintViewModel::class.java)
        observeViewModel(mViewModel)

        // A null result clears the cached config, so later taps fall back to loading it.
        mViewModel.configResource.observe(this, Observer { result->
            this.config = result?.result
        })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = FragmentSettingBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        setupToolbar(binding.appBarPrimary.toolbar, getString(R.string.setting), true)

        binding.rootLayout.setOnClickListener {
            // This tap does not navigate after the load finishes; the user has to tap again once
            // the config arrives.
            if (config != null) {
                NavHostFragment.findNavController(this)
                        .navigate(ActionSettingFragmentToWebFragment(config!!.privacyPolicyUrl))
            } else {
                mViewModel.configRepository.loadConfigs()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
