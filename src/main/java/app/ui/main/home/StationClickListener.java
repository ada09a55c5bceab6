/*
 * A single shared click listener that opens the station chooser; it finds the navigation
 * controller from the clicked view itself, so it needs no reference to a fragment.
 */
package app.ui.main.home;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvera.fuelcard.verification.R;

import androidx.navigation.Navigation;

public final class StationClickListener implements View.OnClickListener {
  public static final StationClickListener INSTANCE = new StationClickListener();

  @Override public final void onClick(View it) {
    NavDirections navTo = new ActionOnlyNavDirections(R.id.action_mainFragment_to_stationChooseFragment);
    Navigation.findNavController(it).navigate(navTo);
  }
}
