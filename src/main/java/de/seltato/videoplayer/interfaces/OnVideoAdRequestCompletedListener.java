package de.seltato.videoplayer.interfaces;

import de.seltato.videoplayer.videos.AdVideo;
import java.util.List;

/**
 * Told what an ad request brought: prerolls, midrolls, postrolls, or only inventory pixels (with their offset).
 */
public interface OnVideoAdRequestCompletedListener {
    void onPrerollFetched(List<AdVideo> prerolls);
    void onMidrollsFetched(List<AdVideo> midrolls);
    void onPostrollsFetched(List<AdVideo> postrolls);
    void onInventoryPixelsOnly(int offset);
}
