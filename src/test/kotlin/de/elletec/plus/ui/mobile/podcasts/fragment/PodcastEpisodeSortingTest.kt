package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import de.elletec.plus.RtlPlusWrongAppUsedActivity
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.start.StandInHost
import de.elletec.plus.stub.backend.StandInBackend
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter.SortOrder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job G3, episode sorting: the sort-order sheet a podcast's details open (PodcastDetailsEpisodeSortingDialogFragment
 * with its view model from RtlApplication's Hilt component). Its radio group shows the order it was opened with,
 * and applying sends the picked order back under the request key the details screen listens to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RtlApplication::class)
class PodcastEpisodeSortingTest {

    companion object {
        private var backend: StandInBackend? = null

        // RtlApplication's encrypted preferences need a key store (the host installs one), and its start builds the
        // process's music SDK, which keeps the hosts of the backend it finds then: the process's stand-in.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StandInHost.stop(backend)
    }

    private fun open(initialSortOrder: SortOrder): Pair<AppCompatActivity, PodcastDetailsEpisodeSortingDialogFragment> {
        val activity: AppCompatActivity = Robolectric.buildActivity(RtlPlusWrongAppUsedActivity::class.java).setup().get()
        val sheet = PodcastDetailsEpisodeSortingDialogFragment().apply {
            arguments = bundleOf("initialSortOrder" to initialSortOrder.name)
        }
        sheet.show(activity.supportFragmentManager, "sort")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    @Test
    fun theSheetChecksTheOrderItWasOpenedWith() {
        for ((order, newest) in listOf(SortOrder.NEW_TO_OLD to true, SortOrder.OLD_TO_NEW to false)) {
            val (_, sheet) = open(order)
            assertEquals(order.name, newest, sheet.binding.rbSortNewest.isChecked)
            assertEquals(order.name, !newest, sheet.binding.rbSortOldest.isChecked)
        }
    }

    @Test
    fun applyingSendsThePickedOrderAndClosesTheSheet() {
        val (activity, sheet) = open(SortOrder.NEW_TO_OLD)
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("SELECT_SORT_ORDER_REQUEST_KEY", activity) { _, bundle ->
            result = bundle
        }
        // tapping the checked button again keeps it checked (the group never clears its selection)
        sheet.binding.rbSortNewest.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.binding.rbSortNewest.isChecked)
        assertNull(result)

        sheet.binding.rbSortOldest.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.binding.rbSortNewest.isChecked)
        sheet.binding.btnApplyFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        @Suppress("DEPRECATION")
        assertEquals(SortOrder.OLD_TO_NEW, result!!.getParcelable<SortOrder>("SELECT_SORT_ORDER_RESULT_KEY"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("sort"))
    }
}
