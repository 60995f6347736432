package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import de.elletec.plus.R
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.start.StandInHost
import de.elletec.plus.start.navController
import de.elletec.plus.start.waitUntil
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.mobile.audiobooks.R as AudiobooksR
import de.elletec.plus.ui.mobile.audiobooks.details.AudioButtonView
import de.elletec.plus.ui.mobile.audiobooks.details.openAudiobookDetails
import de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits.InsufficientCreditsDialogFragment
import de.elletec.plus.ui.mobile.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job H3 from the program's start against the stand-in backend, on the details page of the data's unredeemed PRH
 * audiobook: a guest's play tap is asked to log in (the playability check's upsell); the credit redeem dialog, as the page opens it for an unredeemed title (CreditRedeemDialog), shows the
 * title, author and balance; cancel closes it (nothing redeemed); redeem sends the mutation, which the stand-in refuses
 * for the empty balance, and the insufficient-credits dialog follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class CreditRedeemDialogTest {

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
    fun aGuestIsAskedToLogInAndAnEmptyBalanceRedeemsNothing() {
        val (activity, details) = openAudiobookDetails()
        val navController = activity.navController()
        waitUntil { details.requireView().requireViewById<TextView>(AudiobooksR.id.tvTitle).text.isNotEmpty() }

        // a guest's play tap on the unredeemed title: the playability check asks to log in
        val targets = mutableListOf<NavigationTarget>()
        val handler = details.navigationHandler
        details.navigationHandler = object : NavigationHandler {
            override fun onNavigate(navigationTarget: NavigationTarget) {
                targets += navigationTarget
                handler.onNavigate(navigationTarget)
            }
        }
        details.requireView().requireViewById<AudioButtonView>(AudiobooksR.id.btnPlayPause)
            .requireViewById<MaterialButton>(AudiobooksR.id.button).performClick()
        waitUntil { targets.any { it is NavigationTarget.Mobile.UpsellDialog } }
        val upsell = targets.filterIsInstance<NavigationTarget.Mobile.UpsellDialog>().single()
        assertEquals(AudiobooksR.string.upsell_popup_login, upsell.upsellParams.footnoteResId)
        assertEquals(Permission.Audiobooks.AccessPrhAudiobooks.name, upsell.missingPermission)
        waitUntil { navController.currentDestination?.id == R.id.upsellDialogFragment }
        navController.popBackStack()

        // the redeem dialog as the page opens it for an unredeemed title; cancel closes it
        val redeemTarget = NavigationTarget.Mobile.CreditRedeemDialog("Das stille Haus", "Paul Autor", "", 0, "rrn:audiobooks:prh:title:a1")
        handler.onNavigate(redeemTarget)
        var dialog = activity.shownDialog<CreditRedeemDialogFragment>()
        val view = dialog.requireView()
        assertEquals("Das stille Haus", view.requireViewById<TextView>(AudiobooksR.id.tvTitle).text.toString())
        assertEquals("Paul Autor", view.requireViewById<TextView>(AudiobooksR.id.tvAuthor).text.toString())
        waitUntil { view.requireViewById<TextView>(AudiobooksR.id.tvCreditAmount).text.toString() == activity.getString(AudiobooksR.string.audiobooks_credit_redeem_dialog_credits_available, 0) }
        view.requireViewById<MaterialButton>(AudiobooksR.id.btnDialogSecondary).performClick()
        waitUntil { navController.currentDestination?.id == R.id.audiobookDetailsFragment }

        // redeem: the stand-in answers insufficient balance
        handler.onNavigate(redeemTarget)
        dialog = activity.shownDialog()
        dialog.requireView().requireViewById<MaterialButton>(AudiobooksR.id.btnDialogPrimary).performClick()
        waitUntil { navController.currentDestination?.id == R.id.insufficientCreditsDialogFragment }
        activity.shownDialog<InsufficientCreditsDialogFragment>()
        activity.finish()
    }

    private inline fun <reified F : Fragment> MainActivity.shownDialog(): F {
        var dialog: F? = null
        waitUntil {
            dialog = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<F>().lastOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        return dialog!!
    }
}
