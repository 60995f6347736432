/*
 * Names each protocol command together with its wire string.
 */
package com.garlemex.relive.api.protocol

enum class ReliveCommand(val value: String) {
    SUBSCRIBE("sub"),
    UNSUBSCRIBE("unsub"),
    SEND("send"),
    SEND_LOG("sendlog"),
    MESSAGE_RECEIVE("msg");

    companion object {
        /**
         * An unmatched string throws NoSuchElementException.
         */
        fun fromValue(value: String): ReliveCommand = values().first { it.value == value }
    }
}
