/*
 * Declares the HTTP API of a video backend as a Retrofit interface, where each method stands for
 * one request and Retrofit builds the implementation at runtime from the annotations. Most methods
 * return RxJava Observables, so the Retrofit instance must have an RxJava call adapter registered.
 * loadGenres and reportMovieView return plain Calls, which send nothing until they are executed or
 * enqueued. Request bodies are untyped HashMaps serialized by the configured converter, and
 * responses are parsed into the model and deserializer types. The companion object holds
 * field-selection and filter strings that callers splice into the encoded query parameters.
 */
package de.seltato.everest.domain

import de.seltato.everest.db.Formats
import de.seltato.everest.domain.deserializer.FavoriteFormatDeserializer
import de.seltato.everest.domain.deserializer.FavoriteModificationDeserializer
import de.seltato.everest.domain.deserializer.LocalizationDeserializer
import de.seltato.everest.domain.deserializer.ValidatorDeserializer
import de.seltato.everest.model.json.AppConfig
import de.seltato.everest.model.json.BumperCollection
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Genres
import de.seltato.everest.model.json.MissedMoviesResponse
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.MovieStatistic
import de.seltato.everest.model.json.MovieStatistics
import de.seltato.everest.model.json.Movies
import de.seltato.everest.model.json.Status
import de.seltato.everest.model.json.TeaserSetIdListResponse
import de.seltato.everest.model.json.User

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

/**
 * Every fixed path starts with a slash, so Retrofit resolves it against the host root of the base
 * URL and drops any path segment the base URL carries.
 */
interface EverestService {

    /**
     * The fields selector is a literal in the path string, so every call sends the same selection,
     * and the nested list after "user" is sent as written. The body map holds whatever keys the
     * caller puts in it.
     */
    @POST("/v3/backend/loginByToken?fields=[\"id\",\"token\",\"clientId\",\"subscriptionState\",\"user\",[\"agb\"]]")
    fun reLogin(@Body body: HashMap<String, Any>): Observable<User>

    @POST("/v3/backend/register")
    fun sendRegistration(@Body body: HashMap<String, Any>): Observable<User>

    @POST("/v3/backend/recover")
    fun requestPasswordRecovery(
        @Body body: HashMap<String, Any>
    ): Observable<Status>

    /**
     * Uses the same fields selector as reLogin, so both login paths parse into the same User
     * shape.
     */
    @POST("/v3/backend/login?fields=[\"id\",\"token\",\"clientId\",\"subscriptionState\",\"user\",[\"agb\"]]")
    fun sendLogin(@Body body: HashMap<String, Any>): Observable<User>

    @GET("/v3/users/{user_id}")
    fun getEmail(@Path("user_id") userId: String): Observable<User>

    /**
     * The filter and the page size of 1000 are fixed, so any translations beyond the first page
     * are never requested by this call.
     */
    @GET("/v3/localizations/translations?fields=key,value&maxPerPage=1000&filter={\"Tags\":{\"startsWith\":[\"mobile\",\"player\",\"backend\",\"format\"]}}")
    fun loadLocalization(): Observable<LocalizationDeserializer.Localization>

    @GET("/v3/settings/station/nowtv?filter={\"Identifier\":{\"startsWithAny\":[\"app\",\"development.app\"]}}")
    fun loadAppConfig(): Observable<AppConfig>

    @PUT("/v3/users/{user_id}/privacy")
    fun sendAgbConfirmation(
        @Path("user_id") userId: String,
        @Body body: HashMap<String, Any>
    ): Observable<User>

    @GET("/v3/epgs/movies/nownext?fields=*,nowNextEpgTeasers")
    fun loadEPGItems(): Observable<EpgItems>

    /**
     * The fields list is split over two string literals only for line length, and the compiler
     * joins them into one constant, as annotation values require.
     */
    @GET(
        "/v3/formats?fields=id,title,titleGroup,searchAliasName,station," +
                "genres,szm.format,formatType"
    )
    /**
     * The filter is marked encoded, so Retrofit does not percent-encode it and the caller must
     * pass a value that is already URL-safe. Order, page and maxPerPage are encoded normally.
     */
    fun loadFormats(
        @Query(
            value = "filter",
            encoded = true
        ) filter: String,
        @Query("order") order: String,
        @Query("page") page: String,
        @Query("maxPerPage") maxPerPage: String
    ): Observable<Formats>

