/*
 * Registers two storage services under keys from ServiceKeys. The first is a File that points at a
 * data subdirectory of the app's internal files directory. The second is a MediaRanker implemented
 * by NetworkAvailabilityCondition, which depends on the default NetworkMonitor. Both registrations
 * use override=true, so installing again replaces the earlier entries.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import android.content.Context
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.cache2.MediaRanker
import com.garlemex.sdk.internal.cache2.NetworkAvailabilityCondition
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import java.io.File

/**
 * Service Module providing low level storage features (filesystem, local storage...)
 */
internal class StorageModule(private val context: Context) : ServiceInstaller {

    /**
     * **Data Dir Key**
     *
     * provides the path to internal data directory to be used
     */
    private fun registerStorage(registry: ServiceRegistry) {
        registry.register<File>(
            key = ServiceKeys.dataDirKey,
            singleton = false,
            override = true,
        ) {
            // Builds the path as filesDir, then data, then a trailing separator; for a filesDir of
            // /x/files it yields /x/files/data/. Only a File object is made here, and no directory
            // is created.
            File("${context.filesDir.path}${File.separator}data${File.separator}")
        }

        registry.register<MediaRanker>(
            key = ServiceKeys.archiveKey,
            singleton = false,
            override = true,
        ) {
            // The NetworkMonitor is resolved with the default key inside the factory, so one must
            // be registered whenever this ranker is built.
            NetworkAvailabilityCondition(registry.getRequired<NetworkMonitor>())
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        registerStorage(registry)
    }
}
