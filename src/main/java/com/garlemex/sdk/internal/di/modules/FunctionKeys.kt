/*
 * Two keys, each computed once, naming the Function2 and Function3 task factories.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

object FunctionKeys {

    val function2Key: String = UuidUtils.randomUuid()

    val function3Key: String = UuidUtils.randomUuid()
}
