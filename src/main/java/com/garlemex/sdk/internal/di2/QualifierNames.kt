package com.garlemex.sdk.internal.di2

import com.garlemex.sdk.internal.di.randomUuid as uuid

// Qualifiers that tell apart the EventSender bindings registered in SdkModule.
internal val qualifierOne: String = uuid()
/**
 * Values must stay distinct, or override = true lets one binding replace another.
 */
internal val qualifierTwo: String = uuid()
internal val qualifierThree: String = uuid()
internal val qualifierFour: String = uuid()
