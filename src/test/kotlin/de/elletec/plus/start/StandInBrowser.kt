package de.elletec.plus.start

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The browser's part of the OpenID sign-in (job M1) for the tests: [install] puts a browser on the device (AppAuth
 * opens the provider's page in one); [completeSignIn], once the app has started a sign-in, runs AppAuth's management
 * activity, loads the authorization page the browser is sent to (the stand-in redirects at once with a code, as a
 * provider does after the user signed in) and hands the redirect back to the app.
 */
object StandInBrowser {

    fun install() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = "org.example.browser"
        pm.installPackage(PackageInfo().apply {
            packageName = browser
            versionName = "1.0"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0102"))
        })
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        }
        val info = ResolveInfo().apply {
            this.filter = filter
            activityInfo = ActivityInfo().apply { packageName = browser; name = "$browser.Main" }
        }
        // the intent AppAuth's browser selector asks the package manager about
        val view = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null))
        pm.addResolveInfoForIntent(view, info)
    }

    /**
     * Returns the redirect the provider sent (the app's redirect URI with the code); then picks the account's profile
     * [profile] (the default one unless a test picks another) in the MainActivity the test opened.
     */
    fun completeSignIn(profile: String = "Alex"): String {
        val app: Application = RuntimeEnvironment.getApplication()
        var start: Intent? = null
        val seen = mutableListOf<Intent>()
        waitFor({ "seen: $seen" }) { shadowOf(app).nextStartedActivity?.also { seen += it }?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }?.also { start = it } != null }
        val auth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, start).setup()
        var browser: Intent? = null
        waitFor({ "seen: $seen" }) { shadowOf(app).nextStartedActivity?.also { seen += it }?.takeIf { it.action == Intent.ACTION_VIEW }?.also { browser = it } != null }
        val page = URL(browser!!.dataString).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = page.getHeaderField("Location")
        auth.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, Uri.parse(redirect))).resume()
        lastMain!!.pickProfile(profile)
        return redirect
    }

    private fun waitFor(detail: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!runCatching(condition).getOrDefault(false)) {
            if (System.currentTimeMillis() > end) throw AssertionError("the app started no sign-in; ${detail()}")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
