/*
 * Starts the main screen through startMain and checks that the bottom navigation selects the home
 * tab and that the home nav host shows a HomeFragment.
 */
package de.seltato.everest

import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.fragment.HomeFragment
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The older program's start loop: the launcher fetches the start data and goes on to the main screen with its tabs. */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestMainTest {

    /**
     * A nav host's visible destination is its child fragment manager's primary navigation
     * fragment. If the host is missing the result is null, so the is-check fails instead of
     * crashing.
     */
    private fun shownIn(main: MainActivity, navHost: Fragment?): Fragment? = navHost?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun splashGoesOnToTheMainScreenWithItsHomeTab() {
        val main = startMain()
        assertEquals(R.id.navigation_home, main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)!!.selectedItemId)
        assertTrue(shownIn(main, main.supportFragmentManager.findFragmentById(R.id.navHomeFragment)) is HomeFragment)
    }
}
