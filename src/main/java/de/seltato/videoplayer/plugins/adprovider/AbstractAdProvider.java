/*
 * Base for ad providers. Subclasses build the HTTP request, fill a video from the XML response and
 * fetch prerolls and postrolls. The base holds the base URL, which prepareUrl returns unchanged
 * unless a subclass overrides it. It also keeps the set of request-completed listeners and checks
 * whether an ad video has a playable source.
 */
package de.seltato.videoplayer.plugins.adprovider;

import android.content.Context;
import android.text.TextUtils;

import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnVideoAdRequestCompletedListener;
import de.seltato.videoplayer.utils.AsyncHttpRequest;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractAdProvider {

    public static final String TAG = "AbstractAdProvider";
    private String baseUrl;
    /**
     * Created on the first add and null until then, which is why remove and clear check for null.
     */
    protected Set<OnVideoAdRequestCompletedListener> onVideoAdRequestCompletedListener;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    public abstract AsyncHttpRequest prepareRequest(Context context);
    public abstract void prepareVideo(AbstractVideo video, String xml);
    public abstract void fetchPostrolls();
    public abstract void fetchPrerolls();


    /**
     * The default ignores the state and the video and returns the base URL.
     */
    public String prepareUrl(VideoState state, AbstractVideo video) {
        return baseUrl;
    }

    public void addOnVideoAdRequestCompletedListener(OnVideoAdRequestCompletedListener listener) {
        if (onVideoAdRequestCompletedListener == null) {
            onVideoAdRequestCompletedListener = new HashSet<OnVideoAdRequestCompletedListener>();
        }
        // Adds only while the set is empty, so it holds at most one listener; later adds are
        // ignored until that listener is removed or cleared.
        if (onVideoAdRequestCompletedListener.isEmpty()) {
            onVideoAdRequestCompletedListener.add(listener);
        }
    }

    public void clearRequestCompleteListeners() {
        if (onVideoAdRequestCompletedListener != null) {
            onVideoAdRequestCompletedListener.clear();
        }
    }

    public void removeOnVideoAdRequestCompletedListener(OnVideoAdRequestCompletedListener listener) {
        if (onVideoAdRequestCompletedListener != null) {
            onVideoAdRequestCompletedListener.remove(listener);
        }
    }

    /**
     * True when the ad has a non-empty HIGH or LOW quality source; a null video gives false.
     */
    protected boolean isVideoPrepared(AdVideo video) {
        return video != null && (!TextUtils.isEmpty(video.getSource(AbstractVideo.VideoQuality.HIGH))
                    || !TextUtils.isEmpty(video.getSource(AbstractVideo.VideoQuality.LOW)));
    }

}
