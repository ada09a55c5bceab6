/*
 * Holds the state an order screen reads: the session's selected station and fuel card, plus two
 * SourceLiveData holders for the order result and the cancellation result. Field initialisers run
 * in declaration order, so sessionRepository must stay above petrolStation and fuelCard, which
 * read it during construction; placed below them it would still be null there.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public final class OrderViewModel extends BaseViewModel {

    public final OrderRepository verificationRepository = OrderRepository.Companion.getInstance();
    public final VerificationViewModel sessionRepository = VerificationViewModel.Companion.getInstance();
    /**
     * 当前所在的油站
     */
    public final LiveData<PetrolStation> petrolStation = sessionRepository.getSelectedPetrolStation();
    /**
     * 当前油卡
     */
    public final MediatorLiveData<FuelCard> fuelCard = sessionRepository.getSelectedFuelCard();

    public final SourceLiveData<Resource<Order>> orderResource = new SourceLiveData<>();
    public final SourceLiveData<Resource<Order>> cancelResource = new SourceLiveData<>();

    public OrderViewModel() {
        super();
    }
}
