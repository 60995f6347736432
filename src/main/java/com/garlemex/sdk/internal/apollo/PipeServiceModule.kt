/*
 * Registers the GraphQL base URL and three Function1 bindings: an ErrorMapper under
 * errorMapperKey, a DateParser-backed string-to-Date parser under dateFormatterKey, and a decoder
 * under dateDecoderKey that passes only String values on to that parser. The base URL takes a
 * system property override first. Otherwise the backend value has its trailing slashes removed
 * before the GraphQL path is appended, so a value ending in '/' does not produce a doubled slash.
 */
package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.dateformat.DateParser
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.data.error.ErrorMapper
import java.util.Date

internal class PipeServiceModule : ServiceInstaller {

    override operator fun invoke(registry: ServiceRegistry) {
        registerServices(registry)
    }

    fun registerServices(registry: ServiceRegistry) {
        registry.register(String::class, baseUrlKey, false, true) {
            readBaseUrl()
        }
        registry.register(Function1::class, errorMapperKey, false, true) {
            provideSerializer()
        }
        registry.register(Function1::class, dateFormatterKey, false, true) {
            provideDateFormatter()
        }
        registry.register(Function1::class, dateDecoderKey, false, true) {
            provideDateDecoder(registry)
        }
    }

    /**
     * A setting ("garlemex.pipe"); by default the music GraphQL path of the backend setting
     * "plus.backend", the stand-in backend on 127.0.0.1.
     */
    private fun readBaseUrl(): String =
        System.getProperty("garlemex.pipe")
            ?: ((System.getProperty("plus.backend") ?: "http://127.0.0.1:8080").trimEnd('/') + "/music/graphql")

    private fun provideSerializer(): Function1<*, *> =
        ErrorMapper()

    /**
     * Non-String input yields null without touching the formatter; a String is handed to the
     * dateFormatterKey binding, which is looked up again on every call.
     */
    private fun provideDateDecoder(registry: ServiceRegistry): (Any) -> Date? =
        { value ->
            (value as? String)?.let { (registry.getRequired(Function1::class, dateFormatterKey) as (String) -> Date?)(it) }
        }

    /**
     * DATE_FORMAT parses to millisecond precision and its pattern carries no zone designator.
     */
    private fun provideDateFormatter(): (String) -> Date? =
        DateParser(DATE_FORMAT)

    private companion object {
        internal const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    }
}
