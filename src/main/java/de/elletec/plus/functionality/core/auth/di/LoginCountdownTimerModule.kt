/*
 * Hilt module that supplies LoginCountDownTimer; the provider has no scope annotation, so each
 * injection gets a new LoginCountDownTimerImpl.
 */
package de.elletec.plus.functionality.core.auth.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.auth.LoginCountDownTimerImpl
import de.elletec.plus.functionality.core.auth.abstractions.LoginCountDownTimer

@Module
@InstallIn(SingletonComponent::class)
class LoginCountdownTimerModule {

    @Provides
    fun provideLoginCountDownTimer(): LoginCountDownTimer = LoginCountDownTimerImpl()
}
