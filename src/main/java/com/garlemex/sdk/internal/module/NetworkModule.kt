/*
 * Registers the pieces that turn a token string into a JwtToken and judge when it expires. The
 * unkeyed StringDecoder (a Base64Decoder) and the JsonCodec feed a JwtParser, which is registered
 * as a Converter under ConfigKeys.keyB. CacheResultMapper wraps that converter and is registered
 * as a Function1 under keyD. An ExpiringValidator, built from the token's exp claim and a Clock2,
 * sits under keyC. The mapper's factory reads the converter back from the registry, so both sides
 * must use keyB.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.codec.Base64Decoder
import com.garlemex.sdk.internal.codec.StringDecoder
import com.garlemex.sdk.internal.jwt.parser.Converter
import com.garlemex.sdk.internal.jwt.parser.JwtParser
import com.garlemex.sdk.internal.auth.mapping2.CacheResultMapper
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.net.request.ExpiringValidator
import com.garlemex.sdk.internal.net.request.Validator
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Service module for token parsing and validation
 */
internal class NetworkModule : ServiceInstaller {

    /**
     * Creates and provides the string decoder
     */
    private fun provideConfigStore(): StringDecoder {
        return Base64Decoder()
    }

    /**
     * Creates and provides the JWT converter
     */
    private fun ServiceRegistry.provideRequestHandler(): Converter<String, JwtToken> {
        return createRequestHandler()
    }

    /**
     * Creates and provides the token validator
     */
    private fun ServiceRegistry.provideResponseStore(): Validator<JwtToken> {
        return createResponseStore()
    }

    /**
     * Creates and provides the result mapper
     */
    private fun ServiceRegistry.provideExpirationPolicy(): Function1<*, *> {
        return createExpirationPolicy()
    }

    /**
     * Creates the JWT parser
     */
    private fun ServiceRegistry.createRequestHandler(): Converter<String, JwtToken> {
        // Unkeyed lookup that matches the unkeyed StringDecoder registration in
        // registerComponents.
        val decoder = getRequired<StringDecoder>()
        // JsonCodec is not registered in this module, so it has to come from another installer on
        // the same registry.
        val jsonCodec = getRequired<JsonCodec>()
        return JwtParser(decoder, jsonCodec)
    }

    /**
     * Creates the validator that checks the token's expiry date
     */
    private fun ServiceRegistry.createResponseStore(): Validator<JwtToken> {
        // Reads the payload's exp in seconds and scales it to milliseconds for Date, e.g. exp
        // 1_000 becomes Date(1_000_000), which is 1_000 seconds after the epoch.
        val expDateExtractor = { jwtToken: JwtToken ->
            val expSeconds = jwtToken.payload.expirationTimeSeconds
            val seconds: Long = TimeUnit.SECONDS.toMillis(expSeconds)
            Date(seconds)
        }

        // fallbackExtractor returns false for every token, and the offset is ConfigKeys.timeoutMillis
        // (10_000 ms).
        return ExpiringValidator(
            dateExtractor = expDateExtractor,
            clock = getRequired<Clock2>(),
            fallbackExtractor = { jwtToken: JwtToken ->
                false
            },
            ttl = ConfigKeys.timeoutMillis,
        )
    }

    /**
     * Creates the mapper backed by the JWT converter
     */
    private fun ServiceRegistry.createExpirationPolicy(): Function1<*, *> {
        // Looked up as Converter<*, *> because that is the type registered under keyB. The
        // unchecked cast back to Converter<String, JwtToken> holds because createRequestHandler is
        // the factory for that key.
        val requestHandler = getRequired<Converter<*, *>>(ConfigKeys.keyB) as Converter<String, JwtToken>
        return CacheResultMapper(
            requestHandler,
        )
    }

    override fun invoke(registry: ServiceRegistry) {
        registry.registerComponents()
    }

    fun ServiceRegistry.registerComponents() {

        register<StringDecoder>(
            isLazy = false,
            isShared = true,
        ) {
            provideConfigStore()
        }

        register<Converter<*, *>>(
            key = ConfigKeys.keyB,
            isLazy = false,
            isShared = true,
        ) {
            provideRequestHandler()
        }

        // Registered as Validator<*>, so readers resolve it by that wildcard type and by
        // ConfigKeys.validatorKey, which returns keyC.
        register<Validator<*>>(
            key = ConfigKeys.keyC,
            isLazy = false,
            isShared = true,
        ) {
            provideResponseStore()
        }

        // ConfigKeys.mapperKey returns keyD, so lookups through that alias reach this mapper.
        register<Function1<*, *>>(
            key = ConfigKeys.keyD,
            isLazy = false,
            isShared = true,
        ) {
            provideExpirationPolicy()
        }
    }
}
