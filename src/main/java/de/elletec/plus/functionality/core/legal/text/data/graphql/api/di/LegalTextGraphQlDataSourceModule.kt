package de.elletec.plus.functionality.core.legal.text.data.graphql.api.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, so its bindings live as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
interface LegalTextGraphQlDataSourceModule
