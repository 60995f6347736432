package com.garlemex.sdk.internal.bindings

import com.garlemex.sdk.internal.di.UuidUtils

// Registry keys for the mappers registered by ProviderModule.
object ProviderKeys {

    /**
     * Generated on first use of this object; refer to these properties, never store or hardcode
     * the strings.
     */
    val firstKey: String = UuidUtils.randomUuid()
    val secondKey: String = UuidUtils.randomUuid()
    val thirdKey: String = UuidUtils.randomUuid()
    val fourthKey: String = UuidUtils.randomUuid()
    val fifthKey: String = UuidUtils.randomUuid()
}
