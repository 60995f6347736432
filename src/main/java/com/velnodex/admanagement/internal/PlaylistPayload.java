package com.velnodex.admanagement.internal;

import java.util.Map;

/**
 * Encapsulation of HLS or DASH manifest response data.
 *
 */


public final class PlaylistPayload
{
   private final String  mSessionIdentifier;
   private final String  mLocation;
   private final String  mAnalyticUrl;
   private final String  mPauseUrl;
   private final String  mRaw;
   private final int     mIntersegmentTimeout;

   /**
    * Initialise playlist payload.
    *
    * @param payloads
    *           Tagged values from the stream.
    * @param intersegmentTimeout
    *           The intersegment timeout value to use for ad segment polling.
    * @param raw
    *           The original manifest data.
    */
   public PlaylistPayload( Map<String, String> payloads, int intersegmentTimeout, String raw )
   {
      // Keys the parser did not set give null fields.
      mSessionIdentifier = payloads.get( "SESSIONIDENTIFIER" );
      mLocation = payloads.get( "LOCATION" );
      mAnalyticUrl = payloads.get( "ANALYTICURL" );
      mPauseUrl = payloads.get( "PAUSEURL" );
      // A null manifest is stored as "", so equals and hashCode never meet a null.
      mRaw = raw != null ? raw : "";
      mIntersegmentTimeout = intersegmentTimeout;
   }


   /**
    * @param obj
    *           Object to compare.
    * @return {@code true} if this object is the same as the obj Object otherwise {@code false} if they are different.
    */
   @Override
   public boolean equals( Object obj )
   {
      if ( this == obj )
         return true;
      if ( obj == null )
         return false;
      if ( getClass() != obj.getClass() )
         return false;
      PlaylistPayload other = (PlaylistPayload) obj;

      // Equality depends only on the raw manifest text, not on the extracted fields.
      return mRaw.equals( other.mRaw );
   }


   /**
    * @return The analytic url
    */
   public String getAnalyticUrl()
   {
      return mAnalyticUrl;
   }


   /**
    * @return The intersegment timeout for the streaming protocol.
    */
   public int getIntersegmentTimeout()
   {
      return mIntersegmentTimeout;
   }


   /**
    * @return The stream location url.
    */
   public String getLocation()
   {
      return mLocation;
   }


   /**
    * @return The pause url.
    */
   public String getPauseUrl()
   {
      return mPauseUrl;
   }


   /**
    * @return The original manifest data
    */
   public String getRaw()
   {
      return mRaw;
   }


   /**
    * @return The Streams unique session identifier.
    */
   public String getSessionIdentifier()
   {
      return mSessionIdentifier;
   }


   /**
    * @return A hashcode calculated from the original manifest data.
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 7;

      // 31 * 7 = 217 is added to the raw text's hash, keeping hashCode consistent with equals.
      return prime * result + mRaw.hashCode();
   }
}
