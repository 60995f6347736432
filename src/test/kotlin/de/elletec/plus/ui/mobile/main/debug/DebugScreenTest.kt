package de.elletec.plus.ui.mobile.main.debug

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.enums.CardKey
import com.braze.enums.CardType
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.CaptionedImageCard
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.openMain
import de.elletec.plus.start.shown
import de.elletec.plus.start.signInFromLoginScreen
import de.elletec.plus.start.texts
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.main.NavMainGraphDirections
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job A7 (developer tools) from the program's start: a long press on MainActivity's toolbar opens the debug screen in a
 * debug build only; this release build leaves the long press unhandled and opens the screen through the same navigation
 * action. The screen shows the app's auth state; with the toggle rtlplus_android_inline_braze_content_cards on
 * it shows Braze's inline content cards in its compose view (signed in: a guest's Braze stays disabled).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class DebugScreenTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start(StandInHost.data { data ->
                // the debug screen's inline content cards on (the shipped data lacks the toggle: off)
                @Suppress("UNCHECKED_CAST")
                val toggles = (data["rest"] as MutableMap<String, Any?>)["toggles"] as MutableList<Any?>
                toggles += mapOf("name" to "rtlplus_android_inline_braze_content_cards", "enabled" to true)
            })
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun toolbarLongPressOpensTheDebugScreen() {
        // Braze acts only with a key; its requests are mocked, and sent to the stand-in host if any were sent
        Braze.enableMockNetworkRequestsAndDropEventsMode()
        Braze.configure(
            RuntimeEnvironment.getApplication(),
            BrazeConfig.Builder().setApiKey("stand-in").setCustomEndpoint(backend!!.baseUrl).build(),
        )
        val activity = openMain()
        activity.signInFromLoginScreen()
        assertFalse(activity.requireViewById<android.view.View>(R.id.toolbar).performLongClick())
        activity.navController().navigate(NavMainGraphDirections.actionToDebugFragment())
        waitUntil { activity.shown() is DebugFragment }
        val screen = activity.shown().requireView()
        val authState = screen.requireViewById<TextView>(R.id.mtvAuthStateValue)
        waitUntil { !authState.text.isNullOrEmpty() }

        // an inline card, handed to Braze's subscribers through its event messenger as its content-card sync would
        // (no Braze server here to sync from)
        val keys = CardKey.Provider(true)
        val card = CaptionedImageCard(
            JSONObject()
                .put(keys.getKey(CardKey.ID), "inline-1")
                .put(keys.getKey(CardKey.TYPE), keys.getServerKeyFromCardType(CardType.CAPTIONED_IMAGE))
                .put(keys.getKey(CardKey.CAPTIONED_IMAGE_TITLE), "Neu bei uns")
                .put(keys.getKey(CardKey.CAPTIONED_IMAGE_DESCRIPTION), "Jetzt entdecken")
                .put(keys.getKey(CardKey.CAPTIONED_IMAGE_IMAGE), "")
                .put(keys.getKey(CardKey.CREATED), 1L)
                .put(keys.getKey(CardKey.EXPIRES_AT), -1L)
                .put(keys.getKey(CardKey.EXTRAS), JSONObject().put("message:type", "inlineContentCard")),
            keys,
        )
        val braze = Braze.getInstance(activity)
        val messenger = Braze::class.java.getMethod("getExternalIEventMessenger\$android_sdk_base_release").invoke(braze)!!
        val publish = messenger.javaClass.methods.single { it.parameterTypes.toList() == listOf(Class::class.java, Any::class.java) }
        val cards = screen.requireViewById<ComposeView>(R.id.inlineContentCards)
        val texts = { ((cards.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.texts()).orEmpty() }
        waitUntil({ texts() }, what = "the card's title and text") {
            publish.invoke(messenger, ContentCardsUpdatedEvent::class.java, ContentCardsUpdatedEvent(listOf(card), null, 1L, false))
            texts().containsAll(listOf("Neu bei uns", "Jetzt entdecken"))
        }
    }
}
