/*
 * Two static helpers. One tests whether a Content-Type value mentions application/json, ignoring
 * case. The other reads the "url" string of a JSON object as a URL, and JSON and URL errors reach
 * the caller.
 */
package com.velnodex.admanagement.internal;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A generic JSON data parser.
 *
 */


public final class JSONParser
{
   private JSONParser()
   {
   }
   
   public static boolean isJSON(String httpContentTypeHeader)
   {
      return httpContentTypeHeader.toLowerCase( Locale.ROOT ).contains( "application/json" );
   }
   
   public static URL parseUrl( String data ) throws MalformedURLException, JSONException
   {
      JSONObject jobj = new JSONObject( data );
      return new URL( jobj.getString( "url" ) );
   }
}
