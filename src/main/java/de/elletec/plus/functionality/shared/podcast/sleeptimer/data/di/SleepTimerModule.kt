/*
 * Binds the sleep timer abstractions to their data implementations for Hilt's singleton component.
 * provideSleepTimer builds SleepTimerImpl from the IoDispatcher-qualified dispatcher and a
 * count-down timer, which Dagger obtains from provideCountDownTimer.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data.di

import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer
import de.elletec.plus.functionality.shared.podcast.sleeptimer.data.SleepTimerCountDownTimerImpl
import de.elletec.plus.functionality.shared.podcast.sleeptimer.data.SleepTimerImpl

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The timer is one for the app: the sheet starts it, the players read its state.
 */
@InstallIn(SingletonComponent::class)
@Module
class SleepTimerModule {

    /**
     * Unscoped, so each injection gets a new SleepTimerCountDownTimerImpl; the singleton timer
     * keeps the one it received.
     */
    @Provides
    @JvmName("provideCountDownTimer\$data_release")
    internal fun provideCountDownTimer(): SleepTimerCountDownTimer = SleepTimerCountDownTimerImpl()

    @Provides
    @Singleton
    @JvmName("provideSleepTimer")
    internal fun provideSleepTimer(@IoDispatcher ioDispatcher: CoroutineDispatcher, sleepTimerCountDownTimer: SleepTimerCountDownTimer): SleepTimer = SleepTimerImpl(ioDispatcher, sleepTimerCountDownTimer)

}
