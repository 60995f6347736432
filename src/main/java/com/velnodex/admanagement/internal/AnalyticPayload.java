package com.velnodex.admanagement.internal;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.AdBreak;
import com.velnodex.admanagement.Advert;
import com.velnodex.admanagement.AnalyticParser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Encapsulation of VMAP response data.
 *
 */


public final class AnalyticPayload
{
   /** List of linear adverts. */
   private final List<AdBreak>       mLinearAdBreaks;

   /** List of non-linear adverts. */
   private final List<AdBreak>       mNonLinearAdBreaks;

   /** List of display adverts. */
   private final List<AdBreak>       mDisplayAdBreaks;

   /**
    * Equality and hashing rest only on this value, taken from the raw bytes, never on the parsed
    * fields below.
    */
   private final int                 mHashCode;
   private final String              mSessionIdentifier;
   private final int                 mStreamDuration;
   private final String              mHostNode;
   private final String              mHostSuffix;
   private final Date                mPdtInitial;
   private final Date                mPdtStart;
   private final Date                mPdtEnd;
   private final long                mEarlyReturn;

   /**
    * Initialise ad payload.
    *
    * @param handler
    *           Destination for parsed VMAP data.
    * @param data
    *           Raw VMAP data, used to calculate the hashcode.
    */
   public AnalyticPayload( AnalyticParser.AnalyticHandler handler, byte[] data )
   {
      // A null list from the handler becomes an empty list, so the list getters never return null.
      // Non-null lists are wrapped as unmodifiable views over the handler's own list, not copied.
      mLinearAdBreaks = 
            (handler.mLinearAdBreaks == null) ? 
                  Collections.emptyList() : Collections.unmodifiableList( handler.mLinearAdBreaks );
                  
      mNonLinearAdBreaks = 
            (handler.mNonLinearAdBreaks == null) ?
                  Collections.<AdBreak>emptyList() : Collections.unmodifiableList( handler.mNonLinearAdBreaks );
                  
      mDisplayAdBreaks = 
            (handler.mDisplayAdBreaks == null) ?
                  Collections.emptyList() : Collections.unmodifiableList( handler.mDisplayAdBreaks );

      // The handler must supply stream data; it is dereferenced at once.
      AnalyticParser.StreamData _streamData = handler.getStreamData();

      mSessionIdentifier = _streamData.getSessionIdentifier();
      mStreamDuration    = _streamData.getDuration();
      mHostNode          = _streamData.getHostNode();
      mHostSuffix        = _streamData.getHostSuffix();
      mPdtInitial        = _streamData.getPdtInitial();
      mPdtStart          = _streamData.getPdtStart();
      mPdtEnd            = _streamData.getPdtEnd();
      // Zero means no early return; toString leaves the line out in that case.
      mEarlyReturn       = handler.getEarlyReturn();

      // Arrays.hashCode gives 0 for null data, so every payload built from null data compares
      // equal.
      mHashCode = Arrays.hashCode( data );
   }
   
   /**
    * Get Program Date Time values as a string.
    *
    * @return String containing Program Date Time values
    */
   private String getPdtString()
   {
      // Each absent date is printed as the literal text "null".
      return " * pdtStart: " + (mPdtStart != null ? mPdtStart.toString() : "null") + 
            " pdtEnd: " + (mPdtEnd != null ? mPdtEnd.toString() : "null") + 
            " pdtInitial: " + (mPdtInitial != null ? mPdtInitial.toString() : "null") + "\n";
   }
   
   /**
    * @param obj
    *           Object to compare.
    * @return {@code true} if this object is the same as the obj Object otherwise {@code false} if they are different.
    */
   @Override
   public boolean equals( Object obj )
   {
      // Two payloads are equal when their raw-data hashes match, even if they were parsed
      // separately.
      if ( this == obj )
         return true;
      if ( obj == null )
         return false;
      if ( getClass() != obj.getClass() )
         return false;
      AnalyticPayload other = (AnalyticPayload) obj;

      return mHashCode == other.mHashCode;
   }
   

   /**
    * @return The collection of display adverts, never {@code null}.
    */
   public List<AdBreak> getDisplayAdBreaks()
   {
      return mDisplayAdBreaks;
   }
   
   /**
    * @return the early return offset
    */
   public long getEarlyReturn()
   {
      return mEarlyReturn;
   }

   /**
    * @return The host node for VMAP request.
    */
   public String getHostNode()
   {
      return mHostNode;
   }

   /**
    * @return The server url suffix for VMAP request.
    */
   public String getHostSuffix()
   {
      return mHostSuffix;
   }

   /**
    * @return The collection of linear adverts, never {@code null}.
    */
   public List<AdBreak> getLinearAdBreaks()
   {
      return mLinearAdBreaks;
   }

