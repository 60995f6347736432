/*
 * Holds nine String tags, each set once from UuidUtils.randomUuid() when the object initializes;
 * FunctionModule registers and looks up its functions by these values, so declaration order has no
 * effect.
 */
package com.garlemex.sdk.internal.bindings

import com.garlemex.sdk.internal.di.UuidUtils

// Registry keys for the functions registered by FunctionModule.
object FunctionKeys {

    val firstKey: String = UuidUtils.randomUuid()
    val fifthKey: String = UuidUtils.randomUuid()
    val sixthKey: String = UuidUtils.randomUuid()
    val seventhKey: String = UuidUtils.randomUuid()
    val eighthKey: String = UuidUtils.randomUuid()
    val ninthKey: String = UuidUtils.randomUuid()
    val fourthKey: String = UuidUtils.randomUuid()
    val secondKey: String = UuidUtils.randomUuid()
    val thirdKey: String = UuidUtils.randomUuid()
}
