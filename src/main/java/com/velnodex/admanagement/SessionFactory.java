package com.velnodex.admanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.net.ProxyResponseHandler;
import com.velnodex.admanagement.net.ProxyServer;
import com.velnodex.admanagement.util.YoLog;

import java.util.concurrent.ConcurrentHashMap;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Creates {@link SessionLive} and {@link SessionDVRLive} instances through a local HTTP proxy.
 *
 * Given an original primary stream URL, the resulting proxy address is returned. An
 * {@link EventListener&lt;Session>} is then utilised for the eventual {@link SessionLive} or
 * {@link SessionDVRLive} once the proxy has processed the manifest.
 *
 * Individual factories can be shutdown by invoking {@link #shutdown(UUID)} with the session property's token, or
 * all currently active factories using {@link #shutdown()}.
 */
public final class SessionFactory
{
	/**
	 * Static registry keyed by session token, shared by all factories. An entry stays until one of
	 * the shutdown methods removes it.
	 */
	static final Map<UUID, SessionFactory> mFactories = new ConcurrentHashMap<>();
	private final ProxyServer mProxyServer;
	private final String mPlayerUrl;
	private final Session.PlaybackMode mMode;

	/**
	 * A private constructor defined to ensure {@link SessionFactory} instances can only be created through
	 * a call to {@link #create(String, Session.PlaybackMode, Session.SessionProperties, EventListener)} thereby allowing
	 * for the full breadth of error handling to be performed.
	 *
	 * @param playerUrl the remote (playback) url from which a playlist will be returned.
	 * @param proxyServer the {@link ProxyServer} instance that's intercepting requests to <code>playerUrl</code>.
	 * @param playbackMode the playback mode (Live/DVRLive) currently in use.
	 */
	private SessionFactory(@NonNull String playerUrl, @NonNull ProxyServer proxyServer, Session.PlaybackMode playbackMode)
	{
		mPlayerUrl = playerUrl;
		mProxyServer = proxyServer;
		mMode = playbackMode;
		YoLog.trace("sessionFactoryCreate");
		YoLog.d(2, Constant.getLogTag(), "SessionFactory constructed (proxy is listening on port " +
			mProxyServer.getPort() + ")");
	}

	/**
	 * Using <code>yoUrl</code> creates a proxied url for the SessionLive or SessionDVRLive. Once the proxy has
	 * processed the manifest, the new session will be constructed and contained within a response {@link Event}
	 * delivered to the supplied {@link EventListener}.
	 *
	 * Once the session has been created, it's {@link Session#getSessionState()} value reflects the outcome; on
	 * failure the result code can be retrieved using {@link Session#getResultCode()}.
	 *
	 * @param yoUrl A remote primary stream url
	 * @param playbackMode The type of Session to be created (LIVE or DVRLIVE)
	 * @param sessionProps Specific session properties. Session identifiers {@link Session.SessionProperties#getToken()}
	 *          are required to be unique and can be used to uniquely shutdown any active sessions.
	 * @param listener Listener to receive resultant {@link Session} object cannot be null
	 * @return Absolute url for the Session's proxy address, or <code>null</code> if the playback mode or url is
	 *          invalid, the token is not unique or the proxy server has failed to be created
	 *          (in these cases, {@link EventListener#handle(Object)} is still invoked which identifies the cause
	 *          of operational failure).
	 */
	public static String create(@NonNull String yoUrl, Session.PlaybackMode playbackMode,
		@Nullable final Session.SessionProperties sessionProps, @NonNull final EventListener<Session> listener)
	{
		// Every rejection below reports through the listener on the calling thread, with a failed
		// stand-alone session, and returns null.
		if (Session.PlaybackMode.LIVE != playbackMode && Session.PlaybackMode.DVRLIVE != playbackMode)
		{
			listener.handle(new Event<>(dummySession(Session.SessionState.FAILED, Session.PROXY_ERROR,
				playbackMode + " session cannot be created by SessionFactory")));
			return null;
		}

		try
		{
			// toURI rejects some strings that URL alone accepts.
			new URL(yoUrl).toURI();
		}
		catch (URISyntaxException | MalformedURLException e)
		{
			listener.handle(new Event<>(dummySession(Session.SessionState.FAILED, Session.MALFORMED_URL,
				"******* Malformed URL exception:" + e.getMessage())));
			return null;
		}

		// sessionProps may be null. From here on the token and keep-alive flag are read from this
		// object only.
		final Session.SessionProperties copyOfSessionProps = new Session.SessionProperties(sessionProps);

		// check to see if sessionProperty's token is unique
		if (mFactories.containsKey(copyOfSessionProps.getToken()))
		{
			listener.handle(new Event<>(dummySession(Session.SessionState.FAILED,
				Session.PROXY_ERROR, "SessionProperties token must be unique")));
			return null;
		}

		// creating the proxy server
		final ProxyResponseHandler responseHandler = new ProxyResponseHandler();
		// Null means no port could be obtained or no socket opened.
		final ProxyServer proxyServer = ProxyServer.create(null, responseHandler, copyOfSessionProps);

		// check proxyserver, no port means failure of getting port number and/or socket open
		if (proxyServer == null)
		{
			listener.handle(new Event<>(dummySession(Session.SessionState.FAILED,
				Session.PROXY_ERROR, "Cannot initialise ProxyServer")));
			return null;
		}

		// create this factory
		final SessionFactory factory = new SessionFactory(yoUrl, proxyServer, playbackMode);

		// listen to proxy to deliver session request success or failure to the EventListener
		proxyServer.addListener(event -> {
			// Unless keep-alive is set, the proxy shuts down on its first event. The factory stays
			// registered until shutdown is called for its token.
			if (!copyOfSessionProps.getKeepProxyAlive())
			{
				proxyServer.shutdown();
			}
			// The event payload is passed on as the response code of the proxied manifest request.
			if (factory.mMode == Session.PlaybackMode.LIVE)
			{
				SessionLive.createFromProxy(listener, copyOfSessionProps, responseHandler.getPlaylistDetails(),
					event.getPayload(), yoUrl);
			}
			else if (factory.mMode == Session.PlaybackMode.DVRLIVE)
			{
				SessionDVRLive.createFromProxy(listener, copyOfSessionProps, responseHandler.getPlaylistDetails(),
					event.getPayload(), yoUrl);
			}
		});
		// Registered only after the proxy and its listener exist, so every registered factory owns
		// a running proxy.
		mFactories.put(copyOfSessionProps.getToken(), factory);
		return factory.getPlayerUrl();
	}

	/**
	 * Creates a <i>dummy</i> {@link Session} which carries the given
	 * {@link com.velnodex.admanagement.Session.SessionState} and the corresponding result code.
	 *
	 * @param state The currrent {@link com.velnodex.admanagement.Session.SessionState} of the session
	 * @param resultCode The code representing the reason for the error
	 * @return A new Session instance whose error state and response code accurately reflect the error
	 */
	private static Session dummySession(Session.SessionState state, int resultCode, String errMsg)
	{
		YoLog.e(Constant.getLogTag(), errMsg);
		// use of LiveSession is fine here because all we are doing is relaying errors rather than an actual
		// session representation
		Session session = new SessionLive(null, null);
		session.completeWithStatus(state, resultCode);
		return session;
	}

	/**
	 * Returns a proxied url for a Session.
	 * @return The appropriately <i>decorated</i> url containing the original playback url.
	 */
	private String getPlayerUrl()
	{
		return mProxyServer != null
			? "http://localhost:" + mProxyServer.getPort() + "/" + mPlayerUrl
			: "";
	}

	/**
	 * Shuts down the factory and (by implication) the {@link ProxyServer} instance which directly
	 * intercepts requests to the player url provided during factory creation.
	 *
	 * @param token Identifier associated with {@link Session} and its' {@link SessionFactory} which is required
	 */
	public static void shutdown(UUID token)
	{
		// Removed before shutdown, so a token is shut down at most once. An unknown token only
		// logs.
		SessionFactory factory = mFactories.remove(token);

		if (factory != null)
		{
			YoLog.d(2, Constant.getLogTag(), "Shutting down SessionFactory " + token);
			factory.mProxyServer.shutdown();
		}
		YoLog.trace("sessionFactoryShutdown");
	}

	/**
	 * Shuts down all factories and (by implication), {@link ProxyServer} instance which directly
	 * intercepts requests to the player url provided during factory creation.
	 */
	public static void shutdown()
	{
		YoLog.d(2, Constant.getLogTag(), "Shutting down all (" + mFactories.size() + ") SessionFactories ");
		// Each proxy is shut down before the registry is emptied.
		for (SessionFactory factory : mFactories.values())
		{
			factory.mProxyServer.shutdown();
		}
		mFactories.clear();
		YoLog.trace("sessionFactoryShutdown");
	}
}
