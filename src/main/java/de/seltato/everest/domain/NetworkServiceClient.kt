/*
 * Wraps the app's backend calls in RxJava observables and keeps the client-side state those calls
 * share. Three service instances are built once in init, and most public methods add a timeout and
 * schedulers before returning. Content requests go through getData, which looks in memoryCache
 * first and falls back to a network call chosen by Request.Type; network results are stored under
 * Request.name. Session code stores the user in preferences through saveUserData, runs a
 * timer-driven re-login loop (startTimerReLogin → startReLogin → startTimerReLogin), and wipes
 * user data and the cache on logout. Formats are downloaded page by page into DbManager, with
 * preference timestamps limiting how often a download runs.
 */
package de.seltato.everest.domain

import android.content.Context
import android.net.ConnectivityManager
import android.text.format.DateUtils

import com.auth0.android.jwt.JWT

import de.seltato.everest.EverestApp
import de.seltato.everest.controller.MovieStatisticsController
import de.seltato.everest.db.DbManager
import de.seltato.everest.domain.deserializer.LocalizationDeserializer
import de.seltato.everest.model.AbstractData
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.AppConfig
import de.seltato.everest.model.json.BumperCollection
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.Genres
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.MovieStatistic
import de.seltato.everest.model.json.Status
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.User
import de.seltato.everest.model_premium.Module
import de.seltato.everest.model_premium.Page
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.everest.model_premium.Video
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.PerformanceUtil

import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.schedulers.Schedulers
import rx.schedulers.Schedulers.io

import timber.log.Timber

/**
 * Singleton, so every caller shares one memoryCache, one re-login timer and one set of format
 * counters; the services are created on first access to the object.
 */
object NetworkServiceClient {

    /**
     * Implemented by callers of getMovieStatsTeaserSet; called from that method's completion
     * handler, or at once when there are no statistics to load.
     */
    interface MovieStatisticCallBack {
        fun onFinished()
    }

    /**
     * Keyed by Request.name: getDataFromNetwork writes to it and getDataFromMemoryCache reads from
     * it. clearCache, clearStaleCache and any network error clear the whole map. Writes happen on
     * io threads, hence the concurrent map; it rejects null keys and values, which is why the
     * writer forces the key non-null.
     */
    val memoryCache = ConcurrentHashMap<String, Any>()
    /**
     * Filled once by loadBumperCollection on a background thread; while it is non-null, later
     * calls to loadBumperCollection return without a request.
     */
    var bumperCollection: BumperCollection? = null

    /**
     * Reset to 0 at the start of each format download and incremented once for every page response
     * that arrives.
     */
    var loadedFormatPages: Int = 0
    /**
     * In seconds for every timeout() below; init replaces it with 10000 in debug mode and 60
     * otherwise.
     */
    private var requestTimeout = 60
    /**
     * Number of 250-item pages computed from the total count reported by the server; the range of
     * page requests in loadFormats depends on it.
     */
    var formatRequestCount = 0
    /**
     * Guard that allows only one re-login timer at a time; it is cleared when the timer completes
     * or fails, and by stopReLogin.
     */
    var timerRunning = false
    /**
     * Holds the pending timer so stopReLogin can cancel it; only this object can assign it.
     */
    var reLoginSubscription: Subscription? = null
        private set

    /**
     * Used for most requests; the other two instances come from the same factory and differ only
     * in the Service kind they were created with.
     */
    val everestService: EverestService
    private val everestServiceWithoutToken: EverestService
    val validatorService: EverestService


    init {
        requestTimeout = if (AppSession.debugMode) 10000 else 60
        // One factory, built from the session's build variant and API endpoint, produces all three
        // services, so the three share endpoint settings.
        val everestServiceFactory = EverestServiceFactory(AppSession.buildVariant, AppSession.everestApiEndpoint)
        everestService = everestServiceFactory.createService(EverestServiceFactory.Service.EverestService)
        everestServiceWithoutToken = everestServiceFactory.createService(EverestServiceFactory.Service.EverestServiceWithoutToken)
        validatorService = everestServiceFactory.createService(EverestServiceFactory.Service.ValidatorService)
    }

    /**
     * Both calls return early when their data is still fresh, so calling this method repeatedly is
     * cheap.
     */
    fun loadInitialData() {
        loadFormats(false)
        loadBumperCollection()
    }

