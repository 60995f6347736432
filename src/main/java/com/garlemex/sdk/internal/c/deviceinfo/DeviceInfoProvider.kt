/*
 * Supplies device records for the platform schema from two values captured once at construction:
 * the model string and a DeviceInfoWrapper built from the Context. All three record shapes share
 * that same model, and only device202 also carries CPU and memory figures.
 */
package com.garlemex.sdk.internal.c.deviceinfo

import android.content.Context
import com.garlemex.sdk.internal.c.devicemodel.DeviceModelReader
import com.garlemex.sdk.internal.subschema.DeviceInfoWrapper
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform

class DeviceInfoProvider private constructor(
        private val model: String,
        private val sdkInfo: DeviceInfoWrapper
) : SyncProviders {

    /**
     * Reads the model and hardware info right away, so every later record reuses these snapshots.
     */
    constructor(context: Context) : this(DeviceModelReader().readModel(), DeviceInfoWrapper.fromContext(context))

    override fun device200() = SubSchemaPlatform.Device.Device200(model)

    override fun device201() = SubSchemaPlatform.Device.Device201(SubSchemaPlatform.Device.Device200(model))

    override fun device202() = SubSchemaPlatform.Device.Device202(
            SubSchemaPlatform.Device.Device200(model),
            sdkInfo.cpuCount,
            sdkInfo.cpuMaxFrequencyInHz,
            sdkInfo.totalRamInMB
    )

}
