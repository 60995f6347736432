package com.garlemex.sdk.internal.crypto.chain

import com.garlemex.sdk.internal.ca.listener.Decryptor

class FilterChain(private val filters: List<Decryptor>) : Decryptor {

    override fun decrypt(
        source: ByteArray,
        sourceLength: Int,
        sourceOffset: Int,
        completeSize: Int,
        destination: ByteArray
    ): Boolean {
        var returnStatus = filters.isNotEmpty()
        for (filter in filters) {
            returnStatus = returnStatus && filter.decrypt(
                source,
                sourceLength,
                sourceOffset,
                completeSize,
                destination
            )
        }
        return returnStatus
    }
}
