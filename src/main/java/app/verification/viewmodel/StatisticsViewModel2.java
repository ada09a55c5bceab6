/*
 * Loads verification statistics for the selected station on a chosen date, either by day or by
 * month. selectedDate feeds two chains: a map to display text, and a switchMap that picks a loader
 * by statisticsType. statistics then strips the Resource wrapper from the loaded result. The
 * station is read from the session only when a date arrives, so changing the station alone does
 * not reload; setting selectedDate again does. The constructor starts with the current date.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.api.BackendApi;
import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.StatisticsByDateLoader;
import app.data.repository.VerificationViewModel;
import app.util.DateUtils;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.VerificStatistics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public final class StatisticsViewModel2 extends BaseViewModel {

    /**
     * 1 selects daily statistics and 2 monthly; any other value gives empty date text and a
     * placeholder statistics source.
     */
    public final int statisticsType;
    public final VerificationViewModel sessionRepository;
    public final OrderRepository verificationRepository;

    public final MutableLiveData<Date> selectedDate;
    public final LiveData<String> dateText;
    public final LiveData<Resource<VerificStatistics>> statisticsResource;
    public final LiveData<VerificStatistics> statistics;

    /**
     * @param type 统计类型, 1=日统计,2=月统计
     */
    public StatisticsViewModel2(int type) {
        super();
        this.statisticsType = type;
        this.sessionRepository = VerificationViewModel.Companion.getInstance();
        this.verificationRepository = OrderRepository.Companion.getInstance();
        // 选中日期
        MutableLiveData<Date> dateLiveData = new MutableLiveData<>();
        selectedDate = dateLiveData;
        LiveData<String> result = Transformations.map(dateLiveData, new Function() {

            @Override
            public Object apply(Object o) {
                Date date = (Date) o;
                String strDate = "";

                // A null date or an unknown type leaves the empty string; e.g. type 3 always shows
                // "".
                if (date != null) {
                    if (StatisticsViewModel2.this.statisticsType == 1 ) {
                        // A new formatter is created on each call, so no instance is shared
                        // between calls; it formats with the device's default locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                        strDate = sdf.format(date);
                    } else if (StatisticsViewModel2.this.statisticsType == 2) {
                        strDate = DateUtils.INSTANCE.formatYearMonth(date);
                    }
                }
                return strDate;
            }
        });
        dateText = result;

        // 统计信息
        LiveData<Resource<VerificStatistics>> liveData = Transformations.switchMap(selectedDate, new Function() {
            @Override
            public Object apply(Object o) {
                LiveData dailyStats;
                Date selectedDate = (Date) o;
                if (selectedDate != null) {
                    // The station is read at emission time rather than observed, so the result
                    // follows whichever station was current when the date was set; no station
                    // gives a placeholder.
                    PetrolStation station = sessionRepository.getSelectedPetrolStation().getValue();
                    if (station != null) {
                        if (statisticsType == 1 ) {
                            dailyStats = verificationRepository.getDailyStats(station.getUuid(), selectedDate);
                        } else if (statisticsType == 2) {
                            String uuid = station.getUuid();
                            BackendApi api = verificationRepository.getApi();
                            // The monthly path builds the Retrofit call here with the date as an
                            // ISO 8601 string, then passes the call, station UUID and date to
                            // StatisticsByDateLoader, whose LiveData becomes the result.
                            Call<VerificStatistics> call = api.getMonthlyFuelCardStats(uuid, DateUtils.formatIso8601(selectedDate));
                            dailyStats = new StatisticsByDateLoader(verificationRepository, uuid, selectedDate, call).getLiveData();
                        } else {
                            dailyStats = EmptyLiveData.empty();
                        }
                    } else {
                        dailyStats = EmptyLiveData.empty();
                    }
                } else {
                    dailyStats = EmptyLiveData.empty();
                }
                return dailyStats;
            }
        });
        statisticsResource = liveData;
        LiveData<VerificStatistics> statistics = Transformations.map(liveData, StatisticsResultMapper.INSTANCE);
        this.statistics = statistics;

        // 加载当前日期的统计数据
        selectedDate.setValue(new Date());
        observeResource(statisticsResource);
    }

    private static final class StatisticsResultMapper<I, O> implements Function {

        public static final StatisticsResultMapper INSTANCE = new StatisticsResultMapper();

        @Override
        public Object apply(Object o) {
            Resource<VerificStatistics> resource = (Resource<VerificStatistics>) o;
            // A null resource maps to null; otherwise the payload is passed on unchanged, which
            // may itself be null.
            VerificStatistics statistics = resource != null ? resource.result : null;
            return statistics;
        }
    }
}
