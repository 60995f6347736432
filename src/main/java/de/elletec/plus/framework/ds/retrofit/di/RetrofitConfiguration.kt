package de.elletec.plus.framework.ds.retrofit.di

import javax.inject.Qualifier

/**
 * A cluster hull of all annotation classes, which are necessary for backend connection in [ApiModule].
 */
object RetrofitConfiguration {
    /**
     * The TrackingRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class TrackingRetrofit

    /**
     * The DynamicStringsRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DynamicStringsRetrofit

    /**
     * The ErrorLoggerRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ErrorLoggerRetrofit

    /**
     * The AudiobooksListenProgress qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AudiobooksListenProgressRetrofit

    /**
     * The SsoRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class SsoRetrofit

    /**
     * The ViewProgressRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class ViewProgressRetrofit

    /**
     * The PodcastHeartbeatRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PodcastHeartbeatRetrofit

    /**
     * The MusicPurposeManagedHeartbeatRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class MusicPurposeManagedHeartbeatRetrofit

    /**
     * The HemEmailRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class HemEmailRetrofit

    /**
     * The HemAdAllianceRetrofit qualifier.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class HemAdAllianceRetrofit
}
