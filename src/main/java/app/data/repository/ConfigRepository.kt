/*
 * A lazily created singleton that requests the backend configuration as soon as it is first built.
 * It exposes the result through configs, and loadConfigs can be called again to refetch.
 */
package app.data.repository

import app.api.BackendApi
import app.api.NetworkResource
import app.api.Resource
import app.api.SourceLiveData
import com.jalvera.fuelcard.verification.vo.Config

class ConfigRepository private constructor() {

    companion object {
        @Volatile
        private var instance: ConfigRepository? = null

        fun getInstance() = instance
                ?: synchronized(this) { instance
                ?: ConfigRepository().also{ instance = it } }

    }

    val api = BackendApi.FACTORY.getApi()

    val configs = SourceLiveData<Resource<Config>>()

    val eCardOrderRequestInterval: Int?
        get() = configs.value?.result?.eCardOrderRequestInterval

    /**
     * This runs after api and configs are set, because Kotlin runs initializers and init blocks in
     * declaration order.
     */
    init {
        loadConfigs()
    }

    fun loadConfigs() {
        val livedata = object : NetworkResource<Config>(api.getConfigs()) {}.liveData
        configs.setSource(livedata)
    }
}
