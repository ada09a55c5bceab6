/*
 * Covers the login screen and the session around it: the first-run agreement dialog and its links,
 * the crash reporter started on acceptance, form validation, keeping the session across restarts,
 * logout and the service hotline. Extension helpers on AppHost read default shared preferences,
 * fetch the latest shown dialog, fill and submit the login form, and return the URL a WebFragment
 * loaded. The tests check what persists through the "agreement_version" and "session" preference
 * keys. newProcess().start() restarts the app while the stub backend keeps its data, which the
 * expired-session test relies on.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.content.DialogInterface
import android.content.Intent
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentLoginBinding
import app.ui.dialog.AgreementDialog
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.ui.main.MainFragment
import com.jalvera.fuelcard.verification.ui.main.WebFragment
import com.tencent.bugly.crashreport.CrashReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    private fun AppHost.prefs() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun AppHost.agreementDialog(): AlertDialog {
        // The agreement dialog appears after a delay, so the clock is advanced 1000 ms and the
        // looper drained before the latest dialog is read.
        idle(1000).waitIdle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Fills phone and password, sets the checkbox and submits. ticked defaults to true because
     * only the unticked case yields the read-agreement error.
     */
    private fun AppHost.logIn(phone: String, password: String, ticked: Boolean = true) = apply {
        val form = DataBindingUtil.getBinding<FragmentLoginBinding>(fragment.requireView())!!
        form.phoneInput.setText(phone); form.passwordInput.setText(password); form.rememberCheckBox.isChecked = ticked
        form.loginButton.performClick()
        idle(100).waitIdle()
    }

    private fun AppHost.webPage(): String? {
        // Advances 500 ms so navigation reaches the web page, then returns the URL that
        // Robolectric's WebView shadow recorded as last loaded.
        idle(500)
        assertTrue(screen(), fragment is WebFragment)
        return shadowOf(fragment.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    private fun AppHost.openUserCenter() = apply {
        activity.get().findViewById<View>(R.id.actionUserCenter).performClick()
        waitIdle()
    }

    @Test
    fun freshStartShowsLogin_agreementStartsSdks_linksOpenConfigPages() = AppHost().use { host ->
        host.start()
        assertTrue(host.screen(), host.fragment is LoginFragment)
        // The dialog's second link is the privacy policy.
        val message = host.agreementDialog().findViewById<TextView>(android.R.id.message)!!
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java)[1].onClick(message)
        host.waitIdle()
        // Config pages are resolved against the stub backend's base URL, so the expected URL is
        // built from it.
        assertEquals(host.backend.baseUrl() + "pages/privacy-policy.html", host.webPage())
        // Going back returns to the login screen with the agreement dialog still pending, so it
        // can be accepted next.
        host.activity.get().onBackPressed(); host.waitIdle()

        // Bugly holds the context of the app that started it last.
        assertNotSame(host.app, CrashReport.getContext())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.waitIdle()
        // Accepting stores agreement version 1. Reading with a default of 0 means a missing key
        // counts as never accepted, which the decline test relies on.
        assertEquals(1, host.prefs().getInt("agreement_version", 0))
        assertSame(host.app, CrashReport.getContext())

        host.click(R.id.txtAgreement)
        assertEquals(host.backend.baseUrl() + "pages/service-agreement.html", host.webPage())
    }

    @Test
    fun decliningTheAgreementClosesTheApp() = AppHost().use { host ->
        host.start()
        host.agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        host.waitIdle()
        // Declining finishes the activity and leaves the agreement version unwritten.
        assertTrue(host.activity.get().isFinishing)
        assertEquals(0, host.prefs().getInt("agreement_version", 0))
    }

    @Test
    fun loginScreenRecreatedBeforeTheAgreementShowsOnlyItsNewDialog() = AppHost().use { host ->
        host.start()
        // Recreating the activity before the delayed dialog appears must still end with exactly
        // one AgreementDialog in the fragment's child manager.
        host.activity.recreate()
        host.agreementDialog()
        assertEquals(1, host.fragment.childFragmentManager.fragments.count { it is AgreementDialog })
    }

    @Test
    fun loginFormRulesAndServerError() = AppHost().use { host ->
        host.start()
        host.agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Each case pairs a form (phone, password, checkbox) with the error expected on screen:
        // empty phone, a 10-digit number failing the format check, empty password and an unticked
        // box.
        for ((form, message) in listOf(
            Triple("", "123456", true) to R.string.phone_no_cant_be_empty,
            Triple("2380013800", "123456", true) to R.string.phone_no_format_error,
            Triple("13800138000", "", true) to R.string.password_cant_be_empty,
            Triple("13800138000", "123456", false) to R.string.password_read_agreement,
        )) {
            host.logIn(form.first, form.second, form.third)
            assertTrue(host.screen(), host.screen().contains(host.app.getString(message)))
        }
        // None of the rejected forms may reach the backend, so no token exists yet.
        assertTrue(host.backend.tokens.isEmpty())
        // A well-formed form with a wrong password gets the server's error text, and still no
        // token is issued.
        host.logIn("13800138000", "654321")
        assertTrue(host.screen(), host.fragment is LoginFragment && host.screen().contains("手机号或密码错误"))
        assertTrue(host.backend.tokens.isEmpty())
    }

    @Test
    fun loginKeepsTheSessionAcrossRestart_untilTheServerDropsIt() = AppHost().use { host ->
        host.start()
        host.agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.logIn("13800138000", "123456")
        assertTrue(host.screen(), host.fragment is MainFragment)
        // A successful login leaves exactly one token on the stub server, and the app must have
        // stored that same token under "session".
        val token = host.backend.tokens.keys.single()
        assertEquals(token, host.prefs().getString("session", null))

        // The user centre's name comes from employees/me, which answers only to the kept token.
        host.newProcess().start().openUserCenter()
        assertTrue(host.screen(), host.fragment is MainFragment && host.screen().contains("张伟"))

        // Clearing the server's tokens invalidates the stored session. On the next start the app
        // must fall back to login and remove the "session" key.
        host.backend.tokens.clear()
        host.newProcess().start()
        assertTrue(host.screen(), host.fragment is LoginFragment)
        assertNull(host.prefs().getString("session", null))
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndShowsLogin() = AppHost().use { host ->
        host.loggedIn().newProcess().start().openUserCenter()
        host.click(R.id.txtLogout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.idle(100).waitIdle()
        assertTrue(host.screen(), host.fragment is LoginFragment)
        assertTrue(host.backend.tokens.isEmpty())
        // Logout must remove the token on the server and all three keys: session, last station and
        // last card.
        for (key in listOf("session", "last_station", "last_card")) assertFalse(key, host.prefs().contains(key))
    }

    @Test
    fun hotlineFromTheConfigOpensTheDialer_evenWithoutAStation() = AppHost().use { host ->
        host.loggedIn(station = null, card = null).newProcess().start().openUserCenter()
        // The number of shown dialogs is recorded first, so any dialog opened by the tap, such as
        // a station prompt, would show up as a difference.
        val dialogs = ShadowDialog.getShownDialogs().size
        host.click(R.id.txtServicePhone)
        val dial = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialed number comes from the backend config's service hotline, which is why it works
        // with no station or card chosen.
        assertEquals("tel:" + host.backend.data.config.serviceHotline, dial.dataString)
        assertEquals("no station prompt beside the dialer", dialogs, ShadowDialog.getShownDialogs().size)
    }
}
