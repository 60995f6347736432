/*
 * Holds a key string from UuidUtils.randomUuid, computed once on first access, for the
 * SharedPreferences registration.
 */
package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object PreferencesKeys2 {

    val preferencesKey : String = UuidUtils.randomUuid()
}
