/*
 * Holds the parsed data of one linear (video) ad and turns player calls into tracking reports sent
 * through the shared AnalyticBroker. The constructor normalises the parser's CreativeData: the
 * duration is converted to milliseconds, and a missing tracking map, click set or asset URI is
 * replaced by an empty one so later lookups need no null checks. Click-throughs and named events
 * are looked up in the click lists or the tracking map and handed to the broker with this creative
 * as the source, while timeline and player-operation events are refused here. The skip offset
 * stays as raw text until getSkipOffset resolves it against the current duration.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>A VAST Linear creative. Instances of this class are retrieved via the parser output.</p>
 */
public final class LinearCreative extends Creative
{
   /**
    * Length in milliseconds. It is not final because setDuration may replace the parsed value, and
    * both isValid and the percentage form of the skip offset read it.
    */
   private long                         mDuration;
   private final AnalyticBroker         mBroker;
   private final String                 mSkipOffset;
   private final String                 mAssetUri;

   private final List<IndustryIcon>                   mIcons;
   private final InteractiveCreative                  mInteractiveCreative;
   private final VideoClicks                          mVideoClicks;
   private final Map<String, TrackingReport>          mTrackingMap;

   @Override public boolean isNonLinear() { return false; }
   @Override public void setVisible (boolean v) { }

   LinearCreative (@NonNull AnalyticParser.CreativeData creativeData,
      VideoClicks videoClicks,
      InteractiveCreative interactiveCreative,
      @NonNull AnalyticBroker broker)
   {
      super(creativeData);

      mDuration = ConversionUtils.timeStringtoMillis(creativeData.mDuration);
      // Falling back to an empty map keeps toString and getTrackingReport free of null checks;
      // that empty map is immutable.
      mTrackingMap = (creativeData.mTrackingMap != null) ? creativeData.mTrackingMap : Collections.emptyMap();
      // When no VideoClicks was parsed, an empty one is built so the click methods can always call
      // through mVideoClicks.
      mVideoClicks = (videoClicks != null) ? videoClicks : new VideoClicks("",null, null);
      // Icons are kept as given; getIndustryIcons hands them out wrapped read-only.
      mIcons = creativeData.mIcons;
      mAssetUri = (!TextUtils.isEmpty(creativeData.mCurrentAssetUri)) ? creativeData.mCurrentAssetUri : "";
      mInteractiveCreative = interactiveCreative;
      mSkipOffset = creativeData.mSkipOffset;
      mBroker = broker;
   }

   @Override public boolean isValid()
   {
      // A creative counts as valid only with a positive duration, so a zero or negative duration
      // makes it invalid unless setDuration later supplies a positive one.
      return mDuration > 0;
   }

   @Override
   @NonNull
   public String toString()
   {
      StringBuilder trackers = new StringBuilder();
      // Tracking entries and icons are built into separate buffers first, so they can be appended
      // after the base-class text and the skip offset.
      if (mTrackingMap.size() > 0)
      {
         trackers.append("\n  ** Tracking events - ");
         for (Map.Entry<String, TrackingReport> entry : mTrackingMap.entrySet())
         {
            trackers.append(CustomStringBuilder.toIndentedString("\n " + entry.toString()));
         }
      }

      StringBuilder icons = new StringBuilder();
      if (!mIcons.isEmpty())
      {
         icons.append("\n  ** Industry Icon(s) - ");
         for (IndustryIcon icon : mIcons)
         {
            icons.append(CustomStringBuilder.toIndentedString(icon));
         }
      }

      StringBuilder sb =  new StringBuilder();
      sb.append("\n--- Linear Creative:").append("\n - assetUri:").append(mAssetUri);
      if (mInteractiveCreative != null)
      {
         sb.append(mInteractiveCreative);
      }
      sb.append(super.toString());

      if (!TextUtils.isEmpty(mSkipOffset))
      {
         sb.append("\n - SkipOffset:").append(mSkipOffset);
      }
      sb.append(trackers);
      sb.append(CustomStringBuilder.toIndentedString(mVideoClicks));
      sb.append(icons);

      return sb.toString();
   }

