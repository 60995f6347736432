/*
 * Shows two tiles that open the A–Z section and the missed section, each after clearing the filter
 * preferences that section reads. The A–Z tile clears the saved genre, which SearchFragment also
 * writes. onReselected sets up the toolbar and reports the page, but only while the section is
 * visible. onStart replays it once whenever the activity has flagged a visit to this tab.
 */
package de.seltato.everest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.isSectionVisible
import de.seltato.tvnow.R
import kotlinx.android.synthetic.main.fragment_various.*
import timber.log.Timber

class VariousFragment : BaseFragment(), MainActivity.OnReselectedDelegate {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_various, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removing the genre and station choices makes the A–Z screen open without filters left
        // over from earlier use.
        variousAzImageView.setOnClickListener {
            PrefsHelper.removePref("spinner_genre_selected")
            PrefsHelper.removePref("spinner_station_selected")
            (activity as MainActivity).showVariousSection(de.seltato.everest.R.id.broadcastsAZFragment, false)
        }
        variousMissedImageView.setOnClickListener {
            PrefsHelper.removePref("prefs_spinner_missed_station_selected")
            PrefsHelper.removePref("prefs_spinner_missed_dates_selected")
            (activity as MainActivity).showVariousSection(de.seltato.everest.R.id.missedFragment, false)
        }
    }

    override fun onReselected() {
        if (isSectionVisible()) {
            Timber.d("onReselected: ")
            setupActionBar(variousToolbar, "", false)

            ReportingUtils.reportPage("dbrsmaf_ten_tvnstoebern", "/stoebern")
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart: ")
        (activity as? MainActivity)?.let {
            // The flag is cleared before the replay, so one visit leads to one onReselected call.
            if (it.variousTabVisited) {
                it.variousTabVisited = false
                onReselected()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
