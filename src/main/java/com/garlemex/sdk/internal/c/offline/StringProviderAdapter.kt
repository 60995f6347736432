/*
 * Exposes a key-supplying lambda as SyncSettings: each getUserId call invokes the lambda anew,
 * while addMedia and initialize do nothing.
 */
package com.garlemex.sdk.internal.c.offline

import android.content.Context
import com.garlemex.sdk.internal.c.sync.SyncableMedia
import com.garlemex.sdk.internal.sync.SyncSettings

class StringProviderAdapter(private val keyProvider: () -> String): SyncSettings {
    override fun getUserId(): String = keyProvider()

    override fun addMedia(media: SyncableMedia) {}

    override fun initialize(context: Context) {}

}
