/*
 * Returns Build.VERSION.RELEASE, via readRelease or by invoking the instance.
 */
package com.garlemex.sdk.internal.c.osversion

import android.os.Build

class OsVersionReader : () -> String {

    fun readRelease(): String = Build.VERSION.RELEASE

    override fun invoke() = readRelease()

}
