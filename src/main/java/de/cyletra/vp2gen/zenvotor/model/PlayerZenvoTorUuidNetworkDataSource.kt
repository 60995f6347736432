/*
 * Fetches a ZenvoTorUuid with a blocking OkHttp GET on the injected dispatcher, which defaults to
 * IO. Gson parses the response body into the model, and the target URL defaults to the companion
 * constant.
 */
package de.cyletra.vp2gen.zenvotor.model

import com.google.gson.Gson
import de.cyletra.vp2gen.util.bodyOrThrow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

public class PlayerZenvoTorUuidNetworkDataSource(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val url: String = SMART_CLIP_UUID_URL,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    public suspend fun getUuid(): ZenvoTorUuid = withContext(ioDispatcher) {
        val request = Request.Builder().url(url).get().build()

        // execute() blocks the calling thread, which is why the whole body runs inside
        // withContext.
        val response = okHttpClient.newCall(request).execute()

        val bodyString = response.bodyOrThrow()

        // Any exception thrown here or earlier reaches the caller, and
        // PlayerZenvoTorUuidRepository reports it as an error.
        gson.fromJson(bodyString, ZenvoTorUuid::class.java).also {
            response.close()
        }
    }

    public companion object {
        private const val SMART_CLIP_UUID_URL =
            "https://scheduler.atv.zenvotor.net/api/uuid?bounced=1"
    }
}
