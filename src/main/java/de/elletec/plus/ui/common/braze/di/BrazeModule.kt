package de.elletec.plus.ui.common.braze.di

import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component. The in-app message view factories are optional
 * (BrazeInitializer injects them as Optional): a flavour may bind its own, else they stay empty.
 */
@Module
@InstallIn(SingletonComponent::class)
interface BrazeModule {

    @BindsOptionalOf
    fun inAppMessageViewFactory(): IInAppMessageViewFactory

    @BindsOptionalOf
    fun inAppMessageViewWrapperFactory(): IInAppMessageViewWrapperFactory
}
