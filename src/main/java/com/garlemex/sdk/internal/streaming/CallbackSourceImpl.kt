package com.garlemex.sdk.internal.streaming

/**
 * The user id source the downloads and the playable id resolver read: the player's one.
 */
internal class CallbackSourceImpl(private val player: () -> String?) : () -> String? {

    override fun invoke(): String? = player()
}
