package com.garlemex.sdk.internal.d.network

import com.garlemex.sdk.internal.core.di.createKey

// Registry keys of the network definitions.
internal val clientKey = createKey()
internal val builderKey = createKey()
internal val interceptorKey = createKey()
/**
 * configKey names the Dispatcher; dispatcherKey names an OkHttpClient, not a Dispatcher.
 */
internal val configKey = createKey()
internal val dispatcherKey = createKey()
internal val authKey = createKey()
