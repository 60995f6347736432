/*
 * Requests preroll, midroll and postroll ads through one shared AdRequestor and turns the returned
 * Ad list into AdVideo objects that are handed to the registered
 * OnVideoAdRequestCompletedListeners. Each fetch installs its own info listener on the requestor,
 * which turns a "requestFailed" event into an empty result for its listeners. Preroll and postroll
 * results pass through a callbackCalled gate that is reset at the start of each fetch, so only one
 * result reaches listeners per fetch. Every created AdVideo is recorded against its source Ad in a
 * static map shared by all instances, for later reporting. Content metadata should be set before
 * fetching, and a reporting plugin must be set before an unsupported ad type or an inventory-only
 * midroll arrives, or a VideoPlayerPluginException is thrown.
 */
package de.seltato.videoplayer.plugins.adprovider;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.exceptions.VideoPlayerPluginException;
import de.seltato.videoplayer.interfaces.OnVideoAdRequestCompletedListener;
import de.seltato.videoplayer.plugins.reporting.PridenexReportingPlugin;
import de.seltato.videoplayer.utils.AsyncHttpRequest;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.InventoryMidroll;
import de.seltato.videoplayer.videos.InventoryPostroll;
import de.seltato.videoplayer.videos.InventoryPreroll;
import de.seltato.videoplayer.videos.LazyMidroll;
import de.seltato.videoplayer.videos.Midroll;
import de.seltato.videoplayer.videos.Postroll;
import de.seltato.videoplayer.videos.Preroll;
import de.seltato.videoplayer.videos.SponsoringCloser;
import de.seltato.videoplayer.videos.SponsoringOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.pridenex.kit.adrequestor.AdRequestor;
import se.pridenex.kit.adrequestor.AdRequestorSettings;
import se.pridenex.kit.adrequestor.ContentMetadata;
import se.pridenex.kit.adrequestor.RequestSettings;
import se.pridenex.kit.model.Ad;
import se.pridenex.kit.model.Creative;
import se.pridenex.kit.model.LinearCreative;
import se.pridenex.kit.model.MediaFile;

public class PridenexAdProvider extends AbstractAdProvider{
	
	private static final String TAG = "PridenexAdProvider";
	
	private static final String ERR_REPORTING_PLUGIN_NOT_SET = "PridenexReportingPlugin not set, please use setter to provide a reference";
	
	/**
	 * Static, so entries from every provider instance share one map; it is created by the first
	 * constructor call and filled by createAdVideo, generateAdVideoList and the midroll completion
	 * handler.
	 */
	private static Map<AbstractVideo, Ad> videoAdMap;

    private PridenexReportingPlugin reportingPlugin;
	private AdRequestor adRequestor;
	private ContentMetadata contentMetadata;
    /**
     * Reset to false at the start of each preroll or postroll fetch and set once listeners have
     * been notified, so a failure event and a later completion cannot both deliver a result;
     * getMidrolls does not use it.
     */
    private boolean callbackCalled = false;

    private final PridenexConfig pridenexConfig;

    private int width;
	private int height;
	
	private Context context;

    private OnInfoListener onInfoListener;

    public void setInfoListener(OnInfoListener runnable){
        this.onInfoListener = runnable;
    }

	public PridenexAdProvider(PridenexConfig pridenexConfig, Context context){
		this.pridenexConfig = pridenexConfig;
		
		this.context = context;
		
		// This has to run after pridenexConfig is assigned, because getAdRequestor reads it.
		adRequestor = getAdRequestor();
		
		// Reads the physical screen size so that getRequestSettings and getBestMediaFile can match
		// ads to it.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int x = metrics.widthPixels;
		int y = metrics.heightPixels;
		
		// Width is always the larger side and height the smaller, so the result does not depend on
		// rotation; a 1080x1920 portrait screen gives width 1920 and height 1080.
		width = (x > y) ? x : y;
		height = (x >= y) ? y : x;

        // Only the first instance creates the map; later instances keep the entries already in it.
        if (videoAdMap == null) {
            videoAdMap = new HashMap<AbstractVideo, Ad>();
        }
	}

