/*
 * Copies one field of a successful statistics result into a text LiveData of the
 * OrderDetailViewModel2 passed as owner. Index 0 writes the total count string to totalCountText,
 * and index 1 writes the total amount string to totalAmountText. Null resources, failed resources
 * and resources with a null result are ignored, so the text keeps its previous value.
 */
package app.verification.viewmodel;

import androidx.lifecycle.Observer;

import app.api.Resource;

import com.jalvera.fuelcard.verification.vo.VerificStatistics;

public final class OrderStatisticsObserver implements Observer {
    public final int statisticsObserver;
    /**
     * Typed as Object and cast on each call, so it must be an OrderDetailViewModel2 or the cast
     * throws ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int index = statisticsObserver;
        if (index != 0) {
            if (index != 1) {
            } else {
                Resource statisticsResult = (Resource) obj;
                // setValue is allowed here because LiveData dispatches onChanged on the main
                // thread.
                if (statisticsResult != null && statisticsResult.isSuccess()) {
                    Object result = statisticsResult.result;
                    if (result != null) {
                        ((OrderDetailViewModel2) owner).totalAmountText.setValue(((VerificStatistics) result).getTotalVerificAmountStr());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        } else {
            Resource statisticsResult = (Resource) obj;
            if (statisticsResult != null && statisticsResult.isSuccess()) {
                Object result = statisticsResult.result;
                if (result != null) {
                    ((OrderDetailViewModel2) owner).totalCountText.setValue(((VerificStatistics) result).getTotalCountStr());
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        // Any other index ends in throw null, which raises a NullPointerException.
        throw null;
    }

    public OrderStatisticsObserver(int statisticsObserver, Object owner) {
        super();
        this.statisticsObserver = statisticsObserver;
        this.owner = owner;
    }
}
