/*
 * Registers the partner data source with the Hilt singleton graph by binding its implementation to
 * its interface. It also builds a Retrofit client for the partner status endpoint from the shared
 * OkHttp client and the partner service address of the current environment.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.di

import com.squareup.moshi.Moshi
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.PartnerServiceDataSource
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.PartnerServiceDataSourceImpl
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.api.PartnerApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
interface PartnerServiceDataSourceModule {

    @Binds
    fun bindPartnerServiceDataSource(impl: PartnerServiceDataSourceImpl): PartnerServiceDataSource

    companion object {

        /**
         * This provider has no scope, so each injection builds a new Moshi and Retrofit instance,
         * while the injected OkHttpClient is shared.
         */
        @Provides
        fun providePartnerServiceApiService(
            environment: Environment,
            client: OkHttpClient,
        ): PartnerApiService {

            // No extra adapter factories are added, so types annotated with @JsonClass resolve to
            // their matching JsonAdapter classes.
            val moshi: Moshi = Moshi.Builder().build()

            val retrofit: Retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .baseUrl(environment.apiEndpoints.partnerService)
                .build()

            return retrofit.create(PartnerApiService::class.java)
        }
    }
}
