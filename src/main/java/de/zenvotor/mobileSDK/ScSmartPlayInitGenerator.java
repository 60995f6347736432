/*
 * Builds the page's init JavaScript by reading a template asset and filling it with String.format.
 * generate first resolves every unset ScConfigurator value: it detects device type and network
 * when they are null and measures the screen when a size is negative. fillTemplate then passes
 * seven positional arguments: ad config, header text, skip offset, debug level, optional layout
 * block, behaviour matrix and the environment block from buildEnvironmentVars.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.net.Uri;

import de.zenvotor.mobileSDK.ScConfigurator.DeviceType;
import de.zenvotor.mobileSDK.ScConfigurator.NetworkReachability;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class ScSmartPlayInitGenerator {

    static String generate(Context context, String adConfig, String adHeaderText, int adSkipOffset) {
        DeviceType deviceType = ScConfigurator.getDeviceType();
        if (deviceType == null) {
            deviceType = DeviceType.detect(context);
        }
        NetworkReachability networkReachability = ScConfigurator.getNetworkReachability();
        if (networkReachability == null) {
            networkReachability = NetworkReachability.detect(context);
        }
        int screenWidth = ScConfigurator.getScreenWidth();
        if (screenWidth < 0) {
            screenWidth = ScreenSizeUtil.getWidth(context);
        }
        int screenHeight = ScConfigurator.getScreenHeight();
        if (screenHeight < 0) {
            screenHeight = ScreenSizeUtil.getHeight(context);
        }

        final String template =
                readInitTemplate(context);
        return fillTemplate(template, adConfig, adHeaderText, adSkipOffset, ScConfigurator.getLayoutSource(), ScConfigurator.getBehaviourMatrix(),
                deviceType, networkReachability, screenWidth, screenHeight, ScConfigurator.getDesiredBitrate(), ScConfigurator.getDesiredMimeTypes());
    }

    private static String fillTemplate(String template, String adConfig, String adHeaderText, int adSkipOffset, Uri layoutSource, String behaviourMatrix,
                                       DeviceType deviceType, NetworkReachability networkReachability, int screenWidth, int screenHeight, int desiredBitrate, List<String> desiredMimeTypes) {
        // With debug logging on, the script receives level 2; otherwise it receives 0.
        final int debugLevel = ScAdView.debugEnabled ? 2 : 0;

        final String layout;
        // Without a layout source the slot gets an empty string; with one it gets a newline, a
        // layout property naming the source, and a trailing comma.
        if (layoutSource != null) {
            layout = String.format(Locale.ENGLISH, "\n" +
                    "        layout: {\n" +
                    "            source: '%1$s'\n" +
                    "        },", layoutSource.toString());
        } else {
            layout = "";
        }
        // The template is a format string, so any literal percent sign in it must be written %%;
        // the enums are formatted through toString and so appear lowercase.
        return String.format(Locale.ENGLISH, template, adConfig, adHeaderText, adSkipOffset, debugLevel, layout,
                stripTrailingComma(behaviourMatrix),
                buildEnvironmentVars(deviceType, networkReachability, screenWidth, screenHeight, desiredBitrate, desiredMimeTypes));
    }

    private static String stripTrailingComma(String behaviourMatrix) {
        // Removes at most one trailing comma: 'a,' and 'a,\n' both become 'a', while 'a,\n\n' is
        // left unchanged.
        if (behaviourMatrix.endsWith(",")) {
            return behaviourMatrix.substring(0, behaviourMatrix.length() - 1);
        } else if (behaviourMatrix.endsWith(",\n")) {
            return behaviourMatrix.substring(0, behaviourMatrix.length() - 2);
        }
        return behaviourMatrix;
    }

    private static String buildEnvironmentVars(DeviceType deviceType, NetworkReachability networkReachability, int screenWidth, int screenHeight, int desiredBitrate, List<String> desiredMimeTypes) {
        StringBuilder bitrateBuilder = new StringBuilder();
        // Each optional entry starts with ,\n because it is inserted at %5$s, right after the
        // closing brace of deviceScreenSize.
        if (desiredBitrate > 0){
            bitrateBuilder.append(",\n");
            bitrateBuilder.append("        desiredBitrate: ").append(desiredBitrate);
        }

        if (desiredMimeTypes != null && !desiredMimeTypes.isEmpty()) {
            bitrateBuilder.append(",\n");
            bitrateBuilder.append("        desiredMimeTypes: [");
            StringBuilder mimeTypeBuilder = new StringBuilder();

            Iterator<String> stringIterator = desiredMimeTypes.iterator();
            while (stringIterator.hasNext()){
                // Each type is wrapped in single quotes and joined with comma-space, so the list
                // video/mp4, video/webm becomes ['video/mp4', 'video/webm'].
                mimeTypeBuilder.append("'").append(stringIterator.next()).append("'");
                if (stringIterator.hasNext()){
                    mimeTypeBuilder.append(", ");
                }
            }

            bitrateBuilder.append(mimeTypeBuilder);
            bitrateBuilder.append("]");
        }
        return String.format(Locale.ENGLISH, "environmentVars: {\n" +
                "        deviceType: '%1$s',\n" +
                "        networkReachability: '%2$s',\n" +
                "        deviceScreenSize: {\n" +
                "            width: %3$d,\n" +
                "            height: %4$d\n" +
                "        }%5$s\n" +
                "    }\n", deviceType, networkReachability, screenWidth, screenHeight, bitrateBuilder);
    }

    private static String readInitTemplate(Context context) {
        final String html;
        try {
            InputStream inputStream = context.getAssets().open("smartplay/smartPlayInit.js");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            //noinspection ResultOfMethodCallIgnored
            inputStream.read(buffer);
            inputStream.close();
            html = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing template is fatal here, whereas a missing mock asset in ScScriptInjector
            // is only logged.
            throw new IllegalStateException("can not find smartPlayInit.js");
        }
        return html;
    }
}
