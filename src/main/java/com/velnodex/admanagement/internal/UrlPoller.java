package com.velnodex.admanagement.internal;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.EventListener;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.YoLog;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Periodically sends HTTP requests to a URL and passes each response payload to a consumer
 */
public class UrlPoller
{
    /**
     * The poller type is only used in log messages.
     */
    public enum PollerType
    {
        ANALYTIC_POLLER,
        PAUSE_POLLER
    }

    public interface HttpRequestConsumer
    {
        void accept( HttpRequest httpRequest, EventListener<HttpResponse> eventListener );
    }

    private class PollTask
            implements Runnable
    {
        HttpRequestConsumer mRequestHandler;

        PollTask( HttpRequestConsumer requestHandler )
        {
            // The public constructor passes null, so real polls go through HttpConnection.get. The
            // package-private constructor can inject another handler.
            mRequestHandler = (requestHandler != null) ? requestHandler : HttpConnection::get;
        }

        private int getRetryInterval( final HttpResponse httpResponse )
        {
            // By default, just use the presently set interval
            int interval = mRetryInterval;

            // Only the first Retry-After value is read, and it is taken as whole seconds. For
            // example, "5" becomes 5000 ms. If toInteger yields null, the current interval is
            // kept.
            final List<String> retryAfter = httpResponse.getHeaders().get( "Retry-After" );
            Integer newRetryAfter = ( retryAfter == null ? null : ConversionUtils.toInteger( retryAfter.get( 0 ) ) );

            if ( newRetryAfter != null && newRetryAfter > 0 )
            {
                interval = newRetryAfter * 1000;
            }

            return interval;
        }

        @Override
        public void run()
        {
            // Exceptions are logged here. Without the catch, submit would keep them in mPollFuture
            // where nothing reads them.
            try
            {
                // Present poller
                YoLog.d( 4,
                        Constant.getLogTag(),
                        "Poll commencing for URL: " + mPollUrl );

                // Parse and send our poll request
                HttpRequest httpRequest = new HttpRequest( mPollUrl, Constant.USER_AGENT, mRequestTimeout );

                mRequestHandler.accept( httpRequest, event ->
                {
                    final HttpResponse httpResponse = event.getPayload();

                    // Any reason why we shouldn't carry on?
                    if ( httpResponse.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST )
                    {
                        YoLog.w( Constant.getLogTag(),
                                String.format( Locale.ROOT,
                                "Unexpected %s poll response (%d), interval:%d ms",
                                mPollerType,
                                httpResponse.getStatus(),
                                mRetryInterval ) );

                        // Stop polling
                        stop();
                    }
                    else if ( httpResponse.getStatus() == HttpURLConnection.HTTP_GONE )
                    {
                        // Stream is resolved
                        YoLog.d( 4,
                                Constant.getLogTag(),
                                String.format( Locale.ROOT,
                                        "Stream is resolved. Stopping %s poller",
                                        mPollerType ) );

                        // Stop polling
                        stop();
                    } else if ( httpResponse.isFailed() )
                    {
                        YoLog.w( Constant.getLogTag(),
                                "Poll failed to read location [" + mPollUrl + "]" );
                    }
                    else
                    {
                        YoLog.trace( "sdk poll" );

                        // Get any modifier header and if present apply it
                        int interval = getRetryInterval( httpResponse );
                        // Restarting with start(false) instead of start(true) waits for the next
                        // grid point from mLastPollTime rather than polling again right away.
                        if ( interval != mRetryInterval )
                        {
                            // Update the poll interval
                            mRetryInterval = interval;
                            YoLog.d( 4,
                                    Constant.getLogTag(),
                                    "Poll interval changed to " + mRetryInterval + " millis" );

                            // Have to restart the timer for this interval
                            if ( isRunning() )
                            {
                                start( false );
                                // This is the delay until the first tick of the timer just
                                // rescheduled.
                                long delay = mTimerFuture.getDelay( TimeUnit.MILLISECONDS );
                                YoLog.d( 4,
                                        Constant.getLogTag(),
                                        "Poll scheduled in " + delay + " millis, at "
                                        + (System.currentTimeMillis() + delay) );
                            }
                        }

                        if ( httpResponse.getContent().length == 0 )
                        {
                            YoLog.w( Constant.getLogTag(),
                                    "Poll response is empty" );
                        }
                    }

                    // Every response is passed on, including empty or failed ones
                    mPayloadConsumer.accept( httpResponse.getContent(), httpResponse.getStatus(), mRetryInterval );
                } );
            }
            catch ( Exception e )
            {
                YoLog.e( Constant.getLogTag(),
                        "Poll failed", e );
            }
        }
    }

