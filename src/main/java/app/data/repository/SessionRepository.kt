/*
 * A lazily created, double-checked singleton whose only member is the backend API taken from
 * BackendApi.FACTORY.
 */
package app.data.repository

import app.api.BackendApi

class SessionRepository private constructor() {

    companion object {
        @Volatile
        private var instance: SessionRepository? = null

        fun getInstance() = instance
                ?: synchronized(this) { instance
                ?: SessionRepository().also{ instance = it } }

    }

    val api = BackendApi.FACTORY.getApi()
}
