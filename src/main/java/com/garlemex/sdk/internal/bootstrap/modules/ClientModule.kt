/*
 * Sets up the SDK's client configuration by registering a ConfigSource that reads Android string
 * resources, then building the SDK config from it and registering that object. invoke only calls
 * registerClient, and the order of steps inside it matters, because the config is built by
 * resolving the lookup that was just registered under ClientKeys.clientKey.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import android.content.Context
import android.content.res.Resources
import com.garlemex.sdk.internal.bootstrap.resources.StringResources
import com.garlemex.sdk.internal.config.ConfigSource
import com.garlemex.sdk.internal.config.DeezerSdkConfig
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.runtime.exception.DeezerSdkInitException

internal class ClientModule(private val context: Context) : ServiceInstaller {

    /**
     * Registers an Android Resources Lookup and the SDK config built from it.
     * The config is created right away, so missing resources fail on install.
     */
    private fun registerClient(registry: ServiceRegistry) {
        registry.register<ConfigSource<String>>(
            key = ClientKeys.clientKey,
            singleton = false,
            override = true
        ) {
            ResourceLookup(context)
        }

        // getRequired resolves the ResourceLookup registered just above. Only a
        // Resources.NotFoundException thrown while the config is built is turned into the SDK init
        // exception; any other failure passes through unchanged.
        val config = try {
            DeezerSdkConfig(
                registry.getRequired<ConfigSource<String>>(
                    key = ClientKeys.clientKey
                )
            )
        } catch (re: Resources.NotFoundException) {
            throw DeezerSdkInitException(
                "Impossible to find mandatory resources for client of Deezer SDK.\n\n" +
                        "Check that you have properly setup the sdk in your project:\n" +
                        "   => Add Deezer JSON config file in your project hierarchy\n" +
                        "   => Apply Deezer plugin to your build.gradle\n"
            )
        }

        registry.register<DeezerSdkConfig>(
            key = null,
            singleton = false,
            override = true
        ) {
            // The factory returns the single config built above, so every resolution of the config
            // yields that same instance even though singleton is false.
            config
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerClient(registry)
    }

    /**
     * a [ConfigSource]<String> implementation using a [Context]
     * to access android Resources
     */
    private class ResourceLookup(
        private val context: Context
    ) : ConfigSource<String> {
        override fun getValue(key: String): String {
            // Passes the key unchanged, with the stored Context, to the indexed get operator of
            // StringResources.
            return StringResources[context, key]
        }
    }
}
