// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// a video creative with its media files.
package se.pridenex.kit.model;

import java.util.ArrayList;
import java.util.List;

public class LinearCreative extends Creative {
    private final long duration;
    private final String clickThroughUri;
    private final List<MediaFile> mediaFiles = new ArrayList<>();

    public LinearCreative(String id, long duration, String clickThroughUri) {
        super(id);
        this.duration = duration;
        this.clickThroughUri = clickThroughUri;
    }

    public long getDuration() {
        return duration;
    }

    public String getClickThroughUri() {
        return clickThroughUri;
    }

    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }
}
