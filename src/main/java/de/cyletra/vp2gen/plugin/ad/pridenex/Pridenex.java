/*
 * Holds request parameters copied from a builder, builds ContentMetadata and RequestSettings for
 * an AdRequestor call, and converts each returned Ad into a PridenexAdVideo. Subclasses call
 * createRequestSettings with an insertion point type, request ads, and map each Ad through
 * createAdVideo. createAdVideo looks only at the first creative, and for a linear one applies its
 * duration, click-through link and the media file chosen by selectBestMediaFile. Problems found
 * while converting go to reportError, yet still yield a video. An info message from the requestor
 * ends the plugin through finish.
 */
package de.cyletra.vp2gen.plugin.ad.pridenex;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.ContentVideo;
import de.cyletra.vp2gen.plugin.AbstractPlugin;
import de.cyletra.vp2gen.plugin.error.PrideNexError;
import de.cyletra.vp2gen.util.UriUtil;

import java.util.HashMap;
import java.util.List;

import se.pridenex.kit.adrequestor.AdRequestor;
import se.pridenex.kit.adrequestor.AdRequestorSettings;
import se.pridenex.kit.adrequestor.ContentMetadata;
import se.pridenex.kit.adrequestor.RequestSettings;
import se.pridenex.kit.model.Ad;
import se.pridenex.kit.model.Creative;
import se.pridenex.kit.model.LinearCreative;
import se.pridenex.kit.model.MediaFile;

/**
 * Base class for the Pridenex ad plugins. It builds the ad request from the content video and
 * screen size and turns returned ads into PridenexAdVideo entries.
 */
public abstract class Pridenex extends AbstractPlugin implements AdRequestor.OnInfoListener {

    /**
     * Screen sides in pixels, set once at construction; they bound the media file choice and
     * become the request's width and height.
     */
    protected int screenShortSide;
    protected int screenLongSide;
    protected Context context;
    protected HashMap<String, String> customParameters;
    protected List<String> flags;
    protected AbstractVideo video;
    protected AdVideo.AdType[] adTypes;
    protected int maxBitRate;
    protected List<String> tags;
    protected ContentForm contentForm;
    protected String category;
    protected AdRequestor adRequestor;
    /**
     * When false, requests ask for a max bit rate of 380 instead of maxBitRate.
     */
    private boolean maxBitRateEnabled;

    Pridenex(Builder builder) {
        // Only the AdRequestor is checked; other values are copied as given, so a missing one
        // fails where it is used, e.g. a null contentForm in createContentMetadata.
        if (builder.adRequestor == null) {
            throw new IllegalStateException("adRequests can't be null. Use Pridenex.createAdRequestor() to create ONE instance.");
        }

        this.context = builder.context;
        video = builder.contentVideo;
        adTypes = builder.adTypes;
        maxBitRate = builder.maxBitRate;
        customParameters = builder.customParameters;
        flags = builder.flags;
        tags = builder.tags;
        contentForm = builder.contentForm;
        category = builder.category;
        maxBitRateEnabled = builder.maxBitRateEnabled;
        adRequestor = builder.adRequestor;

        // Needs context, so it runs after the fields are copied.
        computeScreenSize();
    }

    @Override
    public void onInfo(String info, String details) {
        // Any info message ends the plugin first and is then logged.
        finish();
        Log.e("PridenexPlugin", info + " / " + details);
    }

    protected ContentMetadata createContentMetadata() {
        ContentMetadata contentMetadata = new ContentMetadata();
        contentMetadata.setCategory(category);
        // contentForm and video must be set on the builder, otherwise this throws
        // NullPointerException.
        contentMetadata.setContentForm(contentForm.getValue());
        contentMetadata.setContentId(video.getId());
        contentMetadata.setCustomParameters(customParameters);
        contentMetadata.setDuration(video.getDuration());
        contentMetadata.setFlags(flags);
        contentMetadata.setTags(tags);
        return contentMetadata;
    }

