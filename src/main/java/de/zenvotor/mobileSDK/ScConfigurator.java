/*
 * Holds process-wide ad settings in static fields that the host app sets through the public
 * setters and that the script generators read through package-private getters. Integer settings
 * use -1 and object settings use null to mean unset. In that case ScSmartPlayInitGenerator and
 * ScScriptInjector measure the screen or detect device type and network instead, and leave the
 * bitrate out when it is not positive. The two nested enums detect their value from a Context and
 * render as lowercase text for the generated JavaScript.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.List;

public class ScConfigurator {

    /**
     * When set, ScSmartPlayInitGenerator adds a layout property naming this URI to the init
     * script; null leaves the property out.
     */
    private static Uri layoutSource;

    private static String defaultId = "0";
    /**
     * Fragment of a JavaScript object literal inserted into the init script template;
     * ScSmartPlayInitGenerator strips one trailing comma from it first, so any edit must stay a
     * valid property entry.
     */
    private static String behaviourMatrix = "behaviourMatrix: {\n" +
            "        init: {\n" +
            "            muted: true,\n" +
            "            collapsed: false,\n" +
            "            paused: false\n" +
            "        },\n" +
            "        onScreen: {\n" +
            "            muted: false\n" +
            "        },\n" +
            "        onClick: {\n" +
            "            muted: true\n" +
            "        },\n" +
            "        mouseOut: {\n" +
            "            muted: true\n" +
            "        }\n" +
            "    }";
    private static boolean debugEnabled;
    private static DeviceType deviceType;
    private static NetworkReachability networkReachability;
    /**
     * -1 means not overridden: readers replace any negative value with the measured display size,
     * and the same holds for the height below.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    /**
     * Only values above zero reach the init script as desiredBitrate; -1 or 0 leave the key out.
     */
    private static int desiredBitrate = -1;
    private static String customParams;
    private static int timeoutMillis = -1;
    private static String adUnit;
    private static List<String> desiredMimeTypes;

    public static void setLayoutSource(Uri layoutSource) {
        ScConfigurator.layoutSource = layoutSource;
    }

    static Uri getLayoutSource() {
        return layoutSource;
    }

    static String getDefaultId() {
        return defaultId;
    }

    static String getBehaviourMatrix() {
        return behaviourMatrix;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        ScConfigurator.debugEnabled = debugEnabled;
    }

    static boolean isDebugEnabled() {
        return debugEnabled;
    }

    static DeviceType getDeviceType() {
        return deviceType;
    }

    static NetworkReachability getNetworkReachability() {
        return networkReachability;
    }

    static int getScreenWidth() {
        return screenWidth;
    }

    static int getScreenHeight() {
        return screenHeight;
    }

    public static void setDesiredBitrate(int desiredBitrate) {
        ScConfigurator.desiredBitrate = desiredBitrate;
    }

    static int getDesiredBitrate() {
        return desiredBitrate;
    }

    static String getCustomParams() {
        return customParams;
    }

    static int getTimeoutMillis() {
        return timeoutMillis;
    }

    static String getAdUnit() {
        return adUnit;
    }

    public static List<String> getDesiredMimeTypes() {
        return desiredMimeTypes;
    }

    public enum NetworkReachability {
        WWAN, WIFI, UNREACHABLE;

        /**
         * Starts from UNREACHABLE and keeps it when there is no connectivity service, no active
         * network, or an active network that is neither Wi-Fi nor mobile, such as Ethernet.
         */
        public static NetworkReachability detect(Context context) {
            NetworkReachability networkReachability = UNREACHABLE;

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    int connectionType = activeNetworkInfo.getType();
                    if (connectionType == ConnectivityManager.TYPE_WIFI) {
                        networkReachability = WIFI;
                    } else if (connectionType == ConnectivityManager.TYPE_MOBILE) {
                        networkReachability = WWAN;
                    }
                }
            }
            return networkReachability;
        }

        @Override
        public String toString() {
            // Lowercases the constant name, so WIFI is written into the generated script as
            // 'wifi'.
            return super.toString().toLowerCase();
        }
    }

    public enum DeviceType {
        MOBILE, TABLET, DESKTOP, TV;

        public static DeviceType detect(Context context) {
            // The resource text must match a constant name exactly, such as TABLET; valueOf throws
            // IllegalArgumentException for anything else, including lowercase 'tablet'.
            return valueOf(context.getString(R.string.device_type));
        }

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }
}
