/*
 * Provides the binding-level helpers that fill the station details row: skeleton show and hide,
 * current and next program, station name and progress. Private functions do the work, and thin
 * internal wrappers expose them to StationDetailsRowAdapter.ViewHolder, which calls them on
 * ItemTvStationDetailsBinding. Binding the current program also binds its progress, so a full
 * rebind and a progress payload both end in bindProgressDetails.
 */
@file:JvmName("StationDetailsRowAdapterKt")

package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.adapter

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isGone
import de.elletec.plus.functionality.watch.livetv.entities.EpgItem
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.animation.skeletons.SkeletonCoordinator
import de.elletec.plus.ui.common.extensions.bindingContext
import de.elletec.plus.ui.common.extensions.loadImage
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.common.extensions.withQueryParameter
import de.elletec.plus.ui.common.utils.TimeUtils
import de.elletec.plus.ui.common.watch.livetv.LiveTvProgress
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.common.watch.livetv.setProgress
import de.elletec.plus.ui.common.watch.livetv.extensions.buildTitleSpannable
import de.elletec.plus.ui.common.watch.livetv.extensions.getEndTimeString
import de.elletec.plus.ui.common.watch.livetv.extensions.getProgress
import de.elletec.plus.ui.common.watch.livetv.extensions.getStartTimeString
import de.elletec.plus.ui.mobile.watch.livetv.R
import de.elletec.plus.ui.mobile.watch.livetv.databinding.ItemTvStationDetailsBinding

/**
 * Stops the animation before hiding the placeholders, the reverse order of startSkeletonLoading.
 */
private fun ItemTvStationDetailsBinding.stopSkeletonLoading(skeletonCoordinator: SkeletonCoordinator) {
    skeletonCoordinator.stopAnimation()
    skeletonCoordinator.hideSkeletons()
}

private fun ItemTvStationDetailsBinding.startSkeletonLoading(skeletonCoordinator: SkeletonCoordinator) {
    // Only the views listed here get a placeholder, so a view added to the layout stays uncovered
    // until it is added to this call.
    skeletonCoordinator.showSkeletons(
        heroBannerFrame,
        upgradeLabel.root,
        stationName,
        currentProgramTitle,
        remainingPlayTime,
        liveLabel.root,
        fromToLabel,
        progressIndicator,
        nextHeadline,
        nextProgramTitle,
        nextFromToLabel
    )
    skeletonCoordinator.startAnimation()
}

private fun ItemTvStationDetailsBinding.setAirtimeText(textView: TextView, @StringRes resId: Int, startTime: String?, endTime: String?) {
    // Both times are required. If either is missing, the view receives null instead of a
    // half-filled string; otherwise resId is formatted with the start time as the first argument
    // and the end time as the second.
    if (startTime != null && endTime != null) {
        textView.setTextOrHide(bindingContext.getString(resId, startTime, endTime))
    } else {
        textView.setTextOrHide(null)
    }
}

private fun ItemTvStationDetailsBinding.bindCurrentEpgItem(epgItem: EpgItem?) {
    currentProgramTitle.text = epgItem?.run { title }
    // Each hero view is optional in the binding and requests an image sized to its own current
    // width, which reads 0 if the view has not been laid out yet.
    heroImage?.run {
        // Falls back to the plain image url if the width parameter cannot be added
        loadImage(epgItem?.imageUrl?.let { url -> url.withQueryParameter("width", width.toString()) ?: url } ?: "")
    }
    heroBanner?.run {
        loadImage(epgItem?.imageUrl?.let { url -> url.withQueryParameter("width", width.toString()) ?: url } ?: "")
    }
    setAirtimeText(fromToLabel, R.string.live_tv_airtime_format, startTime = epgItem?.run { getStartTimeString() }, endTime = epgItem?.run { getEndTimeString() })
    // Progress is derived from the EPG item itself, so a full rebind refreshes the bar and
    // remaining time without waiting for the next payload.
    bindProgressDetails(epgItem?.run { getProgress() })
}

private fun ItemTvStationDetailsBinding.bindNextEpgItem(epgItem: EpgItem?) {
    // With no next program the headline is gone, and the title and airtime are given null.
    nextHeadline.isGone = epgItem == null
    nextProgramTitle.setTextOrHide(epgItem?.run { title })
    setAirtimeText(nextFromToLabel, R.string.live_tv_airtime_format, startTime = epgItem?.run { getStartTimeString() }, endTime = epgItem?.run { getEndTimeString() })
}

private fun ItemTvStationDetailsBinding.bindStationName(stationItem: LiveTvStation?) {
    // A null station clears the name text.
    stationName.text = stationItem?.run { buildTitleSpannable(bindingContext) }
}

private fun ItemTvStationDetailsBinding.bindProgressDetails(progress: LiveTvProgress?) {
    progressIndicator.setProgress(progress)
    // remainingSeconds is formatted by TimeUtils; a null progress passes null to both the
    // indicator and the text.
    remainingPlayTime.setTextOrHide(progress?.run { TimeUtils.formatRemainingTime(bindingContext, remainingSeconds) })
}

internal fun ItemTvStationDetailsBinding.hideSkeleton(skeletonCoordinator: SkeletonCoordinator) {
    stopSkeletonLoading(skeletonCoordinator)
}

internal fun ItemTvStationDetailsBinding.showSkeleton(skeletonCoordinator: SkeletonCoordinator) {
    startSkeletonLoading(skeletonCoordinator)
}

internal fun ItemTvStationDetailsBinding.bindCurrentEpg(currentEpgItem: EpgItem?) {
    bindCurrentEpgItem(currentEpgItem)
}

internal fun ItemTvStationDetailsBinding.bindNextEpg(nextEpgItem: EpgItem?) {
    bindNextEpgItem(nextEpgItem)
}

internal fun ItemTvStationDetailsBinding.bindStation(selectedStation: StationListItem.Station?) {
    bindStationName(selectedStation?.liveTvStation)
}

/**
 * Entry point for progress payloads; it updates only the progress indicator and remaining time,
 * not titles, images or airtimes.
 */
internal fun ItemTvStationDetailsBinding.bindProgress(progress: LiveTvProgress?) {
    bindProgressDetails(progress)
}
