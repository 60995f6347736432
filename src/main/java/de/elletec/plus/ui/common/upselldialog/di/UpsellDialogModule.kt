/*
 * Hilt module that gives the singleton component the upsell dialog params helper, built from the
 * device type of the application context.
 */
package de.elletec.plus.ui.common.upselldialog.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch

@Module
@InstallIn(SingletonComponent::class)
object UpsellDialogModule {

    /**
     * Without a scope annotation, each injection builds a new helper and reads the device type
     * again.
     */
    @Provides
    fun provideUpsellDialogParamsHelper (
        @ApplicationContext context: Context
    ): UpsellDialogParamsHelperWatch {
        return UpsellDialogParamsHelperWatch(
            DeviceUtils.getDeviceType(context)
        )
    }
}