    protected RequestSettings createRequestSettings(String insertionType) {
        RequestSettings mRequestSettings = new RequestSettings();
        // Long side as width and short side as height, so the request is landscape in any
        // orientation; e.g. a 1080x1920 portrait screen asks for 1920x1080.
        mRequestSettings.setWidth(screenLongSide);
        mRequestSettings.setHeight(screenShortSide);
        // With builder defaults: disabled gives 380, while enabled without setMaxBitRate gives
        // 2000.
        mRequestSettings.setMaxBitRate(maxBitRateEnabled ? maxBitRate : 380);
        mRequestSettings.addInsertionPointType(insertionType);
        return mRequestSettings;
    }

    /**
     * Every ad is typed PROGRESSIVE, and its characteristic comes from the ad's type string.
     */
    protected PridenexAdVideo createAdVideo(final Ad ad, AdVideo.AdType adType) {
        PridenexAdVideo adVideo = new PridenexAdVideo();
        adVideo.setAd(ad);
        adVideo.setAdType(adType);
        adVideo.setType(AbstractVideo.Type.PROGRESSIVE);
        adVideo.setCharacteristic(toCharacteristic(ad.getType()));

        List<Creative> creatives = ad.getCreatives();
        // Only the first creative is used, and only if it is linear; otherwise the video gets no
        // URI, duration or click-through.
        if (!creatives.isEmpty()) {
            Creative creative = creatives.get(0);
            if (creative instanceof LinearCreative) {
                LinearCreative linearCreative = (LinearCreative) creative;
                applyDuration(adVideo, linearCreative);
                applyClickThrough(adVideo, linearCreative);

                MediaFile mediaFile = selectBestMediaFile(linearCreative.getMediaFiles());
                // With no mp4 file in the list the URI stays unset and no error is reported.
                if (mediaFile != null) {
                    applyMediaFile(adVideo, mediaFile);
                }
            }
        }
        return adVideo;
    }

