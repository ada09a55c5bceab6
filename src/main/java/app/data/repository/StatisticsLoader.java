/*
 * Loader for Statistics of a station between a start date string and an end date string, wrapping
 * its retrofit call in NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.Statistics;

import app.api.NetworkResource;
import retrofit2.Call;

public final class StatisticsLoader extends NetworkResource<Statistics> {

    public StatisticsLoader(OrderRepository repository, String stationUuid, String startDate, String endDate, Call call) {
        super(call);
    }
}
