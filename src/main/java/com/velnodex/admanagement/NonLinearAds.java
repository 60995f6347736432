/*
 * Groups the non-linear creatives of one ad with the tracking map they share. After parsing,
 * postParse hands that same map to every creative, so each creative fires reports from the common
 * set. Event lookups through getTrackingReport are suppressed while no creative is visible, and
 * resource prefetching for all creatives runs on a background thread.
 */
package com.velnodex.admanagement;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class NonLinearAds
{
   @NonNull private final Map<String, TrackingReport>          mTrackingMap;
   @NonNull private final List<NonLinearCreative>              mNonLinearCreatives;

   NonLinearAds()
   {
      // The no-argument form yields an empty group with no creatives and no tracking, so toString
      // returns an empty string.
      mTrackingMap = Collections.emptyMap();
      mNonLinearCreatives = Collections.emptyList();
   }

   NonLinearAds(Map<String, TrackingReport> trackingMap, List<NonLinearCreative> creatives)
   {
      mTrackingMap = (trackingMap != null) ? trackingMap : Collections.emptyMap();
      // The creative list is wrapped read-only, but the tracking map is stored as passed.
      mNonLinearCreatives = (creatives != null) ? Collections.unmodifiableList(creatives) : Collections.emptyList();
   }

   @Override
   @NonNull
   public String toString()
   {
      // Nothing is printed for a group with no creatives, even if it has tracking entries.
      if (!mNonLinearCreatives.isEmpty())
      {
         StringBuilder trackers = new StringBuilder();
         if (mTrackingMap.size() > 0)
         {
            trackers.append("\n  ** Tracking events - ");
            for (Map.Entry<String, TrackingReport> entry : mTrackingMap.entrySet())
            {
               trackers.append(CustomStringBuilder.toIndentedString("\n " + entry.toString()));
            }
         }

         StringBuilder sb = new StringBuilder("\n--- NonLinear Ads:");
         sb.append(trackers);
         for (Creative creative : mNonLinearCreatives)
         {
            sb.append(CustomStringBuilder.toIndentedString(creative));
         }
         return sb.toString();
      }
      return "";
   }

   List<NonLinearCreative> getNonLinearCreatives() { return Collections.unmodifiableList(mNonLinearCreatives); }

   // This, the parser interface to a NonLinearCreative, requires the ability to return NonLinearCreative
   // instances.
   //
   ArrayList<NonLinearCreative> getNonLinearCreatives(Resource.ResourceType type)
   {
      // Returns a new mutable list holding only the creatives that have a resource of the given
      // type; an empty list means none do.
      ArrayList<NonLinearCreative> creatives =  new ArrayList<>();
      for (NonLinearCreative creative : mNonLinearCreatives)
      {
         if (creative.getResource(type) != null)
         {
            creatives.add(creative);
         }
      }
      return creatives;
   }

   @NonNull Map<String, TrackingReport> getTrackingMap() { return mTrackingMap; }

   TrackingReport getTrackingReport(String event)
   {
      // Special case.  If all nonlinear creatives are inactive, events should not be fired.
      // If some are active then proceed as normal
      //
      if (allNonLinearsAreInactive())
      {
         return null;
      }
      return mTrackingMap.get(event);
   }

   void postParse()
   {
      for (NonLinearCreative creative : mNonLinearCreatives)
      {
         // Each creative receives the same map instance, replacing the empty map it was built
         // with. This must run before the creatives fire events, or they find no reports.
         creative.setTrackingReports(mTrackingMap);
      }
   }

   boolean containsCreative(Creative creative)
   {
      return mNonLinearCreatives.contains(creative);
   }

   void prefetchResources(final int timeoutMillis)
   {
      final NonLinearAds nonLinearAds = this;
      // A fresh single-thread executor runs the prefetch at once, off the calling thread. Calling
      // shutdown right after scheduling still lets the queued task run and then lets the thread
      // end; the method returns without waiting.
      ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
      executor.schedule(() ->
      {
         for (NonLinearCreative creative : nonLinearAds.mNonLinearCreatives)
         {
            creative.prefetchResources(timeoutMillis);
         }
      }, 0, TimeUnit.MILLISECONDS);
      executor.shutdown();
   }

   private boolean allNonLinearsAreInactive()
   {
      for (NonLinearCreative creative : mNonLinearCreatives)
      {
         if (creative.isVisible())
         {
            return false;
         }
      }
      return true;
   }
}
