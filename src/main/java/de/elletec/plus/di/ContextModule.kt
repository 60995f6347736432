package de.elletec.plus.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The Context injected without a qualifier (their factories record none): LoadBitmapUseCase,
 * GetNotificationCoverSizeUseCase, the Braze, deeplink, analytics and player wrapper classes,
 * ExpandedControlsControllerImpl. At singleton scope that is the application's context.
 */
@Module
@InstallIn(SingletonComponent::class)
object ContextModule {

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}
