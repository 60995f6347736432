/*
 * Manages one live TV station row: a logo plus a "live" and a "next" programme block, each holding
 * time, headline and subheadline views. bind has to run first, because it looks up the views,
 * colours them and installs the touch listeners. A press highlights the row on down; on release it
 * calls the selection listener if the press lasted more than 10 ms and otherwise reverts. showEpg
 * fills both blocks from programme data. select and deselect set a sticky flag that keeps the
 * highlight from being reverted by touches.
 */
package de.seltato.everest.fragment

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import de.seltato.everest.EverestApp
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.model.json.Epg
import de.seltato.everest.shared.model.Station
import de.seltato.everest.view.LoadingProgressView
import de.seltato.tvnow.R
import timber.log.Timber

class LiveTvStationHolder(private val root: View) {

  private var logoView: ImageView? = null

  private var logoContainer: FrameLayout? = null

  private var liveLayout: RelativeLayout? = null
  private var nextLayout: RelativeLayout? = null
  private var liveTimeView: TextView? = null
  private var liveHeadlineView: TextView? = null
  private var liveSubHeadlineView: TextView? = null
  private var nextTimeView: TextView? = null
  private var nextHeadlineView: TextView? = null
  private var nextSubHeadlineView: TextView? = null
  private var progressView: LoadingProgressView? = null

  /**
   * Drawable ids set in bind; until then they are 0.
   */
  private var unselectedImageRes: Int = 0
  private var selectedImageRes: Int = 0

  /**
   * Colour resource ids, which are applied through setBackgroundResource.
   */
  private val selectedBackgroundColor = R.color.grey_live_tv_selected
  private val unselectedBackgroundColor = R.color.grey_live_tv_unselected

  /**
   * Both are read once when the holder is built, so the app instance must already exist at that
   * point.
   */
  private val liveTextColor = EverestApp.getInstance().getColor(de.seltato.tvnow.R.color.white)
  private val nextTextColor = EverestApp.getInstance().getColor(de.seltato.tvnow.R.color.white)

  /**
   * Time of the last ACTION_DOWN, used to measure how long a press lasted.
   */
  private var pressStartTime = 0L

  /**
   * Changed only by select and deselect; while it is true, applyUnselectedStyle does nothing.
   */
  private var isSelected: Boolean = false

  var epg: Epg? = null
    private set

  var station: Station?  = null
    private set

  /**
   * Every later call uses ?. on the views, so if bind has not run, showEpg and the style methods
   * silently update nothing. bind returns the holder so calls can be chained.
   */
  fun bind(
    station: Station,
    logoViewId: Int,
    liveLayoutId: Int,
    nextLayoutId: Int,
    unselectedImageRes: Int,
    selectedImageRes: Int,
    listener: LiveTVFragment.OnSelectedListener
  ): LiveTvStationHolder {
    this.station = station
    this.unselectedImageRes = unselectedImageRes
    this.selectedImageRes = selectedImageRes

    logoView = root.findViewById<ImageView>(logoViewId)
    // The logo must be found and must sit directly in a FrameLayout, or this line throws.
    logoContainer = logoView!!.parent as FrameLayout

    // Returning true consumes the down event, which is what lets the view receive the matching up
    // or cancel.
    logoView?.setOnTouchListener { v, touchEvent ->
      handleTouchEvent(touchEvent, listener)
      true
    }

    liveLayout = root.findViewById<RelativeLayout>(liveLayoutId)
    liveLayout?.visibility = View.VISIBLE
    liveLayout?.setOnTouchListener { v, touchEvent ->
      handleTouchEvent(touchEvent, listener)
      true
    }

    // The live and next blocks reuse the same child ids, so each lookup is made inside its own
    // block.
    progressView = liveLayout?.findViewById<LoadingProgressView>(de.seltato.everest.R.id.live_tv_progress)
    progressView?.visibility = View.VISIBLE
    liveTimeView = liveLayout?.findViewById<TextView>(de.seltato.everest.R.id.live_tv_time)
    liveHeadlineView = liveLayout?.findViewById<TextView>(de.seltato.everest.R.id.live_tv_headline)
    liveSubHeadlineView = liveLayout?.findViewById<TextView>(de.seltato.everest.R.id.live_tv_sub_headline)

    liveTimeView?.setTextColor(liveTextColor)
    liveHeadlineView?.setTextColor(liveTextColor)
    liveSubHeadlineView?.setTextColor(liveTextColor)


    nextLayout = root.findViewById<RelativeLayout>(nextLayoutId)
    nextLayout?.visibility = View.VISIBLE
    nextLayout?.setOnTouchListener { v, touchEvent ->
      handleTouchEvent(touchEvent, listener)
      true
    }
    nextTimeView = nextLayout?.findViewById<TextView>(de.seltato.everest.R.id.live_tv_time)
    nextHeadlineView = nextLayout?.findViewById<TextView>(de.seltato.everest.R.id.live_tv_headline)
    nextSubHeadlineView = nextLayout?.findViewById<TextView>(de.seltato.everest.R.id.live_tv_sub_headline)

    nextTimeView?.setTextColor(nextTextColor)
    nextHeadlineView?.setTextColor(nextTextColor)
    nextSubHeadlineView?.setTextColor(nextTextColor)
    return this@LiveTvStationHolder
  }

