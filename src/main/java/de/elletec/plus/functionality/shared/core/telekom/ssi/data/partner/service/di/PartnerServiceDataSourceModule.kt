package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.api.PartnerApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
interface PartnerServiceDataSourceModule {

    companion object {

        /**
         * Retrofit throws if the base URL has path segments and does not end with '/'.
         */
        fun providePartnerApiService(
            environment: Environment,
            client: OkHttpClient,
        ): PartnerApiService {

            // A plain Moshi without a reflection factory. It still decodes the models through
            // their @JsonClass generated adapters.
            val moshi: Moshi = Moshi.Builder().build()

            val retrofit: Retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .baseUrl(environment.apiEndpoints.baseUrl)
                .build()

            return retrofit.create(PartnerApiService::class.java)
        }
    }
}
