/*
 * Android helpers for private shared preferences and for a device identifier built from the secure
 * Android ID and the build serial. They also give an MD5 hex digest of that identifier and random
 * lowercase alphanumeric strings.
 */
package de.seltato.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class RTLiUtils {

    /**
     *
     * @param ctx Context object
     * @return Preferences
     */
    public static SharedPreferences getPreferences(Context ctx, String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context ctx) {
        String serialNr = "no_serial";

        // Below Gingerbread no serial is read, and the suffix stays no_serial.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            serialNr = Build.SERIAL;
        }
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID) + "_" + serialNr;
    }

    public static String getHashedDeviceId(Context context) {
        // This fallback is computed up front and returned only if hashing throws, so it differs on
        // each failing call.
        String id = RTLiUtils.randomAlphanumeric(20);

        String devId = getDeviceId(context);

        if (devId != null){
            try {
                byte[] bytesOfMessage = devId.getBytes("UTF-8");
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] md5 = md.digest(bytesOfMessage);

                StringBuffer hexString = new StringBuffer();
                for (int i=0;i<md5.length;i++) {
                    // Adding 0x100 forces three hex digits and substring(1) keeps the last two,
                    // zero-padding each byte: 0x0a gives 266, "10a", then "0a". The 16 digest
                    // bytes yield 32 characters.
                    hexString.append(Integer.toString((md5[i] & 0xff) + 0x100, 16).substring(1));
                }

                id = hexString.toString();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return id;
    }

    public static String randomAlphanumeric(int count) {
        final String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random rand = new Random();

        String s = "";

        for(int i=0; i<count; i++) {
            // Each character is drawn uniformly from 36 lowercase letters and digits, and a count
            // of 0 or less returns an empty string.
            s += chars.charAt(rand.nextInt(chars.length()));
        }

        return s;
    }
}
