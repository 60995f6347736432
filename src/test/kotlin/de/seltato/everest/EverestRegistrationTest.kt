package de.seltato.everest

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.RegistrationActivity
import de.seltato.everest.activity.RegistrationActivity1
import de.seltato.everest.activity.RegistrationActivity2
import de.seltato.everest.activity.RegistrationActivity3
import de.seltato.everest.activity.RegistrationSuccessActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.activity_login.loginRegButton
import kotlinx.android.synthetic.main.activity_registration_2.buttonOK
import kotlinx.android.synthetic.main.activity_registration_2.firstName
import kotlinx.android.synthetic.main.activity_registration_2.lastName
import kotlinx.android.synthetic.main.activity_registration_3.reg3SubHeadline1
import kotlinx.android.synthetic.main.activity_registration_success.regSuccessTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Registering from the log-in screen's register link, with the backend's words (translations): the settings offer
 * registration without in-app payment (RegistrationActivity, then the terms' consent); with in-app payment the flow
 * is RegistrationActivity1-3. Each form checks its fields before it asks the backend.
 */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestRegistrationTest {

    /** The screen the given one started (of that class), built and shown. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** From the start, signed out: More -> Log in, whose register link starts the registration screen the settings choose. */
    private fun <T : Activity> registerLink(inAppPayment: Boolean, screen: Class<T>): T {
        val main = startMain()
        NetworkServiceClient.clearUserData()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId = R.id.navigation_more
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.more_toggle_login_textview)!!.performClick()
        val login = next(main, LoginActivity::class.java)
        // a station whose settings turn in-app payment on (the stand-in's do not), for this tap only
        AppSession.getAppConfig().useInAppPaymentRegistration = inAppPayment
        login.loginRegButton.performClick()
        AppSession.getAppConfig().useInAppPaymentRegistration = false
        return next(login, screen)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!

    private fun Activity.submit(fields: Map<Int, String>) {
        fields.forEach { (id, value) -> text(id).text = value }
        text(R.id.regButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The birthday field's dialog (the spinner picker's stand-in: the platform's date picker, whose button posts its answer). */
    private fun Activity.pickBirthday() {
        text(R.id.regDateTextview).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1990, 4, 7); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registerLinkShowsTheFormsWordsAndANewAddressReachesTheSuccessScreen() {
        val form = registerLink(inAppPayment = false, RegistrationActivity::class.java)
        assertEquals("Ich akzeptiere die AGB und die Datenschutzbestimmungen.", form.text(R.id.regAgbCheckBox).text.toString())
        assertEquals("Ich möchte den Newsletter mit Sendungstipps per E-Mail erhalten.", form.text(R.id.regRecommendationCheckBox).text.toString())

        // submitted empty, each field names its fault and nothing is sent
        form.submit(emptyMap())
        assertEquals(
            listOf("Bitte gib eine gültige E-Mail-Adresse ein.", "Die wiederholte E-Mail-Adresse stimmt nicht mit der ersten überein.",
                "Das Passwort muss 6 bis 18 Zeichen lang sein.", "Bitte gib dein Geburtsdatum an.", "Ich akzeptiere die AGB und die Datenschutzbestimmungen."),
            listOf(R.id.regEmailEdittext1, R.id.regEmailEdittext2, R.id.regPasswortEdittext1, R.id.regDateTextview, R.id.regAgbCheckBox).map { form.text(it).error?.toString() },
        )
        assertTrue(form.text(R.id.regButton).isEnabled)

        // a new address with the terms accepted: registered, the terms' consent sent, the success screen with its (two-line) text
        form.pickBirthday()
        form.text(R.id.regAgbCheckBox).performClick()
        form.submit(mapOf(R.id.regEmailEdittext1 to "heide@example.org", R.id.regEmailEdittext2 to "heide@example.org", R.id.regPasswortEdittext1 to "moorland7"))
        waitFor { form.isFinishing }
        assertTrue(next(form, RegistrationSuccessActivity::class.java).regSuccessTextView.text.startsWith("Fast geschafft!\nWir haben dir eine E-Mail geschickt."))
    }

    @Test
    fun inAppFlowChecksTheFormRefusesATakenAddressAndItsSecondStepReachesTheThird() {
        val form = registerLink(inAppPayment = true, RegistrationActivity1::class.java)

        // a harmless mistake: a short password and no birthday - nothing is sent
        form.submit(mapOf(R.id.regEmailEdittext to "zuschauer@example.org", R.id.regPasswortEdittext1 to "kurz"))
        assertNotNull(form.text(R.id.regPasswortEdittext1).error)
        assertNotNull(form.text(R.id.regDateTextview).error)
        assertTrue(form.text(R.id.regButton).isEnabled)

        // a taken address is refused; a new one gets an account (signed in) and goes on to the second step
        form.pickBirthday()
        form.submit(mapOf(R.id.regPasswortEdittext1 to "moorland7"))
        waitFor { form.text(R.id.regButton).isEnabled }
        assertFalse(form.isFinishing)
        assertFalse(AppSession.hasUserToken())
        form.submit(mapOf(R.id.regEmailEdittext to "moor@example.org"))
        waitFor { form.isFinishing }
        assertTrue(AppSession.hasUserToken())
        val step2 = next(form, RegistrationActivity2::class.java)

        step2.firstName.setText("Heide")
        step2.lastName.setText("Moor")
        step2.buttonOK.performClick()
        waitFor { step2.isFinishing }
        val step3 = next(step2, RegistrationActivity3::class.java)
        assertEquals(step2.intent.getStringExtra("id"), step3.intent.getStringExtra("id"))
        assertEquals("Fast geschafft: Schließe jetzt dein Abo ab.", step3.reg3SubHeadline1.text.toString())
    }
}