    public static Map<AbstractVideo, Ad> getVideoAdMap() {
        return videoAdMap;
    }

    public static void clearVideoAdMap() {
        if (videoAdMap != null) {
            videoAdMap.clear();
        }
    }

    /**
     * Builds a new requestor from the config each time it is called; the persistent id and device
     * container are set only when the config returns non-null values.
     */
    public AdRequestor getAdRequestor(){
		
		AdRequestorSettings settings = new AdRequestorSettings();
		
		String advertisingId = pridenexConfig.getAdvertisingId();
		if(advertisingId != null){
			settings.setPersistentId(advertisingId);
		}
		
		String deviceContainerId = pridenexConfig.getDeviceContainerId();
		if(deviceContainerId != null){
			settings.setDeviceContainer(deviceContainerId);
		}
	
		return new AdRequestor(pridenexConfig.getAdserverUrl(), settings);
	}

	@Override
	public void fetchPrerolls() {
        callbackCalled = false;

        adRequestor.setOnInfoListener(new AdRequestor.OnInfoListener() {
            @Override
            public void onInfo(String s, String s2) {
                // Other info events are ignored here.
                if (s.equals("requestFailed")) {
                    String msg = "Prerolls request failed: " + s + " (" + s2 + ")";
                    RTLiLog.w(TAG, msg);
                    // An empty list lets listeners go on without prerolls; prerollComplete skips
                    // it if a result was already delivered for this fetch.
                    prerollComplete(new ArrayList<AdVideo>());
                    if (null != onInfoListener) {
                        onInfoListener.onInfoListener(msg);
                    }
                }
            }
        });

        // Each ad break passes its own insertion point type: "p" here, "m" for midrolls and "po"
        // for postrolls.
        RequestSettings requestSettings = getRequestSettings("p");
        adRequestor.requestAds(contentMetadata, requestSettings, new AdRequestor.AdRequestListener() {

            @Override
            public void onComplete(List<Ad> list) {

                int numAds = list.size();
                RTLiLog.d(TAG, numAds + " Prerolls");

                List<AdVideo> adVideos = generateAdVideoList(list, AdVideoType.PREROLL);
                prerollComplete(adVideos);
            }
        });
	}

