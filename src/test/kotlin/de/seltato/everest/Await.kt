package de.seltato.everest

import android.os.Looper
import android.view.View
import android.widget.EditText
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.activity.SplashActivity
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rx.Observable

/** Subscribes and runs the main looper (where the program delivers its results) until the observable answers. */
fun <T> await(observable: Observable<T>): Result<T> {
    var result: Result<T>? = null
    observable.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
    waitFor { result != null }
    return result ?: error("no answer from the stand-in backend")
}

/** Runs the main looper, its clock going with the real one, until the condition holds (at most 20 s). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** The program's start: the launcher fetches the start data and opens the main screen (built and shown). */
fun startMain(): MainActivity {
    // the user has switched crash reports off (the program has no Bugsnag key to start it with)
    PrefsHelper.saveInt("opt_user_choice", 0)
    // a fresh start: no start data fetched before (the preferences object outlives a test)
    PrefsHelper.saveLong("config_last_updated", 0)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitFor { shadowOf(splash).peekNextStartedActivity() != null }
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component?.className)
    assertTrue(splash.isFinishing)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** The log-in screen (as the More tab and the player open it): the stand-in's user signs in, the screen finishes. */
fun signIn(): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.emailEditText)!!.setText("zuschauer@example.org")
    login.findViewById<EditText>(R.id.passwordEditText)!!.setText("geheim123")
    login.findViewById<View>(R.id.loginButton)!!.performClick()
    waitFor { login.isFinishing }
    assertTrue(login.isFinishing)
    return login
}
