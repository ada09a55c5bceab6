/*
 * Runs the login screen: it checks the typed phone number, password and agreement box, sends a
 * login request and moves to the main screen once the user info result succeeds. The view model is
 * created in onCreate and must exist before onCreateView binds it, because the layout and every
 * click handler read it. A Config from configResult is cached in a field. The agreement dialog and
 * the three link texts use that config when present; otherwise they ask configRepo to load it, and
 * the user has to act again.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.api.Resource
import app.ui.binding.FragmentLoginBinding
import app.ui.dialog.AgreementDialog
import app.fragment.BaseFragment
import app.trustee.ActionLoginFragmentToWebFragment
import app.trustee.LoginNavigationListener
import app.data.repository.LoginLoader
import app.verification.viewmodel.PhoneCodeViewModel
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.VerificApplication
import com.jalvera.fuelcard.verification.vo.Config
import com.jalvera.fuelcard.verification.vo.UserInfo
import com.jalvera.fuelcard.verification.vo.request.ReqLogin
import java.util.regex.Pattern

class LoginFragment : BaseFragment() {

    private lateinit var mViewModel: PhoneCodeViewModel

    /**
     * Holds the last Config delivered by configResult, or null until one arrives; a null result
     * clears it again.
     */
    private var config: Config? = null

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(PhoneCodeViewModel::class.java)
        observeViewModel(mViewModel)
        // Only a successful result navigates; loading and failed results leave the user on this
        // screen.
        mViewModel.userInfoEvents.observe(this, Observer { result ->
            if (result?.isSuccess == true) {
                val navController = NavHostFragment.findNavController(this)
                val action = ActionOnlyNavDirections(R.id.action_loginFragment_to_mainFragment)
                navController.navigate(action)
            }
        })

        mViewModel.configResult.observe(this, Observer { result ->
            this.config = result?.result
        })

        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // A missing key reads as 0, so an install that never stored a version counts as not having
        // accepted the agreement.
        val version = sp.getInt("agreement_version", 0)
        // Agreement version 1 has not been accepted yet
        if (version < 1) {
            // If no config has arrived after 1000 ms, the dialog is skipped and only a load is
            // requested, so the dialog does not appear on this pass.
            handler.postDelayed({
                if (config != null) {
                    // An AgreementDialog already attached under this tag is reused, so a recreated
                    // fragment sets the listener on it instead of adding a second dialog.
                    val dialog = childFragmentManager.findFragmentByTag("agreement_dialog_tag")
                            as? AgreementDialog ?: AgreementDialog()
                    dialog.listener = LoginNavigationListener(this, config!!)
                    dialog.show(childFragmentManager, "agreement_dialog_tag")
                } else {
                    mViewModel.configRepo.loadConfigs()
                }
            }, 1000)
        } else {
            (context?.applicationContext as? VerificApplication)?.initSdks()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        // Tying the bound LiveData to the view's lifecycle stops updates once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.checkIcon.setOnClickListener {
            // Clears phoneInput in the view model; the password toggle below clears codeInput the
            // same way.
            mViewModel.phoneInput.value = null
        }

        binding.passwordToggle.setOnClickListener {
            mViewModel.codeInput.value = null
        }

        binding.loginButton.setOnClickListener {
            val phone = binding.phoneInput.text.toString()
            val password = binding.passwordInput.text.toString()

            // The checks run in order and stop at the first failure, each focusing the field at
            // fault and showing one message.
            if (phone.isEmpty()) {
                binding.phoneInput.requestFocus()
                showSnackbar(R.string.phone_no_cant_be_empty)
                return@setOnClickListener
            }

            // Needs exactly 11 digits with a leading 1: "13800000000" passes, while "1380000000"
            // (10 digits) and "23800000000" fail.
            if (!Pattern.compile("^1\\d{10}$").matcher(phone).matches()) {
                binding.phoneInput.requestFocus()
                showSnackbar(R.string.phone_no_format_error)
                return@setOnClickListener
            }

            if (password.isEmpty()) {
                binding.passwordInput.requestFocus()
                showSnackbar(R.string.password_cant_be_empty)
                return@setOnClickListener
            }

            // The request is only sent once this checkbox is ticked.
            if (!binding.rememberCheckBox.isChecked) {
                showSnackbar(R.string.password_read_agreement)
                return@setOnClickListener
            }

            val repository = mViewModel.repository
            val request = ReqLogin(phone, password)
            // Each tap builds a fresh request. bindResource drives the loading state from it, and
            // userInfoEvents is pointed at it so the observer in onCreate sees the outcome.
            val result: LiveData<Resource<UserInfo>> =
                    LoginLoader(repository, request, repository.api.login(request)).liveData
            mViewModel.bindResource(result)
            mViewModel.userInfoEvents.setSource(result)
        }

        // Each link opens its URL from the cached config in the web screen; without a config the
        // tap only requests a load.
        binding.agreementText.setOnClickListener {
            if (config != null) {
                Navigation.findNavController(it)
                        .navigate(ActionLoginFragmentToWebFragment(config!!.serviceAgreementUrl))
            } else {
                mViewModel.configRepo.loadConfigs()
            }
        }

        binding.policyText.setOnClickListener {
            if (config != null) {
                Navigation.findNavController(it)
                        .navigate(ActionLoginFragmentToWebFragment(config!!.privacyPolicyUrl))
            } else {
                mViewModel.configRepo.loadConfigs()
            }
        }

        binding.driverTerminalText.setOnClickListener {
            if (config != null) {
                Navigation.findNavController(it)
                        .navigate(ActionLoginFragmentToWebFragment(config!!.driverInviteUrl))
            } else {
                mViewModel.configRepo.loadConfigs()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Drops the pending agreement check so it cannot run against childFragmentManager after
        // the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
