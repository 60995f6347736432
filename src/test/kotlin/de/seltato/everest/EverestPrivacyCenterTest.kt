package de.seltato.everest

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.test.platform.app.InstrumentationRegistry
import de.seltato.everest.fragment.MoreWebViewFragment
import de.seltato.everest.model.pojo.MoreMenuItem
import de.seltato.tvnow.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The privacy centre, opened by its deep link in the More tab: its switches show the user's choices and the options the settings offer. */
@RunWith(SeltatoTestRunner::class)
@Config(shadows = [ShadowPlayServices::class], instrumentedPackages = ["com.google.android.gms.common"])
class EverestPrivacyCenterTest {

    @Test
    fun deepLinkOpensThePrivacyCentreWithTheUsersChoicesAndItsDetailedText() {
        val main = startMain()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse("tvnow://privacy-center")))
        waitFor { main.findViewById<View>(R.id.privacyCenterAnalyseSwitch) != null }

        // crash reports are off (startMain), so the analysis switch starts off; the settings offer no ad / push options
        val analyse = main.findViewById<SwitchCompat>(R.id.privacyCenterAnalyseSwitch)!!
        assertFalse(analyse.isChecked)
        assertEquals(View.GONE, main.findViewById<View>(R.id.privacyCenterAdLayout)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.privacyCenterPushLayout)!!.visibility)

        // the detailed privacy text is the sixth entry of the More menu, opened in the tab's web view
        main.findViewById<View>(R.id.privacyCenterDetailedButton)!!.performClick()
        waitFor { main.findViewById<View>(R.id.privacyCenterAnalyseSwitch) == null }
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is MoreWebViewFragment }
        assertEquals("Datenschutzhinweise", page.requireArguments().getParcelable<MoreMenuItem>(MoreWebViewFragment.extraKey)!!.name)
    }
}
