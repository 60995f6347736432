/*
 * Qualifier for MiscModule's Function1 binding, generated by randomUuid on initialisation.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.randomUuid as uuid

val progressKey = uuid()
