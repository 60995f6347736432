/*
 * Reads an HLS master playlist as text, collects the custom tags and the first variant URI into a
 * map, and works out the playback location that PlaylistPayload exposes. parse checks the text and
 * scans its lines. If the master URL tag forms a valid URL, it becomes LOCATION. Otherwise
 * buildPlaybackUrl takes a session identifier from the first variant URI, and updateLocationPath
 * rebuilds that URI from its parts. Each parse call uses a new instance, so the map is never
 * shared between manifests, and the payload always carries a 2700 timeout.
 */
package com.velnodex.admanagement.internal;

import android.text.TextUtils;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.util.YoLog;

import java.util.Objects;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser for HLS manifests.
 *
 */


public final class HlsManifestParser
{
   private static final Pattern YOJS_PATTERN = Pattern.compile( "yo.js=([^&]+)" );
   /**
    * Unlike the DASH pattern, this one does not stop at whitespace, so the identifier runs to the
    * next '?' or to the end.
    */
   private static final Pattern JSESSION_PATTERN = Pattern.compile( ";jsessionid=([^?]+)" );
   
   public static final String EXTM3U = "#EXTM3U";
   public static final String EXT_X_STREAM_INF = "#EXT-X-STREAM-INF";
   public static final String EXT_X_VELNODEX_SDK_MASTER_URL = "#EXT-X-VELNODEX-SDK-MASTER-URL";
   public static final String EXT_X_VELNODEX_PAUSE = "#EXT-X-VELNODEX-PAUSE";
   public static final String EXT_X_VELNODEX_ANALYTICS_URL = "#EXT-X-VELNODEX-ANALYTICS-URL";
   
   /**
    * Key for the first URI after a stream-info tag. Its presence also stops later variants from
    * replacing it.
    */
   public static final String PAYLOADFIRSTLEVEL = "FIRSTLEVELPLAYLIST";
   
   private final Map<String, String> mData = new HashMap<>();
   
   private HlsManifestParser()
   {
   }
   
   private void buildPlaybackUrl()
   {
      // LOCATION is missing when no URI followed a stream-info tag, and the map is then left
      // without a session identifier.
      String location = mData.get( "LOCATION" );
      if (location == null)
      {
         return;
      }

      URL playlistUrl = HttpConnection.getUrl( location );
      
      boolean isClientSide = false;
      Matcher yoJsMatcher = YOJS_PATTERN.matcher( location );
      Matcher jsessionIdMatcher = JSESSION_PATTERN.matcher( location );

      // A yo.js parameter wins and marks the session as client side, which keeps the jsessionid
      // path parameter out of the rebuilt location.
      if ( (playlistUrl != null) && yoJsMatcher.find() )
      {
         isClientSide = true;
         mData.put( "SESSIONIDENTIFIER", yoJsMatcher.group( 1 ) );
      }
      else if ( (playlistUrl != null) && jsessionIdMatcher.find() )
      {
         mData.put( "SESSIONIDENTIFIER", jsessionIdMatcher.group( 1 ) );
      }

      // On this path LOCATION stays as the raw variant URI.
      if ( playlistUrl == null || mData.get( "SESSIONIDENTIFIER" ) == null )
      {
         YoLog.e( Constant.getLogTag(), "Unable to build Location from components" );
         return;
      }

      int port = playlistUrl.getPort();
      mData.put( "PORT", port == -1 ? "" : String.valueOf( port ) );
      mData.put( "SCHEME", playlistUrl.getProtocol() );
      mData.put( "HOST", playlistUrl.getHost() );
      // getQuery may return null, and updateLocationPath checks for that before appending.
      mData.put( "QUERYSTRING", playlistUrl.getQuery() );
      
      updateLocationPath( playlistUrl, isClientSide );
   }
   
   private static boolean checkParameters( String manifest )
   {
      // A tag may appear anywhere in the text, since contains is used rather than a prefix test.
      if ( TextUtils.isEmpty( manifest ) )
      {
         YoLog.e( Constant.getLogTag(), "HLS manifest is empty" );
         return false;
      }
      
      if ( !manifest.contains( EXTM3U ) )
      {
         YoLog.e( Constant.getLogTag(), "Not an HLS manifest" );
         return false;
      }
      
      if ( !manifest.contains( EXT_X_STREAM_INF ) )
      {
         YoLog.e( Constant.getLogTag(), "No stream info found in HLS manifest" );
         return false;
      }
      
      return true;
   }
   
   public static boolean isHlsManifest( final String manifest )
   {
      // Compares just the first seven characters, the length of "#EXTM3U", ignoring case. manifest
      // must not be null.
      return manifest.length() >= 7 && EXTM3U.equalsIgnoreCase( manifest.substring( 0, 7 ) );
   }
   
