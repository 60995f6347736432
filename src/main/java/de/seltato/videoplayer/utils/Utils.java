/*
 * Collects static helpers used across the player: root and debug-signature checks, confirmation
 * dialogs, system bar visibility, network type, random and device-derived identifiers, time
 * formatting, screen size, and detection of videos whose source is the inventory marker URL. The
 * only shared state is applicationContext. setApplicationContext must fill it before
 * getNetworkInfo is called with a null context, and isDebuggable returns false until it is set.
 */
package de.seltato.videoplayer.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.videos.AbstractVideo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

public class Utils {
    private static final String TAG = "Utils Videoplayer";
    private static final String SU_APK_PATH = "/system/app/Superuser.apk";
    /**
     * Subject name of the certificate the Android build tools use for debug signing; isDebugSigned
     * compares against it.
     */
    private static final X500Principal DEBUG_DN = new X500Principal("CN=Android Debug,O=Android,C=US");
    /**
     * Set through setApplicationContext and null until then.
     */
    private static Context applicationContext;
    /**
     * A source equal to this value marks an inventory placeholder video rather than playable
     * media.
     */
    public static final String INVENTORY_AD_URL = "http://127.0.0.1";

    /**
     * Returns true if the superuser package file exists or any su probe exits with status 0; the
     * probes run in order and stop at the first success.
     */
    public static boolean isRooted() {
        // check if /system/app/Superuser.apk is present
        try {
            File file = new File(SU_APK_PATH);
            if (file.exists()) { return true; }
        } catch (Exception e1) {} // ignore

        // try executing commands
        return canExecuteCommand("/system/xbin/which su")
                || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su") || canExecuteCommand("su");
    }

    private static boolean canExecuteCommand(String command) {
        boolean executedSuccessfully;
        try {
            // The command counts when it exits with 0; the process is closed and destroyed after.
            Process process = Runtime.getRuntime().exec(command);
            try {
                process.getOutputStream().close();
                executedSuccessfully = process.waitFor() == 0;
            } finally {
                process.destroy();
            }
        } catch (Exception e) {
            // A missing binary makes exec throw, which counts as not executable.
            executedSuccessfully = false;
        }

        return executedSuccessfully;
    }

    /**
     * Both dialog helpers build non-cancelable dialogs, so the user must pick a button, and they
     * show them before returning them so the caller can dismiss them later.
     */
    public static AlertDialog okCancelDialog(
            Context context,
            String title,
            String message,
            String okText,
            String cancelText,
            DialogInterface.OnClickListener positiveOnClickListener,
            DialogInterface.OnClickListener negativeOnClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(okText, positiveOnClickListener)
                .setNegativeButton(cancelText, negativeOnClickListener);

        AlertDialog alert = builder.create();
        alert.show();

        return alert;
    }

    public static AlertDialog okDialog(
            Context context,
            String title,
            String message,
            String okText,
            DialogInterface.OnClickListener positiveOnClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(okText, positiveOnClickListener);

        AlertDialog alert = builder.create();
        alert.show();

        return alert;
    }