  private fun handleTouchEvent(motionEvent: MotionEvent, onSelectedListener: LiveTVFragment.OnSelectedListener) {
    // actionMasked is already the low bits of action, so the AND gives the masked action. Moves
    // and other actions fall through with no effect.
    when (motionEvent.action and motionEvent.actionMasked) {
      MotionEvent.ACTION_DOWN -> {

        pressStartTime = System.currentTimeMillis()
        applySelectedStyle()

      }
      MotionEvent.ACTION_UP -> {
        // For example, a down at 1000 ms and an up at 1005 ms give 5, so the row is reverted; an
        // up at 1050 ms gives 50 and calls onSelected. The highlight applied on down then stays,
        // and isSelected is not changed here.
        val clickDuration = System.currentTimeMillis() - pressStartTime

        Timber.d("setClickState: clickDuration: $clickDuration")
        // Presses longer than 10 ms select the station, shorter ones are reverted.
        if (clickDuration > 10) {
          onSelectedListener.onSelected()
        } else {
          applyUnselectedStyle()
        }
      }
      MotionEvent.ACTION_CANCEL -> {
        applyUnselectedStyle()
      }

    }
  }


  private fun applySelectedStyle() {
    logoView?.setImageResource(selectedImageRes)
    logoContainer?.setBackgroundResource(selectedBackgroundColor)
    liveLayout?.setBackgroundResource(selectedBackgroundColor)
    nextLayout?.setBackgroundResource(selectedBackgroundColor)
  }

  private fun applyUnselectedStyle() {
    // This guard keeps a short tap or a cancel from removing the highlight of the selected
    // station.
    if (isSelected) return
    logoView?.setImageResource(unselectedImageRes)
    logoContainer?.setBackgroundResource(unselectedBackgroundColor)
    liveLayout?.setBackgroundResource(unselectedBackgroundColor)
    nextLayout?.setBackgroundResource(unselectedBackgroundColor)
  }

  fun select() {
    isSelected = true
    applySelectedStyle()
  }

  fun deselect() {
    isSelected = false
    applyUnselectedStyle()
  }

  /**
   * A null epg is ignored, so the previous epg and its texts stay on screen.
   */
  fun showEpg(epg: Epg?) {
    if (epg == null) return

    this.epg = epg
    val epgTeaserData: EverestDataHelper.LiveTeaserData = EverestDataHelper.getEpgTeaserData(epg)

    liveTimeView?.text = epgTeaserData.getCurrentStartTime()
    // An empty title hides its view. A non-empty one sets the text and makes the view visible
    // again, because an earlier epg may have hidden it.
    if(TextUtils.isEmpty(epgTeaserData.getCurrentTitle()))
      liveHeadlineView?.visibility= View.GONE
    else
      liveHeadlineView?.apply { text = epgTeaserData.getCurrentTitle(); visibility = View.VISIBLE }
    if(TextUtils.isEmpty(epgTeaserData.getCurrentSubtitle()))
      liveSubHeadlineView?.visibility= View.GONE
    else
    liveSubHeadlineView?.apply { text = epgTeaserData.getCurrentSubtitle(); visibility = View.VISIBLE }
    // The progress is reset to 0 first, so each call animates up to the current value from the
    // start.
    progressView?.setProgress(0f)
    progressView?.animateWithDelay(epgTeaserData.getProgress())

    nextTimeView?.text = epgTeaserData.getNextStartTime()
    if(TextUtils.isEmpty(epgTeaserData.getNextTitle()))
      nextHeadlineView?.visibility= View.GONE
    else
    nextHeadlineView?.apply { text = epgTeaserData.getNextTitle(); visibility = View.VISIBLE }
    if(TextUtils.isEmpty(epgTeaserData.getNextSubtitle()))
      nextSubHeadlineView?.visibility= View.GONE
    else
    nextSubHeadlineView?.apply { text = epgTeaserData.getNextSubtitle(); visibility = View.VISIBLE }
  }
}
