/*
 * Loads one order and a channel token for it at the selected petrol station. The order is
 * requested through a switchMap that refetches when the station changes, while the channel token
 * is requested once with the station present at construction. The order and channelToken mediators
 * keep only successful non-null results, so they hold the last good value through later loading or
 * error states. Errors from both requests reach message, and only the channel request drives
 * loading.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.ChannelToken;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailViewModel3 extends BaseViewModel {
    public final String uuid;
    public final VerificationViewModel store;
    public final OrderRepository orderRepository;
    public final LiveData<Resource<Order>> orderResource;
    public final LiveData<Resource<ChannelToken>> channelResource;


    public OrderDetailViewModel3(String uuid) {
        // A null order uuid throws here, before anything is requested.
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        this.uuid = uuid;

        store = VerificationViewModel.Companion.getInstance();

        orderRepository = OrderRepository.Companion.getInstance();

        LiveData liveData = Transformations.switchMap(store.getSelectedPetrolStation(), new Function<PetrolStation, LiveData<Resource<Order>>>() {
            @Override
            public LiveData<Resource<Order>> apply(PetrolStation it) {
                return (it != null) ? orderRepository.getOrder(it.getUuid(), uuid, null) : EmptyLiveData.empty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…veData.create()\n        }");
        orderResource = liveData;
        // This must be created before the addSource calls below, which would otherwise use a null
        // field.
        order = new MediatorLiveData();
        // The station is read only once, so later station changes do not re-request the token.
        // With no station selected at this moment, channelResource stays an empty LiveData.
        PetrolStation it = store.getSelectedPetrolStation().getValue();
        channelResource = (it != null) ? orderRepository.getChannelToken(it.getUuid(), uuid) : EmptyLiveData.empty();
        channelToken = new MediatorLiveData();
        observeResource(orderResource, true);
        observeResource(channelResource, false);

        order.addSource(orderResource, new Observer<Resource<? extends Order>>() {
            @Override
            public void onChanged(Resource<? extends Order> it) {
                // Loading and error states, and a success with a null result, leave the current
                // order unchanged.
                if(it != null) {
                    if (it.isSuccess()) {
                        Order order = it.result;
                        if (order != null) {
                            ((MutableLiveData) OrderDetailViewModel3.this.order).setValue(order);
                        }
                    }
                }
            }
        });

        // Uses the same filtering as the order: only a successful, non-null token is published.
        channelToken.addSource(channelResource, new Observer<Resource<? extends ChannelToken>>() {
            @Override
            public void onChanged(Resource<? extends ChannelToken> it) {
                if(it != null) {
                    if (it.isSuccess()) {
                        ChannelToken channelToken = it.result;
                        if (channelToken != null) {
                            ((MutableLiveData) OrderDetailViewModel3.this.channelToken).setValue(channelToken);
                        }
                    }
                }
            }
        });
    }

    public final MediatorLiveData<Order> order;

    public final MediatorLiveData<ChannelToken> channelToken;
}
