/*
 * Qualifiers for the GraphQL server URL String and for the callback-wrapping factory that
 * InterceptorModule binds.
 */
package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.UuidUtils

val baseUrlKey = UuidUtils.randomUuid()
val interceptorFactoryKey = UuidUtils.randomUuid()
