/*
 * Wraps a non-null web address as the argument of the action that opens the web view from the
 * login screen. LoginNavigationListener builds it for both the privacy policy and the user
 * agreement links. getArguments stores the address under "url", and equals and hashCode compare
 * and hash by that address.
 */
package app.trustee;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLoginFragmentToWebFragment implements NavDirections {
    public final String url;

    public ActionLoginFragmentToWebFragment(String url) {
        // A null address is rejected here with an exception from Intrinsics, so url is never null
        // after construction.
        if (url != null) {
            this.url = url;
        } else {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public int getActionId() {
        // This R.id value selects the action in the navigation graph, and NavController resolves
        // it against the current destination.
        return R.id.action_loginFragment_to_webFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ActionLoginFragmentToWebFragment)) {
                if (Intrinsics.areEqual(url, ((ActionLoginFragmentToWebFragment) obj).url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = url;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionLoginFragmentToWebFragment(url=");
        stringBuilder.append(url);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
