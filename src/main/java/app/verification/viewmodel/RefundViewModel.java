/*
 * Keeps the order and refund UUIDs that a refund screen was opened with, and turns the app
 * configuration into a list of refund reasons. refundResource is a SourceLiveData holder for a
 * refund result. The reasons list is derived from configRepository.getConfigs() only while
 * something observes it.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.ConfigRepository;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.RefundOrder;

import java.util.List;

public final class RefundViewModel extends BaseViewModel {

    public final String orderUuid;
    public final String refundUuid;
    public final VerificationViewModel sessionRepository;
    public final ConfigRepository configRepository;
    public final OrderRepository verificationRepository;
    public final LiveData<List<String>> reasons;
    public final SourceLiveData<Resource<RefundOrder>> refundResource = new SourceLiveData<>();

    public RefundViewModel(String orderUUID, String refundUUID) {
        super();
        this.orderUuid = orderUUID;
        this.refundUuid = refundUUID;
        this.sessionRepository = VerificationViewModel.Companion.getInstance();
        this.configRepository = ConfigRepository.Companion.getInstance();
        this.verificationRepository = OrderRepository.Companion.getInstance();
        // 获取退款理由
        LiveData<List<String>> mappedLiveData = Transformations.map(configRepository.getConfigs(), ReasonsMapper.INSTANCE);
        reasons = mappedLiveData;
    }

    private static final class ReasonsMapper<I, O> implements Function {

        public static final ReasonsMapper INSTANCE = new ReasonsMapper();

        @Override
        public Object apply(Object o) {
            // The list is null whenever the resource or its payload is null, so observers must
            // accept a null list as well as an empty one.
            List<String> reasons = null;
            Resource<Config> config = (Resource<Config>) o;
            if (config != null && config.result != null) {
                reasons = config.result.getReasons();
            }
            return reasons;
        }
    }
}
