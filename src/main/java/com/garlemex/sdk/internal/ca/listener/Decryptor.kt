/*
 * Declares a filter that decrypts length bytes of buffer from offset with a given key, returning a
 * Boolean.
 */
package com.garlemex.sdk.internal.ca.listener

interface Decryptor {
    fun decrypt(
        buffer: ByteArray, offset: Int, length: Int,
        dataSourceUniqueID: Int, drmKeyToUse: ByteArray
    ): Boolean
}
