/*
 * Holds one HTTP response (status, status text, a case-insensitive header map and a body read
 * fully into memory) and can write it back out as an HTTP/1.1 message. The stream constructor
 * wraps gzip-encoded bodies in a GZIPInputStream and reads the whole body at once through
 * getContent. getContent then rewrites Content-Length and drops Content-Encoding so the stored
 * headers describe the decoded bytes, and setContent keeps those two headers in step the same way.
 * Read or write failures are recorded as an error code rather than thrown.
 */
package com.velnodex.admanagement.net;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.util.YoLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public final class HttpResponse {

    /**
     * Case-insensitive ordering lets getHeader("content-type") find a "Content-Type" key, and lets
     * the Content-Length and Content-Encoding updates replace or remove entries whatever case the
     * server used.
     */
    private final Map<String,List<String>> mHeaderMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private        InputStream             mResponseStream;
    private        String                  mResponseUrl;
    private        byte[]                  mContent;
    private final  int                     mStatus;
    /**
     * Starts as NONE and changes only through the error constructor or when reading or writing the
     * body throws.
     */
    private Constant.ResponseErrorCode     mError         = Constant.ResponseErrorCode.NONE;
    private final  String                  mStatusMessage;

    HttpResponse(@NonNull Map<String, List<String>> headers, @NonNull InputStream stream, int status, String statusMessage, String responseUrl) {
        this( headers, status, statusMessage );
        this.mResponseUrl     = responseUrl;
        List<String> ceHeader = getHeader( "Content-Encoding" );

        // Only the first Content-Encoding value is checked, case-insensitively, and any value
        // containing "gzip" selects decompression.
        if ( ceHeader != null && ceHeader.get( 0 ).toLowerCase(Locale.ROOT).contains( "gzip" ) ) {
            try {
                this.mResponseStream = new GZIPInputStream( stream );
            } catch (IOException e) {
                // If GZIPInputStream cannot read a gzip header, the body is read from the plain
                // stream instead.
                this.mResponseStream = stream;
            }
        }
        else {
            this.mResponseStream = stream;
        }
        // mContent is still null here, so this drains and closes the stream and caches the bytes;
        // later getContent calls return that cache.
        this.mContent           = getContent();
    }

    public HttpResponse(@NonNull Map<String, List<String>> headers, int status, String statusMessage) {
        this( status, statusMessage );
        for (Map.Entry<String,List<String>> next : headers.entrySet() ) {
            // A TreeMap with a comparator cannot take a null key, so entries without a name are
            // skipped.
            if ( next.getKey() != null ) {
                this.mHeaderMap.put( next.getKey(), next.getValue() );
            }
        }
    }

    public HttpResponse(int status, String statusMessage) {
        this.mStatus        = status;
        this.mStatusMessage = statusMessage;
    }

    HttpResponse(Constant.ResponseErrorCode errorCode, int status, String statusMessage) {
        this( status, statusMessage);
        this.setErrorCode( errorCode );
    }

    /**
     * Joins each header's value list with List.toString minus its brackets, so ["a", "b"] becomes
     * "a, b". The block ends with the blank line that separates headers from body, and the bytes
     * use the platform default charset.
     */
    private byte[] getHeaderString() {
        StringBuilder sbHeader = new StringBuilder( "HTTP/1.1 " );
        sbHeader.append( this.mStatus );
        sbHeader.append( " " );
        sbHeader.append( this.mStatusMessage );
        sbHeader.append( "\r\n" );

        for ( Map.Entry<String,List<String>> next : this.mHeaderMap.entrySet() ) {
            if ( isRemovedHeader( next.getKey() ) ) {
                continue;
            }
            sbHeader.append( next.getKey() );
            sbHeader.append( ": " );
            sbHeader.append( next.getValue().toString().substring( 1, next.getValue().toString().length() - 1 ) );
            sbHeader.append( "\r\n" );
        }
        sbHeader.append( "\r\n" );

        return sbHeader.toString().getBytes();
    }

    /**
     * Never returns null and never reads twice. The first call reads the stream to its end in 64
     * KiB chunks. Any exception caches an empty array and records ERR_READ_STREAM.
     */
    public @NonNull
    byte[] getContent() {
        if ( this.mContent != null ) {
            return this.mContent;
        }
        try {
            try (InputStream in = this.mResponseStream) {
                try( ByteArrayOutputStream buffer = new ByteArrayOutputStream() ){
                    int     bytesRead;
                    byte[]  data = new byte[BUFFER_SIZE];

                    while ((bytesRead = in.read(data)) != -1) {
                        buffer.write(data, 0, bytesRead);
                    }
                    buffer.flush();

                    this.mContent = buffer.toByteArray();
                    // Headers now match the decoded body: a 1200-byte gzip body that inflates to
                    // 5000 bytes ends up with Content-Length 5000 and no Content-Encoding.
                    this.mHeaderMap.put( "Content-Length", Collections.singletonList(Integer.toString( this.mContent.length)) );
                    this.mHeaderMap.remove( "Content-Encoding" );
                } //autoclose buffer
            } //autoclose in
        }
        catch( Exception e ) {
            YoLog.e( Constant.getLogTag(), "getContent exception: " + e.getMessage() );
            this.setErrorCode( Constant.ResponseErrorCode.ERR_READ_STREAM );
            this.mContent = new byte[0];
        }
        return this.mContent;
    }

    public String getContentType() {
        List<String> ctType = this.getHeader( "Content-Type" );
        // Empty string when the header is absent; only the first value is returned.
        return ctType == null ? "" : ctType.get(0);
    }

    public Constant.ResponseErrorCode getErrorCode() {
        return this.mError;
    }

    public List<String> getHeader(String headerName) {
        return this.mHeaderMap.get(headerName);
    }

    public Map<String, List<String>> getHeaders() {
        return this.mHeaderMap;
    }

    public String getResponseUrl() {
        return this.mResponseUrl;
    }

    public int getStatus() {
        return this.mStatus;
    }

    public boolean isFailed() {
        return !this.isSuccess();
    }

    public boolean isSuccess() {
        // Covers 200 through 299 inclusive, so redirects such as 302 count as failed; the error
        // code is tracked separately.
        return this.mStatus >= 200 && this.mStatus < 300;
    }

    /**
     * content must not be null, since its length is read at once.
     */
    void setContent( byte[] content ) {
        this.mContent = content;
        this.mHeaderMap.put( "Content-Length", Collections.singletonList(Integer.toString( this.mContent.length)) );
        this.mHeaderMap.remove( "Content-Encoding" );
    }

    void setErrorCode(Constant.ResponseErrorCode errorCode) {
        this.mError = errorCode;
    }

    /**
     * The returned count is the body length only, without the header bytes; a failure returns 0
     * and records ERR_READ_STREAM.
     */
    int writeTo(OutputStream out) {
        try {
            out.write( this.getHeaderString() );
            out.write( this.mContent );
            return this.mContent.length;
        } catch( Exception e ) {
            YoLog.e( Constant.getLogTag(), "******* writeTo exception: " + e.getMessage() );
            this.setErrorCode( Constant.ResponseErrorCode.ERR_READ_STREAM );
        }
        return 0;
    }

    private static boolean isRemovedHeader(String name) {
        for ( String removed : REMOVE_RESPONSE_HEADERS ) {
            if ( removed.equalsIgnoreCase( name ) ) {
                return true;
            }
        }
        return false;
    }

    private static final int                        BUFFER_SIZE          = 65536;
    /**
     * The body is always written whole with a fixed Content-Length, so a chunked Transfer-Encoding
     * header would not match the bytes sent.
     */
    private final static List<String>               REMOVE_RESPONSE_HEADERS = Collections.singletonList("Transfer-Encoding");
}
