/*
 * Reads and holds the url argument of the web screen, the counterpart of the bundle WebAction
 * builds; fromBundle is the checked way in, while the constructor accepts any value.
 */
package app.ui.main.home;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

import app.util.text.builder.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

public final class WebFragmentArgs implements NavArgs {

  public final String url;

  public WebFragmentArgs(String url) {
    this.url = url;
  }

  /**
   * Two checks run in order: a missing "url" key throws first, then a present key whose value is
   * null throws as well, so any instance returned here holds a non-null url.
   */
  @NotNull public static final WebFragmentArgs fromBundle(@NotNull Bundle bundle) {
    String url;
    if (!StringBuilderUtil.hasArgument(WebFragmentArgs.class, bundle, "url")) {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    } else {
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      } else {
        return new WebFragmentArgs(url);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof WebFragmentArgs) {
        WebFragmentArgs other = (WebFragmentArgs) o;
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
    // Null-safe hash kept for instances built directly by the constructor, which does not reject
    // null.
    return value != null ? value.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderUtil.newBuilder("WebFragmentArgs(url=");
    return StringBuilderUtil.appendAndBuild(builder, url, ")");
  }

}
