/*
 * Carries one video's metadata as a mutable bean filled through setters. A few getters derive
 * values instead of returning a field: duration text is converted to seconds, stored ordinal
 * indices are turned into TrackingInfo enum constants, and the aspect ratio together with the logo
 * prefix selects drawable resource ids.
 */
package de.seltato.everest.video;

import android.content.Context;
import android.text.TextUtils;

import de.cyletra.vp2gen.model.meta.TrackingInfo;
import de.seltato.tvnow.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class Video {

    private String videoId;
    private boolean live;
    private int index;
    private String description;
    private String subtitle;
    private int viewCount;
    /**
     * Ordinal into TrackingInfo.StartType.values(); the default 0 selects the first constant.
     */
    private int startTypeIndex;
    /**
     * Colon-separated text such as "01:02:05" or "02:05", which getDurationSeconds parses.
     */
    private String duration;
    private String title;
    /**
     * Ordinal into TrackingInfo.PayStatus.values(); the default 0 selects the first constant.
     */
    private int payStatusIndex;
    private String category;
    private String imageUrl;
    private String genre;
    private String season;
    private String episode;
    private boolean offline;
    private int rank;

    private List<String> tags;

    private String thumbnail;
    private String streamUrl;
    private String shareUrl;
    private boolean hd;
    private boolean subtitled;
    private boolean adFree;
    private boolean paid;

    /**
     * Text such as "16:9"; it picks the icon variants and becomes part of the corner logo resource
     * name.
     */
    private String aspectRatio;
    private String logoPrefix;
    private String brand;

    public Video() {
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPayStatusIndex(int payStatusIndex) {
        this.payStatusIndex = payStatusIndex;
    }

    public void setStartTypeIndex(int startTypeIndex) {
        this.startTypeIndex = startTypeIndex;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Parts are taken from the front, and the count left decides each part's unit: "01:02:05"
     * gives 3600 + 120 + 5 = 3725, "02:05" gives 125 and "45" gives 45. A string with four parts
     * matches no branch and returns 0. A null duration or a non-number is caught and logged, and
     * the sum reached so far is returned, so "01:xx:05" gives 3600.
     */
    public int getDurationSeconds() {
        int seconds = 0;
        try {
            // Copied into an ArrayList because the list returned by Arrays.asList does not support
            // remove.
            List<String> dt = new ArrayList<String>(Arrays.asList(this.duration.split(":")));
            if (dt.size() == 3) {
                seconds += Integer.parseInt(dt.remove(0)) * 60 * 60;
            }
            if (dt.size() == 2) {
                seconds += Integer.parseInt(dt.remove(0)) * 60;
            }
            if (dt.size() == 1) {
                seconds += Integer.parseInt(dt.remove(0));
            }
        } catch (Exception e) {
            Timber.d("getIntDuration: " + e);
        }
        return seconds;
    }

    public String getTitle() {
        return title;
    }

    public int getPayStatusIndex() {
        return payStatusIndex;
    }

    /**
     * An index outside the enum's range throws ArrayIndexOutOfBoundsException; the same holds for
     * getPayStatus.
     */
    public TrackingInfo.StartType getStartType() {
        return TrackingInfo.StartType.values()[startTypeIndex];
    }

    public TrackingInfo.PayStatus getPayStatus() {
        return TrackingInfo.PayStatus.values()[payStatusIndex];
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getGenre() {
        return genre;
    }

    public String getCategory() {
        return category;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSeason() {
        return season;
    }

    public String getEpisode() {
        return episode;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isHd() {
        return hd;
    }

    public void setHd(boolean hd) {
        this.hd = hd;
    }

    public boolean isSubtitled() {
        return subtitled;
    }

    public void setSubtitled(boolean subtitled) {
        this.subtitled = subtitled;
    }

    public boolean isAdFree() {
        return adFree;
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Builds a drawable name from the prefix and the ratio with ':' replaced by 'x', for example
     * prefix "abc" and "16:9" give "cornerlogo_abc_16x9". getIdentifier returns 0 when no such
     * drawable exists, and a null aspect ratio throws NullPointerException.
     */
    public int getCornerLogoResId(final Context context){
        return context.getResources().getIdentifier("cornerlogo_" + logoPrefix + "_" + aspectRatio.replaceAll(":", "x"), "drawable", context.getPackageName());
    }

    /**
     * Only the exact text "16:9" picks the 16x9 drawable; every other value, including null, falls
     * back to 4x3. The two icon getters below choose the same way.
     */
    public int getDontCallIcon(){
        return TextUtils.equals(aspectRatio, "16:9") ? R.drawable.dont_call_16x9 : R.drawable.dont_call_4x3;
    }

    public int getProductPlacementIcon(){
        return TextUtils.equals(aspectRatio, "16:9") ? R.drawable.product_placement_16x9 : R.drawable.product_placement_4x3;
    }

    public int getPriceProvidedIcon(){
        return TextUtils.equals(aspectRatio, "16:9") ? R.drawable.priceprovided_16x9 : R.drawable.priceprovided_4x3;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setLogoPrefix(String logoPrefix) {
        this.logoPrefix = logoPrefix;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
