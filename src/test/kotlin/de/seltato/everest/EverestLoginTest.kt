/*
 * Drives NetworkServiceClient's login and reLogin2 against the backend and checks AppSession's
 * token afterwards, then fills ForgotPasswordActivity's form with three addresses. Both calls are
 * awaited into a Result whose failure carries a retrofit HttpException, and a refused call must
 * leave no user token stored. The recovery test idles the main looper after each click so that
 * work posted by the click has run before the assertions read the screen.
 */
package de.seltato.everest

import android.os.Looper
import android.view.View
import de.seltato.everest.activity.ForgotPasswordActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.shared.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** Log-in, the re-login by stored token that the start runs once the login has expired, and password recovery. */
@RunWith(SeltatoTestRunner::class)
class EverestLoginTest {

    @Test
    fun loginRefusesAWrongPasswordAndStoresTheUserOnSuccess() {
        // A wrong password fails with an HttpException coded 401; any other failure type makes the
        // cast throw and fails the test.
        val refused = await(NetworkServiceClient.login("zuschauer@example.org", "falsch", "device-1")).exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertFalse(AppSession.hasUserToken())

        val user = await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()
        assertEquals("u1", user.id)
        assertTrue(AppSession.hasUserToken())
        // A successful login stores both the user token and the client id from the login answer.
        assertEquals("c-1001", AppSession.getClientId())
    }

    @Test
    fun reLoginKeepsAValidTokenAndLogsOutOnARefusedOne() {
        await(NetworkServiceClient.login("zuschauer@example.org", "geheim123", "device-1")).getOrThrow()

        // reLogin2 has no arguments and works from what the preceding login stored, so that login
        // must run first.
        assertEquals("u1", await(NetworkServiceClient.reLogin2()).getOrThrow().id)
        assertTrue(AppSession.hasUserToken())

        // Once this preference holds a value the backend refuses, reLogin2 gets a 401 and the
        // token is cleared, so a refused re-login signs the user out.
        PrefsHelper.saveString("user_token", "not-a-token")
        val refused = await(NetworkServiceClient.reLogin2()).exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertFalse(AppSession.hasUserToken())
    }

    @Test
    fun passwordRecoveryChecksTheAddressBeforeAskingTheBackend() {
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        // Each send types the address, clicks and idles the main looper before the caller asserts.
        fun send(email: String) {
            activity.emailEditText.setText(email)
            activity.sendButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // An address without an at sign is rejected on the device: the error shows and the button
        // stays enabled.
        send("kein-mail")
        assertEquals(View.VISIBLE, activity.errorTextView.visibility)
        assertTrue(activity.sendButton.isEnabled)

        send("niemand@example.org")
        // The backend answers asynchronously, and the button turning enabled again marks that the
        // answer has arrived.
        waitFor { activity.sendButton.isEnabled }
        assertEquals(activity.getString(de.seltato.tvnow.R.string.forgot_password_failed), activity.errorTextView.text.toString())

        send("zuschauer@example.org")
        // A known address finishes the screen.
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
