/*
 * Loads a lazy midroll synchronously: the ad provider builds a URL, its HTTP request runs and
 * get() waits for the response, and the response text goes back to the provider to fill the video.
 */
package de.seltato.videoplayer.plugins.midrolls;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.plugins.adprovider.AbstractAdProvider;
import de.seltato.videoplayer.utils.AsyncHttpRequest;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.LazyMidroll;

import java.util.concurrent.ExecutionException;

public class MidrollPlugin extends AbstractMidrollPlugin {

    private AbstractAdProvider adProvider;


    public MidrollPlugin(Playlist playlist, AbstractAdProvider provider) {
        super(playlist);
        this.adProvider = provider;
    }


    @Override
    protected void prepareLazyMidroll(AbstractVideo video, VideoState state, boolean blocking) {
        // Any video that is not a LazyMidroll is ignored.
        if (video instanceof LazyMidroll) {
            String url = adProvider.prepareUrl(state, video);

            // With a null URL only a warning is logged and no request is made.
            if (url == null) {
                RTLiLog.w("VideoPlayerPlugin", "For some reason the adProvider URL could not be prepared");
            } else {
                AsyncHttpRequest request = adProvider.prepareRequest(context);

                try {
                    // get() blocks the thread running the posted task until the request completes.
                    String response = request.execute(url).get();
                    adProvider.prepareVideo(video, response);
                } catch (InterruptedException | ExecutionException e) {
                    // On interruption or request failure the stack trace is printed and
                    // prepareVideo is not called.
                    e.printStackTrace();
                }
            }
        }
    }
}
