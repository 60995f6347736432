package de.cyletra.vp2gen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ui.PlayerView

import de.cyletra.vp2gen.R

/**
 * Fragment for holding the player view
 */
class PlayerViewFragment : Fragment() {
    companion object {
        /**
         * Constant for identifying the instance of this in the FragmentManager
         */
        const val TAG = "PlayerViewFragment"
    }
    /**
     * PlayerView for the video player, looked up in onViewCreated
     */
    var playerView: PlayerView? = null
        private set
    /**
     * Root view group, looked up in onViewCreated
     */
    var videoRootView: ViewGroup? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment manager adds the returned view to the container itself, so attaching here
        // as well would add it twice.
        return inflater.inflate(R.layout.fragment_player_view, container, false)
    }

    /**
     * Both views stay null until this runs, so callers must handle null before the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoRootView = view.findViewById(R.id.root)
        playerView = view.findViewById(R.id.player)
    }

    override fun onDestroy() {
        // Dropping the reference before super keeps the PlayerView from being held after the
        // fragment is destroyed.
        playerView = null
        super.onDestroy()
    }
}
