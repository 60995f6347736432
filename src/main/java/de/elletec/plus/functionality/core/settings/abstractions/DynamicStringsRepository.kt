/*
 * Declares a member-less interface that DynamicStringsRepositoryImpl implements and Hilt binds.
 */
package de.elletec.plus.functionality.core.settings.abstractions

interface DynamicStringsRepository
