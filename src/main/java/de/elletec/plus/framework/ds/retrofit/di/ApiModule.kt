/*
 * Builds the app's Retrofit clients and API service proxies for the Hilt singleton graph: one
 * Retrofit per backend, each told apart by a qualifier from RetrofitConfiguration. Every Retrofit
 * starts from the same injected OkHttpClient. Those that need tokens or extra headers derive a
 * client with newBuilder() and add interceptors, which leaves the shared client untouched. Each
 * qualified Retrofit feeds a create<T>() provider, and the resulting services go into a single
 * RetrofitDataSourceImpl. That one instance is then exposed under several data-source interfaces,
 * so callers of any of them reach the same object.
 */
package de.elletec.plus.framework.ds.retrofit.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.squareup.moshi.Moshi

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl
import de.elletec.plus.framework.ds.retrofit.TrackingApiDataSource
import de.elletec.plus.framework.ds.retrofit.api.AudiobooksListenProgressApiService
import de.elletec.plus.framework.ds.retrofit.api.DynamicStringsService
import de.elletec.plus.framework.ds.retrofit.api.ErrorLoggerApiService
import de.elletec.plus.framework.ds.retrofit.api.HemAdAllianceApiService
import de.elletec.plus.framework.ds.retrofit.api.HemEmailApiService
import de.elletec.plus.framework.ds.retrofit.api.MusicPurposeManagedHeartbeatApiService
import de.elletec.plus.framework.ds.retrofit.api.PodcastHeartbeatApiService
import de.elletec.plus.framework.ds.retrofit.api.RemoteAppSettings
import de.elletec.plus.framework.ds.retrofit.api.SsoApiService
import de.elletec.plus.framework.ds.retrofit.api.TrackingApiService
import de.elletec.plus.framework.ds.retrofit.api.ViewProgressEventApiServiceV3
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.AudiobooksListenProgressRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.DynamicStringsRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.ErrorLoggerRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.HemAdAllianceRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.HemEmailRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.MusicPurposeManagedHeartbeatRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.PodcastHeartbeatRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.SsoRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.TrackingRetrofit
import de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.ViewProgressRetrofit
import de.elletec.plus.functionality.core.auth.abstractions.AuthApiDataSource
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.braze.data.BrazeAccountDataSource
import de.elletec.plus.functionality.inapppurchase.data.AccountDataSource
import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatDataSource
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource
import de.elletec.plus.functionality.tracking.hem.abstraction.HemDataSource
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.common.AccessTokenInterceptor
import de.elletec.plus.interactor.common.AudiobooksListenProgressHeadersInterceptor
import de.elletec.plus.interactor.common.FlatbeatHeartbeatHeadersInterceptor
import de.elletec.plus.interactor.common.ProfileTokenInterceptor
import de.elletec.plus.interactor.datasources.ApiDataSource
import de.elletec.plus.interactor.datasources.AudiobooksListenProgressDataSource
import de.elletec.plus.interactor.datasources.PodcastHeartbeatDataSource
import de.elletec.unifiedtracking.util.JsonUtils

import javax.inject.Singleton

import kotlinx.serialization.ExperimentalSerializationApi

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

/**
 * A [Module] which provides all retrofit bindings.
 */