    /**
     * The config is stored in AppSession inside doOnNext, so it is saved before the subscriber on
     * the main thread receives it. A response slower than requestTimeout seconds ends in a
     * TimeoutException.
     */
    fun fetchAppConfig(): Observable<AppConfig> {
        return everestServiceWithoutToken
            .loadAppConfig()
            .doOnNext { appConfig -> AppSession.saveAppConfig(appConfig) }
            .timeout(requestTimeout.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * If a cached localization exists and is up to date, it is returned at once without a network
     * call; otherwise a fresh copy is downloaded and saved before delivery.
     */
    fun fetchLocalization(): Observable<LocalizationDeserializer.Localization> {
        val localization = AppSession.getLocalization()

        return if (localization != null && localization.isUpToDate) {
            Observable.just(localization)
        } else {
            everestServiceWithoutToken
                .loadLocalization()
                .doOnNext { loc -> AppSession.saveLocalization(loc) }
                .timeout(requestTimeout.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Computed again on each read. It returns an empty string, meaning no filter, when there are
     * no inactive station ids. Otherwise it builds a JSON containsIn filter and URL-encodes it; if
     * encoding fails, the unencoded JSON is returned.
     */
    private val formatFilter: String
        get() {
            val ids = AppSession.getInactiveStationIds()
            if (ids.isEmpty()) {
                return ""
            }

            var params = "{\"Station\":{\"containsIn\":[$ids]}}"
            try {
                params = URLEncoder.encode(params, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                Timber.e("loadFormats: $e")
            }

            return params
        }

    /**
     * No timeout and no memoryCache lookup here; getDataFromNetwork also handles EPG_LIVE_TV for
     * the cached path.
     */
    fun fetchEpgItems(): Observable<EpgItems> {
        return everestService
                .loadEPGItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only modules whose layout passes isValidLayout are requested. concatMapEager subscribes to
     * every module request at once but emits the results in module order. One Request object is
     * shared: each inner call overwrites moduleUrl, which works because fetchTeaserSet reads the
     * parameter while it builds the observable.
     */
    fun loadTeaserSets(page: Page): Observable<TeaserSet> {
        val teaserSetRequest = Request(Request.Type.TEASER_SET)

        val moduleList = page.moduleList
        val validModuleList : MutableList<Module> = mutableListOf()

        for (module in moduleList) {
            if (EverestDataHelper.isValidLayout(module.moduleLayout)) {
                validModuleList.add(module)
            }
        }

        // With no valid modules, range(0, 0) emits nothing and the returned observable completes
        // empty.
        return Observable
                .range(0, validModuleList.size)
                .concatMapEager { teasetSetIndex ->
                    val module = validModuleList[teasetSetIndex]
                    Timber.d("loadTeaserSets: ---> teasetSetId: " + module.id)
                    val url = module.moduleUrl.trim(*charArrayOf())
                    teaserSetRequest.putParam("moduleUrl", url)
                    fetchTeaserSet(teaserSetRequest)
                }
    }

    /**
     * Same filtering as loadTeaserSets, but concatMap waits for each module's request to finish
     * before starting the next one, so requests run one after another instead of in parallel.
     */
    fun loadCustomTeaserSets(page: Page): Observable<TeaserSet> {
        val teaserSetRequest = Request(Request.Type.TEASER_SET)

        val moduleList = page.moduleList
        val validModuleList: MutableList<Module> = mutableListOf()

        for (module in moduleList) {
            if (EverestDataHelper.isValidLayout(module.moduleLayout)) {
                validModuleList.add(module)
            }
        }

        return Observable
                .range(0, validModuleList.size)
                .concatMap { teasetSetIndex ->
                    val module = validModuleList[teasetSetIndex]
                    Timber.d("loadTeaserSets: ---> teasetSetId: " + module.id)
                    val url = module.moduleUrl.trim(*charArrayOf())
                    teaserSetRequest.putParam("moduleUrl", url)
                    fetchTeaserSet(teaserSetRequest)
                }
    }

    /**
     * Uses isValidFormatLayout instead of isValidLayout, and calls the teaser-set endpoint
     * directly with query filters. Only the episodeId and include query parameters are passed on;
     * any other query parameters are dropped.
     */
    fun loadDetailTeaserSets(page: Page): Observable<TeaserSet> {
        val moduleList = page.moduleList
        val validModuleList: MutableList<Module> = mutableListOf()
        for (module in moduleList) {
            if (EverestDataHelper.isValidFormatLayout(module.moduleLayout)) {
                validModuleList.add(module)
            }
        }

        return Observable
                .range(0, validModuleList.size)
                .concatMap { teasetSetIndex ->
                    val module = validModuleList[teasetSetIndex]
                    var apiEndpoint = module.moduleUrl.trim(*charArrayOf())
                    val filters = HashMap<String, String>()
                    // Example: a module URL of "host/p?episodeId=5&include=w&x=1" becomes the
                    // endpoint "host/p" with the filters {episodeId=5, include=w}.
                    if (apiEndpoint.contains("?")) {
                        // The scheme is added only so the URL parser accepts the string. If
                        // parsing still fails, the result is null, no filters are added, and the
                        // query part is cut off anyway.
                        val urlWithFilters = "https://$apiEndpoint".toHttpUrlOrNull()

                        val episodeId = urlWithFilters?.queryParameter("episodeId")
                        if (episodeId != null) {
                            filters["episodeId"] = episodeId
                        }

                        val widgetName = urlWithFilters?.queryParameter("include")
                        if (widgetName != null) {
                            filters["include"] = widgetName
                        }

                        apiEndpoint = apiEndpoint.split("?").toTypedArray()[0]
                    }

                    Timber.d("loadDetailTeaserSets: $apiEndpoint | filters: $filters")
                    // Errors become an empty stream, so one failing module is skipped and the
                    // modules after it still load.
                    PremiumApiClient.getMoshiService().loadTeaserSet(apiEndpoint, filters)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .switchIfEmpty(Observable.empty())
                            .onErrorResumeNext(Observable.empty())
                }
    }

    /**
     * The request name becomes the memoryCache key, so every episode id gets its own entry. A null
     * id produces a key ending in "=null".
     */
    fun getEpisodeById(episodeId: Int?): Observable<Any> {
        Timber.d("getEpisodeByEpisodeId: episodeId: $episodeId")
        val name = "getEpisodeByEpisodeId" + EverestService.episodeIdParam + "=" + episodeId
        val episodeRequest = Request(Request.Type.EPISODE_BY_ID)
        episodeRequest.name = name
        episodeRequest.putParam(EverestService.episodeIdParam, episodeId)
        return getData(episodeRequest)
    }

    fun getVideoBarMovies(episodeId: String): Observable<Any> {
        Timber.d("getVideoBarMovies: episodeId: $episodeId")
        val name = "getVideoBarMovies" + EverestService.episodeIdParam + "=" + episodeId
        val episodeRequest = Request(Request.Type.VIDEO_BAR_MOVIES)
        episodeRequest.name = name
        episodeRequest.putParam(EverestService.episodeIdParam, episodeId)
        return getData(episodeRequest)
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. The key joins year, month and day without
     * separators. The Calendar object itself is passed on as the parameter and read again in
     * loadProgramMissed.
     */
    fun getProgramMissed(calendar: Calendar): Observable<Any> {
        Timber.d("getProgramMissed: pageId: $calendar")
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val name = "getProgramMissed" + EverestService.calendarType + "=" + year + month + day
        val episodeRequest = Request(Request.Type.PROGRAM_MISSED)
        episodeRequest.name = name
        episodeRequest.putParam(EverestService.calendarType, calendar)
        return getData(episodeRequest)
    }

    /**
     * concat subscribes to the network source only if the memory source completes without an item
     * that passes the predicate. first() then keeps only an item that is AbstractData and up to
     * date. Items of other types, or stale ones, are rejected, and if nothing passes, first()
     * emits NoSuchElementException. A stale network result is still written to the cache on its
     * way through.
     */
    fun getData(request: Request): Observable<Any> {
        Timber.d("Performance-------------------------------- ")
        PerformanceUtil.startMeasure("getData", request.name)
        return Observable.concat<Any>(getDataFromMemoryCache(request), getDataFromNetwork(request))
                .first { o ->
                    val abstractData = o as? AbstractData
                    val isTimeValid = abstractData?.isUpToDate ?: false
                    if (isTimeValid) {
                        val result = PerformanceUtil.stopMeasure("getData", request.name)
                        Timber.d("getData: " + request.name + ": isUpToDate | result: " + result)
                    } else {
                        Timber.d("getData: " + request.name + ": download needed")
                    }
                    Timber.d("Performance-----end------------------------ ")
                    isTimeValid
                }
                .subscribeOn(io())
                .observeOn(mainThread())
    }

    /**
     * The lookup runs at subscription time, not when this method is called. On a miss, null is
     * emitted and then removed by the filter, so the stream simply completes and concat moves on
     * to the network.
     */
    fun getDataFromMemoryCache(request: Request): Observable<Any> {
        val key = request.name

        return Observable.create(Observable.OnSubscribe<Any> { subscriber ->
            val alreadyAvailable = memoryCache[key]
            if (alreadyAvailable != null) {
                Timber.d("getDataFromMemoryCache: memoryMap: $key")
            }
            subscriber.onNext(alreadyAvailable)
            subscriber.onCompleted()
        }).filter { o -> o != null }
                .doOnError { throwable -> if (throwable != null) Timber.d("getDataFromMemoryCache: Error:" + throwable.cause) }
    }

    /**
     * Picks the backend call from request.type. Types without a branch produce an empty stream,
     * which makes getData fail with NoSuchElementException.
     */
    fun getDataFromNetwork(request: Request): Observable<*> {
        val key = request.name

        var networkCall: Observable<*>? = null
        when (request.type) {
            Request.Type.EPG_LIVE_TV -> networkCall = everestService.loadEPGItems()
            Request.Type.EPISODE_BY_ID -> networkCall = loadEpisodeById(request)
            Request.Type.AUTO_PLAY_MOVIE -> networkCall = loadAutoPlayMovie(request)
            Request.Type.VIDEO_BAR_MOVIES -> networkCall = loadVideoBarMovies(request)
            Request.Type.PROGRAM_MISSED -> networkCall = loadProgramMissed(request)
            Request.Type.TEASER_SET -> networkCall = fetchTeaserSet(request)
            else -> networkCall = Observable.empty<Any>()
        }

        // Every emitted item replaces the cache entry for this request name.
        return networkCall!!.doOnNext { data -> memoryCache[key!!] = data
            Timber.d("getDataFromNetwork: doOnNext: $key")
        }.doOnError { throwable -> if (throwable != null) Timber.d("getDataFromNetwork: key: $key | error: " + throwable.cause)
            // Any network error empties the whole cache, not just this request's entry.
            clearCache()
        }
    }

    /**
     * The cache is cleared only if more than 10 minutes have passed since the stored timestamp,
     * for example 11 minutes. The timestamp is refreshed on every call, so frequent calls keep
     * pushing the 10-minute window forward. A missing timestamp reads as 0, so the first call
     * clears the cache.
     */
    fun clearStaleCache() {
        val lastUpdateTimestamp = PrefsHelper.getLong("last_time_data_loaded", 0)
        val currentDate = System.currentTimeMillis()
        if (currentDate - lastUpdateTimestamp > DateUtils.MINUTE_IN_MILLIS * 10) {
            memoryCache.clear()
        }
        PrefsHelper.saveLong("last_time_data_loaded", System.currentTimeMillis())
    }

    /**
     * Also resets the stale-cache timestamp, so clearStaleCache will not clear again for the next
     * 10 minutes.
     */
    fun clearCache() {
        memoryCache.clear()
        PrefsHelper.saveLong("last_time_data_loaded", System.currentTimeMillis())
    }

    /**
     * moduleUrl is read right away, not on subscription; a missing parameter fails the cast here,
     * before any observable is returned. Errors become an empty stream, so callers receive no
     * teaser set instead of an error.
     */
    fun fetchTeaserSet(request: Request): Observable<TeaserSet> {
        val moduleUrl = request.params["moduleUrl"] as String
        return PremiumApiClient.getMoshiService()
                .loadTeaserSet(moduleUrl)
                .subscribeOn((Schedulers.newThread()))
                .observeOn(mainThread())
                .switchIfEmpty(Observable.empty())
                .onErrorResumeNext(Observable.empty())
    }

    /**
     * toString() turns a missing id into the text "null". If encoding fails, the fields parameter
     * is sent as an empty string.
     */
    fun loadEpisodeById(request: Request): Observable<*> {
        val episodeId = request.params[EverestService.episodeIdParam].toString()
        var params = ""

        try {
            params = URLEncoder.encode(EverestService.fullEpisodeFormatFields, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e("loadEpisodeById: $e")
        }

        return everestService
                .loadEpisodeById(episodeId, params)
                .subscribeOn((Schedulers.newThread()))
                .observeOn(mainThread())
    }

    /**
     * No schedulers are set here; getData applies io and main-thread scheduling to the whole
     * chain.
     */
    private fun loadAutoPlayMovie(request: Request): Observable<*> {
        val episodeId = request.params[EverestService.episodeIdParam].toString()
        var params = ""

        try {
            params = URLEncoder.encode(EverestService.fullEpisodeFormatFields, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e("loadAutoPlayMovie: $e")
        }

        return everestService.loadAutoPlayMovie(episodeId, params)
    }

    /**
     * Same request shape as loadAutoPlayMovie, sent to the video-bar endpoint.
     */
    private fun loadVideoBarMovies(request: Request): Observable<*> {
        val episodeId = request.params[EverestService.episodeIdParam].toString()
        var params = ""

        try {
            params = URLEncoder.encode(EverestService.fullEpisodeFormatFields, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e("loadAutoPlayMovie: $e")
        }

        return everestService.loadVideoBarMovies(episodeId, params)
    }

    /**
     * Reads the Calendar stored by getProgramMissed and requests up to 500 episodes broadcast on
     * that day, ordered by broadcast start time, ascending. Only the field list and the order are
     * URL-encoded.
     */
    fun loadProgramMissed(request: Request): Observable<*> {
        val pageId = request.params[EverestService.calendarType] as Calendar
        val year = pageId.get(Calendar.YEAR)
        val month = pageId.get(Calendar.MONTH) + 1
        val day = pageId.get(Calendar.DAY_OF_MONTH)
        var params = ""
        var orderBy = ""
        var filterBy = ""

        try {
            filterBy = URLEncoder.encode(EverestService.fullEpisodeFormatFieldsList, "UTF-8")
            orderBy = URLEncoder.encode("BroadcastStartDate asc", "UTF-8")
            params = "{\"BroadcastStartDate\":{\"between\":{\"start\":\"" + year + "-" + month + "-" + day +
                    "+00:00:00\",\"end\":\"" + year + "-" + month + "-" + day + ""
        } catch (e: UnsupportedEncodingException) {
            Timber.e("loadProgramMissed: $e")
        }

        return everestService.loadProgramMissedMovies(filterBy, params, orderBy, 500)
    }

    /**
     * Removes last_login, the cache and the stored user before the request, so a failed login
     * leaves the app logged out. saveUserData runs on an io thread before the main thread receives
     * the user. timeout() covers the whole request.
     */
    fun login(email: String, password: String, deviceId: String): Observable<User> {
        PrefsHelper.removePref("last_login")
        clearCache()
        clearUserData()
        AppSession.limitAdTracking = true
        val map = HashMap<String, Any>()
        map["email"] = email
        map["password"] = password
        map["deviceToken"] = deviceId
        map["deviceType"] = if (AppSession.userTrackingAllowed) "Android Phone" else "Android Tablet"
        return PremiumApiClient.getGsonService().sendLogin(map)
                .doOnNext { user -> saveUserData(user) }
                .subscribeOn(io())
                .timeout((requestTimeout.toLong()), TimeUnit.SECONDS)
                .observeOn(mainThread())
    }

    /**
     * A user without a valid token, or an HTTP 401, triggers logout. A valid token is saved and
     * the re-login timer is restarted. Other errors reach the subscriber unchanged.
     */
    fun reLogin2(): Observable<User> {
        val map = HashMap<String, Any>()
        map["deviceToken"] = AppSession.getDeviceId()
        map["deviceType"] = if (AppSession.userTrackingAllowed) "Android Phone" else "Android Tablet"

        if (AppSession.debugMode) {
            Timber.d("sendReLogin_USER_TOKEN: <hidden>")
        }

        return PremiumApiClient.getGsonService().reLogin(map)
                .subscribeOn(io())
                .observeOn(mainThread())
                .doOnNext { user ->
                    if (user.hasValidToken()) {
                        saveUserData(user)
                        startTimerReLogin()
                    } else {
                        logout()
                    }
                }
                .doOnError { throwable ->
                    if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        logout()
                    }
                }
    }

    /**
     * Does nothing for users without a token, or while a timer is already pending. The delay is
     * the app config's revalidateInterval in seconds. The timer emits once and completes, and
     * completion calls startReLogin. Together with startReLogin this makes a repeating
     * revalidation loop.
     */
    fun startTimerReLogin() {
        if (!AppSession.hasUserToken()) {
            Timber.d("startTimerReLogin: Not a Premium User")
            return
        }

        if (!timerRunning) {
            timerRunning = true

            val revalidateInterval = AppSession.getAppConfig().revalidateInterval

            Timber.d("startTimerReLogin: revalidate: " + revalidateInterval)

            reLoginSubscription = Observable
                    .timer(revalidateInterval.toLong(), TimeUnit.SECONDS)
                    .subscribe(object : Observer<Long> {

                        override fun onCompleted() {
                            Timber.d("onCompleted: ")
                            // Releases the finished timer before startReLogin may store a new one
                            // in the same field.
                            if (reLoginSubscription != null && reLoginSubscription != null && !reLoginSubscription!!.isUnsubscribed) {
                                reLoginSubscription!!.unsubscribe()
                            }
                            // Must be reset before startReLogin runs, or the guard in
                            // startTimerReLogin would block rescheduling.
                            timerRunning = false
                            startReLogin()
                        }

                        override fun onError(e: Throwable) {
                            Timber.d("onError: $e")
                            if (reLoginSubscription != null && reLoginSubscription != null && !reLoginSubscription!!.isUnsubscribed) {
                                reLoginSubscription!!.unsubscribe()
                            }
                            // After a timer error the flag is cleared but no re-login is
                            // scheduled, so the loop stops until startTimerReLogin is called
                            // again.
                            timerRunning = false
                        }

                        override fun onNext(l: Long?) {
                            Timber.d("onNext: ")
                        }
                    })
        } else {
            Timber.d("startTimerReLogin: Already running")
        }
    }

    /**
     * Offline, it only schedules the timer again, so revalidation is retried after another full
     * interval. Online, a valid user restarts the timer and an invalid one logs out. On an error
     * other than 401 the error is only logged, and no new timer is scheduled.
     */
    fun startReLogin() {
        Timber.d("startReLogin: ")

        val map = HashMap<String, Any>()
        map["deviceToken"] = AppSession.getDeviceId()

        if (!AppSession.hasUserToken()) {
            Timber.d("startReLogin: Not a Premium User")
            return
        }

        if (hasNetworkConnection()) {
            PremiumApiClient.getGsonService().reLogin(map)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(
                            { user ->
                                if (user.hasValidToken()) {
                                    saveUserData(user)
                                    startTimerReLogin()
                                } else {
                                    logout()
                                }
                            },
                            { throwable ->
                                Timber.d("startReLogin: $throwable")
                                if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    logout()
                                }
                            })
        } else {
            startTimerReLogin()
        }
    }

    /**
     * Cancels a pending timer, if any, and clears the guard so a later startTimerReLogin can start
     * a new one.
     */
    fun stopReLogin() {
        Timber.d("stopReLogin: ")
        if (reLoginSubscription != null && !reLoginSubscription!!.isUnsubscribed) {
            reLoginSubscription!!.unsubscribe()
        }

        timerRunning = false
    }

    /**
     * Removes the stored user data and navigation preferences and clears the content cache.
     */
    fun logout() {
        Timber.d("logout: ")
        clearUserData()
        PrefsHelper.resetNavigationPrefs()
        AppSession.limitAdTracking = true
        clearCache()
    }

    /**
     * Each user field is written to its own preference key, and last_login is set to the current
     * time. The token is parsed as a JWT only when it is non-empty, and the value of one claim is
     * stored.
     */
    fun saveUserData(user: User) {
        if (AppSession.debugMode) {
            Timber.d("saveUserData_USER_TOKEN: <hidden>")
        }

        PrefsHelper.saveString("user_id", user.id)
        PrefsHelper.saveString("user_token", user.token)
        PrefsHelper.saveString("client_id", user.clientId)
        PrefsHelper.saveString("subscription_user_state", user.subscriptionState)
        PrefsHelper.saveString("user_state", user.getReportingMappedSubscriptionState())
        PrefsHelper.saveLong("last_login", System.currentTimeMillis())

        if (!user.token.isNullOrEmpty()) {

            val jwt = JWT(user.token!!)
            val claim = jwt.getClaim("")
            PrefsHelper.saveString("", claim.asString())
        }
    }

    /**
     * Removes the login-related keys and favorite_formats.
     */
    fun clearUserData() {
        PrefsHelper.removePref("user_id")
        PrefsHelper.removePref("user_token")
        PrefsHelper.removePref("prefs_login_cookie")
        PrefsHelper.removePref("subscription_user_state")
        PrefsHelper.removePref("user_state")
        PrefsHelper.removePref("favorite_formats")
    }

    /**
     * The user id comes from preferences, so saveUserData must have run before this call. The
     * marketing key is left out entirely when the argument is null.
     */
    fun sendAgbConfirmation(isConfirmed: Boolean, marketingEmails: Boolean?): Observable<*> {
        val userId = PrefsHelper.getString("user_id")
        val map = HashMap<String, Any>()
        map[""] = isConfirmed
        if (marketingEmails != null) {
            map["receiveMarketingEmails"] = marketingEmails
        }
        return everestService.sendAgbConfirmation(userId, map)
                .timeout((requestTimeout.toLong()), TimeUnit.SECONDS)
                .subscribeOn(io())
                .observeOn(mainThread())
    }

    /**
     * Sent through the service without a token.
     */
    fun requestPasswordRecovery(email: String): Observable<Status> {
        val map = HashMap<String, Any>()
        map["email"] = email
        return everestServiceWithoutToken.requestPasswordRecovery(map)
                .subscribeOn(io())
                .observeOn(mainThread())
    }

    /**
     * Returns early unless a reload is forced, the database has no formats, or the format interval
     * has passed. The timestamp is saved before any request, so a failed download still counts as
     * recent until the interval passes. The database is dropped before the new data arrives.
     */
    fun loadFormats(clearData: Boolean) {
        if (!clearData && DbManager.hasFormats() && !isDownloadNeeded("formats_last_timestamp")) {
            return  // we have data and don't need an update
        }

        loadGenres()

        loadedFormatPages = 0

        PrefsHelper.saveLong("formats_last_timestamp", System.currentTimeMillis())

        DbManager.dropDatabase()

        PerformanceUtil.startMeasure("loadFormats", "formats")

        val maxFilter = formatFilter
        Timber.d("loadFormats: maxFilter: $maxFilter")

        // A request for one item on page 1 is made only to read totalAmount.
        everestService.loadTotalNumberOfItemsInFormatList(maxFilter, "", "1", "1")
                .subscribeOn((Schedulers.io()))
                .observeOn(Schedulers.newThread())
                .subscribe({ returnedFormats ->
                    val remainder = returnedFormats.totalAmount % 250
                    formatRequestCount = returnedFormats.totalAmount / 250 + 1
                    if (remainder == 0) {
                        formatRequestCount--
                    }

                    Timber.d("loadFormats: total amount: " + returnedFormats.totalAmount + " | formatRequestCount: " + formatRequestCount)

                    // flatMap runs the page requests concurrently, so pages may be inserted in any
                    // order. stopMeasure is called for every page, not only the last one.
                    Observable
                            .range(1, formatRequestCount)
                            .flatMap { pageIndex ->
                                // send request
                                val filter = formatFilter
                                Timber.d("loadFormats: ---> filter: $filter")
                                everestService.loadFormats(filter, "", pageIndex.toString(), "250")
                            }
                            .subscribe({ formats ->
                                loadedFormatPages++
                                PerformanceUtil.stopMeasure("loadFormats", "formats")
                                if (!formats.formatList.isEmpty()) {
                                    Timber.d("loadFormats: size: " + formats.formatList.size)
                                    DbManager.bulkInsertFormats(formats)
                                } else {
                                    Timber.d("loadFormats: empty")
                                }
                            }) { throwable ->
                                Timber.d("loadFormats throwable: $throwable")
                                // The boolean tells the receiver which step failed: false here,
                                // for a page request, and true below, for the count request.
                                val events = AppEvents()
                                EventBus.getDefault().post(events.DbFormatsErrorEvent(false, throwable))
                            }
                }) { throwable ->
                    Timber.d("loadFormats throwable: $throwable")
                    val events = AppEvents()
                    EventBus.getDefault().post(events.DbFormatsErrorEvent(true, throwable))
                }
    }

    /**
     * Runs asynchronously and does not wait for the format download. The body is stored as JSON;
     * failures are ignored, and any previously stored genres are kept.
     */
    private fun loadGenres() {
        everestService
                .loadGenres()
                .enqueue(object : Callback<Genres> {
                    override fun onResponse(call: Call<Genres>, response: Response<Genres>?) {
                        if (response != null) {
                            PrefsHelper.saveString("genre", response.body()?.toJson())
                        }
                    }

                    override fun onFailure(call: Call<Genres>, t: Throwable) {
                        // ignore
                    }
                })

    }

    /**
     * Skips the download while the ads timestamp is inside the update interval, or once a
     * collection has been loaded. The filter asks for active items of the three clip types whose
     * mobile and high-quality URLs both end in .mp4.
     */
    fun loadBumperCollection() {
        val isDownloadNeeded = isDownloadNeeded("ads_last_timestamp")
        if (!isDownloadNeeded || bumperCollection != null) {
            return
        }

        val bumperType = """{"containsIn":["preclip","postclip","bumper"]}"""

        var filter = "{" + EverestService.stationFilter + "," +
                "\"Active\":true," +
                "\"Type\":" + bumperType + "," +
                "\"UrlMobile\":{\"endsWith\":\".mp4\"}," +
                "\"UrlMobileHq\":{\"endsWith\":\".mp4\"}" +
                "}"

        try {
            filter = URLEncoder.encode(filter, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Timber.e("loadBumperCollection: $e")
        }

        everestServiceWithoutToken
                .loadAdvertisements(filter)
                .subscribeOn((Schedulers.io()))
                .observeOn(Schedulers.newThread())
                .subscribe({ bumperCollectionResult ->
                    if (bumperCollectionResult != null) {
                        bumperCollection = bumperCollectionResult
                    } else {
                        Timber.d("loadBumperCollection: empty")
                    }
                }) { throwable -> Timber.d("throwable: $throwable") }
    }

    /**
     * A stored value of 0 means never downloaded and always returns true. Example:
     * formatUpdateTimeInterval = 3600 → interval = 3,600,000 ms; a last update 1,000,000 ms ago
     * gives false. Every key uses the same interval.
     */
    private fun isDownloadNeeded(key: String): Boolean {
        var download = true
        val lastUpdateTime = PrefsHelper.getLong(key, 0)
        val currentTimeStamp = System.currentTimeMillis()
        val formatUpdateTimeInterval = AppSession.getAppConfig().formatUpdateTimeInterval
        val interval = TimeUnit.SECONDS.toMillis(formatUpdateTimeInterval.toLong())

        if (lastUpdateTime != 0L && currentTimeStamp - lastUpdateTime < interval) {
            Timber.d("isDownloadNeeded: " + key + " download not needed.")
            download = false
        }

        return download
    }

    /**
     * The URL is the config's concurrency base URL followed by path. The device id is sent as the
     * session key together with the stored user token.
     */
    fun checkConcurrency(path: String): Observable<*> {
        Timber.d("checkConcurrency: ")
        val url = AppSession.getAppConfig().baseConcurrencyURL + path
        val deviceId = AppSession.getDeviceId()
        val userToken = PrefsHelper.getString("user_token")
        val map = HashMap<String, Any>()
        map["sessionKey"] = deviceId
        map[""] = userToken
        return validatorService
                .checkConcurrency(url, map)
                .subscribeOn(io())
                .observeOn(mainThread())
    }

    /**
     * Results are delivered on a new background thread, not the main thread, so callers must
     * switch threads before updating views.
     */
    fun sendMovieStats(movieId: String, progress: Float, timecode: Int, isHidden: Boolean): Observable<MovieStatistic> {
        Timber.d("sendMovieStats: episodeId: $movieId progress: $progress timecode: $timecode")
        val userId = PrefsHelper.getString("user_id")
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["progress"] = progress
        map["timecode"] = timecode
        map["hidden"] = isHidden

        return everestService
                .sendMovieStats(movieId, map)
                .subscribeOn(io())
                .observeOn((Schedulers.newThread()))
    }

    /**
     * Only the first 10 statistics are looked up. Each lookup goes through getData, so cached
     * episodes avoid a network call. flatMap runs the lookups concurrently, so teasers are added
     * in completion order.
     */
    fun getMovieStatsTeaserSet(idList: List<MovieStatistic>, callback: MovieStatisticCallBack) {
        var totalSize = idList.size

        // Limit max request to 10
        if (totalSize > 10) {
            totalSize = 10
        }

        // With an empty list the callback fires at once, because no stream would run to call it.
        if (totalSize == 0) {
            callback.onFinished()
            return
        }

        Observable
                .range(0, totalSize)
                .flatMap { movieStatisticIndex ->
                    val movieStatistic = idList[movieStatisticIndex]
                    Timber.d("getMovieStatsTeaserSet: ---> getMovieId: " + movieStatistic.movieId.toString())
                    getEpisodeById(movieStatistic.movieId)
                }
                .subscribeOn(io())
                .observeOn((Schedulers.newThread()))
                .switchIfEmpty(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .onErrorReturn { Observable.empty<Any>() }
                .subscribe({ data ->
                    if (data is Movie) {
                        val teaser = Teaser()
                        teaser.movie = data
                        teaser.isValid = true
                        teaser.type = TeaserType.Episode
                        MovieStatisticsController.addTeaser(teaser)
                    }
                }, { error ->
                    Timber.d("getMovieStatsTeaserSet: $error")
                }) { callback.onFinished() }
    }

    /**
     * Results are delivered on the main thread, with no timeout and no caching.
     */
    fun getNextVideo(videoId: String): Observable<Video> {
        return PremiumApiClient.getMoshiService().getNextVideo(videoId)
                .subscribeOn(io())
                .observeOn(mainThread())
    }

    // ============= Registration =================

    fun sendRegistration(email: String, password: String, birthday: String): Observable<User> {
        // Like login, but through the service without a token; a successful registration stores
        // the returned user right away, so the user is logged in afterwards.
        val map = HashMap<String, Any>()
        map["email"] = email
        map["password"] = password
        map["birthday"] = birthday
        map["deviceToken"] = AppSession.getDeviceId()
        map["deviceType"] = if (AppSession.userTrackingAllowed) "Android Phone" else "Android Tablet"
        return everestServiceWithoutToken.sendRegistration(map)
                .doOnNext { user -> saveUserData(user) }
                .subscribeOn(io())
                .timeout((requestTimeout.toLong()), TimeUnit.SECONDS)
                .observeOn(mainThread())
    }

    /**
     * Same as sendRegistration, plus the marketing-email flag, sent through the premium token-less
     * service.
     */
    fun register2(email: String, password: String, birthday: String, receiveMarketingEmails: Boolean): Observable<User> {
        val map = HashMap<String, Any>()
        map["email"] = email
        map["password"] = password
        map["birthday"] = birthday
        map["receiveMarketingEmails"] = receiveMarketingEmails
        map["deviceToken"] = AppSession.getDeviceId()
        map["deviceType"] = if (AppSession.userTrackingAllowed) "Android Phone" else "Android Tablet"
        return PremiumApiClient.getGsonServiceWithoutToken().register(map)
                .doOnNext { user -> saveUserData(user) }
                .subscribeOn(io())
                .timeout((requestTimeout.toLong()), TimeUnit.SECONDS)
                .observeOn(mainThread())
    }

    /**
     * Sent with the token-bearing service, and the returned user replaces the stored user fields.
     */
    fun registerAdditionalProperties2(userId: String, additionalProperty: String, firstName: String, lastName: String, country: String): Observable<User> {
        val map = HashMap<String, Any>()
        map[""] = additionalProperty
        map["firstname"] = firstName
        map["lastname"] = lastName
        map["country"] = country
        return PremiumApiClient.getGsonService().registerAdditionalProperties(userId, map)
                .doOnNext { user -> saveUserData(user) }
                .subscribeOn(io())
                .timeout((requestTimeout.toLong()), TimeUnit.SECONDS)
                .observeOn(mainThread())
    }

    /**
     * No active network yields null, which is treated as offline; startReLogin uses this to decide
     * whether to reschedule.
     */
    fun hasNetworkConnection(): Boolean {
        val connectivityManager = (EverestApp.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Fire-and-forget: the response is not read and failures are silently dropped.
     */
    fun reportMovieView(id: Int) {
        val map = HashMap<String, Any>()
        map[""] = id

        everestService
                .reportMovieView(map)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // silent
                    }
                })
    }
}
