/*
 * Pushes each new statistics value from the view model into the fuel card statistics adapter,
 * using the fuel card list it contains.
 */
package app.trustee;

import androidx.lifecycle.Observer;

import com.jalvera.fuelcard.verification.vo.VerificStatistics;

import java.util.List;

import app.adapter.FuelCardStatisticsAdapter;

public final class StatisticsObserver<T> implements Observer<VerificStatistics> {
    public final FuelCardStatisticsAdapter adapter;

    public StatisticsObserver(FuelCardStatisticsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(VerificStatistics verificStatistics) {
        List list;
        FuelCardStatisticsAdapter fuelCardStatisticsAdapter = adapter;
        // A null statistics value is not skipped: submitList receives null and the adapter handles
        // it.
        if (verificStatistics != null) {
            list = verificStatistics.getFuelCardStatistics();
        } else {
            list = null;
        }
        fuelCardStatisticsAdapter.submitList(list);
    }
}
