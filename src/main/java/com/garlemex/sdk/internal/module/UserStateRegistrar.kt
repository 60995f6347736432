/*
 * Binds three Store factories into the service registry under the StateKeys qualifiers. Two of
 * them read the SharedPreferences registered under PreferencesKeys2.preferencesKey, so that
 * instance must be obtainable from the registry when those factories run.
 */
package com.garlemex.sdk.internal.module

import android.content.SharedPreferences
import com.garlemex.sdk.internal.bootstrap.modules.PreferencesKeys2
import com.garlemex.sdk.internal.core.store.PreferenceStore
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.store.ValueStore
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry

/**
 * Registers an in-memory value store and the preference-backed stores for the auid and aunlog values.
 */
internal class UserStateRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // The uidKey qualifier resolves to the in-memory store, not to a preference.
        registry.register(Store::class, StateKeys.uidKey, false, true) {
            provideEmpty()
        }

        // unlogKey resolves to the store for the "auid" preference.
        registry.register(Store::class, StateKeys.unlogKey, false, true) {
            provideAuid(registry)
        }

        // loggedKey resolves to the store for the "aunlog" preference.
        registry.register(Store::class, StateKeys.loggedKey, false, true) {
            provideUnlog(registry)
        }
    }

    private fun provideEmpty(): Store<*> {
        // Holds null from the start, and its value is not written to preferences.
        return ValueStore<Unit?>(null)
    }

    private fun provideAuid(registry: ServiceRegistry): Store<*> {
        // Reads and writes the string stored under "auid" in the shared preferences.
        return PreferenceStore.stringPreference(
            prefs = registry.getRequired(SharedPreferences::class, PreferencesKeys2.preferencesKey),
            key = "auid"
        )
    }

    private fun provideUnlog(registry: ServiceRegistry): Store<*> {
        return PreferenceStore.booleanPreference(
            prefs = registry.getRequired(SharedPreferences::class, PreferencesKeys2.preferencesKey),
            key = "aunlog"
        )
    }
}