	/**
	 * The video passed in must be both a Midroll and a LazyMidroll, because the completion handler
	 * casts it to each; it is reused as the first resulting ad.
	 */
	public void getMidrolls(VideoState state, final AbstractVideo video, int playbackLocationOffset, int totalMidrollTime) {
		ContentMetadata contentMetadata = getContentMetadata();
		RequestSettings requestSettings = getRequestSettings("m");
		
		// The offset is added as the playback position of this request.
		requestSettings.addPlaybackPosition(playbackLocationOffset);

        adRequestor.setOnInfoListener(new AdRequestor.OnInfoListener() {
            @Override
            public void onInfo(String s, String s2) {
                // On failure listeners get an empty midroll list directly, with no gate, and the
                // given video is not marked prepared.
                if (s.equals("requestFailed")) {
                    if (onVideoAdRequestCompletedListener != null) {
                        for (OnVideoAdRequestCompletedListener singleListener : onVideoAdRequestCompletedListener) {
                            singleListener.onMidrollsFetched(new ArrayList<AdVideo>());
                        }
                    }
                }
            }
        });


        adRequestor.requestAds(contentMetadata, requestSettings, new AdRequestor.AdRequestListener() {
            @Override
            public void onComplete(List<Ad> list) {
                List<AdVideo> adVideos = new ArrayList<AdVideo>();
                List<Ad> reportAdList = new ArrayList<Ad>();
                boolean first = true;
                Midroll midroll = (Midroll)video;
                // onlyInventry stays true unless at least one "spot_standard" ad is present, so an
                // empty list also counts as inventory-only.
                Iterator<Ad> it = list.iterator();
                boolean onlyInventry = true;
                while (it.hasNext()) {
                    Ad next = it.next();
                    if (next.getType().equals("spot_standard")) {
                        onlyInventry = false;
                        break;
                    }
                }
                
                // When content is playing and no spot ad came back, the ads are only tracked as
                // inventory and listeners get onInventoryPixelsOnly instead of onMidrollsFetched;
                // for an empty list this sends totalMidrollTime with nothing tracked.
                if(state.getVideo() instanceof ContentVideo && onlyInventry) {
                	
                	trackInventoryList(list);
                	notifyIventroyListeners(totalMidrollTime);
                    
                } else {
                
	                // The first ad handled reuses the given midroll and later ones get fresh
	                // instances, so for ads spot, inventory, spot the result is the given video, a
	                // new InventoryMidroll and a new Midroll.
	                for (Ad singleAd : list) {
	                    if (singleAd.getType().equals("spot_standard")) {
	
	                        if (!first) {
	                            midroll = new Midroll();
	                        }
	                        // first is cleared before the media file check, so a first spot with
	                        // no usable mp4 file is dropped and the given video is not added to
	                        // the list.
	                        first = false;
	                        LinearCreative creative = (LinearCreative) getFirstCreative(singleAd);
	                        MediaFile mediaFile = (creative != null) ? getBestMediaFile(creative.getMediaFiles()) : null;
	                        if (mediaFile != null) {
	                            // The creative duration is truncated to an int.
	                            midroll.setDuration((int) creative.getDuration());
	                            setClickThroughUrl(creative.getClickThroughUri(), midroll);
	                            // prepareVideo sets the HIGH source and marks the midroll
	                            // prepared.
	                            prepareVideo(midroll, mediaFile.getUri());
	                            adVideos.add(midroll);
	                            reportAdList.add(singleAd);
	                        }
	                    } else if (singleAd.getType().equals("inventory")) {
	
	                        if (!first) {
	                            // InventoryMidroll is assigned to a Midroll variable, so it must
	                            // be a Midroll subtype.
	                            midroll = new InventoryMidroll();
	                        } else {
	                            // the first inventory midroll reuses the given video and gets a placeholder source
	                            midroll.setSource("http://127.0.0.1", AbstractVideo.VideoQuality.HIGH);
	                            midroll.setSource("http://127.0.0.1", AbstractVideo.VideoQuality.LOW);
	                        }
	                        adVideos.add(midroll);
	                        reportAdList.add(singleAd);
	                        first = false;
	                    } else {
	                        // Any other ad type is reported and skipped; this throws if no
	                        // reporting plugin is set.
	                        reportError(singleAd);
	                    }
	                }
	
	                ((LazyMidroll) video).setPrepared();
	                if (adVideos.isEmpty()) {
	                    ((LazyMidroll) video).setFinished(true);
	                }
	                // Links the midrolls in order: for A, B, C, B gets A as previous and C as
	                // next, while A has no previous and C no next.
	                for (int i = 0; i < adVideos.size(); i++) {
	                    AdVideo singleAdVideo = adVideos.get(i);
	                    if (i > 0) {
	                        AdVideo previousVideo = adVideos.get(i - 1);
	                        singleAdVideo.setPreviousAdVideo(previousVideo);
	                    }
	                    if (i + 1 < adVideos.size()) {
	                        AdVideo nextAdVideo = adVideos.get(i + 1);
	                        singleAdVideo.setNextAdVideo(nextAdVideo);
	                    }
	                }
	
	
	                // Listeners run before the map entries below are written, so a lookup in the
	                // map during this callback will not find these videos.
	                if (onVideoAdRequestCompletedListener != null) {
	                    for (OnVideoAdRequestCompletedListener singleListener : onVideoAdRequestCompletedListener) {
	                        RTLiLog.d(TAG, "onMidrollsFetched called on: " + singleListener);
	                        singleListener.onMidrollsFetched(adVideos);
	                    }
	                }
	
	                // adVideos and reportAdList are appended in step, so index i in one matches
	                // index i in the other; the break only stops at the shorter list.
	                for (int i = 0; i < adVideos.size(); i++) {
	                    AdVideo singleAdVideo = adVideos.get(i);
	                    if (i >= reportAdList.size()) {
	                        break;
	                    }
	                    Ad ad = reportAdList.get(i);
	                    videoAdMap.put(singleAdVideo, ad);
	                }

		     	}

            }
        }, true);

	}

