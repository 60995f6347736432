package com.garlemex.sdk.internal.analytics.factory

import android.content.Context
import com.garlemex.sdk.internal.c.osinfo.OsInfoProvider
import com.garlemex.sdk.internal.c.osinfo.TrackProviders
import com.garlemex.sdk.internal.c.deviceinfo.DeviceInfoProvider
import com.garlemex.sdk.internal.c.deviceinfo.SyncProviders
import com.garlemex.sdk.internal.feature.settings.AppConfig
import com.garlemex.sdk.internal.providers.ClientConfig
import com.garlemex.sdk.internal.providers.ContentProviders
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform

/**
 * Represents a provider of platform sub schema instances.
 */
internal class ServiceFactory private constructor(
    private val storageFactory: ContentProviders,
    private val cacheFactory: SyncProviders,
    private val networkFactory: TrackProviders
) {

    /**
     * Constructs a provider of platform sub schema instances
     * using default implementations.
     *
     * @param context the Android context
     * @param clientInfo the app configuration
     */
    constructor(context: Context, clientInfo: AppConfig) : this(
        ClientConfig(context, clientInfo),
        DeviceInfoProvider(context),
        OsInfoProvider()
    )

    /**
     * Creates and returns a new Platform 200 sub-schema instance.
     *
     * @return a new Platform 200 sub-schema instance
     */
    fun createStorage(): SubSchemaPlatform.SubSchemaPlatform200 =
        SubSchemaPlatform.SubSchemaPlatform200(
            storageFactory.app200(),
            cacheFactory.device200(),
            networkFactory.os200()
        )

    /**
     * Creates and returns a new Platform 201 sub-schema instance.
     *
     * @return a new Platform 201 sub-schema instance
     */
    fun createCache() = SubSchemaPlatform.SubSchemaPlatform201(
            storageFactory.app201(),
            cacheFactory.device201(),
            networkFactory.os201()
    )

    /**
     * Creates a new Platform 202 sub-schema, used by the RemoteClient 202 event. Like the other
     * create methods, it queries all three providers on every call, so the values reflect the
     * moment of the call.
     */
    fun createNetwork() = SubSchemaPlatform.SubSchemaPlatform202(
        storageFactory.app202(),
        cacheFactory.device202(),
        networkFactory.os201()
    )
}
