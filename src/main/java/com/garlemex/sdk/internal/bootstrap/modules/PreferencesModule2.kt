/*
 * Registers an app-private SharedPreferences file under PreferencesKeys2.preferencesKey, so
 * callers must resolve it with that key and not the default one.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import android.content.Context
import android.content.SharedPreferences
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register

/**
 * Configures Preferences (Shared Preferences)
 */
internal class PreferencesModule2(private val context: Context) : ServiceInstaller {

    private fun registerPreferences(registry: ServiceRegistry) {
        registry.register<SharedPreferences>(
            key = PreferencesKeys2.preferencesKey,
            singleton = false,
            override = true,
        ) {
            // MODE_PRIVATE limits the file to the calling app, and Android creates it on the first
            // committed edit if it is missing.
            context.getSharedPreferences("deezerSDK", Context.MODE_PRIVATE)
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerPreferences(registry)
    }
}
