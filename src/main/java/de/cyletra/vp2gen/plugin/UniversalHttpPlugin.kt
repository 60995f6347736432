/*
 * Wraps one preconfigured HTTP request as a synchronous plugin. The Builder collects the endpoint,
 * body, method, client, listener and media type, and build copies them into a new instance. Each
 * onExecute call then sends that request through OkHttp's asynchronous enqueue. Responses and
 * IOExceptions reach the optional ResponseListener, and exceptions thrown by the listener are
 * logged, not propagated, apart from CancellationException.
 */
package de.cyletra.vp2gen.plugin

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.plugin.base.SynchronousPlugin
import java.io.IOException
import java.util.concurrent.CancellationException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * A plugin that can be used to make HTTP requests.
 *
 * To make requests use the [Builder] to create a new instance.
 */
class UniversalHttpPlugin private constructor() : SynchronousPlugin() {
  private var endpoint: String? = null
  private var body: ByteArray? = null
  private var httpMethod: HttpMethod? = null
  private var httpClient: OkHttpClient? = null
  private var responseListener: ResponseListener? = null
  private var mediaType: MediaType? = null

  override val name: String = "UniversalHttpPlugin"

  override suspend fun onExecute(event: Event, reasons: List<Any>) {
    makeHttpRequest()
  }

  /**
   * Does nothing when endpoint is null and throws IllegalStateException when httpMethod is null.
   * It returns before the response arrives, because the call is enqueued rather than executed.
   */
  fun makeHttpRequest() {
    endpoint?.let { endpoint ->
      val request = Request.Builder().url(endpoint)

      // A missing body becomes an empty one, and the GET branch ignores it. A null mediaType sends
      // the body without a content type.
      val body = (body ?: ByteArray(0)).toRequestBody(mediaType)

      when (httpMethod) {
        HttpMethod.DELETE -> request.delete(body)
        HttpMethod.POST -> request.post(body)
        HttpMethod.GET -> request.get()
        HttpMethod.PUT -> request.put(body)
        else -> throw IllegalStateException("httpMethod is null")
      }

      Timber.d("URL: %s", endpoint)

      // When httpClient is null the request is built but never sent, and the listener is never
      // called.
      httpClient?.newCall(request.build())?.enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
          try {
            Timber.e(e)
            responseListener?.onError(e)
          } catch (cancellation: CancellationException) {
            throw cancellation
          } catch (t: Throwable) {
            Timber.e(t)
          }
        }

        override fun onResponse(call: Call, response: Response) {
          try {
            responseListener?.onResult(response)
          } catch (cancellation: CancellationException) {
            throw cancellation
          } catch (t: Throwable) {
            Timber.e(t)
          } finally {
            // Closing in finally releases the response even when the listener throws, so the
            // listener must not keep using the response after onResult returns.
            response.close()
          }
        }
      })
    }
  }

  interface ResponseListener {
    fun onResult(response: Response?)

    fun onError(exception: IOException?)
  }

  enum class HttpMethod {
    POST, GET, PUT, DELETE
  }

  class Builder {

    private var endpoint: String? = null
    private var body: ByteArray? = null
    private var method: HttpMethod? = null
    private var httpClient: OkHttpClient? = null
    private var responseListener: ResponseListener? = null
    private var mediaType: MediaType? = null

    fun setEndpoint(endpoint: String?): Builder {
      this.endpoint = endpoint
      return this
    }

    fun setBody(body: ByteArray): Builder {
      this.body = body
      return this
    }

    fun setMethod(method: HttpMethod?): Builder {
      this.method = method
      return this
    }

    fun setHttpClient(client: OkHttpClient?): Builder {
      httpClient = client
      return this
    }

    fun setResponseListener(responseListener: ResponseListener?): Builder {
      this.responseListener = responseListener
      return this
    }

    /**
     * A null argument leaves any earlier media type unchanged. A malformed string makes
     * toMediaType throw here, at configuration time.
     */
    fun setMediaType(mediaType: String?): Builder {
      mediaType?.let { this.mediaType = it.toMediaType() }
      return this
    }

    /**
     * No field is validated, so a missing endpoint, method or client only shows up when the
     * request is made.
     */
    fun build(): UniversalHttpPlugin {
      return UniversalHttpPlugin().apply {
        endpoint = this@Builder.endpoint
        body = this@Builder.body
        httpMethod = this@Builder.method
        httpClient = this@Builder.httpClient
        responseListener = this@Builder.responseListener
        mediaType = this@Builder.mediaType
      }
    }
  }

}
