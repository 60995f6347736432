/*
 * Supplies Hilt's singleton component with the HTTP client and the data source used by the
 * stateful Retrofit layer.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSourceImpl
import de.elletec.plus.interactor.common.UserAgentInterceptor
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object StatefulRetrofitApiModule {

    /**
     * Builds a client whose only added interceptor is the user-agent one; with no scope
     * annotation, Dagger builds a fresh client for each injection.
     */
    @Provides
    fun provideDefaultLoggingRetrofitOkHttpClient(interceptor: UserAgentInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).build()

    @Provides
    fun provideStatefulRetrofitDataSource(implementation: StatefulRetrofitDataSourceImpl): StatefulRetrofitDataSource =
        implementation
}
