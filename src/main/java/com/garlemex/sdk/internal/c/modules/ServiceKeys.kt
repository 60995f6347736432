/*
 * Holds the twenty-two keys that ServiceModule uses to register and look up its mapper factories.
 * Each key is assigned from UuidUtils.randomUuid() once, when the object is first initialized, and
 * keeps that value afterward.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * ServiceKeys
 *
 * Keys under which the mapper services are registered
 */
object ServiceKeys {
    val firstKey = UuidUtils.randomUuid()
    val secondKey = UuidUtils.randomUuid()
    val thirdKey = UuidUtils.randomUuid()
    val fourthKey = UuidUtils.randomUuid()
    val fifthKey = UuidUtils.randomUuid()
    val sixthKey = UuidUtils.randomUuid()
    val seventhKey = UuidUtils.randomUuid()
    val eighthKey = UuidUtils.randomUuid()
    val ninthKey = UuidUtils.randomUuid()
    val tenthKey = UuidUtils.randomUuid()
    val eleventhKey = UuidUtils.randomUuid()
    val twelfthKey = UuidUtils.randomUuid()
    val thirteenthKey = UuidUtils.randomUuid()
    val fourteenthKey = UuidUtils.randomUuid()
    val fifteenthKey = UuidUtils.randomUuid()
    val sixteenthKey = UuidUtils.randomUuid()
    val seventeenthKey = UuidUtils.randomUuid()
    val eighteenthKey = UuidUtils.randomUuid()
    val nineteenthKey = UuidUtils.randomUuid()
    val twentiethKey = UuidUtils.randomUuid()
    /**
     * This key stands on its own and is not derived from twentiethKey. ServiceModule registers
     * PlayableOrderMapper under it, and twentyFirstKey's factory reads it.
     */
    val twentiethKeyValue = UuidUtils.randomUuid()
    val twentyFirstKey = UuidUtils.randomUuid()
}
