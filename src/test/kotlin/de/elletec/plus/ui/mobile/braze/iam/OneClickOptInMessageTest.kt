package de.elletec.plus.ui.mobile.braze.iam

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.layOut
import de.elletec.plus.start.openMain
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job N3 from the program's start: Braze runs without a server here (no key), so the test hands a modal in-app
 * message to the app's own in-app message manager, as Braze does when one arrives. A message of type
 * "newsletterRegistration" is shown through the app's view factory (bound in BrazeModule, set by BrazeInitializer) as
 * the one-click opt-in: its header and text, then the opt-ins the extras name, in the order of their indices; a
 * hidden opt-in is left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class OneClickOptInMessageTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aNewsletterMessageShowsTheOneClickOptInWithItsOptInsInIndexOrder() {
        val activity = openMain()
        val message = InAppMessageModal().apply {
            header = "Stay informed"
            this.message = "Choose what we may send you"
            extras = mapOf(
                "message:type" to "newsletterRegistration",
                "newsletter:optin:marketing:title" to "Newsletter",
                "newsletter:optin:marketing:value" to "false",
                "newsletter:optin:marketing:index" to "0",
                "newsletter:optin:bedata:title" to "Partner suggestions",
                "newsletter:optin:bedata:value" to "true",
                "newsletter:optin:bedata:index" to "1",
                "newsletter:optin:insider:title" to "Insider",
                "newsletter:optin:insider:value" to "true",
                "newsletter:optin:insider:index" to "2",
                "newsletter:optin:insider:visible" to "false",
            )
        }
        BrazeInAppMessageManager.getInstance().addInAppMessage(message)
        BrazeInAppMessageManager.getInstance().requestDisplayInAppMessage()

        var texts: List<String> = emptyList()
        waitUntil {
            // the host lays the screen out (the message's view is added at the content view's next layout)
            activity.window.decorView.layOut()
            // the message's view among the page's compose views: the one that shows its header
            texts = activity.window.decorView.composeViews()
                .map { (it.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty() }
                .firstOrNull { "Stay informed" in it }.orEmpty()
            "Partner suggestions" in texts
        }
        assertEquals(
            listOf(
                "Stay informed",
                "Choose what we may send you",
                "Newsletter",
                "One click opt-in personalized messages text",
                "Partner suggestions",
                "One click opt-in extended suggestions text: privacy, partners, objection",
            ),
            texts,
        )
    }

    private fun View.composeViews(): List<ComposeView> = when (this) {
        is ComposeView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeViews() }
        else -> emptyList()
    }
}