    /**
     * Checks for debug signature.<br>
     * {@code true} when app is signed with debug certificate
     *
     * @param context the context whose package signatures are checked
     * @return whether a debug certificate was found
     */
    public static boolean isDebugSigned(Context context) {
        boolean debugCertificate = false;
        try {
            // Every signature of this package is parsed as an X.509 certificate, and a match on
            // the subject name alone decides the result.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            for (Signature signature : signatures) {
                InputStream stream = new ByteArrayInputStream(signature.toByteArray());
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);

                if (cert.getSubjectX500Principal().equals(DEBUG_DN)) {
                    debugCertificate = true;
                    break; // we got a debug certificate, no need to continue to iterate over signatures
                }
            }
        } catch (PackageManager.NameNotFoundException | CertificateException e) {
            // no debug signature
        }
        return debugCertificate;
    }

    /**
     * Shows system bar
     *
     * @param context
     */
    @SuppressLint("NewApi")
    public static void showSystemIcons(Context context) {
        // The flags need API 16 or higher, hence the check against the level just below it; other
        // contexts and older systems are left unchanged.
        if (context instanceof Activity && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ((Activity)context).getWindow().getDecorView().setSystemUiVisibility(
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
        }
    }

    /**
     * Hides system bar
     *
     * @param context
     */
    @SuppressLint("NewApi")
    public static void hideSystemIcons(Context context) {
        // Adding HIDE_NAVIGATION and FULLSCREEN to the layout flags used by showSystemIcons hides
        // both bars without shifting the content.
        if (context instanceof Activity && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ((Activity)context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public static NetworkInfo getNetworkInfo(Context context){
        ConnectivityManager cm;
        if (context != null) {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } else {
            // A null context falls back to applicationContext, which must already be set.
            cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        return cm.getActiveNetworkInfo();
    }

    public static boolean isHighSpeedConnection(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // Only connected Wi-Fi or Ethernet counts as high speed; mobile data returns false.
        return  (networkInfo != null
                && networkInfo.isConnected()
                && (   networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                || networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET));
    }

    /**
     * Builds a string of the given length from lowercase letters and digits; zero or a negative
     * length gives an empty string.
     */
    public static String generateCacheBuster(int length) {
        Random rand = new Random();

        String builder = "";
        String pool = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) {
            int position = rand.nextInt(pool.length());
            char character = pool.charAt(position);
            builder += Character.toString(character);
        }

        return builder;
    }

    public static String getDeviceId(Context context) {
        String deviceId = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The telephony id may be null; on API 9 and later the hardware serial is used instead.
        deviceId = telephonyManager.getDeviceId();
        if (deviceId == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                deviceId = Build.SERIAL;
            } else {
                deviceId = "no_serial";
            }
        }

        // The result always starts with the ANDROID_ID setting, joined by an underscore to the id
        // chosen above.
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "_" + deviceId;

        return deviceId;
    }

    public static String getPseudoAdvertisementIdentifier(Context context) {
        // The random 20-character value is kept only if hashing fails.
        String advertisementIdentifier = Utils.generateCacheBuster(20);
        String deviceId = getDeviceId(context);

        // getDeviceId returns a concatenated string, never null, so this branch runs whenever it
        // returns.
        if (deviceId != null) {
            byte[] bytesOfMessage = null;
            try {
                bytesOfMessage = deviceId.getBytes("UTF-8");
                byte[] md5Hash = MessageDigest.getInstance("MD5").digest(bytesOfMessage);
                StringBuffer md5HashHex = new StringBuffer();
                for (int i = 0; i < md5Hash.length; i++) {
                    // Adding 0x100 forces three hex digits and substring(1) keeps the last two, so
                    // every byte becomes exactly two characters: byte 0x0A gives 266, hex 10a,
                    // kept as 0a, and the 16-byte digest yields 32 characters.
                    md5HashHex.append(Integer.toString((md5Hash[i] & 0xff) + 0x100, 16).substring(1));
                }

                advertisementIdentifier = md5HashHex.toString();
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

        }

        return advertisementIdentifier;
    }

    public static boolean isDebuggable() {
        // Returns false until applicationContext is set.
        return (applicationContext != null && (applicationContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        Utils.applicationContext = context;
    }

    public static String convertSecondsToTimeString(long seconds) {
        StringBuilder formattedDuration = new StringBuilder();
        long lHours = TimeUnit.SECONDS.toHours(seconds);
        // Hours appear only when there is at least one: 3725 gives 01:02:05, while 125 gives
        // 02:05.
        if (lHours > 0) {
            formattedDuration.append(String.format("%02d", lHours));
            formattedDuration.append(":");
        }
        // Minutes and seconds are the remainders after removing whole hours and whole minutes
        // respectively.
        long lMinutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
        formattedDuration.append(String.format("%02d", lMinutes)).
                append(":").
                append(String.format("%02d", TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60)));

        return formattedDuration.toString();
    }

    public static String convertSecondsToTimeStringAlwaysShowHours(long seconds) {
        // Uses the same arithmetic but always prints hours: 125 gives 00:02:05, and above 99 hours
        // the %02d field simply widens.
        return String.format("%02d", TimeUnit.SECONDS.toHours(seconds)) + ":" +
                String.format("%02d", TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60)) + ":" +
                String.format("%02d", TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60));
    }

    public static String getDebugTimeString(int seconds) {
        String timeString = convertSecondsToTimeString(seconds);
        // Appends the raw seconds for debugging; 65 gives 01:05 (@65).
        return timeString + " (@" + seconds + ")";
    }

    public static boolean isTablet(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The large and extra-large size classes both count as tablets.
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean hasInventoryFakeUrl(VideoState videoState) {
        // The state must not be null; only its video is checked.
        return hasInventoryFakeUrl(videoState.getVideo());
    }

    public static boolean hasInventoryFakeUrl(AbstractVideo abstractVideo) {
        if (abstractVideo != null) {
            String lowSource = abstractVideo.getSource(AbstractVideo.VideoQuality.LOW);
            String highSource = abstractVideo.getSource(AbstractVideo.VideoQuality.HIGH);
            // Either quality matching the marker exactly is enough, and null sources are skipped.
            if ((lowSource != null && lowSource.equals(INVENTORY_AD_URL))
                    || (highSource != null && highSource.equals(INVENTORY_AD_URL))) {
                return true;
            }

            return false;
        }

        return false;
    }
}