@OptIn(ExperimentalSerializationApi::class)
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Converter order matters here. Retrofit asks factories in the order they were added and uses
     * the first that accepts a type. ScalarsConverterFactory therefore handles String, primitive
     * and boxed bodies as plain text, and every other type falls through to kotlinx.serialization
     * JSON via JsonUtils.prettyJson. If the two were swapped, the JSON converter would also claim
     * String bodies. This is the only Retrofit in the module that does not use Moshi.
     */
    @Provides
    @TrackingRetrofit
    fun provideKotlinSerializationRetrofit(environment: Environment, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory("application/json".toMediaType().let { JsonUtils.prettyJson.asConverterFactory(it) })
            .baseUrl(environment.apiEndpoints.tracking)
            .build()

    /**
     * Unscoped, like every service provider here. Dagger calls it, and the unscoped Retrofit
     * provider behind it, for each injection point, so each request builds a new Retrofit and
     * proxy. The singleton RetrofitDataSourceImpl receives its own set only once.
     */
    @Provides
    fun provideTrackingApiService(@TrackingRetrofit retrofit: Retrofit) = retrofit.create<TrackingApiService>()

    /**
     * Returns the singleton RetrofitDataSourceImpl typed as TrackingApiDataSource. The return type
     * compiles only because the impl implements that interface, and every data-source provider
     * below hands out this same instance.
     */
    @Provides
    fun provideTrackingApiDataSource(dataSource: RetrofitDataSourceImpl): TrackingApiDataSource {
        return dataSource
    }

    /**
     * newBuilder().build() gives a client that shares the injected client's connection pool and
     * dispatcher and adds no interceptors. This Retrofit also backs RemoteAppSettings, so both
     * services use the dynamicStrings endpoint.
     */
    @Provides
    @DynamicStringsRetrofit
    fun provideBaseRetrofit(
        environment: Environment,
        client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .client(client.newBuilder().build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.dynamicStrings)
        .build()

    @Provides
    fun provideDynamicStringsService(@DynamicStringsRetrofit retrofit: Retrofit) = retrofit.create<DynamicStringsService>()

    /**
     * Interceptors run in the order they are added, after any interceptors the shared client
     * already has: access token first, then profile token, then the audiobook headers. Each one
     * sees the headers set by those before it, so reordering them changes which one can override a
     * header.
     */
    @Provides
    @AudiobooksListenProgressRetrofit
    fun provideAudiobooksListenProgressRetrofit(
        environment: Environment,
        client: OkHttpClient,
        accessTokenInterceptor: AccessTokenInterceptor,
        profileTokenInterceptor: ProfileTokenInterceptor,
        audiobooksListenProgressHeadersInterceptor: AudiobooksListenProgressHeadersInterceptor
    ): Retrofit = Retrofit.Builder()
        .client(
            client.newBuilder()
                .addInterceptor(accessTokenInterceptor)
                .addInterceptor(profileTokenInterceptor)
                .addInterceptor(audiobooksListenProgressHeadersInterceptor)
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.audiobooksListenProgress)
        .build()

    @Provides
    fun provideAudiobooksListenProgressApiService(@AudiobooksListenProgressRetrofit retrofit: Retrofit) =
        retrofit.create<AudiobooksListenProgressApiService>()

    /**
     * Same instance as every other data-source binding in this module, just typed as
     * AudiobooksListenProgressDataSource.
     */
    @Provides
    fun provideAudiobooksListenProgressDataSource(dataSource: RetrofitDataSourceImpl):
        AudiobooksListenProgressDataSource = dataSource

    /**
     * Uses the shared client as is, with no token interceptors, against the auth endpoint. Each
     * Moshi-based Retrofit here builds its own Moshi from an empty builder, so only Moshi's
     * built-in adapters apply, and a custom adapter would have to be added in each provider
     * separately. Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL or
     * a path not ending in "/", so every Environment endpoint must meet that rule or injecting the
     * Retrofit fails.
     */
    @Provides
    @SsoRetrofit
    fun provideMoshiRetrofit(environment: Environment, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.auth)
        .build()

    @Provides
    fun provideSsoApiService(@SsoRetrofit retrofit: Retrofit) = retrofit.create<SsoApiService>()

    /**
     * ApiDataSource, AuthApiDataSource, BrazeAccountDataSource and AccountDataSource all resolve
     * to the one RetrofitDataSourceImpl, so any state kept in it is shared across these features.
     */
    @Provides
    fun provideApiDataSource(dataSource: RetrofitDataSourceImpl): ApiDataSource {
        return dataSource
    }

    @Provides
    fun provideAuthApiDataSource(dataSource: RetrofitDataSourceImpl): AuthApiDataSource {
        return dataSource
    }

    @Provides
    fun provideBrazeAccountDataSource(dataSource: RetrofitDataSourceImpl): BrazeAccountDataSource {
        return dataSource
    }

    @Provides
    fun provideAccountDataSource(
        dataSource: RetrofitDataSourceImpl
    ): AccountDataSource {
        return dataSource
    }

    @Provides
    fun provideRemoteAppSettings(@DynamicStringsRetrofit retrofit: Retrofit) =
        retrofit.create<RemoteAppSettings>()

    /**
     * The Retrofit comes from provideProfileRetrofit further down. Dagger matches it by the
     * ErrorLoggerRetrofit qualifier, not by method name or position in the file.
     */
    @Provides
    fun provideErrorLoggerApiService(@ErrorLoggerRetrofit retrofit: Retrofit) =
        retrofit.create<ErrorLoggerApiService>()

    /**
     * Adds only the access-token interceptor, without the profile token, and targets the
     * mediaEvent endpoint. The ViewProgressRetrofit qualifier links it to
     * provideViewProgressEventApiServiceV3.
     */
    @Provides
    @ViewProgressRetrofit
    fun provideAccessTokenRetrofit(
        environment: Environment,
        client: OkHttpClient,
        accessTokenInterceptor: AccessTokenInterceptor
    ): Retrofit = Retrofit.Builder()
        .client(client.newBuilder().addInterceptor(accessTokenInterceptor).build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.mediaEvent)
        .build()

    @Provides
    fun provideViewProgressEventApiServiceV3(@ViewProgressRetrofit retrofit: Retrofit) =
        retrofit.create<ViewProgressEventApiServiceV3>()

    /**
     * Qualified as ErrorLoggerRetrofit whatever its method name. It sends the access token first
     * and then the profile token, on top of the shared client's interceptors, to the errorLogger
     * endpoint.
     */
    @Provides
    @ErrorLoggerRetrofit
    fun provideProfileRetrofit(
        environment: Environment,
        client: OkHttpClient,
        accessTokenInterceptor: AccessTokenInterceptor,
        profileTokenInterceptor: ProfileTokenInterceptor
    ): Retrofit = Retrofit.Builder()
        .client(
            client.newBuilder()
                .addInterceptor(accessTokenInterceptor)
                .addInterceptor(profileTokenInterceptor)
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.errorLogger)
        .build()

    /**
     * Both heartbeat Retrofits add only a FlatbeatHeartbeatHeadersInterceptor and differ just in
     * base URL: musicPurposeManagedHeartbeat here, podcastHeartbeat in the next provider. A header
     * change in that interceptor therefore affects both.
     */
    @Provides
    @MusicPurposeManagedHeartbeatRetrofit
    fun provideMusicPurposeManagedHeartbeatRetrofit(
        environment: Environment,
        client: OkHttpClient,
        headersInterceptor: FlatbeatHeartbeatHeadersInterceptor
    ): Retrofit = Retrofit.Builder()
        .client(
            client.newBuilder()
                .addInterceptor(headersInterceptor)
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.musicPurposeManagedHeartbeat)
        .build()

    @Provides
    fun provideMusicPurposeManagedHeartbeatApiService(@MusicPurposeManagedHeartbeatRetrofit retrofit: Retrofit) =
        retrofit.create<MusicPurposeManagedHeartbeatApiService>()

    /**
     * Exposes the singleton impl as MusicPurposeManagedHeartbeatDataSource, the same object the
     * other data-source bindings return.
     */
    @Provides
    fun provideMusicPurposeManagedHeartbeatDataSource(dataSource: RetrofitDataSourceImpl): MusicPurposeManagedHeartbeatDataSource {
        return dataSource
    }

    @Provides
    @PodcastHeartbeatRetrofit
    fun providePodcastHeartbeatRetrofit(
        environment: Environment,
        client: OkHttpClient,
        headersInterceptor: FlatbeatHeartbeatHeadersInterceptor
    ): Retrofit = Retrofit.Builder()
        .client(
            client.newBuilder()
                .addInterceptor(headersInterceptor)
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.apiEndpoints.podcastHeartbeat)
        .build()

    @Provides
    fun providePodcastHeartbeatApiService(@PodcastHeartbeatRetrofit retrofit: Retrofit) =
        retrofit.create<PodcastHeartbeatApiService>()

    @Provides
    fun providePodcastHeartbeatDataSource(dataSource: RetrofitDataSourceImpl):
        PodcastHeartbeatDataSource = dataSource

    /**
     * Both HEM Retrofits take their base URLs from environment.hemConfig instead of apiEndpoints.
     * They use the shared client and add no token or header interceptors of their own.
     */
    @Provides
    @HemAdAllianceRetrofit
    fun provideHemAdAllianceRetrofit(
        environment: Environment,
        client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.hemConfig.adAllianceBaseUrl)
        .build()

    @Provides
    fun provideHemAdAllianceApiService(@HemAdAllianceRetrofit retrofit: Retrofit) =
        retrofit.create<HemAdAllianceApiService>()

    @Provides
    @HemEmailRetrofit
    fun provideHemEmailRetrofit(
        environment: Environment,
        client: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .baseUrl(environment.hemConfig.mailBaseUrl)
        .build()

    @Provides
    fun provideHemEmailApiService(@HemEmailRetrofit retrofit: Retrofit) =
        retrofit.create<HemEmailApiService>()

    /**
     * HemDataSource resolves to the same singleton, which holds both HEM services passed in below.
     */
    @Provides
    fun provideHemDataSource(dataSource: RetrofitDataSourceImpl): HemDataSource {
        return dataSource
    }

    @Provides
    @Singleton
    fun provideRetrofitDataSourceImpl(
        environment: Environment,
        ssoService: SsoApiService,
        trackingService: TrackingApiService,
        viewProgressEventApiServiceV3: ViewProgressEventApiServiceV3,
        dynamicStringsService: DynamicStringsService,
        remoteAppSettings: RemoteAppSettings,
        musicPurposeManagedHeartbeatApiService: MusicPurposeManagedHeartbeatApiService,
        podcastHeartbeatApiService: PodcastHeartbeatApiService,
        authStateProvider: Lazy<@JvmSuppressWildcards AuthStateProvider>,
        audiobooksListenProgressApiService: AudiobooksListenProgressApiService,
        logger: Logger,
        statefulRetrofitDataSource: StatefulRetrofitDataSource,
        hemEmailApiService: HemEmailApiService,
        hemAdAllianceApiService: HemAdAllianceApiService
    ): RetrofitDataSourceImpl = RetrofitDataSourceImpl(
        environment,
        ssoService,
        trackingService,
        viewProgressEventApiServiceV3,
        dynamicStringsService,
        remoteAppSettings,
        musicPurposeManagedHeartbeatApiService,
        podcastHeartbeatApiService,
        authStateProvider,
        audiobooksListenProgressApiService,
        logger,
        statefulRetrofitDataSource,
        hemEmailApiService = hemEmailApiService,
        hemAdAllianceApiService = hemAdAllianceApiService,
    )
}