    private void computeScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Taken from the default display's current metrics, so the sides are the same in either
        // orientation.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        screenLongSide = screenWidth > screenHeight ? screenWidth : screenHeight;
        screenShortSide = screenWidth < screenHeight ? screenWidth : screenHeight;
    }

    private void applyMediaFile(AdVideo adVideo, MediaFile mediaFile) {
        // A missing or empty URI is reported, but it is still passed to UriUtil.toUri and set.
        if (mediaFile.getUri() == null || mediaFile.getUri().isEmpty()) {
            reportError(new PrideNexError(PrideNexError.ErrorType.MEDIAFILE_URI_MISSING));
        }
        adVideo.setUri(UriUtil.toUri(mediaFile.getUri()));
    }

    private void applyClickThrough(AdVideo adVideo, LinearCreative linearCreative) {
        // A missing link is reported, and the click-through stays unset.
        if (linearCreative.getClickThroughUri() == null || linearCreative.getClickThroughUri().isEmpty()) {
            reportError(new PrideNexError(PrideNexError.ErrorType.CLICKURL_MISSING));
        } else {
            adVideo.setClickThroughUri(Uri.parse(linearCreative.getClickThroughUri()));
        }
    }

    private void applyDuration(AdVideo adVideo, LinearCreative linearCreative) {
        // A zero duration is reported yet still stored; the int cast truncates the value.
        if (linearCreative.getDuration() == 0) {
            reportError(new PrideNexError(PrideNexError.ErrorType.DURATION_MISSING));
        }

        adVideo.setDuration((int) linearCreative.getDuration());
    }

    private AdVideo.Characteristic toCharacteristic(String type) {
        // "inventory" gives INVENTORY, "sponsor" gives SPONSORING and anything else VIDEO; a null
        // type throws NullPointerException.
        return type.equals("inventory") ? AdVideo.Characteristic.INVENTORY
                : type.equals("sponsor") ? AdVideo.Characteristic.SPONSORING : AdVideo.Characteristic.VIDEO;
    }

    /**
     * Only mp4 files count, and a null or empty list gives null. Among files that fit the screen,
     * the highest bit rate above zero wins. selectedBitrate changes only for fitting files, so
     * oversized files are kept only while no fitting file is chosen. E.g. on 1920x1080 with A
     * 1280x720 at 1500, B 3840x2160 at 8000 and C 1920x1080 at 3000: A is taken, B is skipped
     * because 1500 is not above 1500, and C wins.
     */
    MediaFile selectBestMediaFile(List<MediaFile> mediaFileList) {
        MediaFile selectedMediaFile = null;
        if (mediaFileList != null && !mediaFileList.isEmpty()) {
            double selectedBitrate = 0;
            for (MediaFile mediaFile : mediaFileList) {
                if (mediaFile.getMimeType().contains("video/mp4")) {
                    if (mediaFile.getWidth() <= screenLongSide && mediaFile.getHeight() <= screenShortSide) {
                        // A fitting file with a positive bit rate also replaces an oversized pick,
                        // since selectedBitrate is still 0 then.
                        if (mediaFile.getBitRate() > selectedBitrate) {
                            selectedBitrate = mediaFile.getBitRate();
                            selectedMediaFile = mediaFile;
                        }
                    } else {
                        // Files larger than the screen are only taken as a fallback
                        if (selectedMediaFile == null || selectedMediaFile.getBitRate() > selectedBitrate) {
                            // While only oversized files have been seen, selectedBitrate is 0, so
                            // a later one replaces the earlier whenever the earlier has a positive
                            // bit rate.
                            selectedMediaFile = mediaFile;
                        }
                    }
                }
            }
        }
        return selectedMediaFile;
    }

    public static AdRequestor createAdRequestor(String persistentId, String deviceContainer, String publisher) {
        AdRequestorSettings settings = new AdRequestorSettings();
        // Null ids leave the settings' defaults in place; publisher is passed straight to the
        // requestor.
        if (persistentId != null) {
            settings.setPersistentId(persistentId);
        }
        if (deviceContainer != null) {
            settings.setDeviceContainer(deviceContainer);
        }
        return new AdRequestor(publisher, settings);
    }

    /**
     * Each constant carries the string sent as content form in the metadata.
     */
    public enum ContentForm {
        LONG("long_form"),
        SHORT("short_form");

        private final String value;

        ContentForm(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Self-typed builder whose setters return self(), so subclasses decide the chained type. Max
     * bit rate defaults to 2000 but stays unused until enabled.
     */
    public static abstract class Builder<T extends Builder<T>> {
        final Context context;
        AdVideo.AdType[] adTypes;
        int maxBitRate = 2000;
        boolean maxBitRateEnabled = false;
        List<String> tags;
        ContentForm contentForm;
        ContentVideo contentVideo;
        HashMap<String, String> customParameters;
        List<String> flags;
        String category;
        AdRequestor adRequestor;

        public Builder(Context context) {
            this.context = context;
        }

        public T setAdRequestor(AdRequestor adRequestor) {
            this.adRequestor = adRequestor;
            return self();
        }

        public T setMaxBitRateEnabled(boolean enabled) {
            this.maxBitRateEnabled = enabled;
            return self();
        }

        public T setMaxBitRate(int maxBitRate) {
            this.maxBitRate = maxBitRate;
            return self();
        }

        public T setTags(List<String> tags) {
            this.tags = tags;
            return self();
        }

        public T setContentForm(ContentForm contentForm) {
            this.contentForm = contentForm;
            return self();
        }

        public T setCategory(String category) {
            this.category = category;
            return self();
        }

        public T setContentVideo(ContentVideo contentVideo) {
            this.contentVideo = contentVideo;
            return self();
        }

        protected abstract T self();
    }
}