    /**
     * Throws when no reporting plugin is set, even for an empty list; otherwise passes each ad to
     * trackInventory in list order.
     */
    public void trackInventoryList(List<Ad> list) {
        if(reportingPlugin == null){
            throw new VideoPlayerPluginException(ERR_REPORTING_PLUGIN_NOT_SET);
        }

    	Iterator<Ad> iter = list.iterator();	
    	while (iter.hasNext()) {			
			Ad element = iter.next();
			reportingPlugin.trackInventory(element);
		}
    }

	@Override
	public void fetchPostrolls() {
        callbackCalled = false;

        adRequestor.setOnInfoListener(new AdRequestor.OnInfoListener() {
            @Override
            public void onInfo(String s, String s2) {
                // The failure path notifies listeners itself and then sets callbackCalled, so a
                // later onComplete for this fetch is dropped by postrollComplete.
                if (s.equals("requestFailed")) {
                    String msg = "Postrolls request failed: " + s + " (" + s2 + ")";
                    RTLiLog.w(TAG, msg);
                    if (onVideoAdRequestCompletedListener != null) {
                        for (OnVideoAdRequestCompletedListener singleListener : onVideoAdRequestCompletedListener) {
                            singleListener.onPostrollsFetched(new ArrayList<AdVideo>());
                        }
                    }
                    callbackCalled = true;
                }
            }
        });

		RequestSettings requestSettings = getRequestSettings("po");
		adRequestor.requestAds(contentMetadata, requestSettings, new AdRequestor.AdRequestListener() {
			
			@Override
			public void onComplete(List<Ad> list) {

				int numAds = list.size();
				RTLiLog.d(TAG, numAds + " Postrolls");

                List<AdVideo> adVideos = generateAdVideoList(list, AdVideoType.POSTROLL);
                postrollComplete(adVideos);
			}
		}, true);
	}
	
	@Override
	public String prepareUrl(VideoState state, AbstractVideo video) {
		// Ignores state and video and always returns the configured ad server URL.
		return pridenexConfig.getAdserverUrl();
	}
	
	/**
	 * Each overload replaces the whole ContentMetadata, so fields a call does not take are not
	 * carried over from earlier calls; the next fetch uses whichever was set last.
	 */
	public void setContentMetadata(String category, String contentForm, List<String> tags, List<String> flags){
		contentMetadata = new ContentMetadata();
		contentMetadata.setCategory(category);
		contentMetadata.setContentForm(contentForm);
		contentMetadata.setTags(tags);
		contentMetadata.setFlags(flags);
	}
	
	public void setContentMetadata(String category, String contentForm, List<String> tags) {
		contentMetadata = new ContentMetadata();
		contentMetadata.setCategory(category);
		contentMetadata.setTags(tags);
		contentMetadata.setContentForm(contentForm);
	}
	
	public void setContentMetadata(String category, String contentForm, List<String> tags, String contentId, double duration) {
		contentMetadata = new ContentMetadata();
		contentMetadata.setCategory(category);
		contentMetadata.setTags(tags);
		contentMetadata.setContentForm(contentForm);
		contentMetadata.setContentId(contentId);
		contentMetadata.setDuration(duration);
	}

