/*
 * User center screen of the trustee app, where a fragment-scoped ConfigViewModel2 drives both the
 * data-bound layout and the click handling. Logout, driver terminal and the service phone work at
 * any time. Recharge records, fuel cards, handover and settings first require a selected station.
 * Without one, a confirm dialog offers to go to station choosing. Dialogs are looked up by tag
 * before they are built.
 */
package app.trustee

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentUserCenterBinding
import app.ui.dialog.ConfirmDialog
import app.fragment.BaseFragment
import app.ui.main.home.ActionMainFragmentToTrusteeCardFragment
import app.ui.main.home.WebAction
import app.util.StatusBarUtils
import app.verification.viewmodel.ConfigViewModel2
import com.jalvera.fuelcard.verification.R
import androidx.navigation.ActionOnlyNavDirections

class UserCenterFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreate, which runs before onCreateView, so the binding always receives an
     * initialised view model.
     */
    lateinit var mViewModel: ConfigViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        mViewModel = ViewModelProvider(this).get(ConfigViewModel2::class.java)
        observeViewModel(mViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUserCenterBinding.inflate(inflater, container, false)
        binding.setViewModel(mViewModel)
        // Ties LiveData observation in the layout to the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        (binding.userName.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The top margin is the status bar height plus 65dp in pixels, rounded by adding 0.5
            // before truncation. For example, at density 2.0 with a 48px status bar:
            // 65*2+0.5=130.5, truncated to 130, giving a top margin of 178px.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireActivity())
            setMargins(
                0,
                statusBarHeight + (65.0f * requireContext().resources.displayMetrics.density + 0.5f).toInt(),
                0,
                0
            )
        }
        binding.rechargeRecords.setOnClickListener(this)
        binding.myFuelCards.setOnClickListener(this)
        binding.handover.setOnClickListener(this@UserCenterFragment)
        binding.driverTerminal.setOnClickListener(this)
        // Settings runs its own station check here instead of going through onClick.
        binding.setting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mViewModel.hasSelectedStation()) {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)
                    )
                }else{
                    showStationSelectDialog()
                }
            }
        })
        binding.logout.setOnClickListener(this)
        binding.servicePhone.setOnClickListener(this)
        return binding.root
    }

    /**
     * The first when handles actions that need no station and returns early. Any other id,
     * including a null view, then meets the station check.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtLogout -> {
                // If a dialog with this tag is already attached, it is reused instead of building
                // a second one.
                val dialog = childFragmentManager.findFragmentByTag("tag_logout_dialog")
                        as? ConfirmDialog
                    ?: run {
                        val title = getString(R.string.hint)
                        val message = getString(R.string.exit_login_doubt)
                        val positiveBtnStr = getString(R.string.confirm)
                        val negativeBtnStr = getString(R.string.cancel)
                        ConfirmDialog().apply {
                            arguments = Bundle().apply {
                                putString("arg_title", title)
                                putString("arg_message", message)
                                putString("arg_positive_btn_str", positiveBtnStr)
                                putString("arg_negative_btn_str", negativeBtnStr)
                            }
                            // The dialog's responses are passed to TrusteeCardClickListener, which
                            // receives this fragment.
                            listener = TrusteeCardClickListener(this@UserCenterFragment)
                        }
                    }
                dialog.show(childFragmentManager, "tag_logout_dialog")
                return
            }

            R.id.txtDriverTerminal -> {
                val driverUrl = mViewModel.driverInviteUrl.value
                // With a known invite URL, the tap navigates to the web page via WebAction.
                if (driverUrl != null) {
                    findNavController().navigate(WebAction(driverUrl))
                }else{
                    // With no URL yet, this tap only asks the repository to load configs and does
                    // not navigate.
                    mViewModel.configRepository.loadConfigs()
                }
                return
            }
            R.id.txtServicePhone -> {
                val uri = Uri.parse("tel:${mViewModel.customerServicePhone.value}")
                // The dialer opens with the number already filled in. The call is not placed.
                val it = Intent(Intent.ACTION_DIAL, uri)
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
                return
            }
        }


        //以下事件都需要选择站点
        if (!mViewModel.hasSelectedStation()) {
            // The dialog is shown instead of the action, and the tap is otherwise dropped.
            showStationSelectDialog()
            return
        }
        when (v?.id) {
            R.id.txtRechargeRecords -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_mainFragment_to_rechargeRecordsFragment)
                )
            }
            R.id.txtMyFuelCards -> {
                //需要从viewModel中拿到选择的加油站
                mViewModel.selectedStation.value?.let {
                    // If selectedStation is null, nothing happens even though hasSelectedStation
                    // passed. The two flags are passed as false.
                    findNavController().navigate(
                        ActionMainFragmentToTrusteeCardFragment(
                            false,
                            false,
                            it
                        )
                    )
                }
            }

            R.id.txtHandover -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_mainFragment_to_handoverFragment)
                )
            }
        }

    }

    /**
     * 提示选择站点
     */
    fun showStationSelectDialog() {
        // Uses the same find-by-tag reuse as the logout dialog, under its own tag.
        val dialog =
            childFragmentManager.findFragmentByTag("tag_go_select_station") as? ConfirmDialog
                ?: run {
                    val title = getString(R.string.notice)
                    val message = getString(R.string.plz_select_station)
                    val positiveBtnStr = getString(R.string.go_to_select)
                    val negativeBtnStr = getString(R.string.cancel)
                    ConfirmDialog()
                        .apply {
                            arguments = Bundle().apply {
                                putString("arg_title", title)
                                putString("arg_message", message)
                                putString("arg_positive_btn_str", positiveBtnStr)
                                putString("arg_negative_btn_str", negativeBtnStr)
                            }
                            // Only confirm acts, opening station choosing. Cancel and dismiss do
                            // nothing.
                            listener = object : ConfirmDialog.ConfirmListener {
                                override fun onConfirm() {
                                    this@UserCenterFragment.findNavController().navigate(
                                        ActionOnlyNavDirections(R.id.action_mainFragment_to_stationChooseFragment)
                                    )
                                }

                                override fun onCancel() {

                                }

                                override fun onDismiss() {

                                }
                            }
                        }
                }
        dialog.show(childFragmentManager, "tag_go_select_station")

    }

    /**
     * Overridden with an empty body, so nothing is closed here for this screen.
     */
    override fun dismissDialog() {
    }

    /**
     * Adds nothing beyond the base class cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
