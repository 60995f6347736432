/*
 * Persists the authentication state in SharedPreferences as a JSON string under one key. An
 * anonymous string preference handles reading, locked writing and change publishing, and
 * PersistedAppAuthStatePreference wraps it to expose the typed state. The wrapper also gets the
 * logger, the JWT reader and this class's coroutine scope. clear() delegates to the wrapper.
 */
package de.elletec.plus.functionality.core.auth.data.localstore

import android.content.SharedPreferences
import androidx.core.content.edit
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.extensions.observeKey
import de.elletec.plus.framework.ds.preferences.model.PersistedAppAuthStatePreference
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AuthenticationStorageDataSourceImpl(
    logger: Logger,
    prefs: SharedPreferences,
    jwtReader: JWTReader,
    coroutineDispatcher: CoroutineDispatcher
) : AuthenticationStorageDataSource {

    /**
     * SupervisorJob keeps one failed coroutine in this scope, such as a launched clear, from
     * cancelling the shared values flow.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    override val preference = PersistedAppAuthStatePreference(
        logger = logger,
        jwtReader = jwtReader,
        scope = scope,
        persistedAuthStateJsonPref = object : Preference<String?> {

            private val key = KEY_PERSISTED_AUTH_TOKEN_MIGRATION_1
            private val mutex = Mutex()

            // Built on first access, then started eagerly in scope with the current stored string
            // as its initial value; each key change re-reads value.
            override val values: StateFlow<String?> by lazy {
                prefs.observeKey(key) { value }
                    .stateIn(scope, SharingStarted.Eagerly, value)
            }

            override val value get() = prefs.getString(key, null)

            override suspend fun setValue(value: String?) {
                // The mutex lets only one write run at a time; commit = true writes synchronously
                // before the lock is released.
                mutex.withLock {
                    try {
                        prefs.edit(commit = true) { putString(key, value) }
                    } catch (e: NullPointerException) {
                        // Write failures are ignored.
                    }
                }
            }

            override fun clear() {
                // Runs asynchronously, so the key may still be present when clear() returns.
                scope.launch {
                    prefs.edit(commit = true) { remove(key) }
                    setValue(null)
                }
            }
        }
    )

    override fun clear() = preference.clear()
}