    /**
     * Takes the same parameters as loadFormats, but the fields list lacks formatType.
     */
    @GET(
        "/v3/formats?fields=id,title,titleGroup,searchAliasName,station," +
                "genres,szm.format"
    )
    fun loadTotalNumberOfItemsInFormatList(
        @Query(
            value = "filter",
            encoded = true
        ) filter: String,
        @Query("order") order: String,
        @Query("page") page: String,
        @Query("maxPerPage") maxPerPage: String
    ): Observable<Formats>

    @GET("/v3/formats/{format_id}")
    fun loadFormatById(@Path("format_id") formatId: String): Observable<Format>

    /**
     * Only fields skips encoding here, so the caller escapes that value, while name and station
     * are encoded by Retrofit.
     */
    @GET("/v3/formats/seo")
    fun loadFormatBySeoName(
        @Query("name") formatSeoName: String,
        @Query("station") station: String,
        @Query(
            value = "fields",
            encoded = true
        ) fields: String
    ): Observable<Format>

    @GET("/v3/movies/{episode_id}")
    fun loadEpisodeById(
        @Path("episode_id") episodeId: String,
        @Query(
            value = "fields",
            encoded = true
        ) fields: String
    ): Observable<Movie>

    /**
     * The type=next query is fixed in the path and is merged with the fields parameter that
     * Retrofit appends.
     */
    @GET("/v3/movies/{episode_id}/next?type=next")
    fun loadAutoPlayMovie(
        @Path("episode_id") episodeId: String,
        @Query(
            value = "fields",
            encoded = true
        ) fields: String
    ): Observable<Movie>

    @GET("/v3/movies/{episode_id}/context")
    fun loadVideoBarMovies(
        @Path("episode_id") episodeId: String,
        @Query(
            value = "fields",
            encoded = true
        ) fields: String
    ): Observable<Movies>

    @GET("/v3/movies/{format_seo_name}/{movie_seo_name}")
    fun loadEpisodeBySeoName(
        @Path("format_seo_name") formatSeoName: String,
        @Path("movie_seo_name") movieSeoName: String,
        @Query("station") station: String,
        @Query(
            value = "fields",
            encoded = true
        ) fields: String
    ): Observable<Movie>

    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it for the
     * request to happen.
     */
    @GET("/v3/genres?fields=name,seoUrl&maxPerPage=100")
    fun loadGenres(): Call<Genres>

    @GET("/v3/advertisements?fields=station,urlMobile,urlMobileHq,type&maxPerPage=500")
    fun loadAdvertisements(
        @Query(
            value = "filter",
            encoded = true
        ) filter: String
    ): Observable<BumperCollection>

    @GET("/v3/myprogramme/formats/{user_id}?fields=format&maxPerPage=500")
    fun loadFavoriteFormats(@Path("user_id") userId: String): Observable<FavoriteFormatDeserializer.FavoriteFormat>

    /**
     * The order value already holds a percent-encoded space, and Retrofit keeps a query written
     * into the relative URL as it stands, so the server receives "LastDate desc".
     */
    @GET("/v3/users/{user_id}/movieStatistics?fields=progress,timecode,movieId,hidden&order=LastDate%20desc&maxPerPage=500")
    fun getMovieStats(@Path("user_id") userId: String): Observable<MovieStatistics>

    @GET("/v3/movies/{episode_id}/statistic/{user_id}?fields=progress,timecode,movieId,hidden")
    fun getMovieStatisticFromMovie(
        @Path("episode_id") episodeId: String,
        @Path("user_id") userId: String
    ): Observable<MovieStatistic>

    /**
     * hideAll takes a body map even though the user is already named in the path.
     */
    @POST("/v3/users/{user_id}/movieStatistics/hideAll")
    fun hideAllMovieStats(
        @Path("user_id") userId: String,
        @Body body: HashMap<String, Any>
    ): Observable<MovieStatistic>

