/*
 * Dagger qualifier annotation kept in the compiled class files.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MemoryNormalizedCacheFactory
