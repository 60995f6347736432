/*
 * Key naming the stored authentication-state JSON string in SharedPreferences.
 */
package de.elletec.plus.functionality.core.auth.data.localstore

internal const val KEY_PERSISTED_AUTH_TOKEN_MIGRATION_1 = "KEY_PERSISTED_AUTH_TOKEN_MIGRATION_1"