    @POST("/v3/movies/{episode_id}/statistic")
    fun sendMovieStats(
        @Path("episode_id") episodeId: String,
        @Body body: HashMap<String, Any>
    ): Observable<MovieStatistic>

    @GET("/v3/pages/{station}/{page_seo_name}?fields=id,title,szm,special")
    fun loadPageBySeoName(
        @Path("station") station: String,
        @Path("page_seo_name") pageSeoName: String
    ): Observable<TeaserSetIdListResponse>

    @POST("/v3/myprogramme/formats/newitem")
    fun addFavouriteFormat(@Body body: HashMap<String, Any>): Observable<FavoriteModificationDeserializer.FavoriteModification>

    /**
     * DELETE carries no body here, so both identifiers travel as query parameters. The formatId
     * Int is converted to its decimal text.
     */
    @DELETE("/v3/myprogramme/formats/delete")
    fun deleteFavouriteFormat(
        @Query("userId") userId: String,
        @Query("formatId") formatId: Int
    ): Observable<FavoriteModificationDeserializer.FavoriteModification>

    /**
     * fields, filter and order bypass encoding, so callers must escape them. Because maxPerPage is
     * nullable, Retrofit leaves the parameter out entirely when it is null.
     */
    @GET("/v3/movies")
    fun loadProgramMissedMovies(
        @Query(
            value = "fields",
            encoded = true
        ) fields: String,
        @Query(
            value = "filter",
            encoded = true
        ) filter: String,
        @Query(
            value = "order",
            encoded = true
        ) order: String,
        @Query("maxPerPage") maxPerPage: Int?
    ): Observable<MissedMoviesResponse>

    @POST
    fun checkConcurrency(
        @Url url: String,
        @Body body: HashMap<String, Any>
    ): Observable<ValidatorDeserializer.Status>

    /**
     * The response body is left as raw bytes; whoever executes the Call must close it.
     */
    @POST("/v3/movies/view")
    fun reportMovieView(@Body body: HashMap<String, Any>): Call<ResponseBody>

    @GET
    fun checkLiveBlocking(
        @Url url: String,
        @Query("station") station: String
    ): Observable<ValidatorDeserializer.Status>

    /**
     * All settings travel as query strings on a GET, so flags are passed as text. A null
     * deviceToken drops the token parameter.
     */
    @GET
    fun sendPushSettingsForToken(
        @Url url: String,
        @Query("key") authToken: String,
        @Query("token") deviceToken: String?,
        @Query("app") appId: String,
        @Query("receptionEnabled") receptionEnabled: String,
        @Query("soundEnabled") soundEnabled: String,
        @Query("badgeEnabled") badgeEnabled: String,
        @Query("personalisiert") arePushNotificationsPersonalized: String,
        @Query("eingeloggt") loggedIn: String
    ): Observable<ValidatorDeserializer.Status>

    /**
     * userToken and oldToken are nullable, so either may be left out of the request, while key,
     * token and app are always sent.
     */
    @GET
    fun registerDeviceForPush(
        @Url url: String,
        @Query("key") authToken: String,
        @Query("token") deviceToken: String,
        @Query("app") appId: String,
        @Query("userToken") userToken: String?,
        @Query("oldToken") oldToken: String?
    ): Observable<ValidatorDeserializer.Status>

    /**
     * A null message or token is omitted from the query, but key must always be present.
     */
    @GET
    fun sendAckToPushApi(
        @Url url: String,
        @Query("message") message: String?,
        @Query("token") deviceToken: String?,
        @Query("key") key: String
    ): Observable<ValidatorDeserializer.Status>

