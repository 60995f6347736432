/*
 * Returns Build.MODEL, via readModel or by invoking the instance.
 */
package com.garlemex.sdk.internal.c.devicemodel

import android.os.Build

class DeviceModelReader : () -> String {

    fun readModel(): String = Build.MODEL

    override fun invoke() = readModel()

}
