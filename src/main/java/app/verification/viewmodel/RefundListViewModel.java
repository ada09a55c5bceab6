/*
 * Lists orders for the station selected in the shared repository, requesting a fresh paged listing
 * with can_audit_refund set each time the selection changes. The paged list, refresh state,
 * resource state and empty flag are switched from that listing through the refund mappers, so a
 * new station swaps all four at once. Both states are passed to observeResource, and retry reruns
 * the current listing's refresh callback.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.api.PagedListing;
import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RefundListViewModel extends BaseViewModel {
    public final VerificationViewModel repository;
    public final OrderRepository orderRepo;

    public final LiveData<PagedListing<Order>> refundResult;
    public final LiveData<PagedList<Order>> refundPagedList;
    public final LiveData<Resource<List<Order>>> refreshState;
    public final LiveData<Resource<List<Order>>> resourceState;
    public final LiveData<Boolean> showEmpty;

    public RefundListViewModel() {
        super();
        repository = VerificationViewModel.Companion.getInstance();
        orderRepo = OrderRepository.Companion.getInstance();
        // A null station yields a null listing, which the mappers then turn into no source for
        // each derived stream.
        refundResult = Transformations .map ( repository . getSelectedPetrolStation() ,  new Function ( ) {

            @Override
            public Object apply(Object o) {
                PagedListing<Order> listing
                = null;

                        PetrolStation station = (PetrolStation) o;

                        if (station != null) {
                            OrderRepository orderRepository = orderRepo ;
                            String uuid = station . getUuid();
                            HashMap<String, Object> param = new HashMap<>();
                            // Sent to getOrders as the query parameters with the station uuid; the
                            // order detail listing sends can_confirm here instead.
                            param.put("can_audit_refund", Integer.valueOf(1));
                            listing = orderRepository.getOrders(uuid, param);
                        }

                return listing;
            }
        });
        refundPagedList = Transformations.switchMap(refundResult, RefundListMapper.INSTANCE);
        refreshState = Transformations.switchMap(refundResult, RefundStateMapper.refreshStateSelector);
        resourceState = Transformations.switchMap(refundResult, RefundStateMapper.resourceStateSelector);
        showEmpty = Transformations.switchMap(refundResult, RefundEmptyMapper.INSTANCE);
        observeResource(refreshState, true);
        observeResource(resourceState, true);
    }

    public final void retry() {
        // The mapped value only updates while the switchMap results are observed; it is null
        // before any station is selected, and retry then does nothing.
        PagedListing<Order> refundResult = this.refundResult.getValue();
        if (refundResult != null) {
            Function0 refresh = refundResult.refresh;
            // refresh is a Kotlin Function0 that the listing may leave null; it is called with no
            // arguments and its result is ignored.
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }
}