    /**
     * Only the HIGH quality source is set; LazyMidroll instances are also marked prepared.
     */
    @Override
    public void prepareVideo(AbstractVideo adVideo, String url) {
        adVideo.setSource(url, AbstractVideo.VideoQuality.HIGH);
        if (adVideo instanceof LazyMidroll) {
            ((LazyMidroll) adVideo).setPrepared();
        }
    }

    @Override
    public AsyncHttpRequest prepareRequest(Context context) {
        // Returns null because requests go through AdRequestor instead of AsyncHttpRequest.
        return null;
    }

    
    /**
     * Called with the failure message of a failed preroll request, when one has been set through
     * setInfoListener.
     */
    public interface OnInfoListener {
        public void onInfoListener(String info);
    }
    
    public void setReportingPlugin(PridenexReportingPlugin voteplazaRP){
    	this.reportingPlugin = voteplazaRP;
    }
    
    /**
     * Receives totalMidrollTime from getMidrolls as its offset.
     */
    private void notifyIventroyListeners(int offset){
    	if (onVideoAdRequestCompletedListener != null) {
            for (OnVideoAdRequestCompletedListener singleListener : onVideoAdRequestCompletedListener) {
                RTLiLog.d(TAG, "onInventoryPixelsOnly called on: " + singleListener);
                singleListener.onInventoryPixelsOnly(offset);
            }
        }
    }

    private void setClickThroughUrl(String clickThroughUrl, AdVideo adVideo) {
        if(clickThroughUrl != null){
        	adVideo.setDestination(clickThroughUrl);
        } else {
        	RTLiLog.w(TAG, "Warning... AdVideo does not have click through url");
        }
    }

    /**
     * Delivers only the first result after fetchPostrolls resets the flag; if the listener
     * collection is null the flag stays false.
     */
    private void postrollComplete(List<AdVideo> adVideos) {
        if (onVideoAdRequestCompletedListener != null && !callbackCalled) {
            for (OnVideoAdRequestCompletedListener singleListener : onVideoAdRequestCompletedListener) {
                singleListener.onPostrollsFetched(adVideos);
            }
            callbackCalled = true;
        }
    }

    /**
     * Same gate as postrollComplete, but for prerolls.
     */
    private void prerollComplete(List<AdVideo> adVideos) {
        if (onVideoAdRequestCompletedListener != null && !callbackCalled) {
            for (OnVideoAdRequestCompletedListener singleListener : onVideoAdRequestCompletedListener) {
                singleListener.onPrerollFetched(adVideos);
            }
            callbackCalled = true;
        }
    }

    /**
     * "spot_standard" and "sponsor" ads become full ad videos, "inventory" ads become empty
     * inventory videos recorded in the map, and other types are reported and left out.
     */
    private List<AdVideo> generateAdVideoList(List<Ad> list, AdVideoType adVideoType) {
        List<AdVideo> adVideos = new ArrayList<AdVideo>();
        for (Ad singleAd : list) {
            AdVideo adVideo = null;
            String type = singleAd.getType();

            if (type.equals("spot_standard") || type.equals("sponsor")) {
                adVideo = createAdVideo(singleAd, adVideoType);
            } else if (type.equals("inventory")) {
                // Only PREROLL is checked, so any other type yields an InventoryPostroll.
                if (adVideoType.equals(AdVideoType.PREROLL)) {
                    adVideo = new InventoryPreroll();
                } else {
                    adVideo = new InventoryPostroll();
                }
                videoAdMap.put(adVideo, singleAd);
            } else {
                reportError(singleAd);
            }

            if (adVideo != null) {
                adVideos.add(adVideo);
            }
        }
        return adVideos;
    }

