package de.seltato.everest

import android.os.Looper
import com.tsongkha.spinnerdatepicker.DatePicker
import de.seltato.everest.activity.RegistrationActivity1
import de.seltato.everest.activity.RegistrationActivity2
import de.seltato.everest.domain.AppSession
import kotlinx.android.synthetic.main.activity_registration_1.regButton
import kotlinx.android.synthetic.main.activity_registration_1.regDateTextview
import kotlinx.android.synthetic.main.activity_registration_1.regEmailEdittext
import kotlinx.android.synthetic.main.activity_registration_1.regPasswortEdittext1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Registering: the form checks its fields before it asks the backend; a new address gets an account, a taken one is refused. */
@RunWith(SeltatoTestRunner::class)
class EverestRegistrationTest {

    private fun fill(screen: RegistrationActivity1, email: String, password: String) {
        screen.regEmailEdittext.setText(email)
        screen.regPasswortEdittext1.setText(password)
        screen.regButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formIsCheckedFirstThenANewAddressIsRegisteredOnce() {
        val screen = Robolectric.buildActivity(RegistrationActivity1::class.java).setup().get()

        // a harmless mistake: a short password and no birthday - nothing is sent
        fill(screen, "neu@example.org", "kurz")
        assertNotNull(screen.regPasswortEdittext1.error)
        assertNotNull(screen.regDateTextview.error)
        assertTrue(screen.regButton.isEnabled)

        screen.onDateSet(DatePicker(), 1990, 4, 7)
        fill(screen, "neu@example.org", "geheim456")
        assertNull(screen.regPasswortEdittext1.error)
        waitFor { screen.isFinishing }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RegistrationActivity2::class.java.name, next.component?.className)
        assertEquals("u2", next.getStringExtra("id"))
        assertTrue(AppSession.hasUserToken())

        val again = Robolectric.buildActivity(RegistrationActivity1::class.java).setup().get()
        again.onDateSet(DatePicker(), 1990, 4, 7)
        fill(again, "neu@example.org", "geheim456")
        waitFor { again.regButton.isEnabled }
        assertFalse(again.isFinishing)
        assertFalse(AppSession.hasUserToken())
    }
}
