package com.garlemex.sdk.internal.crypto.stripe

import com.garlemex.sdk.internal.player.cipher.CipherUtils

class KeyProvider() {

    private val keyWords = intArrayOf()

    fun getKeyBytes(): ByteArray {
        return CipherUtils.toKeyString(keyWords).toByteArray()
    }
}
