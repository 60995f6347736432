/*
 * Wraps a raw JSON string preference so callers read and write typed AppAuthState values. Writes
 * go through the persisted model and Moshi into the string preference. Reads, both one-off and
 * streamed, decode the current string back through the mapper. The shared JWT reader is attached
 * on the way back. Decoding failures never escape; they surface as a null state.
 */
package de.elletec.plus.framework.ds.preferences.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.mapper.toAppAuthState
import de.elletec.plus.framework.ds.preferences.mapper.toPersistedAppAuthState
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Log tag for decode failures, taken from the class's simple name.
 */
private val tag = PersistedAppAuthStatePreference::class.java.simpleName

class PersistedAppAuthStatePreference(
    private val logger: Logger,
    private val jwtReader: JWTReader,
    private val scope: CoroutineScope,
    private val persistedAuthStateJsonPref: Preference<String?>,
) : Preference<AppAuthState?> {

    /**
     * The Kotlin reflection factory lets Moshi build the Kotlin data class, honouring its nullable
     * fields and default values.
     */
    private val moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private val adapter: JsonAdapter<PersistedAppAuthState> by lazy {
        moshi.adapter(PersistedAppAuthState::class.java)
    }

    /**
     * Null JSON gives null without parsing. Malformed JSON or a mapper failure is caught below,
     * logged and reported as null, the same as "nothing stored".
     */
    private fun decodeStored(json: String?): AppAuthState? = try {
        @Suppress("SwallowedException")
        val storedPreference = json?.let {
            adapter.fromJson(it)
        }?.toAppAuthState(jwtReader, logger)

        when (storedPreference) {
            is AppAuthState.Guest -> storedPreference
            is AppAuthState.SignedIn -> {
                // Rebuild the signed-in state so it uses this instance's JWT reader
                AppAuthState.SignedIn(
                    jwtReader = jwtReader,
                    idToken = storedPreference.idToken,
                    accessToken = storedPreference.accessToken,
                    refreshToken = storedPreference.refreshToken,
                    isTelekomSsi = storedPreference.isTelekomSsi,
                    lastUpdate = storedPreference.lastUpdate,
                )
            }

            null -> null
        }
    } catch (e: Exception) {
        // Any exception, including one thrown by the mapper, ends here; callers cannot tell a
        // corrupt entry from an empty one.
        logger.e(tag, "failed to read app state", e)
        null
    }

    /**
     * Clearing goes straight to the string preference; the values flow then decodes the new raw
     * value.
     */
    override fun clear() {
        persistedAuthStateJsonPref.clear()
    }

    /**
     * The initial value is decoded synchronously when this property is first accessed, and sharing
     * starts eagerly. Subscribers therefore see the current state at once, and later string
     * changes are re-decoded on each emission.
     */
    override val values: StateFlow<AppAuthState?> by lazy {
        persistedAuthStateJsonPref.values
            .map { decodeStored(it) }
            .stateIn(scope, SharingStarted.Eagerly, value)
    }

    /**
     * Not cached: every read parses the stored string again.
     */
    override val value: AppAuthState? get() = persistedAuthStateJsonPref.value?.let { decodeStored(it) }

    /**
     * Null is stored as a null string. Otherwise the state is mapped to the persisted model and
     * serialized to JSON.
     */
    override suspend fun setValue(value: AppAuthState?) {
        persistedAuthStateJsonPref.setValue(
            value?.toPersistedAppAuthState()?.let(adapter::toJson),
        )
    }
}