    private PayloadConsumer mPayloadConsumer;
    private final HttpRequestConsumer mHttpRequester;
    private final String mPollUrl;
    private final int mRequestTimeout;
    private final PollerType mPollerType;
    private int mRetryInterval;
    /**
     * One pool serves the fixed-rate timer, the PollTask submissions and the deferred doPoll calls
     * from request().
     */
    private final ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool( 2 );
    private Future<?> mPollFuture;
    private long mLastPollTime;
    private ScheduledFuture<?> mTimerFuture;

    /**
     * Constructor that will initialise the UrlPoller ready for sending HTTP requests to the location specified by the URL.
     * <p>
     * When polling is initiated, the first call will be made immediately with successive calls scheduled every 11000
     * milliseconds. Receipt of a successful response containing a new update frequency will result in the
     * rescheduling of successive polls. Polling stops on responses with a status of 400 or 410.
     *
     * @param pollUrl URL to issue HTTP request to
     * @param payloadConsumer receiver of payload data updates
     * @param requestTimeout timeout value for requests
     * @param pollerType type of poll (for logging purposes)
     */
    public UrlPoller( String pollUrl,
                      PayloadConsumer payloadConsumer,
                      int requestTimeout,
                      PollerType pollerType )
    {
        // By default the first poll is immediate on start() and later ones run every 11000 ms.
        this( pollUrl, payloadConsumer, 11000, requestTimeout, pollerType, null );
    }

    /**
     * Returns the wait until the next point on a grid of refreshInterval steps anchored at
     * lastPollTime. For example, with lastPollTime 10000, currentTime 25000 and interval 11000,
     * one whole interval has passed, so the next point is 10000 + 2*11000 = 32000 and the result
     * is 7000. A zero interval gives 0.
     */
    static long computeTimeToNextInterval( long currentTime,
                                           long lastPollTime,
                                           int refreshInterval )
    {
        long timeToNextInterval = 0;

        if ( refreshInterval != 0 )
        {
            long lastClockInterval = Math.abs( currentTime - lastPollTime ) / refreshInterval;
            timeToNextInterval = (lastPollTime + refreshInterval * (lastClockInterval + 1)) - currentTime;

        }
        return timeToNextInterval;
    }

    /**
     * mLastPollTime is the anchor start(false) uses to keep polls in phase, so requested polls
     * leave it unchanged once it has been set.
     */
    private synchronized void doPoll( boolean requested )
    {
        if ( requested && !shouldPoll( true ) )
        {
            return;
        }

        // Requested polls only set the last poll time if none has been recorded yet
        if ( !requested || mLastPollTime == 0 )
        {
            mLastPollTime = System.currentTimeMillis();
        }

        mPollFuture = mExecutor.submit( new PollTask( mHttpRequester ) );
    }

    private synchronized void poll()
    {
        if ( shouldPoll( false ) )
        {
            doPoll( false );
        }
    }

    private synchronized boolean shouldPoll( boolean requested )
    {
        if ( isInFlight() )
        {
            YoLog.d( 4,
                    Constant.getLogTag(),
                    "Last poll still in-flight, ignoring" );
            return false;
        }
        else if ( !requested )
        {
            // Timer ticks are skipped when the last poll was less than half an interval ago. With
            // 11000 ms, a tick 5000 ms after a poll is ignored and one 6000 ms after is not.
            // Requested polls skip this check and are only blocked by an in-flight poll.
            final double ELAPSED_TIME_THRESHOLD = 0.5;
            boolean tooRecent = (System.currentTimeMillis() - mLastPollTime) < mRetryInterval * ELAPSED_TIME_THRESHOLD;
            if ( tooRecent )
            {
                YoLog.d( 4,
                        Constant.getLogTag(),
                        "Last poll too recent, ignoring" );
            }
            return !tooRecent;
        }
        else
        {
            return true;
        }
    }

