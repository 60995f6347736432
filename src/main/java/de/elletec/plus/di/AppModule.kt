/*
 * Provides app-wide objects to Hilt: Android system services taken from the application context,
 * the UI theme applier, the Environment built from the device type, clocks for kotlinx-datetime
 * and java.time, and the media player intent provider. Every provider here is marked @Singleton,
 * so each object is created once for the whole app.
 */
package de.elletec.plus.di

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.MediaPlayerActivityIntentProviderImpl
import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayerActivityIntentProvider
import de.elletec.plus.ui.common.settings.AppCompatDelegateWrapper
import de.elletec.plus.ui.common.settings.UIThemeModeApplier
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.datetime.Clock

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
  /**
   * The cast throws if the service lookup returns null.
   */
  @Singleton
  @Provides
  fun getUiModeManager(@ApplicationContext context: Context) =
    context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

  @Singleton
  @Provides
  fun getActivityManager(@ApplicationContext context: Context) =
    context.getSystemService(ACTIVITY_SERVICE) as ActivityManager

  /**
   * isTvDevice is computed once, when this singleton is first created, not on each use.
   */
  @Singleton
  @Provides
  fun provideUIThemeModeApplier(
    useCase: GetDarkModeSettingUseCase,
    uiModeManager: UiModeManager,
    @Named("backgroundCoroutineContext") dispatcher: CoroutineDispatcher,
    appCompatDelegateWrapper: AppCompatDelegateWrapper,
    @ApplicationContext context: Context,
  ): UIThemeModeApplier = UIThemeModeApplier(
    useCase,
    uiModeManager,
    dispatcher,
    appCompatDelegateWrapper,
    isTvDevice = DeviceUtils.isTvDevice(context),
  )

  @Singleton
  @Provides
  fun provideEnvironment(@ApplicationContext context: Context): Environment =
    EnvironmentBuilder.createEnvironment(DeviceUtils.getDeviceType(context))

  /**
   * The suppression silences the opt-in warning for this kotlinx-datetime API.
   */
  @Suppress("EXPERIMENTAL_API_USAGE")
  @Singleton
  @Provides
  fun provideClock(): Clock = Clock.System

  /**
   * The zone is captured when the singleton is created, so later changes to the device time zone
   * do not reach this instance.
   */
  @Singleton
  @Provides
  fun provideJavaClock(): java.time.Clock = java.time.Clock.systemDefaultZone()

  @Singleton
  @Provides
  fun provideMediaPlayerActivityIntentProvider(
    @ApplicationContext context: Context,
  ): MediaPlayerActivityIntentProvider =
    MediaPlayerActivityIntentProviderImpl(context)
}
