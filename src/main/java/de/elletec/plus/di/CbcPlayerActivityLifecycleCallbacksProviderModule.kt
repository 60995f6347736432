/*
 * Exposes the CBC video player lifecycle callbacks, and exposes the same object again as the
 * in-PiP finisher interface.
 */
package de.elletec.plus.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerActivityInPipFinisher

@Module
@InstallIn(SingletonComponent::class)
object CbcPlayerActivityLifecycleCallbacksProviderModule {

  @Provides
  fun provideCallbacks(): CbcVideoPlayerActivityLifecycleCallbacks {
    return CbcVideoPlayerActivityLifecycleCallbacks()
  }

  /**
   * Neither provider is scoped, so every injection of the finisher gets a fresh callbacks
   * instance, not one shared with other users of the callbacks type.
   */
  @Provides
  fun provideInPipFinisher(
    callbacks: CbcVideoPlayerActivityLifecycleCallbacks,
  ): CbcVideoPlayerActivityInPipFinisher {
    return callbacks
  }
}
