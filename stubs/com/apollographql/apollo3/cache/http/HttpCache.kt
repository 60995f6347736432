// Stand-in for Apollo Kotlin 3's HTTP cache module (com.apollographql.apollo3:apollo-http-cache, not served here):
// the fetch policy and expiry options, a small file-backed response cache and the HTTP interceptor that applies them.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.MutableExecutionOptions
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.api.http.get
import com.apollographql.apollo3.exception.HttpCacheMissException
import com.apollographql.apollo3.network.http.HttpInfo
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import java.io.File
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

enum class HttpFetchPolicy { CacheFirst, CacheOnly, NetworkFirst, NetworkOnly }

fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
    addHttpHeader(CachingHttpInterceptor.CACHE_FETCH_POLICY_HEADER, httpFetchPolicy.name)

/** Entries stored longer ago than [millis] are not served. */
fun <T> MutableExecutionOptions<T>.httpExpireTimeout(millis: Long): T =
    addHttpHeader(CachingHttpInterceptor.CACHE_EXPIRE_TIMEOUT_HEADER, millis.toString())

val <D : Operation.Data> ApolloResponse<D>.isFromHttpCache: Boolean
    get() = executionContext[HttpInfo]?.headers?.get(CachingHttpInterceptor.FROM_CACHE) == "true"

/** Responses stored one file per key under [directory]; the oldest files go when [maxSize] bytes are passed. */
class ApolloHttpCache(private val directory: File, private val maxSize: Long) {
    private class Entry(val statusCode: Int, val headers: List<HttpHeader>, val body: ByteArray, val storedAt: Long)

    private fun file(key: String) = File(directory, key)

    @Synchronized
    fun read(cacheKey: String, expireTimeoutMillis: Long?): HttpResponse? {
        val entry = file(cacheKey).takeIf { it.isFile }?.let { decode(it.readBytes()) } ?: return null
        if (expireTimeoutMillis != null && System.currentTimeMillis() - entry.storedAt > expireTimeoutMillis) return null
        return HttpResponse.Builder(entry.statusCode).addHeaders(entry.headers).body(Buffer().write(entry.body)).build()
    }

    @Synchronized
    fun write(statusCode: Int, headers: List<HttpHeader>, body: ByteArray, cacheKey: String) {
        directory.mkdirs()
        val out = Buffer().writeInt(statusCode).writeLong(System.currentTimeMillis()).writeInt(headers.size)
        headers.forEach { out.writeUtf8(it.name).writeByte('\n'.code).writeUtf8(it.value).writeByte('\n'.code) }
        file(cacheKey).writeBytes(out.write(body).readByteArray())
        trim()
    }

    @Synchronized
    fun remove(cacheKey: String) {
        file(cacheKey).delete()
    }

    @Synchronized
    fun clearAll() {
        directory.listFiles()?.forEach { it.delete() }
    }

    /**
     * Eviction goes by file modification time, so entries leave in the order they were written,
     * and reading an entry never keeps it longer. The DiskLruCache behind Apollo's HTTP cache
     * evicts the least recently used entries, and reads count as use.
     */
    private fun trim() {
        val files = directory.listFiles()?.sortedBy { it.lastModified() }?.toMutableList() ?: return
        var size = files.sumOf { it.length() }
        while (size > maxSize && files.isNotEmpty()) {
            val oldest = files.removeAt(0)
            size -= oldest.length()
            oldest.delete()
        }
    }

    private fun decode(bytes: ByteArray): Entry? = try {
        val source = Buffer().write(bytes)
        val statusCode = source.readInt()
        val storedAt = source.readLong()
        val headers = List(source.readInt()) { HttpHeader(source.readUtf8LineStrict(), source.readUtf8LineStrict()) }
        Entry(statusCode, headers, source.readByteArray(), storedAt)
    } catch (e: Exception) {
        null
    }
}

class CachingHttpInterceptor(directory: File, maxSize: Long) : HttpInterceptor {
    val cache = ApolloHttpCache(directory, maxSize)

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val cacheKey = request.headers.lastValue(CACHE_KEY_HEADER) ?: cacheKey(request)
        val isQuery = request.headers.lastValue(CACHE_OPERATION_TYPE_HEADER).let { it == null || it == "query" }
        val policy = request.headers.lastValue(CACHE_FETCH_POLICY_HEADER)?.let { HttpFetchPolicy.valueOf(it) }
            ?: HttpFetchPolicy.CacheFirst
        val expireTimeout = request.headers.lastValue(CACHE_EXPIRE_TIMEOUT_HEADER)?.toLongOrNull()
        if (!isQuery) return chain.proceed(request)
        val fromCache = { cache.read(cacheKey, expireTimeout)?.let { it.newBuilder().addHeader(FROM_CACHE, "true").build() } }
        return when (policy) {
            HttpFetchPolicy.CacheOnly -> fromCache() ?: throw HttpCacheMissException("No cached response for $cacheKey")
            HttpFetchPolicy.CacheFirst -> fromCache() ?: network(request, chain, cacheKey)
            HttpFetchPolicy.NetworkOnly -> network(request, chain, cacheKey)
            HttpFetchPolicy.NetworkFirst -> try {
                network(request, chain, cacheKey)
            } catch (e: Exception) {
                fromCache() ?: throw e
            }
        }
    }

    /** Sends the request; a 2xx response is stored under [cacheKey] and answered from the stored copy. */
    private suspend fun network(request: HttpRequest, chain: HttpInterceptorChain, cacheKey: String): HttpResponse {
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299 || request.headers.lastValue(CACHE_DO_NOT_STORE) == "true") return response
        val body = response.body?.readByteArray() ?: ByteArray(0)
        cache.write(response.statusCode, response.headers, body, cacheKey)
        return HttpResponse.Builder(response.statusCode).addHeaders(response.headers).body(Buffer().write(body)).build()
    }

    /** Drops every stored response. */
    fun clear() = cache.clearAll()

    private fun List<HttpHeader>.lastValue(name: String) = lastOrNull { it.name.equals(name, ignoreCase = true) }?.value

    companion object {
        const val CACHE_KEY_HEADER = "X-APOLLO-CACHE-KEY"
        const val CACHE_FETCH_POLICY_HEADER = "X-APOLLO-CACHE-FETCH-POLICY"
        const val CACHE_OPERATION_TYPE_HEADER = "X-APOLLO-CACHE-OPERATION-TYPE"
        const val CACHE_EXPIRE_TIMEOUT_HEADER = "X-APOLLO-EXPIRE-TIMEOUT"
        const val CACHE_DO_NOT_STORE = "X-APOLLO-CACHE-DO-NOT-STORE"
        const val FROM_CACHE = "X-APOLLO-FROM-CACHE"

        /** The key of a request: a hash of its method, URL and body. */
        fun cacheKey(httpRequest: HttpRequest): String {
            val body = Buffer().also { httpRequest.body?.writeTo(it) }.readUtf8()
            return "${httpRequest.method.name}|${httpRequest.url}|$body".encodeUtf8().sha256().hex()
        }
    }
}
