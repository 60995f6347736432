/*
 * Hilt module in the singleton component that maps utility interfaces to their implementations and
 * builds a few utility objects. Abstract @Binds methods cover interface-to-implementation
 * mappings, while the companion's @Provides methods construct objects directly. StringHelper is
 * built from the singleton RtlPlusActivityLifecycleCallbacks, so both share one callbacks instance
 * across the app.
 */
package de.elletec.plus.framework.utils.di

import android.content.Context
import com.google.zxing.qrcode.QRCodeWriter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.utils.ActiveActivityProvider
import de.elletec.plus.framework.utils.ActiveActivityProviderImpl
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.framework.utils.JWTReaderImpl
import de.elletec.plus.framework.utils.PeriodTimer
import de.elletec.plus.framework.utils.PeriodTimerImpl
import de.elletec.plus.framework.utils.QrCodeProvider
import de.elletec.plus.framework.utils.QrCodeProviderImpl
import de.elletec.plus.framework.utils.RtlPlusActivityLifecycleCallbacks
import de.elletec.plus.framework.utils.StringHelper
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class UtilsModule {

    @Binds
    @Singleton
    abstract fun bindJWTReader(impl: JWTReaderImpl): JWTReader

    @Binds
    @Singleton
    abstract fun bindActivityProvider(impl: ActiveActivityProviderImpl): ActiveActivityProvider

    /**
     * This binding adds no scope, unlike the two above, so Hilt does not cache a PeriodTimer here.
     */
    @Binds
    abstract fun bindPeriodTimer(impl: PeriodTimerImpl): PeriodTimer

    companion object {

        @Provides
        @Singleton
        fun provideActivityLifecycleCallbacks() = RtlPlusActivityLifecycleCallbacks()

        /**
         * Unscoped, so the device type is worked out again from the application context on each
         * injection.
         */
        @Provides
        fun provideDeviceType(@ApplicationContext context: Context): DeviceType = DeviceUtils.getDeviceType(context)

        @Provides
        fun provideQrCodeWriter() = QRCodeWriter()

        /**
         * Receives the same singleton callbacks instance that provideActivityLifecycleCallbacks
         * creates.
         */
        @Provides
        @Singleton
        fun provideStringHelper(lifecycleCallbacks: RtlPlusActivityLifecycleCallbacks) =
            StringHelper(lifecycleCallbacks)

        @Provides
        @Singleton
        fun provideQrCodeProvider(impl: QrCodeProviderImpl): QrCodeProvider = impl
    }
}
