/*
 * Runs a loopback-only HTTP proxy on a port the OS picks. create opens the socket and starts run
 * on its own thread. run accepts connections, closes any not from loopback, and hands each to a
 * Task on a cached thread pool. Each Task reads a request, shows it to the optional RequestHandler
 * and fetches it through HttpConnection. A successful response passes through the ResponseHandler,
 * and the result is written back to the client. Listeners get an Integer, either the HTTP status
 * or an error code value. shutdown closes the server socket, which makes the blocked accept throw
 * and ends the loop.
 */
package com.velnodex.admanagement.net;

import android.util.Log;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.Event;
import com.velnodex.admanagement.EventSource;
import com.velnodex.admanagement.Session;
import com.velnodex.admanagement.util.YoLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProxyServer extends EventSource<Integer> implements Runnable {

    /**
     * Set by shutdown so that the exception accept throws on a closed socket is not logged as a
     * failure.
     */
    private boolean                         mClientInitiatedShutdown;
    private final Map<String, String>       mCustomHeaders      = new TreeMap<>( String.CASE_INSENSITIVE_ORDER );
    private final ExecutorService           mExecutor;
    /**
     * Cleared by shutdown, but the loop checks it only between connections; closing the socket is
     * what breaks a blocked accept.
     */
    private boolean                         mRunning;
    private final ServerSocket              mServerSocket;
    private final int                       mPort;
    private final int                       mRequestTimeout;
    private final String                    mUserAgent;
    private final RequestHandler            mRequestHandler;
    private final ResponseHandler           mResponseHandler;

    /**
     * Returns null when streamHandler is null or the socket cannot be set up; requestHandler may
     * be null. Port 0 lets the OS choose a free port, which getPort reports.
     */
    public static ProxyServer create(RequestHandler requestHandler, ResponseHandler streamHandler,
                                     Session.SessionProperties sessProps ) {
        if ( streamHandler == null ) {
            YoLog.e( Constant.getLogTag(), "responseHandler cannot be NULL" );
            return null;
        }

        ProxyServer server = null;
        ServerSocket sock = null;
        try {
            sock = new ServerSocket( 0 );
            sock.setReuseAddress( true );
            server = new ProxyServer( sock, requestHandler, streamHandler,
                    sessProps.getCustomHttpHeaders(), sessProps.getProxyUserAgent(),
                    sessProps.getRequestTimeout() );
        }
        catch ( Exception e ) {
            YoLog.e( Constant.getLogTag(), "Failed to open ServerSocket" );
            // Closes a socket that opened before construction failed, so it is not left bound.
            if( sock != null ) {
                try {
                    sock.close();
                } catch (IOException ignore) {}
            }
        }

        if ( server != null ) {
            // The accept loop starts only once construction has succeeded.
            new Thread( server ).start();
        }

        return server;
    }

    private boolean isRunning() {
        return this.mRunning;
    }

    ProxyServer(ServerSocket serverSocket, RequestHandler reqHandler, ResponseHandler resHandler,
                Map<String, String> customHeaders, String userAgent, int requestTimeout )
    {
        this.mServerSocket = serverSocket;
        this.mRequestTimeout = requestTimeout;
        this.mCustomHeaders.putAll(customHeaders);
        this.mUserAgent = userAgent;
        this.mPort = serverSocket.getLocalPort();
        this.mRequestHandler = reqHandler;
        this.mResponseHandler = resHandler;
        // Grows a thread for each concurrent connection and reuses idle ones.
        this.mExecutor = Executors.newCachedThreadPool();
        Log.d( Constant.getLogTag(), "Velnodex SDK Proxy listening on port: " + this.mPort );
    }

    public int getPort() {
        return this.mPort;
    }

    public int getRequestTimeout() {
        return this.mRequestTimeout;
    }

    public void run() {
        try {
            this.mRunning = true;
            while ( this.isRunning() ) {
                // Blocks until a client connects, and throws once shutdown closes the socket.
                Socket clientSock = this.mServerSocket.accept();
                if ( !clientSock.getInetAddress().isLoopbackAddress() ) {
                    YoLog.d( 2, Constant.getLogTag(), "rejected connection from non-local address" );
                    try {
                        clientSock.close();
                    }
                    catch ( IOException ignore ) {}
                    continue;
                }
                Task task = new Task( clientSock );
                YoLog.d( 2, Constant.getLogTag(), "accept connection on socket" );
                this.mExecutor.execute( task );
            }
            // Queued tasks still finish, but the executor takes no new ones.
            this.mExecutor.shutdown();
        } catch ( Exception e ) {
            this.mExecutor.shutdown();
            // An exception after shutdown is the expected way out of accept, so only unexpected
            // ones are logged.
            if ( !this.mClientInitiatedShutdown ) {
                String excMsg = e.getMessage();
                Log.w( Constant.getLogTag(), ( excMsg == null ) ? "[no message]" : excMsg );
                for ( StackTraceElement elem : e.getStackTrace() ) {
                    Log.w( Constant.getLogTag(), elem.toString() );
                }
            }
        }
    }

    public void shutdown() {
        // Both flags are set before the close so that, when the closed socket makes accept throw
        // in run, the exception is already marked as requested.
        this.mRunning = false;
        this.mClientInitiatedShutdown = true;
        try {
            this.mServerSocket.close();
        }
        catch ( IOException ignore ) {}

        YoLog.d( 2, Constant.getLogTag(), "proxy socket closed" );
    }

    /**
     * Serves one accepted client connection from the pool.
     */
    private class Task implements Runnable {


        private final Socket mSocket;

        Task(Socket socket) {
            this.mSocket = socket;
        }

        /**
         * Only 2xx responses go through the ResponseHandler. A null result is logged, and the
         * response is written to the client either way.
         */
        private void handleProxyHttpRequest(Event<HttpResponse> ev, HttpRequest request, DataOutputStream dos) {
            HttpResponse response = ev.getPayload();
            if ( response.isSuccess() ) {
                YoLog.d( 2, Constant.getLogTag(), "proxy received successful response" );
                HttpResponse modResponse = mResponseHandler.handleResponse(request, response);
                if ( modResponse == null ) {
                    YoLog.e( Constant.getLogTag(), "Unable to process proxy response" );
                }
            }
            else {
                YoLog.e( Constant.getLogTag(),  "proxy HTTP response was NOT successful, status: " + response.getStatus() +
                        ", error code: " + response.getErrorCode() );
            }

            response.writeTo(dos);
            // Checked after writeTo, so a failed write, which sets ERR_READ_STREAM, is reported in
            // place of the status.
            if ( response.getErrorCode() == Constant.ResponseErrorCode.NONE ) {
                ProxyServer.this.notify(Integer.valueOf(response.getStatus()));
            }
            else {
                ProxyServer.this.notify(Integer.valueOf(response.getErrorCode().getValue()));
            }
        }

        public void run() {
            // Both streams are closed when this block exits.
            try ( DataOutputStream dos = new DataOutputStream( this.mSocket.getOutputStream() );
                BufferedReader reader = new BufferedReader( new InputStreamReader( this.mSocket.getInputStream() ) ) )
            {
                HttpRequest request = HttpRequest.create( reader, mCustomHeaders, mUserAgent, mRequestTimeout );
                if( ProxyServer.this.mRequestHandler != null ) {
                    YoLog.d( 2, Constant.getLogTag(), "request handler is servicing HTTP request" );
                    mRequestHandler.handleRequest(request);
                }

                if( request != null) {
                    YoLog.d( 2, Constant.getLogTag(), "proxy is servicing HTTP request" );
                    // The callback writes the fetched response to this connection's output stream.
                    HttpConnection.get(request, ev -> this.handleProxyHttpRequest(ev, request, dos));
                } else {
                    // A request that could not be created is reported as ERR_MALFORMED_URL, and
                    // nothing is written back to the client.
                    Constant.ResponseErrorCode errorCode = Constant.ResponseErrorCode.ERR_MALFORMED_URL;
                    YoLog.e( Constant.getLogTag(),  "proxy did not make HTTP request : " + errorCode );
                    ProxyServer.this.notify(Integer.valueOf(errorCode.getValue()));
                }
            }
            catch( IOException e ) {
                String excMsg = ( e.getMessage() != null ) ? e.getMessage() : e.toString();
                YoLog.e( Constant.getLogTag(), excMsg );
                for ( StackTraceElement elem : e.getStackTrace() ) {
                    YoLog.e( Constant.getLogTag(), elem.toString() );
                }
                // Any I/O failure on the client socket is reported to listeners as
                // ERR_CONNECTION_FAILED.
                ProxyServer.this.notify(Integer.valueOf(Constant.ResponseErrorCode.ERR_CONNECTION_FAILED.getValue()));
            }
        }
    }
}
