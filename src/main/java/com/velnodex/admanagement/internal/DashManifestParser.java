/*
 * Parses a DASH manifest from bytes with a SAX parser and collects the Location element's URL
 * parts and the MPD's analytics and pause attributes into a string map that PlaylistPayload reads.
 * The static parse method configures the factory, runs the private handler over the whole
 * document, checks the handler's error flag, then wraps the map with a fixed 1600 inter-segment
 * timeout and the raw text. The handler clears its text buffer at each start tag and acts at the
 * Location end tag. Every failure is logged and yields null.
 */
package com.velnodex.admanagement.internal;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.util.YoLog;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser for DASH manifests.
 *
 */


public final class DashManifestParser
{
   private DashManifestParser()
   {
   }

   /**
    * Parse DASH manifest.
    *
    * @param data
    *           Raw manifest data.
    * @return {@link PlaylistPayload} object or {@code null}.
    */
   public static PlaylistPayload parse( byte[] data )
   {
      // A missing or empty array is rejected before any parser is created, and returns null just
      // like a parse failure.
      if (data == null || data.length == 0)
      {
         YoLog.e( Constant.getLogTag(), "DASH manifest is empty" );
         return null;
      }
      
      ByteArrayInputStream input = new ByteArrayInputStream( data );
      SAXParserFactory factory = SAXParserFactory.newInstance();
      
      try
      {
         // Turning off external general and parameter entities stops the parser from resolving
         // entities outside the document. An unrecognized or unsupported feature only logs a
         // warning and parsing goes on, while a configuration error ends with null.
         factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
         factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      }
      catch ( SAXNotRecognizedException|SAXNotSupportedException e )
      {
         YoLog.w( Constant.getLogTag(), "Unsupported feature in this parser", e );
      }
      catch ( ParserConfigurationException e )
      {
         YoLog.e( Constant.getLogTag(), "Failed to set XML parser configuration: ", e );
         return null;
      }

      try
      {
         SAXParser sp = factory.newSAXParser();
         DashManifestHandler handler = new DashManifestHandler();
         sp.parse( input, handler );
         
         // The handler records a missing session identifier or a bad Location URL in a flag
         // instead of throwing, so the parse completes and the flag has to be checked here.
         if ( handler.isError() )
         {
            YoLog.e( Constant.getLogTag(), "DASH playlist could not be parsed" );
            return null;
         }
         
         // The bytes are decoded with the platform default charset, and that text becomes the
         // payload's raw value, which decides its equals and hashCode.
         return handler.createPayload( new String( data ) );
      }
      catch ( Exception e )
      {
         // Errors from creating the parser, from reading, or from SAX, including any thrown inside
         // the handler, are logged and turned into null.
         YoLog.e( Constant.getLogTag(), "Failed to parse DASH manifest: ", e );
         return null;
      }
   }
   
   private static class DashManifestHandler extends DefaultHandler
   {
      /**
       * SAX may deliver one element's text over several characters calls, so the text is appended
       * here rather than replaced.
       */
      private final StringBuilder mBuilder = new StringBuilder();
      private final HashMap<String, String> mData = new HashMap<>();
      
      private boolean mError;
      
      private static final int INTER_SEGMENT_TIMEOUT_DASH = 1600;

      private static final Pattern YOJS_LOCATION_PATTERN = Pattern.compile( "yo.js=([^&]+)" );
      /**
       * Captures the jsessionid path parameter up to the next '?' or whitespace.
       */
      private static final Pattern JSESS_LOCATION_PATTERN = Pattern.compile( ";jsessionid=([^?\\s]+)" );

      @Override
      public void characters( char[] ch, int start, int length ) throws SAXException
      {
         super.characters( ch, start, length );
         mBuilder.append( ch, start, length );
      }
      
      PlaylistPayload createPayload( String raw )
      {
         if ( mError )
            return null; // don't return a payload if there was an error
         
         return new PlaylistPayload( mData, INTER_SEGMENT_TIMEOUT_DASH, raw );
      }

      @Override
      public void endElement( String uri, String localName, String qName ) throws SAXException
      { 
         super.endElement( uri, localName, qName );
         
         // The name is compared ignoring case, so "location" matches as well.
         if ( qName.equalsIgnoreCase( "Location" ) )
         {
            String rawLocation = mBuilder.toString().trim();
            mData.put( "LOCATION", rawLocation );
            
            String[] splitLocation = rawLocation.split( "\\?" );
            try
            {
               URL url = new URL( splitLocation[0] );
               
               mData.put( "SCHEME", url.getProtocol() );
               mData.put( "HOST", url.getHost() );
               
               int port = url.getPort();
               // getPort returns -1 when the URL names no port, and an empty string is stored
               // instead.
               mData.put( "PORT", port == -1 ? "" : Integer.toString( port ) );
               
               String queryString = (splitLocation.length == 2) ? splitLocation[1] : "";
               mData.put( "QUERYSTRING", queryString );
               
               // A jsessionid in the path wins, and the yo.js query parameter is searched only
               // when none is found. In the example above SESSIONIDENTIFIER becomes "abc".
               Matcher jsessionMatcher = JSESS_LOCATION_PATTERN.matcher( splitLocation[0] );
               if ( jsessionMatcher.find() )
               {
                  mData.put( "SESSIONIDENTIFIER", jsessionMatcher.group( 1 ) );
               }
               else
               {
                  Matcher matcher = YOJS_LOCATION_PATTERN.matcher( queryString );
                  if ( matcher.find() )
                  {
                     mData.put( "SESSIONIDENTIFIER", matcher.group( 1 ) );
                  }
               }
               
               // Finding no identifier in either place marks the whole parse as failed.
               if ( mData.get( "SESSIONIDENTIFIER" ) == null )
                  mError = true;
            }
            catch ( MalformedURLException e )
            {
               YoLog.e(Constant.getLogTag(), "Failed to parse Location element", e );
               mError = true;
            }
         }
      }
      
      boolean isError()
      {
         return mError;
      }
      
      @Override
      public void startElement( String uri, String localName, String qName, Attributes attributes ) throws SAXException
      {
         super.startElement( uri, localName, qName, attributes );
         
         // The buffer holds only text seen since the latest start tag, so at the Location end tag
         // it holds that element's text, as long as Location has no child elements.
         mBuilder.setLength( 0 );
         
         if ( qName.equalsIgnoreCase( "MPD" ) )
         {
            // getValue returns null for an absent attribute, so either key may map to null.
            mData.put( "ANALYTICURL", attributes.getValue( "analytics" ) );
            mData.put( "PAUSEURL", attributes.getValue( "livePause" ) );
         }
      }
   }
}
