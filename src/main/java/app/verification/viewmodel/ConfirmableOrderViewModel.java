/*
 * Builds a paged list of the orders that can be confirmed at the currently selected petrol station
 * and exposes its parts to the screen. The station LiveData from the shared store is mapped to a
 * PagedListing from OrderRepository. The paged list, refresh state, resource state and showEmpty
 * are each switched to from that listing, so a station change moves every output to the new
 * listing. Errors from both states reach BaseViewModel.message, loading is not driven here, and
 * retry reruns the current listing's refresh.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.api.PagedListing;
import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmableOrderViewModel extends BaseViewModel {
    public final LiveData<PagedListing<Order>> listing;
    public final LiveData<PagedList<Order>> pagedList;
    public final LiveData<Resource<List<Order>>> refreshState;
    public final LiveData<Resource<List<Order>>> resourceState;
    public final LiveData<Boolean> showEmpty;
    public final VerificationViewModel store = VerificationViewModel.Companion.getInstance();
    public final OrderRepository orderRepository = OrderRepository.Companion.getInstance();
    public final SourceLiveData<Resource<Order>> orderResource;

    public ConfirmableOrderViewModel() {
        LiveData listing = Transformations.map(store.getSelectedPetrolStation(), new Function<PetrolStation, PagedListing<Order>>() {
            @Override
            public PagedListing<Order> apply(PetrolStation input) {
                // With no station selected the listing is null, so the switched outputs below have
                // no listing to follow.
                if (input == null) {
                    return null;
                }
                // These filter parameters are passed to getOrders along with the station uuid, and
                // a fresh map is built on each station change.
                HashMap<String, Object> params = new HashMap<>();
                params.put("can_confirm", 1);
                return orderRepository.getOrders(input.getUuid(), params);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(listing, "Transformations.map(user\u2026           null\n        }");
        this.listing = listing;
        LiveData pagedList = Transformations.switchMap(listing, PagedListSelector.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(pagedList, "Transformations.switchMa…source) { it?.pagedList }");
        this.pagedList = pagedList;
        LiveData refreshState = Transformations.switchMap(listing, ResourceStateSelector.refreshSelector);
        Intrinsics.checkExpressionValueIsNotNull(refreshState, "Transformations.switchMa…rce) { it?.refreshState }");
        this.refreshState = refreshState;
        LiveData resourceState = Transformations.switchMap(listing, ResourceStateSelector.resourceSelector);
        Intrinsics.checkExpressionValueIsNotNull(resourceState, "Transformations.switchMa…ce) { it?.resourceState }");
        this.resourceState = resourceState;
        // showEmpty is fed from the listing's loadingState field by ShowEmptySelector.
        LiveData showEmpty = Transformations.switchMap(listing, ShowEmptySelector.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(showEmpty, "Transformations.switchMa…source) { it?.showEmpty }");
        this.showEmpty = showEmpty;
        this.orderResource = new SourceLiveData();
        // skipLoading is true for both calls, so only the error text of these states reaches
        // message and this model leaves loading untouched.
        this.observeResource(this.refreshState, true);
        this.observeResource(this.resourceState, true);
    }

    /**
     * Does nothing when there is no listing value yet, because no station is selected or nothing
     * observes the mapped listing, or when the listing has no refresh callback.
     */
    public final void retry() {
        PagedListing listing = this.listing.getValue();
        if(listing != null) {
            if(listing.refresh != null) {
                listing.refresh.invoke();
            }
        }
    }

}