    /**
     * The ad's variant, not its type, picks the sponsoring classes; MIDROLL throws
     * IllegalArgumentException.
     */
    private AdVideo createAdVideo(Ad ad, AdVideoType adVideoType) {
        AdVideo adVideo = null;
        switch (adVideoType) {
            case PREROLL:
                if (ad.getVariant().equals("sponsor")) {
                    adVideo = new SponsoringOpener();
                } else {
                    adVideo = new Preroll();
                }
                break;
            case POSTROLL:
                if (ad.getVariant().equals("sponsor")) {
                    adVideo = new SponsoringCloser();
                } else {
                    adVideo = new Postroll();
                }
                break;
            default:
                throw new IllegalArgumentException(adVideoType.toString() + " is not supported");
        }
        LinearCreative creative = (LinearCreative) getFirstCreative(ad);
        MediaFile mediaFile = (creative != null) ? getBestMediaFile(creative.getMediaFiles()) : null;
        // Without a usable media file the video is still returned and mapped, but with no source,
        // duration or click-through URL.
        if (mediaFile != null) {
            adVideo.setSource(mediaFile.getUri(), AbstractVideo.VideoQuality.HIGH);
            adVideo.setDuration((int) creative.getDuration());
            setClickThroughUrl(creative.getClickThroughUri(), adVideo);
        }
        videoAdMap.put(adVideo, ad);
        return adVideo;
    }

	/**
	 * Returns null when the ad has no creatives; callers cast the result to LinearCreative.
	 */
	private Creative getFirstCreative(Ad ad) {
		List<Creative> creatives = ad.getCreatives();
		return (creatives.size() > 0) ? creatives.get(0) : null;
	}

	private void reportError(Ad ad) {
		if (reportingPlugin == null) {
			throw new VideoPlayerPluginException(ERR_REPORTING_PLUGIN_NOT_SET);
		}
		reportingPlugin.reportError(ad, "adTypeNotSupported");
	}

	private RequestSettings getRequestSettings(String requestInsertionPoints) {

		RequestSettings settings = new RequestSettings();
		settings.setWidth(width);
		settings.setHeight(height);
        // 380 is the bitrate cap unless Utils reports a high-speed connection, in which case the
        // configured maximum is used; the chosen value is also stored as crash metadata.
        int maxBitRate = 380;
        if(Utils.isHighSpeedConnection(context)){
            maxBitRate = pridenexConfig.getMaxBitrate();
        }
		settings.setMaxBitRate(maxBitRate);
		
		settings.addInsertionPointType(requestInsertionPoints);

        RTLiLog.addCrashMetadata("Videoplayer", "pridenex request bitrate", maxBitRate);

		return settings;
	}

    /**
     * MIDROLL is declared, but getMidrolls builds its videos itself and never passes it.
     */
    private enum AdVideoType {
        PREROLL, MIDROLL, POSTROLL
    }
	
	private ContentMetadata getContentMetadata() {
		return contentMetadata;
	}
	
    /*
     * Get the video file that is equal or below the screen resolution
     * and have the highest bitrate
     */
    MediaFile getBestMediaFile(List<MediaFile> mediaFiles){

        MediaFile maxBitrateMediaFile = null;

        // Null or empty input returns null, which callers treat as no playable file.
        if(mediaFiles == null || mediaFiles.isEmpty()) return null;

        // Starting at 0 with a strict greater-than test means a file with bitrate 0 is never
        // chosen, and on equal bitrates the earlier file wins.
        double maxBitrate = 0;
        for (MediaFile element : mediaFiles) {
            // With a 1920x1080 screen and mp4 files of 1280x720 at 800, 1920x1080 at 1500 and
            // 2560x1440 at 3000, the last is too large, so the 1500 file is returned.
            if( element.getMimeType().contains("video/mp4") &&
                    element.getWidth() <= width &&
                    element.getHeight() <= height &&
                    element.getBitRate() > maxBitrate){
                maxBitrateMediaFile = element;
                maxBitrate = element.getBitRate();
            }
        }
        return maxBitrateMediaFile;
    }
}
