/*
 * Declares registry qualifiers for client bindings: fifteen top-level keys plus the ones held in
 * ClientKeys. Each key comes from a UuidUtils.randomUuid() call made once at initialization rather
 * than from a literal, so a binding can only be found again through the same property. The public
 * keys are @JvmField so Java code reads them as plain static fields, while three private keys are
 * reachable only through their getters.
 */
package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.UuidUtils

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

// Qualifiers for the GraphQL client bindings in the service registry.
internal object ClientKeys {
    // As members of an object, these keys are created together on first access to ClientKeys, not
    // when the top-level keys above are initialized.
    @JvmField val listSourceKey = UuidUtils.randomUuid()
    @JvmField val taskFactoriesKey = UuidUtils.randomUuid()
    @JvmField val stringSourceKey = UuidUtils.randomUuid()
    @JvmField val tokenSourceKey = UuidUtils.randomUuid()
    @JvmField val taskKey = UuidUtils.randomUuid()
    @JvmField val sourceWrapKey = UuidUtils.randomUuid()
    @JvmField val singleSourceKey = UuidUtils.randomUuid()
    @JvmField val resultSourceKey = UuidUtils.randomUuid()
    @JvmField val queryKey = UuidUtils.randomUuid()
    @JvmField val playlistKey = UuidUtils.randomUuid()
    @JvmField val pageKey = UuidUtils.randomUuid()
    @JvmField val graphQlKey = UuidUtils.randomUuid()
    @JvmField val dispatchKey = UuidUtils.randomUuid()
    @JvmField val chunkKey = UuidUtils.randomUuid()
    @JvmField val cachedKey = UuidUtils.randomUuid()
    @JvmField val batchKey = UuidUtils.randomUuid()
    @JvmField val playlistSourceKey = UuidUtils.randomUuid()
    @JvmField val chunkLookupKey = UuidUtils.randomUuid()
    @JvmField val batchFactoryKey = UuidUtils.randomUuid()
    @JvmField val keyE = UuidUtils.randomUuid()
    @JvmField val keyG = UuidUtils.randomUuid()
    @JvmField val keyI = UuidUtils.randomUuid()
    @JvmField val keyJ = UuidUtils.randomUuid()
    // Private, so outside callers reach this key and the next two only through getCachedLookupKey,
    // getPageLookupKey and getQueryLookupKey.
    private val cachedLookupKey = UuidUtils.randomUuid()
    private val pageLookupKey = UuidUtils.randomUuid()
    private val queryLookupKey = UuidUtils.randomUuid()

    // tokenSourceKey is already a public @JvmField; this getter returns the same value for callers
    // that go through a method.
    fun getTokenSourceKey(): String = tokenSourceKey
    fun getCachedLookupKey(): String = cachedLookupKey
    fun getPageLookupKey(): String = pageLookupKey
    fun getQueryLookupKey(): String = queryLookupKey
}
