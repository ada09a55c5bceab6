/*
 * Loader for VerificStatistics of a station on one date, handing its retrofit call to
 * NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.VerificStatistics;

import java.util.Date;

import app.api.NetworkResource;
import retrofit2.Call;

public final class StatisticsByDateLoader extends NetworkResource<VerificStatistics> {

    public StatisticsByDateLoader(OrderRepository repository, String stationUuid, Date date, Call call) {
        super(call);
    }
}
