package com.garlemex.sdk.internal.gating.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Keys of the gate serializer and of the deserializer factory (built from a gate's default value)
 * that the gating store module reads.
 */
internal object SerializationKeys {
    val serializerKey = UuidUtils.randomUuid()
    val deserializerFactoryKey = UuidUtils.randomUuid()
}
