/*
 * Holds three Retrofit clients for the premium API, built once when the object is first used and
 * shared afterwards. The Moshi client and the first Gson client share one OkHttp client that sends
 * the auth token. The third Gson client uses a second OkHttp client without it. All three use the
 * same BuildConfig base URL and the same TvNowService interface, and the getters just return the
 * stored instances.
 */
package de.seltato.everest.domain

import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import de.seltato.everest.domain.deserializer.LoginDeserializer
import de.seltato.everest.domain.deserializer.RequestErrorDeserializer
import de.seltato.everest.model.json.RequestError
import de.seltato.everest.model.json.User
import de.seltato.everest.model_premium.Page
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.everest.model_premium.Video
import de.seltato.tvnow.BuildConfig

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

import rx.Observable

object PremiumApiClient {

    private val moshiService: TvNowService
    private val gsonService: TvNowService
    private val gsonServiceWithoutToken: TvNowService

    init {
        // Logging is always BASIC here, whatever the build variant. This first client is captured
        // by moshiService and gsonService before the variable is reassigned below.
        var client = createHttpClient(HttpLoggingInterceptor.Level.BASIC, true)
        moshiService = Retrofit.Builder()
                .baseUrl(BuildConfig.PREMIUM_API_ENDPOINT)
                .addConverterFactory(MoshiConverterFactory.create(
                        Moshi.Builder()
                            .add(NullToEmptyStringAdapter)
                            .add(KotlinJsonAdapterFactory())
                            .build()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(TvNowService::class.java)

        // Only User and RequestError get custom Gson deserializers; Page, TeaserSet and Video have
        // none registered here.
        gsonService = Retrofit.Builder()
                .baseUrl(BuildConfig.PREMIUM_API_ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create(
                        GsonBuilder()
                                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                                .registerTypeAdapter(User::class.java, LoginDeserializer())
                                .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
                                .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(TvNowService::class.java)

        // Reassigning client affects only the service built after this line.
        client = createHttpClient(HttpLoggingInterceptor.Level.BASIC, false)

        gsonServiceWithoutToken = Retrofit.Builder()
                .baseUrl(BuildConfig.PREMIUM_API_ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create(
                        GsonBuilder()
                                .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                                .registerTypeAdapter(User::class.java, LoginDeserializer())
                                .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
                                .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(TvNowService::class.java)
    }

    fun getMoshiService(): TvNowService {
        return moshiService
    }

    fun getGsonService(): TvNowService {
        return gsonService
    }

    fun getGsonServiceWithoutToken(): TvNowService {
        return gsonServiceWithoutToken
    }

    /**
     * Same chain as in EverestServiceFactory, with ErrorInterceptor added last, so it receives
     * each request after HeaderInterceptor has added its headers.
     */
    private fun createHttpClient(level: HttpLoggingInterceptor.Level, addAuthToken: Boolean): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(level))
                .addInterceptor(HeaderInterceptor(addAuthToken))
                .addInterceptor(ErrorInterceptor())
                .build()
    }

    interface TvNowService {
        /**
         * encoded = true inserts pageUrl verbatim, so its slashes form path segments instead of
         * being escaped. Query values are not re-escaped either, so callers must pass them already
         * encoded. The empty default map adds no query string.
         */
        @GET("{page_url}")
        fun loadPage(@Path(value = "page_url", encoded = true) pageUrl: String, @QueryMap(encoded = true) filters: Map<String, String> = HashMap()): Observable<Page>

        /**
         * Same encoding rules as loadPage, applied to moduleUrl and its filters.
         */
        @GET("{module_url}")
        fun loadTeaserSet(@Path(value = "module_url", encoded = true) moduleUrl: String, @QueryMap(encoded = true) filters: Map<String, String> = HashMap()): Observable<TeaserSet>

        /**
         * videoId uses normal path encoding, so a slash inside it is escaped instead of adding a
         * path segment.
         */
        @GET("video/{videoId}/next")
        fun getNextVideo(@Path("videoId") videoId: String): Observable<Video>

        /**
         * The body map is serialized by the converter of whichever service makes the call. The
         * User result goes through LoginDeserializer only on the two Gson services.
         */
        @POST("backend/loginByToken")
        fun reLogin(@Body body: HashMap<String, Any>): Observable<User>

        @POST("backend/login")
        fun sendLogin(@Body body: HashMap<String, Any>): Observable<User>

        @PUT("backend/registerAdditionalProperties/{userId}")
        fun registerAdditionalProperties(@Path("userId") userId: String, @Body body: HashMap<String, Any>): Observable<User>

        @POST("backend/register")
        fun register(@Body body: HashMap<String, Any>): Observable<User>
    }
}