   void setDuration(long val)
   {
      mDuration = val;
   }

   @Override
   public void onClickThrough()
   {
      // Handle click tracking
      //
      List<String> urls = mVideoClicks.getClickTrackingUrls();
      if (!urls.isEmpty() )
      {
         TrackingReport report = CreativeUtils.getClickTrackingReport(urls,"ClickTracking");
         mBroker.fireTrackingReport(report, this);
      }
      // The broker is told of the click even when there are no click-tracking URLs, so its
      // listeners hear of every click-through.
      mBroker.notifyTrackingEvent("ClickTracking", this);
   }

   @Override
   public void onTrackingEvent(@NonNull String event)
   {
      // Custom clicks are fired from the click list rather than the tracking map, and the early
      // return keeps them from reaching the map lookup.
      if ("customClick".equals(event))
      {
         List<String> clickUrls = getCustomClickUrls();
         if (!clickUrls.isEmpty())
         {
            TrackingReport report = new TrackingReport(event, clickUrls);
            mBroker.fireTrackingReport(report, this);
         }
         return;
      }

      // Player-operation and timeline events are logged and dropped here; they must arrive through
      // the playback handler or through position updates instead.
      if (TrackingReport.isValidPlayerOperationEvent(event))
      {
         YoLog.w(Constant.getLogTag(), "Use PlaybackEventHandler methods to signal event: " + event);
         return;
      }

      if (TrackingReport.isValidTimelineEvent(event))
      {
         YoLog.w(Constant.getLogTag(), "Invalid event: " + event + ", timeline events are signalled by position updates");
         return;
      }

      // Any other event fires only if the parsed tracking map holds a report for it; unknown names
      // are ignored without a log.
      TrackingReport report =  getTrackingReport(event);
      if (report != null)
      {
         mBroker.fireTrackingReport(report, this);
      }
   }

   public String getClickThroughUrl()
   {
      return mVideoClicks.getClickThroughUrl();
   }

   public List<String> getCustomClickUrls()
   {
      return mVideoClicks.getCustomClicks();
   }

   List<IndustryIcon> getIndustryIcons()   { return Collections.unmodifiableList(mIcons); }
   long getDuration()                      { return mDuration; }
   String getAssetUri()                    { return mAssetUri; }
   InteractiveCreative getInteractiveCreative() { return mInteractiveCreative; }

   List<String> getClickTrackingUrls()
   {
      return mVideoClicks.getClickTrackingUrls();
   }

   Map<String, TrackingReport> getTrackingMap()
   {
      return mTrackingMap;
   }

   TrackingReport getTrackingReport(String eventName)
   {
      return mTrackingMap.get(eventName);
   }

   long getSkipOffset()
   {
      // -1 means there is no skip offset.
      if (TextUtils.isEmpty(mSkipOffset))
      {
         return -1;
      }

      // Is it percentage?
      //
      if (mSkipOffset.contains("%"))
      {
         // Drops the final character and parses the rest as a percentage of the duration. For
         // example, "25%" with a 30000 ms duration gives 30000 * 25 / 100 = 7500 ms, rounded to
         // the nearest millisecond.
         String candidate = mSkipOffset.substring(0, mSkipOffset.length() - 1);

         Double percent = ConversionUtils.toDouble(candidate);
         if (percent != null)
         {
            return Math.round(mDuration * percent/100);
         }
         YoLog.w(Constant.getLogTag(), "Invalid skipoffset string: " + mSkipOffset);
         return -1;
      }
      else
      {
         // Parse as a time string.
         //
         return ConversionUtils.timeStringtoMillis(mSkipOffset);
      }
   }

   void initialiseInteractiveCreative(List<NonLinearCreative> adjunctCreatives)
   {
      // Does nothing for creatives without an interactive part. Otherwise it passes the ad
      // parameters, the duration as it stands at this call and the given non-linear creatives, so
      // a later setDuration does not reach the interactive creative.
      if (mInteractiveCreative != null)
      {
         VASTProperty adParams = getAdParameters();
         mInteractiveCreative.initialise(adParams, mDuration, adjunctCreatives);
      }
   }
}
