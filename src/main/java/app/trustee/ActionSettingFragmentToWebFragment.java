/*
 * Holds the web address for the action that opens the web view from the settings screen.
 * getArguments writes it under "url". equals, hashCode and toString all go by that one address,
 * with null equal to null and hashed to 0.
 */
package app.trustee;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSettingFragmentToWebFragment implements NavDirections {
    public final String url;

    /**
     * Unlike the login variant, this constructor accepts null, which then goes into the bundle as
     * a null value.
     */
    public ActionSettingFragmentToWebFragment(String url) {
        this.url = url;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public int getActionId() {
        // Identifies the settings-to-web action in the navigation graph, distinct from the login
        // one even though both carry a "url".
        return R.id.action_settingFragment_to_webFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ActionSettingFragmentToWebFragment)) {
                if (Intrinsics.areEqual(url, ((ActionSettingFragmentToWebFragment) obj).url)) {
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
        stringBuilder.append("ActionSettingFragmentToWebFragment(url=");
        stringBuilder.append(url);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
