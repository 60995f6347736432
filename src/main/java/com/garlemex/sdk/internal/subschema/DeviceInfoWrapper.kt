package com.garlemex.sdk.internal.subschema

import android.content.Context
import com.facebook.device.yearclass.DeviceInfo

/**
 * This is an utility class to use Facebook library helping to obtain the underlying
 * device information (`cpuCount`, `cpuMaxFrequencyInHz` and `totalRamInMB`).
 */
data class DeviceInfoWrapper(
    val cpuCount: Int,
    val cpuMaxFrequencyInHz: Long,
    val totalRamInMB: Int
) {
    /**
     * The CPU frequency is multiplied by 1000 in Long arithmetic. RAM is divided by 1,000,000 and
     * truncated, so 3,999,999,999 gives 3999.
     */
    companion object {
        /**
         * Returns an instance of [DeviceInfoWrapper] given an application's [context].
         */
        fun fromContext(context: Context) = DeviceInfoWrapper(
            cpuCount = DeviceInfo.getNumberOfCPUCores(),
            cpuMaxFrequencyInHz = DeviceInfo.getCPUMaxFreqKHz() * 1000L,
            totalRamInMB = (DeviceInfo.getTotalMemory(context) / (1000 * 1000)).toInt()
        )
    }
}
