package de.seltato.everest

import de.elletec.plus.stub.backend.StandInBackend
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.io.File
import java.util.Properties

/**
 * Second Robolectric configuration, for the older program: its own manifest (src/seltato, Application EverestApp)
 * and its own resource table (target/aapt/seltato.ap_, the second aapt run of build/android-prep.sh).
 * It also does the host's part: one stand-in backend for the whole run, whose address becomes the program's endpoint
 * settings (read once, when its BuildConfig loads); tests find it under the system property everest.endpoint.
 */
class SeltatoTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        backend
    }

    override fun getBuildSystemApiProperties(): Properties {
        val main = super.getBuildSystemApiProperties()
        return Properties().apply {
            putAll(main)
            setProperty("android_merged_manifest", main.getProperty("android_merged_manifest").replace("src/main/AndroidManifest.xml", "src/seltato/AndroidManifest.xml"))
            setProperty("android_resource_apk", File(main.getProperty("android_resource_apk")).resolveSibling("seltato.ap_").path)
            setProperty("android_custom_package", "de.seltato.tvnow")
        }
    }

    /** The cast SDK's session class stays as it is: Robolectric's rewrite of its constructor does not verify. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotInstrumentClass("com.google.android.gms.cast.framework.CastSession").build()

    companion object {
        private val backend by lazy {
            StandInBackend.start().also {
                System.setProperty("everest.endpoint", it.everestUrl + "/")
                System.setProperty("premium.endpoint", it.everestUrl + "/premium/")
                System.setProperty("geoblock.endpoint", it.everestUrl + "/player/geoblock/")
            }
        }
    }
}
