package de.seltato.everest

import de.seltato.everest.shared.utils.PrefsHelper
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The start command's second program (-Dplus.start.program=seltato, README): the same start as the main program's
 * runner, with the older program's manifest, resources and EverestApp, and the host's part of its tests
 * (Play services present, Widevine L3, the ad SDK's script, crash reports switched off: the program has no Bugsnag
 * key to start them with).
 */
@RunWith(SeltatoTestRunner::class)
@Config(application = EverestApp::class, shadows = [ShadowPlayServices::class, ShadowWidevine::class, ShadowAdScript::class], instrumentedPackages = ["com.google.android.gms.common"])
class StartRunner : de.elletec.plus.start.StartRunner() {

    override val program = "seltato"

    @Before
    fun crashReportsOff() {
        if (System.getProperty("plus.start.program") == program) PrefsHelper.saveInt("opt_user_choice", 0)
    }
}
