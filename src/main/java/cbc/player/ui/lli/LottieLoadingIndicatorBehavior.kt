package cbc.player.ui.lli

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cbc.player.ui.LoadingIndicatorBehavior
import cbc.player.ui.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Uses the Lottie animation as a loading indicator in the Player.
 *
 * @param activity The Activity where the Player is located.
 */
class LottieLoadingIndicatorBehavior(
    private val activity: Activity,
    private val loadingIndicatorWrapper: Int
) : LoadingIndicatorBehavior {

    override fun start() {
        findLottieView()?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    override fun hide() {
        findLottieView()?.apply {
            visibility = View.INVISIBLE
            pauseAnimation()
        }
    }

    private fun findLottieView(): LottieAnimationView? {
        // A destroyed or finishing Activity gives null, so start and hide then do nothing.
        if (activity.isDestroyed || activity.isFinishing) {
            return null
        }

        var view: View? = activity.findViewById<View>(R.id.lottie_animation_view)
        if (view == null) {
            // Inflate the animation into the wrapper when it is not in the layout yet
            val group = activity.findViewById<ViewGroup>(loadingIndicatorWrapper)
            if (group != null) {
                activity.applicationContext?.let {
                    LayoutInflater.from(it).inflate(R.layout.animationview, group)
                    // Looked up again after inflating into the wrapper. Without a wrapper or an
                    // application context, the view stays null.
                    view = activity.findViewById(R.id.lottie_animation_view)
                }
            }
        }
        // A view with this id that is not a LottieAnimationView also gives null.
        return view as? LottieAnimationView
    }
}