   /**
    * @return The collection of non-linear adverts, never {@code null}.
    */
   public List<AdBreak> getNonLinearAdBreaks()
   {
      return mNonLinearAdBreaks;
   }

   /**
    * @return The end Program Date Time, may be {@code null}.
    */
   public Date getPdtEnd()
   {
      return mPdtEnd;
   }

   /**
    * @return The initial Program Date Time, may be {@code null}.
    */
   public Date getPdtInitial()
   {
      return mPdtInitial;
   }

   /**
    * @return The start Program Date Time, may be {@code null}.
    */
   public Date getPdtStart()
   {
      return mPdtStart;
   }

   /**
    * @return The Streams unique session identifier.
    */
   public String getSessionIdentifier()
   {
      return mSessionIdentifier;
   }

   /**
    * @return Total duration of the stream in millisec.
    */
   public int getStreamDuration()
   {
      return mStreamDuration;
   }

   /**
    * @return {@code true} if one or more ad breaks are available, otherwise
    *         {@code false}.
    */
   public boolean hasAdBreaks()
   {
      // True when any of the three lists has at least one break.
      return !mLinearAdBreaks.isEmpty() || !mNonLinearAdBreaks.isEmpty() || !mDisplayAdBreaks.isEmpty();
   }

   /**
    * @return {@code true} if one or more linear ad breaks are placeholders, otherwise
    *         {@code false}.
    */
   public boolean hasPlaceholderAdBreak()
   {
      // Only linear breaks are searched; non-linear and display breaks are never placeholders
      // here.
      for ( AdBreak adbreak : mLinearAdBreaks )
      {
         if ( adbreak.isPlaceholder() )
         {
            return true;
         }
      }
      return false;
   }

   /**
    * @return A hashcode calculated from the raw VMAP data.
    */
   @Override
   public int hashCode()
   {
      return mHashCode;
   }

   /**
    * @return {@code true} if the response was valid otherwise {@code false} if
    *         not.
    */
   public boolean isValid()
   {
      // A response counts as valid only with a positive duration and a non-empty host node and
      // suffix. Both host values are dereferenced, so they must not be null.
      return getStreamDuration() > 0 && !getHostNode().isEmpty() && !getHostSuffix().isEmpty();
   }

   /**
    * @return A string containing a VMAP summary.
    */

   @Override
   public @NonNull String toString()
   {
      // The plain form always includes the debug fields.
      return toString( true );
   }

   /**
    * @param debug
    *           A boolean value to determine if debug data is to be included.
    * @return A string containing a VMAP summary. If {@code debug} is
    *         {@code true} then all VMAP data is returned, otherwise just the
    *         Ad Break and Advert data is returned.
    */
   public @NonNull String toString(boolean debug )
   {
      StringBuilder buf = new StringBuilder();

      buf.append( "\n--------------- VMAP PARSING SUMMARY ---------------\n" );
      buf.append( " * Number of linear ad breaks: " ).append( mLinearAdBreaks.size() ).append( "\n" );
      buf.append( " * Number of nonlinear ad breaks: " ).append( mNonLinearAdBreaks.size() ).append( "\n" );
      buf.append( " * Number of display ad breaks: " ).append( mDisplayAdBreaks.size() ).append( "\n" );

      if ( debug )
      {
         // A null suffix is left out; a null node prints as "null".
         buf.append( " * Host: " ).append( mHostNode ).append( mHostSuffix != null ? mHostSuffix : "" ).append( "\n" );
         buf.append( " * Stream duration: " ).append( mStreamDuration ).append( "ms\n" );
         
         if ( mEarlyReturn != 0L )
         {
            buf.append( " * Early return: " ).append( mEarlyReturn ).append( "ms\n" );
         } 
         
         buf.append(getPdtString());
      }

      // First list the ad breaks.
      for ( AdBreak aBreak : mLinearAdBreaks )
      {
         // Each break is followed by its own adverts, in list order: linear first, then
         // non-linear, then display.
         buf.append( aBreak.toString() );

         for ( Advert advert : aBreak.getAdverts() )
         {
            buf.append( advert.toString() );
         }
      }

      for ( AdBreak aBreak : mNonLinearAdBreaks )
      {
         buf.append( aBreak.toString() );

         for ( Advert advert : aBreak.getAdverts() )
         {
            buf.append( advert.toString() );
         }
      }

      for ( AdBreak aBreak : mDisplayAdBreaks )
      {
         buf.append( aBreak.toString() );

         for ( Advert advert : aBreak.getAdverts() )
         {
            buf.append( advert.toString() );
         }
      }

      buf.append( "\n--------------- END PARSING SUMMARY ----------------\n" );
      return buf.toString();
   }
}