    companion object {

        // Public non-const vals are plain properties read through the companion, unlike the
        // private const vals, which are inlined.
        val episodeIdParam = "episode_id"
        val calendarType = "calendar"
        private const val pageIdParam = "page_id"
        private const val maxPerPageParam = "maxPerPage"
        // The field names carry no surrounding brackets, so the string can be embedded at the
        // start of a larger list. A nested array directly follows "pictures" and "manifest", as
        // the same syntax does after "user" in the login selector.
        private val episodeFields = "\"id\"," +
                "\"episode\"," +
                "\"season\"," +
                "\"free\"," +
                "\"title\"," +
                "\"isDrm\"," +
                "\"isStrictDrm1080p\"," +
                "\"articleShort\"," +
                "\"broadcastPreviewStartDate\"," +
                "\"broadcastStartDate\"," +
                "\"availableDate\"," +
                "\"duration\"," +
                "\"aspectRatio\"," +
                "\"dontCall\"," +
                "\"cornerLogo\"," +
                "\"productPlacementType\"," +
                "\"timeType\"," +
                "\"videoPlazaTags\"," +
                "\"alternateBroadcastDateText\"," +
                "\"blockadeText\"," +
                "\"fsk\"," +
                "\"isLiveStream\"," +
                "\"pictures\"," +
                "[\"default\",\"portrait\"]," +
                "\"manifest\"," +
                "[\"hls\",\"dash\",\"dashhd\"]," +
                "\"breakpoints\""
        // Wraps episodeFields in an outer array and appends "format" with its own nested list. The
        // text starts ["id","episode",... and ends with "contentBumper",["mobile","mobileHq"]]],
        // where the three closing brackets close the contentBumper list, the format list and the
        // outer array.
        val fullEpisodeFormatFields =
            "[$episodeFields" +
                    ",\"format\"," +
                    "[\"id\"," +
                    "\"title\"," +
                    "\"titleGroup\"," +
                    "\"station\"," +
                    "\"tabSpecialTeaserPosition\"," +
                    "\"tabSeason\"," +
                    "\"annualNavigation\"," +
                    "\"seasonNavigation\"," +
                    "\"formatTabs\"," +
                    "[\"id\"," +
                    "\"headline\"," +
                    "\"seoheadline\"," +
                    "\"emptyListText\"]," +
                    "\"genres\"," +
                    "\"szm\"," +
                    "\"icon\"," +
                    "\"formatType\"," +
                    "\"defaultLogo\"," +
                    "\"emptyListText\"," +
                    "\"videoPlazaAdTag\"," +
                    "\"contentBumper\"," +
                    "[\"mobile\",\"mobileHq\"]]]"
        // Built from the same pieces as fullEpisodeFormatFields, with the same bracket nesting and
        // closing order.
        val fullEpisodeFormatFieldsList =
            "[$episodeFields" +
                    ",\"format\"," +
                    "[\"id\"," +
                    "\"title\"," +
                    "\"titleGroup\"," +
                    "\"station\"," +
                    "\"tabSpecialTeaserPosition\"," +
                    "\"tabSeason\"," +
                    "\"annualNavigation\"," +
                    "\"seasonNavigation\"," +
                    "\"formatTabs\"," +
                    "[\"id\"," +
                    "\"headline\"," +
                    "\"seoheadline\"," +
                    "\"emptyListText\"]," +
                    "\"genres\"," +
                    "\"szm\"," +
                    "\"icon\"," +
                    "\"formatType\"," +
                    "\"defaultLogo\"," +
                    "\"emptyListText\"," +
                    "\"videoPlazaAdTag\"," +
                    "\"contentBumper\"," +
                    "[\"mobile\",\"mobileHq\"]]]"
        // A filter fragment with no outer braces, so a caller can combine it with other conditions
        // inside one filter object, for example {"Station":{"containsIn":["rtl",...,"geo"]}} when
        // used alone. It still needs URL escaping before being passed to an encoded filter
        // parameter.
        val stationFilter =
            "\"Station\":{" +
                    "\"containsIn\":[" +
                    "\"rtl\"," +
                    "\"rtl2\"," +
                    "\"vox\"," +
                    "\"superrtl\"," +
                    "\"nitro\"," +
                    "\"ntv\"," +
                    "\"rtlplus\"," +
                    "\"toggoplus\"," +
                    "\"tvnow\"," +
                    "\"watchbox\"," +
                    "\"nowus\"," +
                    "\"passion\"," +
                    "\"living\"," +
                    "\"crime\"," +
                    "\"geo\"]}"
        private const val yearParam = "year"
        private const val monthParam = "month"
        private const val seasonParam = "season"
        private const val idParam = "id"
        private const val formatIdParam = "format_id"
        private const val formatTabIdParam = "format_tab_id"
    }
}
