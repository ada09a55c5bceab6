/*
 * Checks that the auto-print switch in Settings is stored per station. Turning it on for the
 * default station survives a restart, while another station logged in afterwards starts with it
 * off. openSettings walks from the user center to Settings and returns that screen's binding.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentSettingBinding
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingJobTest {

    /** Opens Settings from the user center, as the user does. */
    private fun openSettings(host: AppHost): FragmentSettingBinding {
        host.activity.get().findViewById<View>(R.id.actionUserCenter).performClick()
        host.waitIdle()
        host.click(R.id.txtSetting)
        return DataBindingUtil.getBinding(host.fragment.requireView())!!
    }

    @Test
    fun autoPrintSwitchIsSavedPerStationAndSurvivesRestart() = AppHost().use { host ->
        host.loggedIn().newProcess().start()
        val settings = openSettings(host)
        assertFalse(settings.privateSwitch.isChecked)
        // The click is saved asynchronously, so the test waits until the view model's observed row
        // reports auto print enabled.
        settings.privateSwitch.performClick()
        // Saved on the disk thread; the switch row comes back through Room.
        host.waitIdle(until = { settings.viewModel.autoPrintSwitch.value?.autoPrintEnable == true })
        assertTrue(settings.viewModel.autoPrintSwitch.value!!.autoPrintEnable)

        host.newProcess().start()
        assertTrue(openSettings(host).privateSwitch.isChecked)

        // Logging in as station gs-002 with its card reads that station's own row, which has no
        // saved setting.
        host.loggedIn("gs-002", "9030000000004321").newProcess().start()
        assertFalse(openSettings(host).privateSwitch.isChecked)
    }
}
