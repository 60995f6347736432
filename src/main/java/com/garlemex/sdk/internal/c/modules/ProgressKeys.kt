package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.common.di.uuid

/**
 * Qualifier for the Function1 binding that MiscModule registers.
 */
val progressKey = uuid()
