/*
 * Exposes four data-source implementations to Hilt's singleton component under their interface
 * types, so code that injects one of these interfaces receives the matching Impl.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.tracking.analytics.data.unified.GTMTrackingDataSource
import de.elletec.plus.functionality.tracking.analytics.data.unified.GTMTrackingDataSourceImpl
import de.elletec.plus.functionality.tracking.analytics.data.unified.NielsenDataSource
import de.elletec.plus.functionality.tracking.analytics.data.unified.NielsenDataSourceImpl
import de.elletec.plus.functionality.tracking.analytics.data.unified.TracktorDataSource
import de.elletec.plus.functionality.tracking.analytics.data.unified.TracktorDataSourceImpl
import de.elletec.plus.functionality.tracking.analytics.data.unified.UnifiedAnalyticsDataSource
import de.elletec.plus.functionality.tracking.analytics.data.unified.UnifiedAnalyticsDataSourceImpl

/**
 * Installed in SingletonComponent, so these bindings are visible to any injection point in the
 * application graph.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class UnifiedAnalyticsDataSourceModule {

    /**
     * Dagger must be able to build each Impl parameter itself, for example through an injectable
     * constructor. These methods carry no scope annotation, so any reuse of a single instance
     * depends on how each Impl is bound.
     */
    @Provides
    fun bindGtmTrackingDataSource(
        dataSource: GTMTrackingDataSourceImpl,
    ): GTMTrackingDataSource = dataSource

    @Provides
    fun bindNielsenDataSource(
        dataSource: NielsenDataSourceImpl,
    ): NielsenDataSource = dataSource

    @Provides
    fun bindTracktorDataSource(
        dataSource: TracktorDataSourceImpl,
    ): TracktorDataSource = dataSource

    @Provides
    fun bindUnifiedAnalyticsDataSource(
        dataSource: UnifiedAnalyticsDataSourceImpl,
    ): UnifiedAnalyticsDataSource = dataSource
}
