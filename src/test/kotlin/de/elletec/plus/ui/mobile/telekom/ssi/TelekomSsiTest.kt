package de.elletec.plus.ui.mobile.telekom.ssi

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.findText
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.core.profile.selection.SelectProfileFragment
import de.elletec.plus.ui.mobile.core.profilemenu.ProfileMenuFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowLog

/**
 * Job M2 (partner sign-in) from the program's start: the partner app on the device hands out its sign-in token (its
 * content provider, played by the content resolver's cursor), the stand-in's partner service (/telekom/status) allows
 * the partner sign-in and asks for consent, so the app opens the consent dialog; accepting exchanges the partner token
 * for the account's tokens (the stand-in's token exchange), and the account picks its profile on the profile selection
 * (M4's SelectProfileFragment); the profile menu then shows the signed-in entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class TelekomSsiTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                @Suppress("UNCHECKED_CAST")
                val rest = data["rest"] as MutableMap<String, Any?>
                rest["partnerStatus"] = mapOf("partner" to mapOf("subscriptionId" to "sub-1"), "status" to mapOf("displayTos" to true, "isPartnerLoginAllowed" to true))
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    /** The partner app's provider: asked for its sign-in token (auth.jwt), one row with the token in the first column. */
    private val askedUris = java.util.concurrent.CopyOnWriteArrayList<String>()

    private inner class PartnerToken : BaseCursor() {
        private var row = -1
        private var asked: Uri? = null
        override fun setQuery(uri: Uri?, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) {
            asked = uri
            askedUris += uri.toString()
            row = -1
        }
        override fun moveToNext(): Boolean = asked?.lastPathSegment == "auth.jwt" && ++row == 0
        override fun getString(columnIndex: Int): String = "partner-token-1"
        override fun getCount(): Int = 1
        override fun close() = Unit
    }

    @Test
    fun thePartnerTokenSignsInAfterConsentAndAProfileIsPicked() {
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).setCursor(PartnerToken())
        val activity: MainActivity = openMain()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun shown() = navHost.childFragmentManager.fragments.lastOrNull()
        fun consent() = navHost.childFragmentManager.fragments.firstOrNull { it is TelekomSsiConsentDialogFragment } as TelekomSsiConsentDialogFragment?

        try {
            waitUntil { consent()?.dialog?.isShowing == true }
        } catch (e: AssertionError) {
            throw AssertionError("no consent dialog; asked: $askedUris; shown: ${navHost.childFragmentManager.fragments}, " +
                "log: ${ShadowLog.getLogs().map { "${it.tag}: ${it.msg} ${it.throwable ?: ""}" }.filter { Regex("(?i)telekom|partner|ssi|navigat|status|retrofit|okhttp").containsMatchIn(it) }.takeLast(30)}", e)
        }
        val consent = consent()!!
        consent.dialog!!.findViewById<View>(R.id.btnAccept)!!.performClick()

        waitUntil { shown() is SelectProfileFragment }
        val selection = shown() as SelectProfileFragment
        val rv = selection.binding.rvProfiles
        fun profile(name: String) = rv.run { layOut(4000); (0 until childCount).map { getChildAt(it) } }.firstOrNull { it.findText(name) != null }
        waitUntil { profile("Alex") != null && profile("Kim") != null }
        profile("Kim")!!.performClick()
        waitUntil { navHost.childFragmentManager.fragments.none { it is SelectProfileFragment } }

        waitUntil { activity.requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menuItemUserAvatar)?.isVisible == true }
        shadowOf(activity).clickMenuItem(R.id.menuItemUserAvatar)
        waitUntil { navHost.childFragmentManager.fragments.any { it is ProfileMenuFragment && it.view != null } }
        val menu = navHost.childFragmentManager.fragments.first { it is ProfileMenuFragment } as ProfileMenuFragment
        waitUntil { menu.binding.tvLogout.visibility == View.VISIBLE }
        assertEquals(View.GONE, menu.binding.btnLogin.visibility)
    }
}
