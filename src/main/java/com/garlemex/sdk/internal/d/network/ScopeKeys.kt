package com.garlemex.sdk.internal.d.network

import com.garlemex.sdk.internal.di.randomUuid

// Registry key of the token validator factory.
internal val scopeKey = randomUuid()
