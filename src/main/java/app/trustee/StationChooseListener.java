/*
 * Applies the brand chosen in the station dialog as a filter on the station list's view model,
 * mapping dialog positions to entries of the stations list.
 */
package app.trustee;

import com.jalvera.fuelcard.verification.ui.user.StationChooseFragment;
import com.jalvera.fuelcard.verification.vo.Type;

import java.util.List;

import app.ui.dialog.SingleChoiceDialog;

public final class StationChooseListener implements SingleChoiceDialog.OnChoiceListener {
    public final StationChooseFragment fragment;
    /**
     * Raw list whose elements are cast to Type when chosen; its order must match the dialog
     * entries after the first one.
     */
    public final List stations;

    public StationChooseListener(StationChooseFragment fragment, List stations) {
        this.fragment = fragment;
        this.stations = stations;
    }

    @Override
    public void onSelected(int index) {
        // The first entry stands before the list of stations
        if (index == 0) {
            // Position 0 selects the all-brands entry.
            StationChooseFragment.getViewModel(fragment).applyFilter(null, StationChooseFragment.getViewModel(fragment).allBrands);
        } else {
            // Positions shift by one: position 3 picks stations.get(2), and a position beyond the
            // list throws IndexOutOfBoundsException.
            StationChooseFragment.getViewModel(fragment).applyFilter(null, (Type) stations.get(index - 1));
        }
    }
}
