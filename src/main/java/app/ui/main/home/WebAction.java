/*
 * Navigation direction from the main screen to the web screen, carrying a url under the key "url";
 * equality, hashing and the text form use only that url, with a null url hashing to 0.
 */
package app.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import app.util.text.builder.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

public final class WebAction implements NavDirections {

  public final String url;

  public WebAction(String url) {
    this.url = url;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // The key matches the one WebFragmentArgs.fromBundle requires, and that reader rejects a null
    // url, so a null here fails when the arguments are read.
    result.putString("url", this.url);
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_mainFragment_to_webFragment;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof WebAction) {
        WebAction other = (WebAction) o;
        if (Intrinsics.areEqual(url, other.url)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String value = url;
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderUtil.newBuilder("ActionMainFragmentToWebFragment(url=");
    return StringBuilderUtil.appendAndBuild(builder, url, ")");
  }
}
