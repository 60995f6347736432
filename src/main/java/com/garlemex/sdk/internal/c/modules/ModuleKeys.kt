/*
 * Registry qualifier keys, each a value from randomUuid set when initialised.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.randomUuid as uuid

val baseUrlKey = uuid()
val clientKey = uuid()
val trackKey = uuid()
val fileKey = uuid()
val delegateFactoryKey = uuid()
val audioQualityKey = uuid()
