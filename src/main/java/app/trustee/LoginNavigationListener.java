/*
 * Handles the login screen's agreement dialog. Agreeing starts the application's SDKs and records
 * agreement version 1 in the default shared preferences, and disagreeing closes the hosting
 * activity. The two link callbacks open the web view with the privacy policy or service agreement
 * address from the Config given at construction. Each link needs a non-null address, checked
 * before navigation.
 */
package app.trustee;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.fuelcard.verification.VerificApplication;
import com.jalvera.fuelcard.verification.ui.user.LoginFragment;
import com.jalvera.fuelcard.verification.vo.Config;

import app.ui.dialog.AgreementDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LoginNavigationListener implements AgreementDialog.AgreementListener {
    public final LoginFragment fragment;
    public final Config config;

    public LoginNavigationListener(LoginFragment fragment, Config config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public void onAgreed() {
        // getContext may be null when the fragment is detached, so this first lookup tolerates
        // null and at worst skips SDK setup.
        Context ac = fragment.getContext();
        Context applicationContext = ac != null ? ac.getApplicationContext() : null;
        // The cast is guarded by instanceof, so a context of another Application type leaves SDK
        // setup out without failing.
        VerificApplication application = (VerificApplication) (!(applicationContext instanceof VerificApplication) ? null : applicationContext);
        if (application != null) {
            application.initSdks();
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // the preference write only happens with a context.
        ac = fragment.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(ac, "requireContext()");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ac).edit();
        // Stored under "agreement_version" in the default preferences; apply updates the in-memory
        // value at once and writes to disk in the background.
        editor.putInt("agreement_version", 1);
        editor.apply();
    }

    @Override
    public void onDisagreed() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavC\u2026oller(this@LoginFragment)");
        String url = config.getPrivacyPolicyUrl();
        // A missing address ends here with an exception, so no navigation takes place.
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        controller.navigate(new ActionLoginFragmentToWebFragment(url));
    }

    @Override
    public void onUserAgreementClicked() {
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavC\u2026oller(this@LoginFragment)");
        String url = config.getServiceAgreementUrl();
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        controller.navigate(new ActionLoginFragmentToWebFragment(url));
    }
}
