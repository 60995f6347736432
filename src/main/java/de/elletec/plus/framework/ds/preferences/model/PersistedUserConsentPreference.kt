/*
 * Exposes a string preference holding JSON as a Preference of UserConsent, converting through
 * PersistedUserConsent with a lazily built Moshi adapter. Each read of value parses the stored
 * string again. Writes map the consent to its persisted form and serialize it. The values flow
 * mirrors the string preference's flow, parsed the same way. Unparseable JSON is logged and read
 * as null.
 */
package de.elletec.plus.framework.ds.preferences.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.mapper.toPersistedUserConsent
import de.elletec.plus.framework.ds.preferences.mapper.toUserConsent
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

private val tag = PersistedUserConsentPreference::class.java.simpleName

internal class PersistedUserConsentPreference(
    private val logger: Logger,
    private val scope: CoroutineScope,
    private val persistedUserConsentJsonPref: Preference<String?>
) : Preference<UserConsent?> {

    /**
     * Built on first access, which then starts eager collection in scope, seeded with the current
     * parsed value.
     */
    override val values: StateFlow<UserConsent?> by lazy(::createValuesFlow)

    override val value: UserConsent?
        get() = persistedUserConsentJsonPref.value?.parseUserConsent()

    override fun clear() {
        persistedUserConsentJsonPref.clear()
    }

    override suspend fun setValue(value: UserConsent?) {
        // A null consent stores null instead of a JSON string.
        persistedUserConsentJsonPref.setValue(value?.toPersistedUserConsent()?.let { adapter.toJson(it) })
    }

    /**
     * Lazy, so the values delegate declared above can exist before this one is initialized.
     */
    private val adapter: JsonAdapter<PersistedUserConsent> by lazy(::createAdapter)

    private val moshi: Moshi by lazy(::createMoshi)

    private fun String?.parseUserConsent(): UserConsent? {
        if (this != null) {
            try {
                // A JSON literal null makes fromJson return null, which falls through to return
                // null.
                adapter.fromJson(this)?.let { return it.toUserConsent() }
            } catch (throwable: Exception) {
                logger.e(tag, "failed to read user consent", throwable)
            }
        }
        return null
    }

    private fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private fun createAdapter(): JsonAdapter<PersistedUserConsent> {
        return moshi.adapter(PersistedUserConsent::class.java)
    }

    private fun createValuesFlow(): StateFlow<UserConsent?> {
        return persistedUserConsentJsonPref.values
            .map { it.parseUserConsent() }
            .stateIn(scope, SharingStarted.Eagerly, value)
    }
}
