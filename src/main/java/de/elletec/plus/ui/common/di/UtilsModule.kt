/*
 * Supplies a BottomNavigationUtils to the application-wide Hilt component.
 */
package de.elletec.plus.ui.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.ui.common.utils.BottomNavigationUtils

@Module
@InstallIn(SingletonComponent::class)
object UtilsModule {
    /**
     * There is no scope annotation, so each injection point gets a new BottomNavigationUtils
     * instance, even though the module is installed in SingletonComponent.
     */
    @Provides
    fun provideBottomNavigationUtils(): BottomNavigationUtils = BottomNavigationUtils()
}
