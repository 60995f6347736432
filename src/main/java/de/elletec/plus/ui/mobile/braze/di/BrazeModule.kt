package de.elletec.plus.ui.mobile.braze.di

import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.ui.mobile.braze.iam.RtlPlusInAppMessageViewFactory
import de.elletec.plus.ui.mobile.braze.iam.RtlPlusInAppMessageViewWrapperFactory

/**
 * Installed in the singleton component; it binds the mobile in-app message view factories that
 * BrazeInitializer takes as Optional.
 */
@Module
@InstallIn(SingletonComponent::class)
interface BrazeModule {

    @Binds
    fun bindInAppMessageViewFactory(factory: RtlPlusInAppMessageViewFactory): IInAppMessageViewFactory

    @Binds
    fun bindInAppMessageViewWrapperFactory(factory: RtlPlusInAppMessageViewWrapperFactory): IInAppMessageViewWrapperFactory
}
