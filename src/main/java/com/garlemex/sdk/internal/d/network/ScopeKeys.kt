package com.garlemex.sdk.internal.d.network

import com.garlemex.sdk.internal.core.di.createKey

// Registry key of the token validator factory.
internal val scopeKey = createKey()
