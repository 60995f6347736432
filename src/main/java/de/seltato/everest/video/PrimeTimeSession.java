/*
 * Builds everything one video playback needs from the shared VideoSession and AppSession state: a
 * player config, a single content or livestream item, an ad provider and reporting plugins. The
 * constructor runs the setups in a fixed order. The config is created first. Content setup then
 * writes the reporting URL and video service into that config. The plugins are built last, so they
 * receive the already-filled config. Callers then read the parts through the getters and fill the
 * playlist with addContentToPlaylist.
 */
package de.seltato.everest.video;

import android.text.TextUtils;

import de.seltato.everest.EverestApp;
import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.model.json.NowNext;
import de.seltato.everest.util.PrefsHelper;
import de.seltato.everest.util.ReportingUtils;
import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.enums.HeartbeatDisplayEnum;
import de.seltato.videoplayer.enums.HeartbeatStatusEnum;
import de.seltato.videoplayer.plugins.adprovider.PridenexAdProvider;
import de.seltato.videoplayer.plugins.adprovider.PridenexConfig;
import de.seltato.videoplayer.plugins.primetime.PrimetimeContent;
import de.seltato.videoplayer.plugins.reporting.PridenexReportingPlugin;
import de.seltato.videoplayer.videos.AbstractVideo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PrimeTimeSession {
  private VideoPlayerConfig config;
  private PrimetimeContent content;
  private TvPrimetimeLivestream livestream;
  private PridenexReportingPlugin pridenexReportingPlugin;
  private PridenexAdProvider pridenexAdProvider;
  private TvNowDwellReportingPlugin dwellReportingPlugin;
  private TvNowHeartbeatPlugin heartbeatPlugin;
  private TvNowEventReportingPlugin eventReportingPlugin;
  /**
   * Holds at most the one item added by addContentToPlaylist, which clears it first.
   */
  private Playlist playlist = new Playlist();
  /**
   * Chosen once at construction from the playback data; it decides both which content object is
   * built and which one goes into the playlist.
   */
  private boolean live;

  /**
   * The order matters: setupContent changes config, and the plugins set up afterwards are built
   * from that same config.
   */
  public PrimeTimeSession() {
    setupConfig();
    setupContent();
    setupPridenex();
    setupDwellReporting();
    setupHeartbeat();
    setupEventReporting();
  }

  private void setupContent() {
    live = VideoSession.INSTANCE.getPlaybackData().isLivestream();
    if (live) {
      createPrimeTimeLiveStreamContent();
    } else {
      createPrimeTimeContent();
    }
  }

  private void setupConfig() {
    config = new VideoPlayerConfig();
    config.setAppName("aadtvnow");
    config.setVideoService("now"); // default if no specific videoSource specified
    config.setShowProgressDialog(false);
    config.setShowProgressBar(true);
    config.setErrorReportingEnabled(true);
    config.setErrorReportingUrl(AppSession.INSTANCE.getConfiguration().getStreamingErrorReportingURL());
    config.setClientId(AppSession.INSTANCE.getAdvertisingId());
    // Empty string when no user agent has been stored.
    config.setUserAgent(PrefsHelper.getString("user_agent", ""));
    config.setStatus(HeartbeatStatusEnum.PLUS_USER);
    config.setDisplay(EverestApp.isPhone() ? HeartbeatDisplayEnum.PHONE : HeartbeatDisplayEnum.TABLET);
  }

  private void createPrimeTimeContent() {
    EverestDataHelper.TeaserHeaderData data = VideoSession.INSTANCE.getTeaserHeaderData();
    // All of these fields must be present, and movieId must be non-zero; otherwise no content is
    // built and the content field is left untouched.
    if (data.movieId != 0 && data.headline != null && data.subHeadline != null && data.videoUrl != null
        && data.ratio != null) {
      Timber.d("VideoController: createPrimeTimeContent: headline: " + data.headline
               + " | subHeadline: " + data.subHeadline);
      // The false flag here contrasts with true in the livestream branch below.
      config.setReportingUrl(
          ReportingUtils.buildReportingUrl(AppSession.INSTANCE.getConfiguration().getBaseHeartBeatReportingURL(), false));
      config.setVideoService(ReportingUtils.getVideoService(data.format));

      PrimetimeContent content = new PrimetimeContent();

      String tokenString = buildVodToken(data);
      Timber.d("createPrimeTimeContent: token created");
      // If UTF-8 encoding throws, the token stays an empty array and the content is still built.
      byte[] token = new byte[0];
      try {
        token = tokenString.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
        Timber.d("createPrimeTimeContent: " + e);
      }
      content.setToken(token);
      content.setPayStatus(data.payStatus);
      content.setTitle(data.headline);

      // The subtitle takes priority, and the sub-headline is used only when the subtitle is null
      // or empty.
      if (TextUtils.isEmpty(data.subtitle)) {
        content.setSubtitle(data.subHeadline);
      } else {
        content.setSubtitle(data.subtitle);
      }

      content.setIvwTag(VideoSession.INSTANCE.getPlaybackData().getIvwTag());
      content.setId(data.contentId);
      content.setActionBarTitle(data.actionBarTitle);
      content.setSource(data.videoUrl, AbstractVideo.VideoQuality.HIGH);
      // Only the exact strings "16:9" and "4:3" map to fixed ratios; anything else, for example
      // "21:9", falls back to auto-detect.
      if (TextUtils.equals(data.ratio, "16:9")) {
        content.setRatio(AbstractVideo.VideoRatio._16_9);
      } else if (TextUtils.equals(data.ratio, "4:3")) {
        content.setRatio(AbstractVideo.VideoRatio._4_3);
      } else {
        content.setRatio(AbstractVideo.VideoRatio.AUTO_DETECT);
      }

      this.content = content;
    }
  }

  /**
   * Joins movie id, stored user token and fixed suffixes with "::", e.g. movieId 42 and token abc
   * give "42::abc::aadtvnow::vod".
   */
  public String buildVodToken(EverestDataHelper.TeaserHeaderData data) {
    return String.valueOf(data.movieId)
           + "::"
           + PrefsHelper.getString("user_token")
           + "::aadtvnow::vod";
  }

  private void createPrimeTimeLiveStreamContent() {
    NowNext nowNext = VideoSession.INSTANCE.getNowNext();
    // Station, HLS URL and title must all be non-null, or the livestream field is left untouched.
    if (nowNext.getStation() != null && nowNext.getLiveStreamHls() != null
        && nowNext.getTitle() != null) {
      Timber.d(
          "VideoController: createPrimeTimeLiveStreamContent: Station: " + nowNext.getStation()
          + " | streamUrl: " + nowNext.getLiveStreamHls());
      config.setReportingUrl(
          ReportingUtils.buildReportingUrl(AppSession.INSTANCE.getConfiguration().getBaseHeartBeatReportingURL(), true));
      config.setVideoService(ReportingUtils.getLivestreamVideoService(nowNext.getStation()));

      String tokenString = buildLivestreamToken(nowNext);
      Timber.d("createPrimeTimeLiveStreamContent: token created");
      TvPrimetimeLivestream livestream = new TvPrimetimeLivestream();
      livestream.setIvwTag(VideoSession.INSTANCE.getPlaybackData().getIvwTag());
      livestream.setStation(nowNext.getStation());
      // Livestreams get the fixed id "0" and pay status 0, unlike VOD content, which takes both
      // from the teaser data.
      livestream.setId("0");
      byte[] token = new byte[0];
      try {
        token = tokenString.getBytes("UTF-8");
      } catch (UnsupportedEncodingException e) {
        Timber.d("createPrimeTimeLiveStreamContent: " + e);
      }
      livestream.setToken(token);
      livestream.setPayStatus(0);
      livestream.setTitle(nowNext.getTitle());
      livestream.setSource(nowNext.getLiveStreamHls(), AbstractVideo.VideoQuality.HIGH);
      livestream.setRatio(AbstractVideo.VideoRatio.AUTO_DETECT);
      this.livestream = livestream;
    }
  }

  /**
   * Same layout as the VOD token, but it uses the livestream movie id and the "lvstr" suffix.
   */
  public String buildLivestreamToken(NowNext nowNext) {
    return nowNext.getLivestreamMovieId()
           + "::"
           + PrefsHelper.getString("user_token")
           + "::aadtvnow::lvstr";
  }


  /**
   * Clearing first keeps the playlist to a single item even when this is called repeatedly.
   */
  public void addContentToPlaylist() {
    Timber.d("addContentVideoToPlaylist: ");
    playlist.clear();
    if (live) {
      playlist.add(livestream);
    } else {
      playlist.add(content);
    }
  }

  /**
   * The local config shadows the field: the ad provider gets this ad config, while the reporting
   * plugin explicitly gets the player config through this.config.
   */
  private void setupPridenex() {
    PridenexConfig config = new PridenexConfig();

    String prideNexHost = AppSession.INSTANCE.getConfiguration().getPrideNexHost();
    // Debug builds use a fixed ad server host instead of the configured one.
    config.setAdserverUrl(EverestApp.DEBUG ? "https://de-dev-ipd.pridenex.tv" : prideNexHost);

    // set advertising id
    String value = AppSession.INSTANCE.getAdvertisingId();
    // A missing advertising id is only logged; null is still passed on to the ad config.
    if (value == null) {
      Timber.d("setupPridenex: AdvertisingId not available");
    }
    config.setAdvertisingId(value);
    pridenexReportingPlugin = new PridenexReportingPlugin(this.config);
    pridenexAdProvider = new PridenexAdProvider(config, EverestApp.getAppContext());
  }

  /**
   * This method will setup the {@link TvNowDwellReportingPlugin}.
   */
  private void setupDwellReporting() {
    // Dwell times of 15, 30 and 180 are handed to the dwell plugin in ascending order.
    List<Integer> dwellTimes = new ArrayList<>();
    dwellTimes.add(15);
    dwellTimes.add(30);
    dwellTimes.add(180); // 3 Minutes

    dwellReportingPlugin = new TvNowDwellReportingPlugin(dwellTimes, config);
    // Each of the three reporting plugins takes the same start type value from the current
    // playback data.
    dwellReportingPlugin.setStartType(VideoSession.INSTANCE.getPlaybackData().getStartType().getValue());
  }

  /**
   * This method is used to setup the {@link TvNowHeartbeatPlugin}.
   */
  private void setupHeartbeat() {
    heartbeatPlugin = new TvNowHeartbeatPlugin(config);
    heartbeatPlugin.setStartType(VideoSession.INSTANCE.getPlaybackData().getStartType().getValue());
  }

  /**
   * This method will setup the {@link TvNowEventReportingPlugin}.
   */
  private void setupEventReporting() {
    eventReportingPlugin = new TvNowEventReportingPlugin(config);
    eventReportingPlugin.setStartType(VideoSession.INSTANCE.getPlaybackData().getStartType().getValue());
  }

  public VideoPlayerConfig getConfig() {
    return config;
  }

  public PridenexReportingPlugin getPridenexReportingPlugin() {
    return pridenexReportingPlugin;
  }

  public PridenexAdProvider getPridenexAdProvider() {
    return pridenexAdProvider;
  }

  public TvNowDwellReportingPlugin getDwellReportingPlugin() {
    return dwellReportingPlugin;
  }

  public TvNowHeartbeatPlugin getHeartbeatPlugin() {
    return heartbeatPlugin;
  }

  public TvNowEventReportingPlugin getEventReportingPlugin() {
    return eventReportingPlugin;
  }

  public Playlist getPlaylist() {
    return playlist;
  }

  /**
   * Empties the playlist without touching the content or livestream objects, so
   * addContentToPlaylist can add them again.
   */
  public void clearPlaylist() {
    playlist.clear();
  }
}
