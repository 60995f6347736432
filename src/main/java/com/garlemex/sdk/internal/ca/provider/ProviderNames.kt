/*
 * Two top-level names, each set once from randomUuid() when these properties are initialized.
 */
package com.garlemex.sdk.internal.ca.provider

import com.garlemex.sdk.internal.di.randomUuid

val servicePrefix: String = randomUuid()

val serviceName: String = randomUuid()
