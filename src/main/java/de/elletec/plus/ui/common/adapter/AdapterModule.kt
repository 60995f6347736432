package de.elletec.plus.ui.common.adapter

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
object AdapterModule {

    /** A new state store for every adapter. */
    @Provides
    fun provideItemStateManager(): ItemStateManager = ItemStateManagerImpl()
}
