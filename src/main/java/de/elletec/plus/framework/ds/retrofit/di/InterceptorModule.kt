/*
 * Binds each interceptor interface to its Impl class for the Hilt singleton graph, so ApiModule
 * can request the interfaces while Dagger builds the Impl classes. @Binds methods have no body,
 * and Dagger simply aliases the interface to the Impl's own binding. Each Impl therefore needs an
 * @Inject constructor or another binding, and its scope is whatever that binding carries.
 */
package de.elletec.plus.framework.ds.retrofit.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.ds.retrofit.interceptors.AccessTokenInterceptorImpl
import de.elletec.plus.framework.ds.retrofit.interceptors.AudiobooksListenProgressHeadersInterceptorImpl
import de.elletec.plus.framework.ds.retrofit.interceptors.FlatbeatHeartbeatHeadersInterceptorImpl
import de.elletec.plus.framework.ds.retrofit.interceptors.ProfileTokenInterceptorImpl
import de.elletec.plus.framework.ds.retrofit.interceptors.UrlInterceptorImpl
import de.elletec.plus.framework.ds.retrofit.interceptors.UserAgentInterceptorImpl
import de.elletec.plus.interactor.common.AccessTokenInterceptor
import de.elletec.plus.interactor.common.AudiobooksListenProgressHeadersInterceptor
import de.elletec.plus.interactor.common.FlatbeatHeartbeatHeadersInterceptor
import de.elletec.plus.interactor.common.ProfileTokenInterceptor
import de.elletec.plus.interactor.common.UrlInterceptor
import de.elletec.plus.interactor.common.UserAgentInterceptor

@Module
@InstallIn(SingletonComponent::class)
abstract class InterceptorModule {
    /**
     * A request for AccessTokenInterceptor, as made by three ApiModule providers, resolves to
     * AccessTokenInterceptorImpl.
     */
    @Binds
    abstract fun bindAccessTokenInterceptor(impl: AccessTokenInterceptorImpl): AccessTokenInterceptor

    @Binds
    abstract fun bindAudiobooksListenProgressHeadersInterceptor(impl: AudiobooksListenProgressHeadersInterceptorImpl): AudiobooksListenProgressHeadersInterceptor

    @Binds
    abstract fun bindFlatbeatHeartbeatHeadersInterceptor(impl: FlatbeatHeartbeatHeadersInterceptorImpl): FlatbeatHeartbeatHeadersInterceptor

    @Binds
    abstract fun bindProfileTokenInterceptor(impl: ProfileTokenInterceptorImpl): ProfileTokenInterceptor

    @Binds
    abstract fun bindUrlInterceptor(impl: UrlInterceptorImpl): UrlInterceptor

    @Binds
    abstract fun bindUserAgentInterceptor(impl: UserAgentInterceptorImpl): UserAgentInterceptor
}
