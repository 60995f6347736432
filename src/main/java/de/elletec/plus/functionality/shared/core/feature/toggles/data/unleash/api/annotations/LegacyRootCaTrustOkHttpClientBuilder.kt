package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api.annotations

import javax.inject.Qualifier

/**
 * A qualifier annotation for providing an OkHttpClient.Builder instance that has been configured
 * to trust certain legacy Root CAs on older Android versions.
 *
 * By using this qualifier, Hilt can inject the correctly configured OkHttpClient.Builder where needed.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LegacyRootCaTrustOkHttpClientBuilder
