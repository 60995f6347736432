package de.elletec.plus.ui.common.braze.iam.di

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The Braze in-app message manager (a process-wide instance of the SDK) for BrazeInAppMessageHandler.
 */
@Module
@InstallIn(SingletonComponent::class)
object BrazeIAMModule {

    @Provides
    fun provideBrazeInAppMessageManager(): BrazeInAppMessageManager = BrazeInAppMessageManager.getInstance()
}
