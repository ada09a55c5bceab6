/*
 * Loads the fuel cards usable at one station. selectedStation drives a switchMap that fetches the
 * cards for that station from the session repository, and hasNoCards is derived from the same
 * result. The selected-card LiveData is taken from the session, so a card chosen here is what
 * other view models see through getSelectedFuelCard. The constructor pushes its station last,
 * after the derived LiveData are wired, and refresh pushes it again.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.data.repository.VerificationViewModel;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.List;

/**
 * 可用油卡
 */
public final class FuelCardListViewModel extends BaseViewModel {

    public final VerificationViewModel sessionRepository;
    public final MutableLiveData<PetrolStation> selectedStation;
    public final LiveData<Resource<List<FuelCard>>> fuelCardsResource;
    public final MediatorLiveData<FuelCard> fuelCards;
    public final LiveData<Boolean> hasNoCards;

    public FuelCardListViewModel(PetrolStation petrolStation) {
        super();

        this.sessionRepository = VerificationViewModel.Companion.getInstance();
        MutableLiveData liveData = new MutableLiveData();
        selectedStation = liveData;
        // 可用卡列表
        LiveData<Resource<List<FuelCard>>> switchMapLivaData = Transformations.switchMap(this.selectedStation, new Function() {
            @Override
            public Object apply(Object o) {
                PetrolStation station = (PetrolStation) o;
                LiveData<Resource<List<FuelCard>>> liveData;
                // A null station yields a placeholder from EmptyLiveData instead of a fetch, since
                // there is no UUID to query with.
                if (station != null) {
                    liveData = sessionRepository.fetchFuelCards(station.getUuid());
                } else {
                    liveData = EmptyLiveData.empty();
                }
                return liveData;
            }
        });
        fuelCardsResource = switchMapLivaData;
        MediatorLiveData<FuelCard> cardsLiveData = sessionRepository.getSelectedFuelCard();
        fuelCards = cardsLiveData;
        // 卡列表是否为空
        LiveData<Boolean> hasNoCards = Transformations.map(switchMapLivaData, CardsNotEmptyMapper.INSTANCE );
        this.hasNoCards = hasNoCards;

        observeResource(switchMapLivaData, true);
        selectedStation.setValue(petrolStation);
    }

    /**
     * Setting the same station again makes switchMap run its function once more and call
     * fetchFuelCards again; with no station set it does nothing.
     */
    public final void refresh() {
        PetrolStation station = selectedStation.getValue();
        if (station != null) {
            selectedStation.setValue(station);
        }
    }

    private static final class CardsNotEmptyMapper<I, O> implements Function {

        public static final CardsNotEmptyMapper INSTANCE = new CardsNotEmptyMapper();

        @Override
        public Object apply(Object o) {
            Resource<List<FuelCard>> resource = (Resource<List<FuelCard>>) o;
            boolean hasNoCards = false;
            if (resource != null && resource.isSuccess()) {
                List<FuelCard> cardList = resource.result;
                if (cardList == null || cardList.isEmpty()) {
                    hasNoCards = true;
                }
            }
            return hasNoCards;
        }
    }
}
