package com.garlemex.sdk.internal.c.cache

import com.garlemex.sdk.internal.c.messaging.MessageChannel

/** The message channels of a live session, by path; clear releases them. */
internal interface ActiveState {
    operator fun get(path: String): MessageChannel?

    fun clear()
}
