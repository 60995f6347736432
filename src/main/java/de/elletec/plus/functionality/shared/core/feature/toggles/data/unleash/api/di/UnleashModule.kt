package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.di

import android.content.Context
import android.os.Build
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.LegacyRootCaTrustFactory
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.annotations.LegacyRootCaTrustOkHttpClientBuilder
import de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.createUnleashContext
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.UnleashConfig
import javax.inject.Singleton
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Builds the singleton Unleash client. Toggles are re-polled every 10 minutes (pollingInterval)
 * and metrics reporting is turned off.
 */
@Module
@InstallIn(SingletonComponent::class)
class UnleashModule {

    /**
     * Builds an [UnleashConfig] instance based on the provided [de.elletec.plus.environment.Environment.UnleashConfig],
     * and configures it with the [pollingInterval] and disabled metrics.
     *
     * @param config Unleash settings such as app name, client key, and proxy URL.
     * @param builder OkHttpClient builder whose client is used for HTTP communication with the Unleash proxy.
     * @return A fully configured [UnleashConfig] instance.
     */
    private fun buildUnleashConfig(
        config: Environment.UnleashConfig,
        builder: OkHttpClient.Builder,
    ): UnleashConfig = UnleashConfig.newBuilder(config.appName)
        .clientKey(config.clientKey)
        .proxyUrl(config.proxyUrl)
        .httpClient(builder.build())
        .pollingStrategy
        .interval(pollingInterval.inWholeMilliseconds)
        .metricsStrategy
        .enabled(false)
        .build()

    /**
     * Accessor for resolving a lazily initialized [UnleashConfig].
     *
     * @param lazy The lazy-initialized [UnleashConfig].
     * @return The instantiated [UnleashConfig].
     */
    private fun resolveUnleashConfig(
        lazy: Lazy<UnleashConfig>,
    ): UnleashConfig = lazy.value

    /**
     * Provides a singleton [DefaultUnleash] instance configured with the appropriate settings,
     * including app name, client key, proxy URL, and a context built from the environment.
     *
     * @param context Android [Context] passed to the client.
     * @param environment App-wide environment settings.
     * @param legacyRootCaTrustOkHttpClientBuilder Wrapped OkHttp builder used for fallback HTTPS compatibility on old devices.
     * @return A ready-to-use [DefaultUnleash] client instance.
     */
    @Provides
    @Singleton
    fun provideUnleash(
        @ApplicationContext context: Context,
        environment: Environment,
        @LegacyRootCaTrustOkHttpClientBuilder
        legacyRootCaTrustOkHttpClientBuilder: OkHttpClient.Builder,
    ): DefaultUnleash {
        val config = environment.unleashConfig
        // The lazy is resolved right away by resolveUnleashConfig below, so the config and its
        // OkHttpClient are built synchronously while DefaultUnleash is being provided.
        val configInit = lazy {
            buildUnleashConfig(config, legacyRootCaTrustOkHttpClientBuilder)
        }
        // DefaultUnleash is a singleton, so this context from the environment is the one it starts
        // with for the whole app.
        return DefaultUnleash(
            context = context,
            config = resolveUnleashConfig(configInit),
            unleashContext = createUnleashContext(null, environment),
        )
    }

    /**
     * Provides a configured [OkHttpClient.Builder] for network communication.
     *
     * It relies on the [LegacyRootCaTrustFactory] to handle compatibility issues
     * for Android versions below API 25:
     * - For Android versions < 25, it configures the [SSLSocketFactory] and
     *   the [X509TrustManager] obtained from the factory.
     * - For Android versions >= 25, no custom trust configuration is applied.
     *
     * @return An [OkHttpClient.Builder] instance, configured for the current Android version.
     * @param context Application context passed to the [LegacyRootCaTrustFactory].
     */
    @Provides
    @Singleton
    @LegacyRootCaTrustOkHttpClientBuilder
    fun provideOkHttpClientBuilder(
        @ApplicationContext context: Context,
    ): OkHttpClient.Builder {
        // The builder is a mutable singleton: any change a consumer makes to it shows up in every
        // later build() of it, including the one in buildUnleashConfig.
        val builder = OkHttpClient.Builder()
        // N_MR1 is API 25, so only devices on API 24 and below get the custom trust setup. Newer
        // devices keep the platform's default trust store.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) { // Check if API level is below 25 (N_MR1)
            // Called only on those older devices; it returns the socket factory and trust manager
            // as a pair.
            val (sslSocketFactory, trustManager) = LegacyRootCaTrustFactory.createTrustConfig(
                context,
            )
            // Both come from the same trust config, because OkHttp's two-argument overload uses
            // the trust manager to verify and clean certificate chains for that factory.
            builder.sslSocketFactory(
                sslSocketFactory,
                trustManager,
            )
        }
        return builder
    }
}
