/*
 * Hilt bindings in the singleton component for audiobook image sizes and playability. The image
 * sizes are read from dimension resources through the application context, not through any one
 * screen's context. Because the provider is unscoped, a new AudiobookImageSizes is built on each
 * injection. The playability interface is bound by returning the injected implementation.
 */
package de.elletec.plus.ui.mobile.audiobooks.di

import android.content.Context
import android.content.res.Resources

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCaseImpl
import de.elletec.plus.ui.mobile.audiobooks.common.extensions.getDimensionSize

@Module
@InstallIn(SingletonComponent::class)
object AudiobooksModule {

    /**
     * Each size comes from getDimensionSize on its own dimension resource.
     */
    private fun buildImageSizes(resources: Resources): AudiobookImageSizes {
        return AudiobookImageSizes(
            heroTeaser = resources.getDimensionSize(R.dimen.audiobook_hero_teaser_image_size),
            teaser = resources.getDimensionSize(R.dimen.audiobook_teaser_image_size),
            detail = resources.getDimensionSize(R.dimen.audiobook_detail_image_size),
            fullscreenPlayer = resources.getDimensionSize(R.dimen.audiobook_fullscreen_player_image_size),
        )
    }

    @Provides
    fun provideAudiobookImageSizes(@ApplicationContext applicationContext: Context): AudiobookImageSizes {
        return buildImageSizes(resources = applicationContext.resources)
    }

    /**
     * Returns the impl under the interface type so that consumers can inject
     * GetAudiobookPlayabilityUseCase. Hilt must be able to construct the impl itself.
     */
    @Provides
    fun provideAudiobookPlayabilityUseCase(
        impl: GetAudiobookPlayabilityUseCaseImpl,
    ): GetAudiobookPlayabilityUseCase = impl
}
