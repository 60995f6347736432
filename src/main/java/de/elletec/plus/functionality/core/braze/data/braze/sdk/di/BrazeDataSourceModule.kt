/*
 * Hilt module in SingletonComponent that builds BrazeDataSourceImpl from the injected Context,
 * CoroutineDispatcher and BrazeWrapper.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeDataSource
import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeDataSourceImpl
import de.elletec.plus.functionality.core.braze.data.braze.sdk.BrazeWrapper
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal object BrazeDataSourceModule {

    /**
     * There is no scope annotation, so each injection gets a new BrazeDataSourceImpl. The
     * dispatcher parameter has no qualifier, so it resolves to the unqualified CoroutineDispatcher
     * binding.
     */
    @Provides
    fun provideBrazeDataSource(
        context: Context,
        coroutineDispatcher: CoroutineDispatcher,
        brazeWrapper: BrazeWrapper,
    ): BrazeDataSource = BrazeDataSourceImpl(context, coroutineDispatcher, brazeWrapper)
}