   /**
    * Parse HLS manifest.
    *
    * @param manifest
    *           HLS manifest text.
    * @return {@link PlaylistPayload} object or {@code null}.
    */
   public static PlaylistPayload parse( final String manifest )
   {
      HlsManifestParser parser = new HlsManifestParser();
      if ( !checkParameters( manifest ) )
      {
         return null;
      }
      
      parser.parseManifestLines( manifest );
      
      // A valid master URL skips the extraction of a session identifier, so SESSIONIDENTIFIER
      // stays unset.
      if ( !parser.retrieveMasterUrl() )
      {
         parser.buildPlaybackUrl();
      }
      
      // 2700 is the intersegment timeout for HLS
      return new PlaylistPayload( parser.mData, 2700, manifest );
   }

   private void parseManifestLines( String manifest )
   {
      // Splits the source string on line breaks and the plus represents multiple occurrences acting as a single delimiter.
      String[] lines = manifest.split( "\\r?\\n+" );
      
      int foundStreamInf = 0;

      for ( String line : lines )
      {
         line = line.trim();
         
         if ( line.startsWith( "#" ) ) /* tagged hls entities */
         {
            // Tags without a colon, such as #EXTM3U, are ignored. The value is everything after
            // the first colon, so URLs that hold colons stay whole.
            int split = line.indexOf( ':' );
            if ( split != -1 )
            {
               String value = line.substring( split + 1 );
               String key = line.substring( 0, split );
               // remove quotes if existing
               
               if ( key.contains( EXT_X_VELNODEX_ANALYTICS_URL ) )
               {
                  mData.put( "ANALYTICURL", value.replace( "\"", "" ) );
               }
               else if ( key.contains( EXT_X_VELNODEX_PAUSE ) )
               {
                  mData.put( "PAUSEURL", value.replace( "\"", "" ) );
               }
               else if ( key.contains( EXT_X_VELNODEX_SDK_MASTER_URL ) )
               {
                  mData.put( "MASTERURL", value.replace( "\"", "" ) );
               }
               else if ( key.contains( EXT_X_STREAM_INF ) )
               {
                  // Marks the next non-empty, untagged line as a variant URI.
                  foundStreamInf = 1;
               }
            }
         }
         else if ( foundStreamInf != 0 && !line.isEmpty() )
         {
            // Only the first variant is kept. Later URIs just reset the flag.
            if ( mData.get( PAYLOADFIRSTLEVEL ) == null )
            {
               mData.put( PAYLOADFIRSTLEVEL, line );
               mData.put( "LOCATION", line );
            }
            
            foundStreamInf = 0;
         }
      }
   }
   
   private boolean retrieveMasterUrl()
   {
      String masterUrl = mData.get( "MASTERURL" );
      if ( masterUrl != null && HttpConnection.getUrl( masterUrl ) != null )
      {
         mData.put( "LOCATION", masterUrl );
         return true;
      }
      else if ( masterUrl != null && HttpConnection.getUrl( masterUrl ) == null )
      {
         YoLog.w( Constant.getLogTag(), "Master Url invalid in HLS manifest:" + masterUrl );
      }
      
      return false;
   }
   
   private void updateLocationPath( URL url, boolean isClientSide )
   {
      String playlistPath = url.getPath();
      int lastSlashPos = playlistPath.lastIndexOf( '/' );
      // A path at the server root (or empty) has no parent segment; it is kept without its path parameter.
      if ( lastSlashPos > 0 )
      {
         playlistPath = playlistPath.substring( 0, lastSlashPos ) + ".m3u8";
      }
      else if ( playlistPath.indexOf( ';' ) != -1 )
      {
         playlistPath = playlistPath.substring( 0, playlistPath.indexOf( ';' ) );
      }
      String _scheme = mData.get( "SCHEME" );
      // buildPlaybackUrl stores SCHEME before calling this method, and this check throws if it is
      // missing.
      Objects.requireNonNull(_scheme);
      StringBuilder sb = new StringBuilder( _scheme );
      
      sb.append( "://" )
         .append( mData.get( "HOST" ) );
         
      if ( !TextUtils.isEmpty( mData.get( "PORT" ) ) )
      {
         sb.append( ":" )
            .append( mData.get( "PORT" ) );
      }
      
      sb.append( playlistPath );

      // Server-side sessions get the identifier added back as a path parameter, because the path
      // trimming above drops it.
      if ( !isClientSide )
      {
         sb.append( ";jsessionid=" )
           .append( mData.get( "SESSIONIDENTIFIER" ) );
      }
      
      if ( !TextUtils.isEmpty( mData.get( "QUERYSTRING" ) ) )
      {
         sb.append( "?" )
            .append( mData.get( "QUERYSTRING" ) );
      }
      
      mData.put( "LOCATION", sb.toString() );
   }
}
