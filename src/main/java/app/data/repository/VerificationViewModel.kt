/*
 * A process-wide singleton holding login and selection state as a LiveData chain. A token change
 * re-runs the user, station list and type list requests. The station list feeds the selected
 * station, whose change re-runs the fuel card request that feeds the selected card.
 * AuthInterceptor reads the token for each request and clears it on a 401, which flows down the
 * same chain.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.api.BackendApi
import app.api.NetworkResource
import app.api.Resource
import com.jalvera.fuelcard.verification.vo.FuelCard
import com.jalvera.fuelcard.verification.vo.PetrolStation
import com.jalvera.fuelcard.verification.vo.Type
import com.jalvera.fuelcard.verification.vo.User

class VerificationViewModel private constructor() {

    companion object {
        @Volatile
        private var instance: VerificationViewModel? = null

        fun getInstance() = instance
                ?: synchronized(this) { instance
                ?: VerificationViewModel().also{ instance = it } }

    }

    /**
     * api is declared before init, so the functions wired there see it set.
     */
    val api = BackendApi.FACTORY.getApi()

    var stationUuid: String? = null
    var fuelCardUuid: String? = null
    var orderUuid: String? = null
    var amount: Int? = null
    var supplierType: Int? = null

    // The station uuid and card number saved from the last session; the selection observers fall
    // back to them when nothing is selected yet.
    var defaultStationUuid: String? = null
    var defaultFuelCardNo: String? = null

    //Live data of api access token
    val token = MutableLiveData<String>()

    //Live data of user
    val userResource: LiveData<Resource<User>>
    val user = MediatorLiveData<User>()
    val hasToken: LiveData<Boolean?>
    val petrolStationsResource: LiveData<Resource<List<PetrolStation>>>
    val typesResource: LiveData<Resource<List<Type>>>
    val selectedPetrolStation = MediatorLiveData<PetrolStation>()
    val fuelCardsResource: LiveData<Resource<List<FuelCard>>>
    val selectedFuelCard = MediatorLiveData<FuelCard>()

    /**
     * Each addSource uses a LiveData assigned on an earlier line of this block, so these lines
     * cannot be freely reordered. The mediators only pull from their sources while they are
     * observed.
     */
    init {
        hasToken = Transformations.map(token, IsNotEmptyFunction.INSTANCE)
        userResource = Transformations.switchMap(token, UserFunction(this))
        user.addSource(userResource, UserObserver(this))
        petrolStationsResource = Transformations.switchMap(token, PetrolStationListFunction(this))
        typesResource = Transformations.switchMap(token, TypeListFunction(this))
        selectedPetrolStation.addSource(petrolStationsResource, PetrolStationSelectObserver(this))
        fuelCardsResource = Transformations.switchMap(selectedPetrolStation, StationUuidFunction(this))
        selectedFuelCard.addSource(fuelCardsResource, FuelCardSelectObserver(this))
    }

    /**
     * Each call enqueues a fresh request for the given station and returns its own LiveData.
     */
    fun fetchFuelCards(stationUuid: String): LiveData<Resource<List<FuelCard>>> {
        val call = api.getFuelCards(stationUuid)
        return object : NetworkResource<List<FuelCard>>(call) {}
                .liveData
    }

    /**
     * Sets the current station again so that sources depending on it are re-triggered.
     */
    fun refreshSelectedPetrolStation() {
        // Writing back the current value, a station or null alike, dispatches it again. Sources
        // that switchMap on selectedPetrolStation, such as fuelCardsResource, then run their
        // function again. As with any LiveData setValue, this must run on the main thread.
        selectedPetrolStation.value?.let {
            selectedPetrolStation.value = it
        } ?: let {
            selectedPetrolStation.value = null
        }
    }
}
