/*
 * Registry names for the network definitions, each from its own randomUuid call made once when
 * these values initialize.
 */
package com.garlemex.sdk.internal.d.network

import com.garlemex.sdk.internal.di.randomUuid

// Registry keys of the network definitions.
internal val clientKey = randomUuid()
internal val builderKey = randomUuid()
internal val interceptorKey = randomUuid()
internal val configKey = randomUuid()
internal val dispatcherKey = randomUuid()
internal val authKey = randomUuid()
