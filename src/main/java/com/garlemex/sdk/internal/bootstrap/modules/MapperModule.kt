/*
 * Registers, under the default key, a Jackson ObjectMapper that ignores unknown JSON properties
 * and a JsonCodec that reads its mapper back from the registry. Both registrations override
 * earlier ones.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.json.JacksonCodec
import com.garlemex.sdk.internal.json.JsonCodec
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Configures JSON Mapping
 */
internal class MapperModule : ServiceInstaller {

    private fun registerMapper(registry: ServiceRegistry) {
        registry.register<ObjectMapper>(
            key = null,
            singleton = false,
            override = true,
        ) {
            // With FAIL_ON_UNKNOWN_PROPERTIES turned off, JSON fields that have no matching
            // property are skipped during deserialization instead of raising an exception.
            ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }
        registry.register<JsonCodec>(
            key = null,
            singleton = false,
            override = true,
        ) {
            // The type argument of getRequired is inferred from JacksonCodec's mapper parameter,
            // and it is resolved with the default key each time this factory runs.
            JacksonCodec(
                mapper = registry.getRequired()
            )
        }

    }

    override fun invoke(registry: ServiceRegistry) {
        registerMapper(registry)
    }
}
