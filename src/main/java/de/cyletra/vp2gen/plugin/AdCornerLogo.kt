package de.cyletra.vp2gen.plugin

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.util.VideoPlayerUtils

/**
 * Each execute builds a logo view and adds it to rootView, but only when player and context are
 * both set.
 */
class AdCornerLogo : AbstractPlugin() {

    /**
     * Resource ID of logo which shall be displayed
     */
    var resourceID:Int = 0

    /**
     * ViewId for ad corner logo imageview
     */
    private var viewId:Int = VideoPlayerUtils.generateViewId()

    var rootView: ViewGroup? = null

    var context: Context? = null

    override fun execute(player: VideoPlayer?, cutlistController: CutlistController,state: State) {
        player?.let {
            context?.let {
                // Every run replaces the view carrying this plugin's single viewId.
                val adCornerLogoView: AppCompatImageView = generateAdCornoLogoView(context!!,viewId,resourceID)
                // If rootView is null, the view is built but never attached.
                rootView?.let { root ->
                    root.findViewById<View>(viewId)?.let { root.removeView(it) }
                    root.addView(adCornerLogoView)
                }
            }
        }
    }

    /**
     * Creates [AppCompatImageView] which can be displayed in player as watermark.
     * @param context Context from an activity.
     * @param viewId ID of ImageView.
     * @param resourceId ID of XMl to show.
     * @return [AppCompatImageView] which will be displayed.
     */
    fun generateAdCornoLogoView(context: Context,viewId:Int,resourceId:Int):AppCompatImageView{
        val adCornerLogoImageView = AppCompatImageView(context)
        // Full width and natural height, centred in the parent. FIT_CENTER keeps the image's
        // aspect ratio within those bounds.
        val layoutParamsInsideParentTop = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParamsInsideParentTop.gravity = Gravity.CENTER
        adCornerLogoImageView.layoutParams = layoutParamsInsideParentTop
        adCornerLogoImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        adCornerLogoImageView.id = viewId
        adCornerLogoImageView.setImageResource(resourceId)

        return adCornerLogoImageView
    }

}
