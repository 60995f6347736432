/*
 * Hosts a video ad inside a WebView and relays the page's player events to app listeners. Setting
 * an ad URL builds an index page asynchronously, then replaces the WebView with a newly configured
 * one. The page's script calls back through a JavaScript proxy, whose listener updates the pause,
 * finish and availability flags and fans each event out to every registered ScListener. Play,
 * pause, click-through and expand commands go the other way, as javascript: URLs posted to the
 * WebView. Window focus, visibility and detachment pause and resume playback. Swipe gestures can
 * slide the view out and destroy the ad.
 */
package de.zenvotor.mobileSDK;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All ad state lives in plain fields that are read and written from the UI thread, the posted
 * runnables and the proxy callbacks. Listener dispatch runs through one background executor and
 * back onto the UI thread.
 */
public class ScAdView extends RelativeLayout {
    private static final String logTag = "ScAdView";

    /**
     * Shared by every instance. It turns on verbose logging, and it enables WebView content
     * debugging when a WebView is created.
     */
    public static boolean debugEnabled = false;

    /**
     * Stays null until recreateWebView runs inside the setAdURL callback, unless the package
     * constructor supplies one. Most commands do nothing while it is null.
     */
    private WebView webView;
    /**
     * Created with the view's context at field initialisation. initialize() attaches
     * javaScriptProxyListener to it, and recreateWebView exposes it to the page as
     * "androidAppProxy".
     */
    private final ScJavaScriptProxy javaScriptProxy = new ScJavaScriptProxy(getContext());
    /**
     * Guarded by listenersLock. Because it is a HashSet, adding the same listener twice keeps one
     * entry, and the order of notification is unspecified.
     */
    private final Set<ScListener> listeners = new HashSet<>();
    private final ReentrantLock listenersLock = new ReentrantLock();
    /**
     * A single thread, so dispatches started from the main thread, and the completion runnables,
     * run one at a time in submission order.
     */
    private final ExecutorService listenerExecutor = Executors.newSingleThreadExecutor();
    private boolean adAvailable = false;
    /**
     * True after any pause. adPausedInternal is true only when the pause came from detachment,
     * focus loss or visibility loss. updatePlaybackState resumes only that kind of pause, so a
     * pause requested through pauseAd2 survives focus changes.
     */
    private boolean adPaused = false;
    private boolean adPausedInternal = false;
    /**
     * Set when the page reports the end or when destroyAd's posted runnable runs. Cleared by
     * setAdURL and recreateWebView. While it is set, regaining focus never resumes playback.
     */
    private boolean adFinished = false;
    private String adHeaderText = null;
    /**
     * -1 means unset. setAdURL uses this value only when ScConfigurator.getTimeoutMillis() is
     * negative.
     */
    private int adSkipOffset = -1;
    private ScIntersectionObserver intersectionObserver;
    /**
     * The type of the last ScAdInfo received in onEvent. It is visible to the package and is never
     * cleared here.
     */
    ScAdInfo.Type adInfoType = null;

    public ScAdView(Context context) {
        super(context);
        // Every constructor calls initialize(), so the proxy listener is registered before any ad
        // can load.
        initialize();
    }

