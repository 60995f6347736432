package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Each key holds whatever UuidUtils.randomUuid() returns when this file initialises. Registrations
 * and lookups must use these vals, never a copied literal.
 */
val firstClientKey = UuidUtils.randomUuid()
val secondClientKey = UuidUtils.randomUuid()
val thirdClientKey = UuidUtils.randomUuid()
val fourthClientKey = UuidUtils.randomUuid()
val fifthClientKey = UuidUtils.randomUuid()
val sixthClientKey = UuidUtils.randomUuid()
val seventhClientKey = UuidUtils.randomUuid()
val eighthClientKey = UuidUtils.randomUuid()
val ninthClientKey = UuidUtils.randomUuid()
val tenthClientKey = UuidUtils.randomUuid()
val eleventhClientKey = UuidUtils.randomUuid()
val twelfthClientKey = UuidUtils.randomUuid()
val thirteenthClientKey = UuidUtils.randomUuid()
val fourteenthClientKey = UuidUtils.randomUuid()
val fifteenthClientKey = UuidUtils.randomUuid()
