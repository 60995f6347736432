/*
 * Replaces the synchronous fetch with an asynchronous midroll request. The plugin optionally
 * blocks the surface and registers itself as a listener on the provider. It then asks getMidrolls
 * with the slot's second and the look-ahead hint. When midrolls arrive, onMidrollsFetched unblocks
 * the surface, and the other callbacks do nothing.
 */
package de.seltato.videoplayer.plugins.midrolls;

import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnVideoAdRequestCompletedListener;
import de.seltato.videoplayer.plugins.adprovider.AbstractAdProvider;
import de.seltato.videoplayer.plugins.adprovider.PridenexAdProvider;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;
import de.seltato.videoplayer.videos.RescheduledMidrollContainer;

import java.util.List;
import java.util.Map;

public class PridenexMidrollPlugin extends MidrollPlugin implements OnVideoAdRequestCompletedListener {

    /**
     * Holds the same provider as the parent's field, cast to the Pridenex type; a provider of any
     * other type fails the cast in the constructor.
     */
    private PridenexAdProvider adProvider;


    public PridenexMidrollPlugin(Playlist playlist, AbstractAdProvider provider) {
        super(playlist, provider);
        this.adProvider = (PridenexAdProvider) provider;
    }


    @Override
    public void onPrerollFetched(List<AdVideo> prerolls) {
    }


    @Override
    public void onPostrollsFetched(List<AdVideo> postrolls) {
    }


    @Override
    public void onMidrollsFetched(List<AdVideo> midrolls) {
        // Unblocks on every midroll delivery, including ones that come from a non-blocking
        // request.
        if (surfaceView != null) {
            surfaceView.unblock();
        }
    }


    @Override
    public void onInventoryPixelsOnly(int status) {
    }


    @Override
    protected void prepareLazyMidroll(AbstractVideo video, VideoState state, boolean blocking) {
        // determine the second - if the video has been rescheduled use the set original position
        int position = state.getElapsedSeconds();
        // For example, a container moved from second 300 to 340 still requests ads for second 300.
        if (video instanceof RescheduledMidrollContainer) {
            RescheduledMidrollContainer rescheduledContainer = (RescheduledMidrollContainer) video;
            position = rescheduledContainer.getOriginalTime();
        }

        // set the surface into block state
        if (blocking && surfaceView != null) {
            surfaceView.block();
        }

        // register us as observer for the new request
        adProvider.addOnVideoAdRequestCompletedListener(this);

        // fetch the previously checked second so it can be hinted to the AdProvider
        Map<String, Object> payload = state.getPayload();
        // The key is written only by the content scan in the base class; if it is absent, the hint
        // is 0.
        int checkPosition = payload.containsKey("CURRENT_MIDROLL_CHECK_POSITION")
                ? (int) payload.get("CURRENT_MIDROLL_CHECK_POSITION") : 0;

        // Nothing is awaited here; the only completion handling in this class is
        // onMidrollsFetched.
        adProvider.getMidrolls(state, video, position, checkPosition);
    }
}
