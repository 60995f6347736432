/*
 * Builds Retrofit clients with RxJava call adapters for one base URL, each backed by its own Gson
 * setup and OkHttp client. createService maps a Service value to one of three builder methods.
 * Each builder registers custom deserializers, gets an OkHttp client from createHttpClient, and
 * then creates an EverestService proxy. The build variant sets the client's logging level, and the
 * service decides whether it sends an auth token. Nothing is cached: every call builds a fresh
 * Gson, OkHttpClient and Retrofit instance, and the only shared state is the two constructor
 * values.
 */
package de.seltato.everest.domain

import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

import de.seltato.everest.db.Formats
import de.seltato.everest.domain.deserializer.AdvertisementDeserializer
import de.seltato.everest.domain.deserializer.AnnualTeaserSetDeserializer
import de.seltato.everest.domain.deserializer.AppConfigDeserializer
import de.seltato.everest.domain.deserializer.DevicesDeserializer
import de.seltato.everest.domain.deserializer.EpgDeserializer
import de.seltato.everest.domain.deserializer.FavoriteFormatDeserializer
import de.seltato.everest.domain.deserializer.FavoriteModificationDeserializer
import de.seltato.everest.domain.deserializer.FormatDeserializer
import de.seltato.everest.domain.deserializer.FormatTabDeserializer
import de.seltato.everest.domain.deserializer.FormatsDeserializer
import de.seltato.everest.domain.deserializer.GenreDeserializer
import de.seltato.everest.domain.deserializer.LocalizationDeserializer
import de.seltato.everest.domain.deserializer.LoginDeserializer
import de.seltato.everest.domain.deserializer.MissedMoviesDeserializer
import de.seltato.everest.domain.deserializer.MovieDeserializer
import de.seltato.everest.domain.deserializer.MovieStatisticDeserializer
import de.seltato.everest.domain.deserializer.MovieStatisticTeaserSetDeserializer
import de.seltato.everest.domain.deserializer.MovieStatisticsDeserializer
import de.seltato.everest.domain.deserializer.MoviesDeserializer
import de.seltato.everest.domain.deserializer.RequestErrorDeserializer
import de.seltato.everest.domain.deserializer.TeaserDeserializer
import de.seltato.everest.domain.deserializer.TeaserSetDeserializer
import de.seltato.everest.domain.deserializer.TeaserSetIdListDeserializer
import de.seltato.everest.domain.deserializer.TeaserSetsDeserializer
import de.seltato.everest.domain.deserializer.ValidatorDeserializer
import de.seltato.everest.model.json.AnnualTeaserSetResponse
import de.seltato.everest.model.json.AppConfig
import de.seltato.everest.model.json.BumperCollection
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.FormatTabPagesResponse
import de.seltato.everest.model.json.Genres
import de.seltato.everest.model.json.MissedMoviesResponse
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.MovieStatistic
import de.seltato.everest.model.json.MovieStatisticTeaserSet
import de.seltato.everest.model.json.MovieStatistics
import de.seltato.everest.model.json.Movies
import de.seltato.everest.model.json.RequestError
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetIdListResponse
import de.seltato.everest.model.json.TeaserSetItem
import de.seltato.everest.model.json.TeaserSets
import de.seltato.everest.model.json.User

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * buildVariant is compared with the exact, case-sensitive string "production" to turn HTTP logging
 * off, and it is also passed to AppConfigDeserializer. endpoint becomes the Retrofit base URL of
 * every service built here.
 */
class EverestServiceFactory(private val buildVariant: String, private val endpoint: String) {

    /**
     * Selects which builder createService runs. Because createService uses when as an expression,
     * adding a value here needs a matching branch or the code will not compile.
     */
    enum class Service {
        EverestService,
        EverestServiceWithoutToken,
        ValidatorService,
    }

    /**
     * Dispatches to the builder of the same name, so createService(Service.ValidatorService)
     * returns exactly what createValidatorService() would.
     */
    fun createService(service: Service): EverestService {
        return when(service) {
            Service.EverestService -> {
                createEverestService()
            }

            Service.EverestServiceWithoutToken -> {
                createEverestServiceWithoutToken()
            }

            Service.ValidatorService -> {
                createValidatorService()
            }
        }
    }

