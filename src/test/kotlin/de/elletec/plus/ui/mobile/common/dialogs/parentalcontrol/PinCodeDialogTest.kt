/*
 * Opens PinCodeDialogFragment directly through MainActivity's navigationHandler, types PINs into
 * its field, and watches the error text and the fragment result. No submit is tapped, so every
 * setText is followed by a wait on its visible outcome. Success is seen through a result listener
 * on the nav host's child fragment manager under "result_listener_key_pin_code_valid", which
 * carries the PinOkAction's ordinal. The second test types three wrong PINs into the lockout,
 * advances the main looper past the countdown, and checks that the attempt count starts over.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.openMain
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job D2 against the stand-in backend: MainActivity's navigation handler opens PinCodeDialogFragment for the
 * PinCodeDialog target (as the play path does for a PIN-protected video); ValidateParentalControlPinV2 refuses a wrong
 * PIN (the dialog clears it and counts the attempts left) and passes the right one (the caller gets its action back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PinCodeDialogTest {

    companion object {
        private var backend: StandInBackend? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Starts with unchanged data. Both tests expect "9999" to be refused, and the first
            // expects "1234" to be accepted.
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            StandInHost.stop(backend)
        }
    }

    @Test
    fun aWrongPinIsRefusedAndTheRightOnePasses() {
        val activity = openMain()
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        var okAction: Int? = null
        // Registered before the dialog opens, with the activity as lifecycle owner. okAction stays
        // null until a result arrives, which the asserts use to tell a refusal from a success.
        dialogs.setFragmentResultListener("result_listener_key_pin_code_valid", activity) { _, result ->
            okAction = result.getInt("result_listener_key_pin_code_valid")
        }
        // PLAY_MEDIA is the action the caller expects back on success.
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.PinCodeDialog(PinOkAction.PLAY_MEDIA))
        var dialog: PinCodeDialogFragment? = null
        // Waits for the view, because the field and the error text are looked up in it.
        waitUntil {
            dialog = dialogs.fragments.filterIsInstance<PinCodeDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        val pin = dialog!!.requireView().requireViewById<EditText>(R.id.cvPinCode)
        val error = dialog!!.requireView().requireViewById<TextView>(R.id.tvError)

        pin.setText("9999")
        waitUntil { error.visibility == View.VISIBLE }
        // After one wrong PIN, the plural takes 2 both as quantity and as argument, meaning two
        // attempts are left.
        assertEquals(activity.resources.getQuantityString(R.plurals.watch_pin_code_wrong_pin, 2, 2), error.text.toString())
        // A refused PIN is cleared from the field.
        assertEquals("", pin.text.toString())
        // A refusal sends no result.
        assertEquals(null, okAction)

        pin.setText("1234")
        waitUntil { okAction != null }
        // The result carries the action's ordinal, compared as an Int.
        assertEquals(PinOkAction.PLAY_MEDIA.ordinal, okAction)
        // Accepting the PIN also closes the dialog.
        waitUntil { dialogs.fragments.none { it is PinCodeDialogFragment } }
        activity.finish()
    }

    @Test
    fun afterTheLockoutAWrongPinLeavesTwoAttempts() {
        val activity = openMain()
        val dialogs = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        activity.navigationHandler.onNavigate(NavigationTarget.Mobile.PinCodeDialog(PinOkAction.PLAY_MEDIA))
        var dialog: PinCodeDialogFragment? = null
        waitUntil {
            dialog = dialogs.fragments.filterIsInstance<PinCodeDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        val pin = dialog!!.requireView().requireViewById<EditText>(R.id.cvPinCode)
        val error = dialog!!.requireView().requireViewById<TextView>(R.id.tvError)
        // Expected error text for a number of attempts left. For example, wrongPin(2) is the
        // plural with quantity 2 and argument 2.
        fun wrongPin(left: Int) = activity.resources.getQuantityString(R.plurals.watch_pin_code_wrong_pin, left, left)

        pin.setText("9999")
        // Three wrong PINs count down 2, then 1, then switch to the timeout text with 10. Each
        // wait matches the exact text, so the message left from the previous try cannot satisfy
        // it.
        waitUntil { error.text.toString() == wrongPin(2) }
        pin.setText("9999")
        waitUntil { error.text.toString() == wrongPin(1) }
        pin.setText("9999")
        waitUntil { error.text.toString() == activity.getString(R.string.watch_pin_code_timeout, 10) }
        // the countdown runs on the main looper's clock: past its ten seconds the dialog is back to Default
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        // An enabled field and a hidden error show that the dialog has left the lockout.
        waitUntil { pin.isEnabled && error.visibility != View.VISIBLE }

        pin.setText("9999")
        waitUntil { error.visibility == View.VISIBLE }
        // The first wrong PIN after the lockout again reports two attempts left, as on a fresh
        // dialog.
        assertEquals(wrongPin(2), error.text.toString())
        activity.finish()
    }
}