    /**
     * Checks whether a poll request is currently in progress.
     *
     * @return true if a poll has been issued and has not yet completed, false otherwise.
     */
    public boolean isInFlight()
    {
        return ( (mPollFuture != null) && !mPollFuture.isDone() );
    }

    /**
     * @return true if a timer is scheduled otherwise returns false.
     */
    public synchronized boolean isRunning()
    {
        return ( (mTimerFuture != null) && !mTimerFuture.isDone() );
    }

    /**
     * Initiate poller immediately
     */
    public synchronized void request()
    {
        YoLog.d( 4,
                Constant.getLogTag(),
                "Request poll" );

        if ( shouldPoll( true ) )
        {
            UrlPoller poller = this;
            // doPoll runs on a pool thread, so the request thread returns before mLastPollTime or
            // mPollFuture change.
            mExecutor.execute( () -> poller.doPoll( true ) );
        }
    }

    /**
     * Shuts down poller
     */
    public synchronized void shutdown()
    {
        stop();
        // A response still in flight after shutdown reaches this no-op consumer rather than the
        // caller's one.
        mPayloadConsumer = ( content, status, interval ) -> {};
        // After this, the executor rejects further start() or request() calls with
        // RejectedExecutionException.
        mExecutor.shutdown();

        YoLog.d( 2,
                Constant.getLogTag(),
                "Poller shutdown" );
    }

    /**
     * Starts the timer, using any existing configuration. A poll is issued immediately.
     */
    public void start()
    {
        start( true );
    }

    /**
     * Cancels the timer if one is present.
     */
    public synchronized void stop()
    {
        if ( !isRunning() )
        {
            return;
        }

        if (mTimerFuture!=null)
        {
            // cancel(false) lets a poll tick already running finish. Only the future ticks are
            // dropped.
            mTimerFuture.cancel( false );
        }

        YoLog.d( 2,
                Constant.getLogTag(),
                "Poller stopped" );
    }

    /**
     * Constructor allowing a custom request handler
     *
     * @param pollUrl URL to issue HTTP request
     * @param payloadConsumer receiver of payload and status code
     * @param initialInterval poll interval in milliseconds
     * @param requestTimeout timeout in milliseconds for requests
     * @param pollerType type of poll (for logging purposes)
     * @param requester Custom request handler such as can be used to mock responses
     */
    UrlPoller( String pollUrl,
               PayloadConsumer payloadConsumer,
               int initialInterval,
               int requestTimeout,
               PollerType pollerType,
               HttpRequestConsumer requester )
    {
        mRetryInterval = initialInterval;
        mPayloadConsumer = payloadConsumer;
        mHttpRequester = requester;
        mRequestTimeout = requestTimeout;
        mPollerType = pollerType;

        pollUrl += pollUrl.contains( "?" ) ? "&" : "?";

        // Append SDK version to poll string
        pollUrl += "ysdk" + "=";
        pollUrl += "3.6.8";

        YoLog.d( 2,
                Constant.getLogTag(),
                "Poller initialising with url: " + pollUrl );

        mPollUrl = pollUrl;
    }

    private synchronized void start( boolean requestNow )
    {
        // Any existing timer is cancelled first, so at most one fixed-rate schedule is active.
        stop();

        long millisecondsToNextRefresh = ( requestNow ? 0 : computeTimeToNextInterval( System.currentTimeMillis(), mLastPollTime, mRetryInterval ) );
        // scheduleAtFixedRate requires a positive period, so mRetryInterval must be above zero
        // here.
        mTimerFuture = mExecutor.scheduleAtFixedRate( this::poll,
                millisecondsToNextRefresh,
                mRetryInterval,
                TimeUnit.MILLISECONDS );

        YoLog.d( 2,
                Constant.getLogTag(),
                "Poller started" );
    }

}
