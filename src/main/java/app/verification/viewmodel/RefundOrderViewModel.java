/*
 * Backs a refund screen for one order at the selected petrol station. The order is loaded through
 * a switchMap on the station and copied into order only on success. refundOrder follows the first
 * refund entry of that order, while user and fuelCard expose values from the shared store. Setting
 * channelUuid requests a channel token for the station selected at that moment. The holders for
 * update, cancel, confirm and refund results start empty, and errors from the order and channel
 * loads reach message.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.ChannelToken;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.RefundOrder;
import com.jalvera.fuelcard.verification.vo.User;

import kotlin.jvm.internal.Intrinsics;

public final class RefundOrderViewModel extends BaseViewModel {
    public final String uuid;
    public final VerificationViewModel store;
    public final OrderRepository orderRepository;
    public final LiveData<Resource<Order>> orderResource;
    public final MediatorLiveData<Order> order;
    public final LiveData<Resource<ChannelToken>> channelResource;
    public final MutableLiveData<String> channelUuid;

    public RefundOrderViewModel(String uuid) {
        // A null order uuid throws here, before any request is set up.
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        this.uuid = uuid;

        this.store = VerificationViewModel.Companion.getInstance();
        this.orderRepository = OrderRepository.Companion.getInstance();

        this.user = store.getUser();

        this.fuelCard = store.getSelectedFuelCard();

        LiveData<Resource<Order>> liveData = Transformations.switchMap(store.getSelectedPetrolStation(), new Function<PetrolStation, LiveData<Resource<Order>>>() {
            @Override
            public LiveData<Resource<Order>> apply(PetrolStation it) {
                return (it != null) ? orderRepository.getOrder(it.getUuid(), uuid, null) : EmptyLiveData.empty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…veData.create()\n        }");
        this.orderResource = liveData;
        // This must be created before the map below and the addSource at the end, since both use
        // this field.
        this.order = new MediatorLiveData();

        // refundOrder is null when the order has no refund orders, and it changes only when order
        // receives a new successful value.
        LiveData order = Transformations.map(this.order, FirstRefundOrderMapper.firstRefundOrderSelector);
        Intrinsics.checkExpressionValueIsNotNull(order, "Transformations.map(orde…ndOrders?.firstOrNull() }");
        this.refundOrder = order;

        this.orderUpdate = new SourceLiveData();
        this.orderCancel = new SourceLiveData();
        this.orderConfirm = new SourceLiveData();
        this.refundResource = new SourceLiveData();

        this.channelUuid = new MutableLiveData();
        LiveData liveData2 = Transformations.switchMap(this.channelUuid, new Function<String, LiveData<Resource<ChannelToken>>>() {
            @Override
            public LiveData<Resource<ChannelToken>> apply(String channelUuid) {
                LiveData channelResource = null;
                if (channelUuid != null) {
                    // The station is read when channelUuid changes and is not followed afterwards.
                    // A null channelUuid or no selected station gives an empty LiveData. For
                    // example, setting channelUuid to some value while station S is selected
                    // requests the token with S's uuid and that value.
                    PetrolStation station = store.getSelectedPetrolStation().getValue();
                    channelResource = (station != null) ? orderRepository.getChannelToken(station.getUuid(), channelUuid) : EmptyLiveData.empty();
                } else {
                    channelResource = EmptyLiveData.empty();
                }
                return channelResource;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData2, "Transformations.switchMa…ntLiveData.create()\n    }");
        this.channelResource = liveData2;

        // The order load feeds only message, while the channel-token load also drives loading.
        this.observeResource(this.orderResource, true);
        this.observeResource(this.channelResource, false);

        this.order.addSource(orderResource, new Observer<Resource<? extends Order>>() {
            @Override
            public void onChanged(Resource<? extends Order> it) {
                // Loading and error states, and a success with a null result, leave the last
                // loaded order in place.
                if(it != null) {
                    if (it.isSuccess()) {
                        Order order = it.result;
                        if (order != null) {
                            ((MutableLiveData) RefundOrderViewModel.this.order).setValue(order);
                        }
                    }
                }
            }
        });
    }

    public final MediatorLiveData<User> user;

    public final MediatorLiveData<FuelCard> fuelCard;

    /**
     * Because it is derived from order, this stays null until the first successful order load.
     */
    public final LiveData<RefundOrder> refundOrder;

    public final SourceLiveData<Resource<Order>> orderUpdate;
    public final SourceLiveData<Resource<Order>> orderCancel;
    public final SourceLiveData<Resource<Order>> orderConfirm;

    public final SourceLiveData<Resource<RefundOrder>> refundResource;
}
