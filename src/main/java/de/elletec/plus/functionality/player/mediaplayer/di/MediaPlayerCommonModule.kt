/*
 * Supplies audio dependencies to the app-wide Hilt graph: the system AudioManager comes from the
 * application context and is handed, with the IO-qualified dispatcher, to an audio focus
 * controller picked by the running API level. Neither method is scoped, so each injection calls it
 * again.
 */
package de.elletec.plus.functionality.player.mediaplayer.di

import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import android.content.Context
import android.media.AudioManager
import android.os.Build
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.player.audiofocus.AudioFocusControllerImpl
import de.elletec.plus.functionality.player.audiofocus.AudioFocusControllerPreO
import de.elletec.plus.functionality.player.audiofocus.abstractions.AudioFocusController
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object MediaPlayerCommonModule {
    @Provides
    fun provideAudioManager(@ApplicationContext appContext: Context): AudioManager {
        return appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @Provides
    fun createAudioFocusController(
        audioManager: AudioManager,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): AudioFocusController {
        // API 26 (O) and newer get AudioFocusControllerImpl, and anything older, such as API 25,
        // gets AudioFocusControllerPreO.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusControllerImpl(audioManager, ioDispatcher)
        } else {
            AudioFocusControllerPreO(audioManager, ioDispatcher)
        }
    }
}
