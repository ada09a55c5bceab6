/*
 * Sets up paged recharge records for the station selected at construction time and exposes the
 * listing's paged list and refresh state. Errors from the refresh and resource states reach
 * BaseViewModel.message; loading is not driven here.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.api.PagedListing;
import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;
import app.paging.RechargeRecordsDataSourceFactory;

import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.RechargeRecords;

import java.util.List;

public final class RechargeRecordsViewModel extends BaseViewModel {
    public final OrderRepository orderRepository = OrderRepository.Companion.getInstance();
    public final VerificationViewModel store = VerificationViewModel.Companion.getInstance();
    public final PagedListing<RechargeRecords> recharges;
    public final LiveData<PagedList<RechargeRecords>> rechargeRecords;
    public final LiveData<Resource<List<RechargeRecords>>> rechargeResource;
    public final SourceLiveData<Resource<Order>> orderResource;

    public RechargeRecordsViewModel() {
        // Without a selected station the records are requested with an empty id
        PetrolStation station = store.getSelectedPetrolStation().getValue();
        String uuid;
        // A station whose uuid is null is treated like a missing station. The station is read
        // once, so a later change of selection does not reload the records.
        if (station == null || (uuid = station.getUuid()) == null) {
            uuid = "";
        }
        recharges = PagedListing.create(new RechargeRecordsDataSourceFactory(orderRepository.getApi(), uuid));
        rechargeRecords = recharges.pagedList;
        // This is the same LiveData as recharges.refreshState, exposed under another name.
        rechargeResource = recharges.refreshState;
        orderResource = new SourceLiveData();
        // Both calls pass skipLoading true, so only error text flows into message.
        observeResource(recharges.refreshState, true);
        observeResource(recharges.resourceState, true);
    }
}
