/*
 * Holds editable inputs for a query: a start date, an end date, an order status and a remark, each
 * in a MutableLiveData seeded from the constructor arguments. The status choices come from the
 * shared config LiveData, mapped to its order-status list, and each date is mapped to display text
 * by a formatter taken from DateTextMapper. The fuel-card resource from the shared repository is
 * handed to observeResource once construction ends.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.data.repository.ConfigRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.OrderStatus;

import java.util.Date;
import java.util.List;

public final class ConfigViewModel extends BaseViewModel {
    public final VerificationViewModel repository;
    public final ConfigRepository configRepo;
    public final LiveData<Resource<Config>> configResult;

    public final LiveData<List<OrderStatus>> orderStatuses;

    public final MutableLiveData<OrderStatus> selectedStatus;

    public final LiveData<Resource<List<FuelCard>>> userFlow;
    public final MutableLiveData<Date> startDate;
    public final LiveData<String> startDateText;
    public final MutableLiveData<Date> endDate;
    public final LiveData<String> endDateText;
    public final MutableLiveData<String> remarkInput;

    public ConfigViewModel(Date startDate, Date endDate, OrderStatus status, String remark) {
        repository = VerificationViewModel.Companion.getInstance();
        configRepo = ConfigRepository.Companion.getInstance();
        configResult = configRepo.getConfigs();
        // Holds null whenever the config resource or its result is null, because OrderStatusMapper
        // returns null in both cases.
        LiveData orderStatuses = Transformations.map(configResult, OrderStatusMapper.INSTANCE);
        this.orderStatuses = orderStatuses;
        this.selectedStatus = new MutableLiveData();
        this.userFlow = repository.getFuelCardsResource();
        this.remarkInput = new MutableLiveData();
        this.startDate = new MutableLiveData();
        // Transformations.map reruns the formatter for each new date, so the text always follows
        // startDate.
        LiveData startDateText = Transformations.map(this.startDate, DateTextMapper.startDateFormatter);
        this.startDateText = startDateText;
        this.endDate = new MutableLiveData();
        LiveData endDateText = Transformations.map(this.endDate, DateTextMapper.endDateFormatter);
        this.endDateText = endDateText;

        // The constructor arguments become the initial values; a null argument is stored as a null
        // value and is still passed to the mapped text formatter.
        this.startDate.setValue(startDate);
        this.endDate.setValue(endDate);
        this.selectedStatus.setValue(status);
        this.remarkInput.setValue(remark);
        // Only the fuel-card stream is registered here; the config stream is not passed to
        // observeResource.
        observeResource(userFlow, true);
    }

}
