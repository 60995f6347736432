/*
 * Qualifier keys are random UUIDs created at initialization, so they differ between process runs.
 */
package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.UuidUtils

val primaryQualifier = UuidUtils.randomUuid()
val secondaryQualifier = UuidUtils.randomUuid()
val tertiaryQualifier = UuidUtils.randomUuid()
val quaternaryQualifier = UuidUtils.randomUuid()
