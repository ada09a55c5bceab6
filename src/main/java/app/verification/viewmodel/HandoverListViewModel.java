/*
 * Loads one handover and its orders for the station selected in the shared store. Two switchMaps
 * each build a fresh loader from SessionRepository whenever the station changes: one for the
 * handover and one for its order list. Each falls back to EmptyLiveData when no station is
 * selected. The plain handover and orders outputs are mapped from the results, and both resources
 * feed BaseViewModel's loading and message.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.data.repository.HandoverByNameLoader;
import app.data.repository.OrderListByNoLoader;
import app.data.repository.SessionRepository;
import app.data.repository.VerificationViewModel;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.Handover;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HandoverListViewModel extends BaseViewModel {
    public final VerificationViewModel store = VerificationViewModel.Companion.getInstance();
    public final SessionRepository handoverRepository = SessionRepository.Companion.getInstance();
    public final LiveData<Resource<Handover>> handoverResource;
    public final LiveData<Handover> handover;
    public final LiveData<Resource<List<Order>>> ordersResource;
    public final LiveData<List<Order>> orders;

    public HandoverListViewModel(final String handoverUuid) {
        // A null handover uuid throws here, before any loader is built.
        Intrinsics.checkParameterIsNotNull(handoverUuid, "handoverUUID");
        MediatorLiveData<User> user = store.getUser();
        LiveData liveData = Transformations.switchMap(store.getSelectedPetrolStation(), new Function<PetrolStation, LiveData<Resource<Handover>>>() {
            @Override
            public LiveData<Resource<Handover>> apply(PetrolStation it) {
                // The API request is built each time a non-null station arrives, so switching
                // stations starts a new load for the same handover uuid.
                return (it != null) ? new HandoverByNameLoader(handoverRepository, it.getUuid(), handoverUuid, handoverRepository.getApi().getHandover(it.getUuid(), handoverUuid)).getLiveData() : EmptyLiveData.empty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa\u2026ntLiveData.create()\n    }");
        handoverResource = liveData;
        // Gives null for a null resource; otherwise it gives whatever result the resource holds,
        // which may itself be null.
        LiveData handover = Transformations.map(handoverResource, HandoverSelector.handoverSelector);
        Intrinsics.checkExpressionValueIsNotNull(handover, "Transformations.map(hand…\n        it?.result\n    }");
        this.handover = handover;
        LiveData liveData2 = Transformations.switchMap(store.getSelectedPetrolStation(), new Function<PetrolStation, LiveData<Resource<List<Order>>>>() {
            @Override
            public LiveData<Resource<List<Order>>> apply(PetrolStation it) {
                // Follows the same pattern as the handover load, using the orders endpoint and
                // OrderListByNoLoader.
                return (it != null) ? new OrderListByNoLoader(handoverRepository, it.getUuid(), handoverUuid, handoverRepository.getApi().getHandoverOrders(it.getUuid(), handoverUuid)).getLiveData() : EmptyLiveData.empty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData2, "Transformations.switchMa\u2026ntLiveData.create()\n    }");
        ordersResource = liveData2;
        LiveData orders = Transformations.map(ordersResource, HandoverOrdersSelector.ordersSelector);
        Intrinsics.checkExpressionValueIsNotNull(orders, "Transformations.map(orde…\n        it?.result\n    }");
        this.orders = orders;
        // With skipLoading false, both loads drive loading and the last change from either one
        // sets its value. A load that finishes can therefore clear the flag while the other load
        // still runs.
        this.observeResource(this.handoverResource, false);
        this.observeResource(this.ordersResource, false);
    }
}
