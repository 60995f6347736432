package de.seltato.everest

import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Properties

/**
 * Second Robolectric configuration, for the older program: its own manifest (src/seltato, Application EverestApp)
 * and its own resource table (target/aapt/seltato.ap_, the second aapt run of build/android-prep.sh).
 */
class SeltatoTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getBuildSystemApiProperties(): Properties {
        val main = super.getBuildSystemApiProperties()
        return Properties().apply {
            putAll(main)
            setProperty("android_merged_manifest", main.getProperty("android_merged_manifest").replace("src/main/AndroidManifest.xml", "src/seltato/AndroidManifest.xml"))
            setProperty("android_resource_apk", File(main.getProperty("android_resource_apk")).resolveSibling("seltato.ap_").path)
            setProperty("android_custom_package", "de.seltato.tvnow")
        }
    }
}