    /**
     * Client for authenticated calls with the widest set of deserializers. For reading a Date, the
     * registered utcDateDeserializer takes precedence over the setDateFormat adapter. Writing a
     * Date still falls through to the setDateFormat pattern, since the registered adapter only
     * deserializes.
     */
    fun createEverestService(): EverestService {
        // Every quoted part is a literal, including 'Z'. It matches a trailing Z as text, e.g.
        // "...T10:15:30.123Z", and incoming times are read in UTC to match that Z.
        val gson = GsonBuilder()
            .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
            .registerTypeAdapter(Date::class.java, utcDateDeserializer("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'"))
            .registerTypeAdapter(TeaserSetItem::class.java, TeaserSetDeserializer())
            .registerTypeAdapter(Movie::class.java, MovieDeserializer())
            .registerTypeAdapter(TeaserSets::class.java, TeaserSetsDeserializer())
            .registerTypeAdapter(TeaserSetIdListResponse::class.java, TeaserSetIdListDeserializer())
            .registerTypeAdapter(Teaser::class.java, TeaserDeserializer())
            .registerTypeAdapter(FormatTabPagesResponse::class.java, FormatTabDeserializer())
            .registerTypeAdapter(AnnualTeaserSetResponse::class.java, AnnualTeaserSetDeserializer())
            .registerTypeAdapter(Formats::class.java, FormatsDeserializer())
            .registerTypeAdapter(EpgItems::class.java, EpgDeserializer())
            .registerTypeAdapter(BumperCollection::class.java, AdvertisementDeserializer())
            .registerTypeAdapter(AppConfig::class.java, AppConfigDeserializer(buildVariant))
            .registerTypeAdapter(User::class.java, LoginDeserializer())
            .registerTypeAdapter(DevicesDeserializer.Devices::class.java, DevicesDeserializer())
            .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
            .registerTypeAdapter(ValidatorDeserializer.Status::class.java, ValidatorDeserializer())
            .registerTypeAdapter(LocalizationDeserializer.Localization::class.java, LocalizationDeserializer())
            .registerTypeAdapter(MovieStatistic::class.java, MovieStatisticDeserializer())
            .registerTypeAdapter(MovieStatistics::class.java, MovieStatisticsDeserializer())
            .registerTypeAdapter(MovieStatisticTeaserSet::class.java, MovieStatisticTeaserSetDeserializer())
            .registerTypeAdapter(FavoriteFormatDeserializer.FavoriteFormat::class.java, FavoriteFormatDeserializer())
            .registerTypeAdapter(FavoriteModificationDeserializer.FavoriteModification::class.java, FavoriteModificationDeserializer())
            .registerTypeAdapter(Movies::class.java, MoviesDeserializer())
            .registerTypeAdapter(Format::class.java, FormatDeserializer())
            .registerTypeAdapter(Genres::class.java, GenreDeserializer())
            .registerTypeAdapter(MissedMoviesResponse::class.java, MissedMoviesDeserializer())
            .create()

        // Logging is NONE only when buildVariant equals "production" exactly; any other value,
        // including "Production", gets BASIC logging. The true flag lets HeaderInterceptor add the
        // stored user token.
        val client = createHttpClient(if (buildVariant.equals("production")) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BASIC, true)

        // The Gson converter handles both request bodies and responses, and
        // RxJavaCallAdapterFactory lets EverestService methods return RxJava 1 types such as
        // Observable.
        return Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client)
            .build()
            .create(EverestService::class.java)
    }

    /**
     * Same Retrofit setup as createEverestService, but without the token header and without the
     * UTC Date deserializer, so Dates are read only through the setDateFormat pattern. It also
     * registers nothing for FavoriteFormat, FavoriteModification or Genres, so those three types
     * are read here without their custom deserializers.
     */
    fun createEverestServiceWithoutToken(): EverestService {
        val gson = GsonBuilder()
            .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
            .registerTypeAdapter(TeaserSetItem::class.java, TeaserSetDeserializer())
            .registerTypeAdapter(Movie::class.java, MovieDeserializer())
            .registerTypeAdapter(TeaserSets::class.java, TeaserSetsDeserializer())
            .registerTypeAdapter(TeaserSetIdListResponse::class.java, TeaserSetIdListDeserializer())
            .registerTypeAdapter(Teaser::class.java, TeaserDeserializer())
            .registerTypeAdapter(FormatTabPagesResponse::class.java, FormatTabDeserializer())
            .registerTypeAdapter(AnnualTeaserSetResponse::class.java, AnnualTeaserSetDeserializer())
            .registerTypeAdapter(Formats::class.java, FormatsDeserializer())
            .registerTypeAdapter(EpgItems::class.java, EpgDeserializer())
            .registerTypeAdapter(BumperCollection::class.java, AdvertisementDeserializer())
            .registerTypeAdapter(AppConfig::class.java, AppConfigDeserializer(buildVariant))
            .registerTypeAdapter(User::class.java, LoginDeserializer())
            .registerTypeAdapter(DevicesDeserializer.Devices::class.java, DevicesDeserializer())
            .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
            .registerTypeAdapter(ValidatorDeserializer.Status::class.java, ValidatorDeserializer())
            .registerTypeAdapter(LocalizationDeserializer.Localization::class.java, LocalizationDeserializer())
            .registerTypeAdapter(MovieStatistic::class.java, MovieStatisticDeserializer())
            .registerTypeAdapter(MovieStatistics::class.java, MovieStatisticsDeserializer())
            .registerTypeAdapter(MovieStatisticTeaserSet::class.java, MovieStatisticTeaserSetDeserializer())
            .registerTypeAdapter(Format::class.java, FormatDeserializer())
            .registerTypeAdapter(MissedMoviesResponse::class.java, MissedMoviesDeserializer())
            .create()

        // false stops HeaderInterceptor from adding X-AUTH-TOKEN even when a token is stored; the
        // other headers are still sent.
        val client = createHttpClient(if (buildVariant.equals("production")) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BASIC, false)

        return Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client)
            .build()
            .create(EverestService::class.java)
    }

    /**
     * Only Status and RequestError get custom deserializers here, and Dates use the setDateFormat
     * pattern. The client still sends the auth token. It returns the full EverestService
     * interface, so every method is callable, but only those two types are parsed with custom
     * code.
     */
    fun createValidatorService(): EverestService {
        val gson = GsonBuilder()
            .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
            .registerTypeAdapter(ValidatorDeserializer.Status::class.java, ValidatorDeserializer())
            .registerTypeAdapter(RequestError::class.java, RequestErrorDeserializer())
            .create()

        // TextUtils.equals gives the same exact comparison as the String.equals checks in the
        // other builders, so all three apply the same logging rule.
        val client = createHttpClient(if (TextUtils.equals(buildVariant, "production")) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BASIC, true)

        return Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client)
            .build()
            .create(EverestService::class.java)
    }

    /**
     * Interceptors run in the order added, so the logging interceptor sees each request before
     * HeaderInterceptor adds its headers. At BASIC level only the request and response lines are
     * logged.
     */
    private fun createHttpClient(level: HttpLoggingInterceptor.Level, addAuthToken: Boolean): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(level))
            .addInterceptor(HeaderInterceptor(addAuthToken))
            .build()
    }

    /**
     * A fresh SimpleDateFormat is created for every value, so no formatter instance is shared
     * between parses. Example: a value ending in T10:15:30.123Z yields the instant 10:15:30.123
     * UTC whatever the device time zone is.
     */
    private fun utcDateDeserializer(pattern: String): JsonDeserializer<Date> {
        // The fallback is a separate Gson without this adapter, so passing a value to it cannot
        // call back into this lambda. It reads with the same pattern but through Gson's own date
        // handling.
        val fallback = GsonBuilder().setDateFormat(pattern).create()
        return JsonDeserializer { json, _, _ ->
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                // parse reads from the start of the string and ignores any text left after the
                // pattern ends. A string whose beginning does not match throws ParseException.
                format.parse(json.asString)
            } catch (e: ParseException) {
                // Only ParseException is caught. The fallback's result is returned as is, and if
                // the fallback cannot parse the value either, its exception propagates out of the
                // deserializer.
                fallback.fromJson(json, Date::class.java)
            }
        }
    }
}
