package de.elletec.plus.functionality.shared.podcast.sleeptimer.data.di

import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer
import de.elletec.plus.functionality.shared.podcast.sleeptimer.data.SleepTimerCountDownTimerImpl
import de.elletec.plus.functionality.shared.podcast.sleeptimer.data.SleepTimerImpl

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bindings carry no scope annotation, so each injection point receives a freshly built instance
 * rather than a shared one.
 */
@InstallIn(SingletonComponent::class)
@Module
class SleepTimerModule {

    @Provides
    @JvmName("provideCountDownTimer\$data_release")
    internal fun provideCountDownTimer(): SleepTimerCountDownTimer = SleepTimerCountDownTimerImpl()

    /**
     * Needs one unqualified CoroutineDispatcher binding in the graph; two unqualified ones would
     * clash as duplicates.
     */
    @Provides
    @JvmName("provideSleepTimer")
    internal fun provideSleepTimer(@IoDispatcher ioDispatcher: CoroutineDispatcher, sleepTimerCountDownTimer: SleepTimerCountDownTimer): SleepTimer = SleepTimerImpl(ioDispatcher, sleepTimerCountDownTimer)

}
