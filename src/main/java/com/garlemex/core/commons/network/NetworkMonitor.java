/*
 * Tracks device connectivity and publishes it as RxJava streams. Both broadcast receivers call
 * onNetworkChanged, which refreshes the cached activeNetworkInfo, appends a timestamped entry to a
 * ten-entry event log, and pushes a NetworkState and a ConnectionState into BehaviorSubjects. The
 * public observables drop consecutive equal values and replay the latest one to new subscribers.
 * The constructor builds the subjects and publishes an initial state before registering the
 * receivers, so a current state exists before any broadcast arrives. Queries combine the cached
 * network info, a live ConnectivityManager check, the offlineForced flag and the airplane-mode
 * setting.
 */
package com.garlemex.core.commons.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class NetworkMonitor {

    // Mobile subtype codes from TelephonyManager mapped to their labels
    private static final SparseArray subtypesByCode = new SparseArray<>(15);

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;
    /**
     * Computes the ConnectionState from the active network info, the forced-offline flag and the
     * airplane flag.
     */
    private final NetworkTypeResolver connectionStateCalculator;

    /**
     * Deduplicated, replayed view of networkStateSubject.
     */
    private final Observable<NetworkState> networkStates;
    /**
     * Online flag derived from networkStates, emitted only when it flips.
     */
    private final Observable onlineStates;
    private final Observable<ConnectionState> connectionStates;
    /**
     * Holds the last pushed value, which getCurrentNetworkState reads directly.
     */
    private final BehaviorSubject<NetworkState> networkStateSubject;
    private final BehaviorSubject<ConnectionState> connectionStateSubject;

    private final SignalStrengthListener telephonyInfo;

    /**
     * Raw list of boxed ints, so contains(getType()) autoboxes the type and compares Integer
     * values.
     */
    private final List mobileNetworkTypes = Arrays.asList(
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL
    );

    /**
     * WiMAX and Ethernet count as "wifi" here, matching the LAN branch of resolveType.
     */
    private final List wifiNetworkTypes = Arrays.asList(
            ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_WIMAX,
            ConnectivityManager.TYPE_ETHERNET
    );

    /**
     * Pairs of elapsed-realtime milliseconds and event text; logEvent keeps at most ten entries.
     */
    private final List<Pair<Long, String>> eventLog = new LinkedList<>();
    private int lastNetworkType = -1;
    private int lastNetworkSubtype = -1;

    /**
     * When true, the online, wifi, mobile, type and subtype queries all report offline or unknown,
     * whatever the real network.
     */
    private boolean offlineForced;
    /**
     * Set by updateActiveNetwork; it may be null, or non-null but disconnected.
     */
    private NetworkInfo activeNetworkInfo;

    /**
     * Fetches the system services, creates new receivers and delegates to the full constructor.
     */
    public NetworkMonitor(@NonNull Context context) {
        this(context,
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE),
                new ConnectivityBroadcastReceiver(),
                new WifiBroadcastReceiver()
        );
    }

    /**
     * Subjects deliver to current subscribers synchronously; the observables downstream filter out
     * unchanged values.
     */
    private void publishState() {
        networkStateSubject.onNext(buildNetworkState());
        connectionStateSubject.onNext(connectionStateCalculator.getNetworkType(activeNetworkInfo, isOfflineForced(), isAirplaneMode()));
    }

    @NonNull
    private NetworkState buildNetworkState() {
        // isOnline and isOfflineInferred query ConnectivityManager live, while the wifi and mobile
        // flags use the cached activeNetworkInfo.
        return NetworkState.create(isOnline(), isActiveNetworkWifi(), isActiveNetworkMobile(), isOfflineForced(), isOfflineInferred(), isAirplaneMode());
    }

    /**
     * Used with map, so it turns every state into a Boolean and does not drop items.
     */
    private Function<NetworkState, Boolean> onlineFilter() {
        return new Function<NetworkState, Boolean>() {
            public Boolean apply(@NonNull NetworkState networkState) {
                return networkState.isOnline();
            }
        };
    }

    /**
     * Time since boot, including sleep, so log timestamps are unaffected by wall-clock changes.
     */
    private static long currentElapsedTime() {
        return SystemClock.elapsedRealtime();
    }

    @SuppressLint("InlinedApi")
    @NonNull
    private static NetworkSubtype resolveSubtype(@NonNull int type, @NonNull int subtype) {

        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return subtypeFromCode(subtype);
            case ConnectivityManager.TYPE_WIFI:
                return NetworkSubtype.WIFI;
            case ConnectivityManager.TYPE_WIMAX:
                return NetworkSubtype.WIMAX;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkSubtype.ETHERNET;
            default:
                return NetworkSubtype.UNKNOWN;
        }

    }

    /**
     * Example entry: "Initialization //  [Network : available] Online : LAN(wifi)". The double
     * space comes from " // " followed by appendState's leading space.
     */
    private void logEvent(String eventInfo, boolean connected) {
        final StringBuilder info = new StringBuilder(eventInfo);

        info.append(" // ");

        appendState(info);

        if (activeNetworkInfo == null) {
            info.append(" <No Active Network>");
        }

        // " =/=" marks a broadcast whose connected flag disagrees with the live check;
        // Initialization passes true, so the marker appears if the device starts offline.
        if (isConnected() != connected) {
            info.append(" =/=");
        }

        eventLog.add(new Pair<>(currentElapsedTime(), info.toString()));
        // When an add makes eleven entries, the oldest is removed, leaving the ten newest.
        if (eventLog.size() > 10) {
            eventLog.remove(0);
        }
    }

    @NonNull
    private static NetworkType resolveType(@NonNull int type) {
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return NetworkType.MOBILE;
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.LAN;
            default:
                return NetworkType.PLANE;
        }
    }

    @NonNull
    private static NetworkSubtype subtypeFromCode(@NonNull int subtype) {
        final NetworkSubtype subtypeLabel = (NetworkSubtype) subtypesByCode.get(subtype);
        return subtypeLabel != null ? subtypeLabel : NetworkSubtype.UNKNOWN;
    }

    /**
     * Fills the static map from each instance; repeated puts overwrite the same fifteen keys, so
     * the contents stay the same.
     */
    private void initSubtypeMap() {
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_GPRS, NetworkSubtype.GPRS);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_EDGE, NetworkSubtype.EDGE);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_UMTS, NetworkSubtype.UMTS);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_HSDPA, NetworkSubtype.HSDPA);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_HSUPA, NetworkSubtype.HSUPA);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_HSPA, NetworkSubtype.HSPA);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_CDMA, NetworkSubtype.CDMA);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_EVDO_0, NetworkSubtype.CDMA_EVDO_0);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_EVDO_A, NetworkSubtype.CDMA_EVDO_A);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_EVDO_B, NetworkSubtype.CDMA_EVDO_B);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_1xRTT, NetworkSubtype.CDMA_1XRTT);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_LTE, NetworkSubtype.LTE);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_EHRPD, NetworkSubtype.CDMA_EHRPD);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_IDEN, NetworkSubtype.IDEN);
        subtypesByCode.put(TelephonyManager.NETWORK_TYPE_HSPAP, NetworkSubtype.HSPAP);
    }

    @SuppressLint("MissingPermission")
    private void updateActiveNetwork() {
        NetworkInfo net = connectivityManager.getActiveNetworkInfo();
        if (net != null && net.isConnected()) {
            this.activeNetworkInfo = net;
        } else {
            NetworkInfo connectedNet = findConnectedNetworkInfo();
            this.activeNetworkInfo = (connectedNet != null && connectedNet.isConnected()) ? connectedNet : net;
        }
    }

    @Nullable
    private NetworkInfo findConnectedNetworkInfo() {
        Network[] allNetworks = connectivityManager.getAllNetworks();

        if (allNetworks != null) {
            for (Network net : allNetworks) {
                if (net != null) {
                    NetworkInfo info = null;
                    try {
                        // A NullPointerException is swallowed for that one network so the scan
                        // goes on to the rest.
                        info = connectivityManager.getNetworkInfo(net);
                    } catch (NullPointerException e) {
                    }
                    if (info != null && info.isConnected()) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    @NonNull
    public Observable<NetworkState> getNetworkStates() {
        return networkStates;
    }

    /**
     * The order matters: the cache is refreshed before logging so appendState describes the new
     * network, and publishing comes last.
     */
    public void onNetworkChanged(String log, boolean connected) {

        updateActiveNetwork();

        logEvent(log, connected);

        publishState();
    }

    /**
     * Forced offline with a live connection gives " [Network : available] [Offline Forced] Offline
     * (Forced)".
     */
    public void appendState(@NonNull StringBuilder str) {

        str.append(isConnected() ? " [Network : available]" : " [Network : unavailable]");

        if (offlineForced) {
            str.append(" [Offline Forced]");
        }

        if (isAirplaneMode()) {
            str.append(" [Plane] ");
        }

        str.append(isOffline() ? (isOfflineForced() ? " Offline (Forced)" : isAirplaneMode() ? " Offline (Plane)" : " Offline") : " Online : "
                + getNetworkTypeLabel() + "(" + getNetworkSubtypeLabel() + ")");

    }

    @NonNull
    public NetworkState getCurrentNetworkState() {
        return networkStateSubject.getValue();
    }

    public boolean isOnline() {
        return isConnected() && !offlineForced;
    }

    public boolean isActiveNetworkWifi() {
        if (offlineForced) {
            return false;
        }

        if (activeNetworkInfo == null) {
            return false;
        }

        return wifiNetworkTypes.contains(activeNetworkInfo.getType());
    }

    public boolean isActiveNetworkMobile() {
        if (offlineForced) {
            return false;
        }

        if (activeNetworkInfo == null) {
            return false;
        }

        return mobileNetworkTypes.contains(activeNetworkInfo.getType());
    }

    public boolean isOffline() {
        return !isOnline();
    }

    public boolean isOfflineForced() {
        return offlineForced;
    }

    public boolean isOfflineInferred() {
        // Ignores offlineForced; forced offline with a live connection returns false.
        return !isConnected() && !isAirplaneMode();
    }

    public boolean isAirplaneMode() {
        // Reads the global setting on each call, defaulting to 0 (off) when it is absent.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    @NonNull
    public NetworkType getNetworkType() {
        if (isOfflineForced()) {
            return NetworkType.OFFLINE_FORCED;
        }

        if (activeNetworkInfo == null) {
            return NetworkType.PLANE;
        }

        return resolveType(activeNetworkInfo.getType());
    }

    @NonNull
    public String getNetworkTypeLabel() {
        return this.getNetworkType().getLabel();
    }

    @NonNull
    public NetworkSubtype getNetworkSubtype() {
        if (!isOfflineForced() && activeNetworkInfo != null) {
            return resolveSubtype(activeNetworkInfo.getType(), this.activeNetworkInfo.getSubtype());
        }

        return NetworkSubtype.UNKNOWN;
    }

    @NonNull
    public String getNetworkSubtypeLabel() {
        return this.getNetworkSubtype().getLabel();
    }

    public boolean isConnected() {
        // A live query rather than the cache, so it can disagree with an activeNetworkInfo chosen
        // by the getAllNetworks fallback.
        NetworkInfo activeNet = connectivityManager.getActiveNetworkInfo();
        return activeNet != null && activeNet.isConnected();
    }

    public enum NetworkType {
        /**
         * Labels feed getNetworkTypeLabel and the event-log text.
         */
        LAN("LAN"),
        MOBILE("mobile"),
        PLANE("plane"),
        OFFLINE_FORCED("offline_forced");

        @NonNull
        private final String label;

        NetworkType(@NonNull String label) {
            this.label = label;
        }

        @NonNull
        public final String getLabel() {
            return label;
        }
    }

    public enum NetworkSubtype {
        UNKNOWN(""),
        GPRS("GPRS"),
        EDGE("EDGE"),
        UMTS("UMTS"),
        CDMA("CDMA"),
        CDMA_EVDO_0("CDMA/EvDo-0"),
        CDMA_EVDO_A("CDMA/EvDo-A"),
        CDMA_1XRTT("CDMA/1xRTT"),
        HSDPA("HSDPA"),
        HSUPA("HSUPA"),
        HSPA("HSPA"),
        IDEN("iDEN"),
        CDMA_EVDO_B("CDMA/EvDo-B"),
        LTE("LTE"),
        CDMA_EHRPD("CDMA/eHRPD"),
        HSPAP("HSPA+"),
        ETHERNET("ethernet"),
        WIFI("wifi"),
        WIMAX("Wimax");

        @NonNull
        private final String label;

        NetworkSubtype(@NonNull String label) {
            this.label = label;
        }

        @NonNull
        public final String getLabel() {
            return label;
        }
    }

    /**
     * Values published through connectionStateSubject, as computed by connectionStateCalculator.
     */
    public enum ConnectionState {
        UNKNOWN,
        OFFLINE,
        MOBILE_GPRS,
        MOBILE_EDGE,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_3GP,
        MOBILE_3GPP,
        MOBILE_4G,
        MOBILE_4G_FALLBACK,
        WIFI_FALLBACK,
        WIFI
    }


    @SuppressLint("InlinedApi")
    public NetworkMonitor(Context context, ConnectivityManager connectivityManager, TelephonyManager telephonyManager, ConnectivityBroadcastReceiver connectivityBroadcastReceiver, WifiBroadcastReceiver wifiBroadcastReceiver) {

        this.context = context;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
        this.connectionStateCalculator = new NetworkTypeResolver();

        // Link listener
        connectivityBroadcastReceiver.setListener(this::onNetworkChanged);
        wifiBroadcastReceiver.setListener(this::onNetworkChanged);

        initSubtypeMap();

        connectionStateSubject = BehaviorSubject.create();
        networkStateSubject = BehaviorSubject.create();

        // distinctUntilChanged relies on NetworkState equality; replay(1).refCount() shares one
        // upstream subscription and replays the latest value while anyone is subscribed, and a
        // resubscriber after a full disconnect still gets the subject's held value.
        networkStates = networkStateSubject.distinctUntilChanged()
                .replay(1)
                .refCount();

        onlineStates = networkStates.map(onlineFilter())
                .distinctUntilChanged()
                .replay(1)
                .refCount();

        connectionStates = connectionStateSubject.distinctUntilChanged()
                .replay(1)
                .refCount();

        // Seeds both subjects before any broadcast can arrive.
        onNetworkChanged("Initialization", true);

        connectivityBroadcastReceiver.register(context);
        wifiBroadcastReceiver.register(context);

        telephonyInfo = new SignalStrengthListener(telephonyManager);

    }

}
