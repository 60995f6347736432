package de.elletec.plus.functionality.core.youthprotection.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ParentalControlModule {

}