    public ScAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
        // Attributes are read after initialize(), because they may call setAdURL, which needs the
        // proxy listener to be in place.
        readAttributes(context, attrs);
    }

    public ScAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
        readAttributes(context, attrs);
    }

    /**
     * Takes an existing WebView without adding it as a child or changing its settings. An
     * intersection observer is created only when a WebView is given. A later setAdURL replaces
     * both.
     */
    ScAdView(Context context, WebView webView) {
        super(context);
        this.webView = webView;

        if (webView != null) {
            this.intersectionObserver = new ScIntersectionObserver(context, webView, Executors.newSingleThreadScheduledExecutor());
        }
        initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.v(logTag, "onDetachedFromWindow() will pause ad #=" + hashCode());

        this.pauseAdInternal(true);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean visible = (visibility == VISIBLE);

        if (debugEnabled) {
            Log.d(logTag, "onVisibilityChanged() visible=" + visible + ", adPaused=" + adPaused + ", adAvailable=" + adAvailable + ", adPausedInternal=" + adPausedInternal + ", webView#=" + getWebViewHash());
        }

        updatePlaybackState(visible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (debugEnabled) {
            Log.d(logTag, "onWindowFocusChanged() hasWindowFocus=" + hasWindowFocus + ", adPaused=" + adPaused + ", adPausedInternal=" + adPausedInternal + ", webView#=" + getWebViewHash());
        }

        updatePlaybackState(hasWindowFocus);
    }

    /**
     * A true flag resumes playback only after an internal pause and only before the end. A false
     * flag pauses only when the ad is not already paused. For example, after pauseAd2 (adPaused
     * true, adPausedInternal false), a focus loss leaves the flags unchanged, and a focus gain
     * does not resume the ad.
     */
    private void updatePlaybackState(boolean isAttachedToWindow) {
        if (isAttachedToWindow) {
            if (adPausedInternal && !adFinished) {
                this.playAd2();
            }
        } else {
            if (!adPaused) {
                this.pauseAdInternal(true);
            }
        }
    }

    private void initialize() {

        // Logs a warning on API levels below 21, which the code treats as unsupported, but
        // continues anyway.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.w(logTag, "Using the ZenvoTor SDK on a device with an API version lower than 21 might lead to an unexpected behaviour or non working functions. The current API version is " + Build.VERSION.SDK_INT + ".");
        }
        javaScriptProxy.addListener(javaScriptProxyListener);
    }

    /**
     * Receives the page's player callbacks through the proxy. Each callback updates the local
     * flags first and then queues the matching ScListener call through notifyListeners. The
     * listeners therefore see state that is already updated.
     */
    final ScJavaScriptProxyListener javaScriptProxyListener = new ScJavaScriptProxyListener() {

        @Override
        public void onPrefetchComplete() {
            if (debugEnabled) {
                Log.d(logTag, "onPrefetchComplete webView#=" + getWebViewHash());
            }
            // A prefetched ad counts as available and unpaused. adPausedInternal and adFinished
            // are left as they are.
            adAvailable = true;
            adPaused = false;
            notifyListeners(new ListenerCaller() {
                @Override
                public void call(ScListener listener) {
                    listener.onPrefetchComplete(ScAdView.this);
                }
            });
        }

        @Override
        public void onStart() {
            if (debugEnabled) {
                Log.d(logTag, "onStartCallback webView#=" + getWebViewHash());
            }
            // Asks the page to expand its container before the listeners hear that playback
            // started.
            expandAd();
            notifyListeners(new ListenerCaller() {
                @Override
                public void call(ScListener listener) {
                    listener.onStartCallback(ScAdView.this);
                }
            });
        }

        @Override
        public void onCapped() {
            if (debugEnabled) {
                Log.d(logTag, "onCappedCallback webView#=" + getWebViewHash());
            }
            notifyListeners(new ListenerCaller() {
                @Override
                public void call(ScListener listener) {
                    listener.onCappedCallback(ScAdView.this);
                }
            });
        }

        @Override
        public void onEnd() {
            if (debugEnabled) {
                Log.d(logTag, "onEndCallback webView#=" + getWebViewHash());
            }
            // Stops visibility polling for good. The observer is dropped, so later pause and play
            // calls skip it until setAdURL creates a new one.
            if (ScAdView.this.intersectionObserver != null) {
                ScAdView.this.intersectionObserver.stopPolling();
                ScAdView.this.intersectionObserver = null;
            }
            adAvailable = false;
            adPaused = true;
            adFinished = true;
            // Clearing the internal-pause flag, together with adFinished, keeps
            // updatePlaybackState from restarting a finished ad.
            ScAdView.this.adPausedInternal = false;
            notifyListeners(new ListenerCaller() {
                @Override
                public void call(ScListener listener) {
                    listener.onEndCallback(ScAdView.this);
                }
            });
        }

        @Override
        public void onClickThru(String clickUrl, final boolean isPlayerHandled) {
            if (debugEnabled) {
                Log.d(logTag, "onClickThruCallback url=" + clickUrl + ", playerHandles=" + isPlayerHandled + "  webView#=" + getWebViewHash());
            }
            if (ScConfigurator.isDebugEnabled()) {
                ScAdView.this.pauseAd2();
            }
            if ((clickUrl != null) && clickUrl.startsWith("//")) {
                clickUrl = "https:" + clickUrl;
            } else if ((clickUrl != null) && !clickUrl.startsWith("http")) {
                clickUrl = "https://" + clickUrl;
            }

            final String finalUrl = clickUrl;
            ScAdView.this.notifyListeners(new ListenerCaller() {
                @Override
                public void call(ScListener listener) {
                    listener.onClickThru(ScAdView.this, finalUrl);
                }
            });
        }

        @Override
        public void onEvent(final ScAdInfo scAdInfo) {
            if (debugEnabled) {
                Log.d(logTag, "onEventCallback adInfo=" + scAdInfo + "  webView#=" + getWebViewHash());
            }
            if (ScConfigurator.isDebugEnabled()) {
                // The version handshake is sent only for the slot-start event, and only when
                // ScConfigurator reports debug mode.
                if (scAdInfo.getType() == ScAdInfo.Type.ON_AD_SLOT_START) {
                    ScAdView.this.performVersionHandshake2();
                }
            }
            // Recorded before the listeners are queued, so adInfoType already holds this event's
            // type when they run.
            adInfoType = scAdInfo.getType();
            ScAdView.this.notifyListeners(new ListenerCaller() {
                @Override
                public void call(ScListener listener) {
                    listener.onEventCallback(ScAdView.this, scAdInfo);
                }
            });
        }

    };

    @SuppressLint("SetJavaScriptEnabled")
    private void recreateWebView() {
        if (this.webView != null) {
            this.webView.removeJavascriptInterface("androidAppProxy");
            this.removeView(this.webView);
            this.webView.destroy();
        }

        adAvailable = false;
        adPaused = false;
        adPausedInternal = false;
        adFinished = false;
        this.webView = new WebView(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Each frame drawn reports to the observer whether playback is paused for either
                // reason.
                if (ScAdView.this.intersectionObserver != null) {
                    ScAdView.this.intersectionObserver.onVisibilityChanged(ScAdView.this.adPausedInternal || ScAdView.this.adPaused);
                }
            }
        };
        // The previous observer's polling stops before the new observer replaces it, so only one
        // observer polls this view.
        if (this.intersectionObserver != null) this.intersectionObserver.stopPolling();
        this.intersectionObserver = new ScIntersectionObserver(getContext(), webView, Executors.newSingleThreadScheduledExecutor());
        this.webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Together with the next setting, this lets window.open in the page reach onCreateWindow
        // instead of being ignored.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        // Lets the page start video playback without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " SCMobileSDK/1.3.4");
        // This switch affects every WebView in the process, and it is only ever turned on here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && debugEnabled) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The page script reaches the proxy under this exact name, and the removal at the top of
        // this method must use the same name.
        this.webView.addJavascriptInterface(javaScriptProxy, "androidAppProxy");
        this.webView.setWebChromeClient(new SCWebChromeClient());
        this.addView(this.webView);
        if (debugEnabled) {
            Log.d(logTag, "WebView initialized with UserAgent=" + webSettings.getUserAgentString() + ", #=" + hashCode() + ", webView#=" + getWebViewHash());
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in the finally block, even if a setter throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScAdView, 0, 0);
        try {
            String adHeaderText = a.getString(R.styleable.ScAdView_headerText);
            if (adHeaderText != null) {
                this.setAdHeaderText(adHeaderText);
            }
            // Without the attribute, the offset falls back to -1, the unset value.
            this.setAdSkipOffset(a.getInteger(R.styleable.ScAdView_skipOffset, -1));
            String adUrl = a.getString(R.styleable.ScAdView_adUrl);
            String openerUrl = a.getString(R.styleable.ScAdView_openerUrl);
            String closerUrl = a.getString(R.styleable.ScAdView_closerUrl);
            String bumperUrl = a.getString(R.styleable.ScAdView_bumperUrl);
            // An ad loads from XML only when adUrl is present. The variant path is used as soon as
            // any one of the opener, closer or bumper URLs is given. The missing variant URLs are
            // passed as null.
            if (adUrl != null) {
                if (openerUrl != null || closerUrl != null || bumperUrl != null) {
                    this.setAdURLWithVariants(adUrl, new ScAdVariants(openerUrl, closerUrl, bumperUrl));
                } else {
                    this.setAdURL(adUrl);
                }
            }
            if (debugEnabled) {
                Log.d(logTag, "xml attributes red. adUrl=" + adUrl + ", openerUrl=" + openerUrl + ", closerUrl=" + closerUrl + ", bumperUrl=" + bumperUrl + ", headerText=" + adHeaderText + ", skipOffset=" + adSkipOffset + ", webView#=" + getWebViewHash());
            }
        } finally {
            a.recycle();
        }
    }

    // ScAdView Settings
    public void setAdHeaderText(String text) {
        this.adHeaderText = text;
    }

    public void setAdSkipOffset(int offset) {
        this.adSkipOffset = offset;
    }

    // Set ad
    public void setAdURL(final String adUrl) {
        ScIndexHtmlGenerator.generate(getContext(), new ScIndexHtmlGenerator.Listener() {
            @Override
            public void onHtml(String indexHtml) {
                ScAdView.this.recreateWebView();

                String templateUrl;
                // A value starting with "{" is used untouched. Any other value is replaced by the
                // configured ad unit when one exists. Its macros are then expanded and a cache
                // buster is added.
                if (adUrl.startsWith("{")) {
                    templateUrl = adUrl;
                } else {
                    if (ScConfigurator.getAdUnit() != null) {
                        templateUrl = ScConfigurator.getAdUnit();
                    } else {
                        templateUrl = adUrl;
                    }
                    templateUrl = addCacheBuster(replaceMacros(templateUrl, getContext()));
                }

                if (debugEnabled) {
                    Log.d(logTag, "will set new adUrl = " + templateUrl + " webView#=" + getWebViewHash());
                }
                if (ScAdView.this.webView != null) {
                    // Header text priority: custom parameters from ScConfigurator, then the value
                    // set on this view, then the default string resource.
                    String headerText = ScConfigurator.getCustomParams();
                    if (headerText == null) {
                        headerText = ScAdView.this.adHeaderText;
                    }
                    if (headerText == null) {
                        headerText = getContext().getString(R.string.default_header_text);
                    }
                    // The configured timeout wins when it is zero or more. Otherwise the view's
                    // own skip offset is used, and that may be -1.
                    int skipOffset = ScConfigurator.getTimeoutMillis();
                    if (skipOffset < 0) {
                        skipOffset = ScAdView.this.adSkipOffset;
                    }
                    if (templateUrl != null) {
                        // ScScriptInjector carries the ad template, header and skip offset into
                        // the page. It must be set before loadDataWithBaseURL, so it sees this
                        // load.
                        ScAdView.this.webView.setWebViewClient(new ScScriptInjector(getContext(), templateUrl, headerText, skipOffset));
                        ScAdView.this.webView.loadDataWithBaseURL("http://localhost", indexHtml, "text/html; charset=utf-8", "UTF-8", null);
                    }
                }
                if (debugEnabled) {
                    Log.d(logTag, "new adUrl set webView#=" + getWebViewHash());
                }
            }
        });
        adFinished = false;
    }

    /**
     * The ad unit from ScConfigurator replaces the given URL when it is set. Macros and the cache
     * buster are applied before the variant script is built. setAdURL then treats the result
     * according to its first character.
     */
    public void setAdURLWithVariants(String templateUrl, ScAdVariants variants) {
        String adUnit = ScConfigurator.getAdUnit();
        if (adUnit != null) {
            templateUrl = adUnit;
        }
        templateUrl = addCacheBuster(replaceMacros(templateUrl, getContext()));
        this.setAdURL(variants.buildVariantScript(templateUrl, getContext()));
    }

    /**
     * Replaces every literal occurrence of each macro. For example, "w=[SCREENWIDTH]" on a
     * 1080-pixel-wide screen becomes "w=1080". ScConfigurator.getDefaultId() must not return null,
     * because String.replace rejects a null replacement.
     */
    static String replaceMacros(String template, Context context) {
        template = template.replace("[SCREENWIDTH]", String.valueOf(ScreenSizeUtil.getWidth(context)));
        template = template.replace("[SCREENHEIGHT]", String.valueOf(ScreenSizeUtil.getHeight(context)));
        template = template.replace("[BUNDLEPACKAGE]", context.getPackageName());
        template = template.replace("[IDFAID]", ScConfigurator.getDefaultId());
        return template;
    }

    static String addCacheBuster(String urlString) {
        // Seeded from the current time in milliseconds, so two calls within the same millisecond
        // give the same number.
        String rnd = "" + Math.abs(new Random(new Date().getTime()).nextInt());
        // With a [CACHEBUSTING] placeholder, only the placeholder is replaced, in every
        // occurrence, and no rnd parameter is added.
        if (urlString.contains("[CACHEBUSTING]")) {
            return urlString.replace("[CACHEBUSTING]", rnd);
        }
        urlString = urlString.replaceAll("&rnd=[^&]*", "");
        Uri uri = Uri.parse(urlString);
        return uri.buildUpon().appendQueryParameter("rnd", rnd).build().toString();
    }

    /**
     * Posts the handshake call to the WebView's thread. The value returned from the page is only
     * logged, and below KITKAT, where evaluateJavascript does not exist, only an error is logged.
     */
    private void performVersionHandshake2() {
        if (debugEnabled) {
            Log.d(logTag, "performVersionHandshake()  webView#=" + getWebViewHash());
        }
        if (ScAdView.this.webView != null) {
            ScAdView.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    String javascript = "javascript:SmartPlay(0).handshakeVersion('1.3.4')";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ScAdView.this.webView.evaluateJavascript(javascript, new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                logHandshakeVersion((String) o);
                            }

                            public void logHandshakeVersion(String version) {
                                if (debugEnabled) {
                                    Log.d(logTag, "performVersionHandshake().onReceiveValue() JS version=" + version);
                                }
                            }
                        });
                    } else {
                        Log.e(logTag, "this operation is not supported on devices < KITKAT");
                    }
                }
            });
        }
    }

    // Controls
    public void acceptClickThru() {
        if (debugEnabled) {
            Log.d(logTag, "clickThruAccepted()  webView#=" + getWebViewHash());
        }
        this.playAd2();
        if (ScAdView.this.webView != null) {
            ScAdView.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    ScAdView.this.webView.loadUrl("javascript:SmartPlay(0).clickThruAccept()");
                }
            });
        }
    }

    /**
     * Resumes playback the same way as acceptClickThru, then tells the page that the click-through
     * was rejected.
     */
    public void rejectClickThru() {
        if (debugEnabled) {
            Log.d(logTag, "clickThruRejected()  webView#=" + getWebViewHash());
        }
        this.playAd2();
        if (ScAdView.this.webView != null) {
            ScAdView.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    ScAdView.this.webView.loadUrl("javascript:SmartPlay(0).clickThruRejected()");
                }
            });
        }
    }

    /**
     * A pause from the app, not marked as internal, so later focus or visibility gains will not
     * resume it.
     */
    public void pauseAd2() {
        this.pauseAdInternal(false);
    }

    /**
     * Does nothing without a WebView. Otherwise it stops observer polling and sets the flags at
     * once. The pause command runs later on the UI thread, after checking again that a WebView
     * exists.
     */
    protected void pauseAdInternal(final boolean isInternalCall) {
        if (debugEnabled) {
            Log.d(logTag, "Pause called pausedByInternal=" + isInternalCall + ", webView#=" + getWebViewHash());
        }
        if (ScAdView.this.webView != null) {
            if (ScAdView.this.intersectionObserver != null) {
                ScAdView.this.intersectionObserver.stopPolling();
            }
            adPaused = true;
            ScAdView.this.adPausedInternal = isInternalCall;
            ScAdView.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    if (ScAdView.this.webView != null) {
                        ScAdView.this.webView.loadUrl("javascript:SmartPlay(0).pauseAd();");
                    }
                    if (debugEnabled) {
                        Log.d(logTag, "ad playback paused webView#=" + getWebViewHash());
                    }
                }
            });
        }
    }

    /**
     * Clears both pause flags at once and posts playAd. After that, the observer is told that the
     * view is no longer paused. Without a WebView, nothing changes.
     */
    public void playAd2() {
        if (debugEnabled) {
            Log.d(logTag, "Play called webView#=" + getWebViewHash());
        }
        if (ScAdView.this.webView != null) {
            adPaused = false;
            ScAdView.this.adPausedInternal = false;
            ScAdView.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    if (ScAdView.this.webView != null) {
                        ScAdView.this.webView.loadUrl("javascript:SmartPlay(0).playAd();");
                        if (ScAdView.this.intersectionObserver != null) {
                            ScAdView.this.intersectionObserver.onVisibilityChanged(false);
                        }
                        if (debugEnabled) {
                            Log.d(logTag, "ad playback resumed webView#=" + getWebViewHash());
                        }
                    }
                }
            });
        }
    }

    // Helper
    public boolean isAdPaused() {
        return adPaused;
    }

    public boolean isAdFinished() {
        return adFinished;
    }

    // Destroy
    public void destroyAd() {
        if (this.intersectionObserver != null) {
            this.intersectionObserver.stopPolling();
            this.intersectionObserver = null;
        }
        if (this.webView != null) {
            this.webView.post(new Runnable() {
                @Override
                public void run() {
                    if (ScAdView.this.webView != null) {
                        ScAdView.this.webView.destroy();
                        ScAdView.this.setVisibility(GONE);
                    }
                    adFinished = true;
                    if (debugEnabled) {
                        Log.d(logTag, "destroyed webView#=" + getWebViewHash());
                    }
                }
            });
        }
    }

    /**
     * Posts the page's container-expand call. It is triggered by the page's start callback.
     */
    private void expandAd() {
        if (ScAdView.this.webView != null) {
            ScAdView.this.webView.post(new Runnable() {
                @Override
                public void run() {
                    if (ScAdView.this.webView != null) {
                        ScAdView.this.webView.loadUrl("javascript:SmartPlay(0).controller.sizeManager.expandContainer();");
                    }
                }
            });
        }
    }

    // Listener
    public void addListener(ScListener listener) {
        listenersLock.lock();
        try {
            listeners.add(listener);
        } catch (Throwable ex) {
            Log.w(logTag, ex);
        } finally {
            listenersLock.unlock();
        }
    }

    public void removeListener(ScListener listener) {
        listenersLock.lock();
        try {
            listeners.remove(listener);
        } catch (Throwable ex) {
            Log.w(logTag, ex);
        } finally {
            listenersLock.unlock();
        }
    }

    // Swipe
    public void setHorizontalSwipeOutEnabled(boolean enabled) {
        this.enableSwipeOut(enabled, 3);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void enableSwipeOut(boolean enabled, final int dismissSensitivity) {
        if (ScAdView.this.webView != null) {
            if (enabled) {
                ScAdView.this.webView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Taken before this event's delta is applied, so the threshold check uses
                        // the position from before this move.
                        final float absoluteX = Math.abs(ScAdView.this.getX());

                        // Moves the view by the distance between the current touch position and
                        // the oldest historical sample in this batch. The parent is told not to
                        // intercept, so a scrolling container cannot take over the drag.
                        if (event.getAction() == MotionEvent.ACTION_MOVE && event.getHistorySize() > 0) {
                            ScAdView.this.getParent().requestDisallowInterceptTouchEvent(true);
                            float xDelta = event.getX() - event.getHistoricalX(0);
                            ScAdView.this.setX(ScAdView.this.getX() + xDelta);
                            // A sensitivity of 0 makes the threshold Infinity in float division,
                            // so the view never dismisses. A negative value dismisses it on any
                            // move.
                            if (absoluteX > (float) ScAdView.this.getWidth() / dismissSensitivity) {
                                ScAdView.this.animateOut(ScAdView.this.getX() < 0);
                            }
                        } else if (event.getAction() == MotionEvent.ACTION_UP &&
                                absoluteX <= (float) ScAdView.this.getWidth() / dismissSensitivity) {
                            ScAdView.this.animate().x(0);
                        }

                        // Returning false leaves the event to the WebView, so the page still gets
                        // its touches.
                        return false;
                    }
                });
            } else {
                ScAdView.this.webView.setOnTouchListener(null);
            }
        }
    }

    /**
     * Pauses as a non-internal pause, slides the view one width off screen and then collapses it
     * vertically before destroying the ad. With a width of 900 and left set, endX is -900.
     */
    private void animateOut(final boolean left) {
        if (debugEnabled) {
            Log.d(logTag, "ad will be animated out to the " + (left ? "left" : "right") + " webView#=" + getWebViewHash());
        }
        ScAdView.this.pauseAd2();
        float endX = ScAdView.this.getWidth();
        if (left) {
            endX = endX * -1;
        }

        ScAdView.this.animate().x(endX).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The second animation starts only after the slide has ended. Its own end callback
                // destroys the ad and hides the view.
                ScAdView.this.animate().scaleY(0).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ScAdView.this.destroyAd();
                        ScAdView.this.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    // Debug
    private String getWebViewHash() {
        if (webView != null) {
            return String.valueOf(webView.hashCode());
        } else {
            return "not initialized yet";
        }
    }

    // listener
    private interface ListenerCaller {
        void call(ScListener listener);
    }

    /**
     * Fire-and-forget dispatch, with no completion step.
     */
    private void notifyListeners(final ListenerCaller caller) {
        this.notifyListenersThen(caller, null);
    }

    /**
     * When called on the main thread, the work moves to listenerExecutor. Otherwise it runs
     * inline. While holding the lock, it posts one UI-thread task per listener. With a completion,
     * each task increments a shared counter, and the task that reaches the listener count
     * snapshotted at dispatch submits the completion to the executor. With 3 listeners, the third
     * task to finish sees 3. If a listener call throws, the count never reaches the total and the
     * completion is skipped.
     */
    private void notifyListenersThen(final ListenerCaller caller, final Runnable completion) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                listenersLock.lock();
                try {
                    final AtomicInteger doneCount = new AtomicInteger(0);
                    final int total = listeners.size();
                    // with no listeners the completion would otherwise never run
                    if (completion != null && listeners.isEmpty()) {
                        listenerExecutor.submit(completion);
                    }
                    for (final ScListener listener : listeners) {
                        ScAdView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                caller.call(listener);
                                if (completion == null) {
                                    return;
                                }
                                int count = doneCount.incrementAndGet();
                                if (count == total) {
                                    listenerExecutor.submit(new Runnable() {
                                        @Override
                                        public void run() {
                                            completion.run();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (Throwable ex) {
                    Log.w(logTag, ex);
                } finally {
                    listenersLock.unlock();
                }
            }
        };
        // Main-thread calls are handed to the executor, so the lock wait never runs on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // run in background
            listenerExecutor.submit(r);
        } else {
            r.run();
        }
    }

    // webChromeClient
    class SCWebChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(ContextCompat.getColor(ScAdView.this.getContext(), R.color.video_poster_background));
            return bitmap;
        }

        @Override
        public boolean onCreateWindow(WebView anchorWebView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            WebView newWebView = new WebView(getContext());
            newWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
                    this.openUrl(urlString);
                    return true;
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        this.openUrl(uri.toString());
                    } else {
                        this.openUrl(null);
                    }
                    return true;
                }

                private void openUrl(final String urlString0) {
                    if (urlString0 == null) {
                        return;
                    }
                    String urlString = urlString0;
                    if (urlString0.contains("localhost/")) {
                        urlString = urlString0.replace("localhost/", "");
                    }
                    final String finalUrl = urlString;

                    // Listener calls write on the UI thread while the completion reads on the
                    // executor thread, which is why a concurrent map is used.
                    final Map<ScListener, Boolean> results = new ConcurrentHashMap<>();
                    ScAdView.this.notifyListenersThen(new ListenerCaller() {
                        @Override
                        public void call(ScListener listener) {
                            boolean processed = listener.onClickThru(ScAdView.this, finalUrl);
                            results.put(listener, processed);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            boolean openUrl = true;
                            // A single listener returning true is enough to suppress the browser.
                            // With no listeners, the URL is always opened.
                            for (boolean processed : results.values()) {
                                if (processed) {
                                    openUrl = false;
                                }
                            }
                            if (debugEnabled) {
                                Log.d(logTag, "onCreateWindow() url=" + finalUrl + ", openUrl=" + openUrl + "  webView#=" + getWebViewHash());
                            }

                            if (openUrl) {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                                i.addCategory(Intent.CATEGORY_BROWSABLE);
                                // NEW_TASK is needed because the view's context may not be an
                                // Activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ContextCompat.startActivity(ScAdView.this.getContext(), i, null);
                            }
                        }
                    });
                }
            });

            // The new WebView must be set on the transport before the message is sent, so the
            // opener receives it.
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }
}
