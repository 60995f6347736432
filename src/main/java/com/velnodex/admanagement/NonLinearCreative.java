/*
 * Holds one parsed non-linear (overlay) ad: its size and other properties, its resources keyed by
 * type, its click lists and a tracking map that NonLinearAds installs after parsing. Visibility
 * drives tracking: setVisible fires the creativeView or close report on each change, and
 * click-throughs and other events are ignored while the creative is hidden. Accepted events are
 * looked up in the tracking map and fired through the shared AnalyticBroker with this creative as
 * the source.
 */
package com.velnodex.admanagement;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.util.CustomStringBuilder;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>A VAST NonLinear creative. Instances of this class are retrieved via the parser output.</p>
 */
public final class NonLinearCreative extends Creative
{
   @NonNull private final List<VASTProperty>                    mProperties;
   /**
    * An EnumMap holds at most one resource per type, so in the constructor loop a later resource
    * of the same type replaces an earlier one.
    */
   @NonNull private final Map<Resource.ResourceType, Resource>  mResources = new EnumMap<>(Resource.ResourceType.class);

   private final VideoClicks                                   mVideoClicks;
   /**
    * Starts as an empty map and is swapped for the group's shared map by setTrackingReports, which
    * is why it is not final.
    */
   private Map<String, TrackingReport>                         mTrackingMap;

   /**
    * Starts false, so no events fire until setVisible(true) is called.
    */
   private boolean                                             mVisible;
   private final AnalyticBroker                                mBroker;

   @Override public boolean isValid()
   {
      // Requires a size accepted by CreativeUtils.isValidSize and at least one resource.
      return CreativeUtils.isValidSize(mProperties) && mResources.size() > 0;
   }

   NonLinearCreative(@NonNull AnalyticParser.CreativeData creativeData,
      VideoClicks videoClicks,
      List<Resource> resources,
      @NonNull AnalyticBroker broker)
   {
      super(creativeData);
      mVisible = false;
      mVideoClicks = (videoClicks != null) ? videoClicks : new VideoClicks("",null, null);
      mProperties = (creativeData.mProperties != null) ? creativeData.mProperties : Collections.emptyList();
      mTrackingMap = new HashMap<>();            // Inserted by the NonLinearAds.
      mBroker = broker;

      if (resources != null)
      {
         for (Resource resource : resources)
         {
            mResources.put(resource.getResourceType(), resource);
         }
      }
   }

   public String getClickThroughUrl()
   {
      return mVideoClicks.getClickThroughUrl();
   }

   public List<VASTProperty> getProperties()
   {
      return Collections.unmodifiableList(mProperties);
   }

   public VASTProperty getProperty(String name)
   {
      for(VASTProperty property : mProperties)
      {
         // Returns the first property with a matching name, or null when none matches.
         if (property.getName().equals(name))
         {
            return property;
         }
      }
      return null;
   }

   public Resource getResource(Resource.ResourceType type)
   {
      return mResources.get(type);
   }

   @NonNull
   public Map<Resource.ResourceType, Resource> getResources()
   {
      return Collections.unmodifiableMap(mResources);
   }

   public boolean isVisible()
   {
      return mVisible;
   }

   @Override
   @NonNull
   public String toString()
   {
      StringBuilder sb = new StringBuilder("\n--- NonLinear Creative:");

      sb.append(CustomStringBuilder.toIndentedString(mVideoClicks));

      if (!mProperties.isEmpty())
      {
         sb.append("\n - NonLinear Properties: ");
      }
      for(VASTProperty property : mProperties)
      {
         sb.append("\n").append(CustomStringBuilder.toIndentedString(property));
      }

      if (mResources.size() > 0)
      {
         sb.append("\n - NonLinear Resource(s): ");
      }
      Set<Map.Entry<Resource.ResourceType, Resource>> entries = mResources.entrySet();
      for (Map.Entry<Resource.ResourceType, Resource> entry : entries)
      {
         sb.append(CustomStringBuilder.toIndentedString(entry.getValue()));
      }
      sb.append(super.toString());

      return sb.toString();
   }

   @Override
   public void onClickThrough()
   {
      // Clicks on a hidden creative are only logged. Unlike the linear click-through, no broker
      // notification follows the report.
      if (!mVisible)
      {
         YoLog.w(Constant.getLogTag(), "NonLinear creative is not visible");
         return;
      }
      List<String> urls = mVideoClicks.getClickTrackingUrls();

      if (!urls.isEmpty() )
      {
         TrackingReport report = CreativeUtils.getClickTrackingReport(urls, "NonLinearClickTracking");
         mBroker.fireTrackingReport(report, this);
      }
   }

   @Override
   public void onTrackingEvent(@NonNull String event)
   {
      if (!mVisible)
      {
         YoLog.w(Constant.getLogTag(), "NonLinear creative is not visible");
         return;
      }

      // Visibility events are refused here because setVisible fires them itself, which ties them
      // to real state changes.
      if (TrackingReport.isValidVisibleEvent(event))
      {
         YoLog.w(Constant.getLogTag(), "Use method setVisible() to signal event: " + event);
         return;
      }

      if (TrackingReport.isValidPlayerOperationEvent(event) && !this.isNonLinear())
      {
         YoLog.w(Constant.getLogTag(), "Invalid tracking event: " + event);
         return;
      }

      // Only names accepted as non-linear events reach the tracking-map lookup; a missing report
      // is skipped without a log.
      if (!TrackingReport.isValidNonLinearEvent(event))
      {
         YoLog.w(Constant.getLogTag(), "Invalid tracking event: " + event);
         return;
      }

      TrackingReport report =  mTrackingMap.get(event);
      if (report != null)
      {
         mBroker.fireTrackingReport(report, this);
      }

      // Also notify the broker of the acceptInvitation event.
      //
      if ("acceptInvitation".equals(event))
      {
         mBroker.notifyTrackingEvent(event, this);
      }
   }

   @Override public void setVisible (boolean visible)
   {
      // Only a change of state fires a report, so calling setVisible twice with the same value
      // sends nothing the second time. For example, the calls true, true, false fire creativeView
      // once and then close once.
      if (mVisible != visible)
      {
         mVisible = visible;
         TrackingReport report;
         if (mVisible)
         {
            report = mTrackingMap.get("creativeView");
         }
         else
         {
            report =  mTrackingMap.get("close");
         }
         if (report != null)
         {
            mBroker.fireTrackingReport(report, this);
         }
      }
   }

   List<String> getClickTrackingUrls()
   {
      return mVideoClicks.getClickTrackingUrls();
   }

   Map<String, TrackingReport> getTrackingReports()
   {
      return mTrackingMap;
   }

   void setTrackingReports (Map<String, TrackingReport> trackingMap)
   {
      // Stores the given map itself, not a copy. NonLinearAds.postParse passes its own map, so all
      // creatives of a group read one map.
      mTrackingMap = trackingMap;
   }

   void prefetchResources(final int timeoutMillis)
   {
      // Delegates to CreativeUtils with every resource of this creative; NonLinearAds calls this
      // from its background executor.
      CreativeUtils.prefetch(mResources, timeoutMillis);
   }
}
