package com.garlemex.sdk.internal.ca.listener

interface Decryptor {
    /**
     * Both buffer and drmKeyToUse are nullable, so implementations must handle null before
     * touching offset..offset+length.
     */
    fun decrypt(
        buffer: ByteArray?, offset: Int, length: Int,
        dataSourceUniqueID: Int, drmKeyToUse: ByteArray?
    ): Boolean
}
