package de.cyletra.player.ui.core

import android.content.Context
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PlayerUrlController(
    applicationContext: Context
) {
    private val appContext = applicationContext

    /**
     * Backing flow of URLs emitted from the library.
     */
    private val mutableMessages = MutableSharedFlow<String>()
    /**
     * URL events emitted directly to the host app.
     */
    val messages: Flow<String> = mutableMessages

    /**
     * Publishes a URL to subscribers in the host app.
     */
    suspend fun emitUrl(url: URL) {
        // The flow has no replay or buffer, so emit suspends until every current subscriber takes
        // the URL. With no subscriber, the URL is dropped.
        mutableMessages.emit(url.toString())
    }

    /**
     * Resolves a string resource and publishes it to subscribers in the host app.
     */
    suspend fun emitStringResource(link: Int) {
        // getString throws if the id is not a string resource.
        mutableMessages.emit(appContext.getString(link))
    }
}
