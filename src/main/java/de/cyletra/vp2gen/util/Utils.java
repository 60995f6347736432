/*
 * Static helpers that build a string of random decimal digits, report whether the Wi-Fi network is
 * connected, and hand out view ids. On API 17 and later, view ids come from View.generateViewId;
 * on older devices they come from a shared atomic counter. The counter is the only shared state,
 * and it is advanced with a compare-and-set loop so that concurrent callers each get a distinct
 * value.
 */
package de.cyletra.vp2gen.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class Utils
{
    // Counter id for view.
    private static final AtomicInteger idCounter = new AtomicInteger(15000000);

    /**
     * Each of the length positions draws one of the ten characters uniformly, so length 3 might
     * give "042" with the leading zero kept; a length of 0 or less returns an empty string. A new
     * Random is built for every digit.
     */
    public static String randomDigits(int length)
    {
        String digits = "0123456789";
        StringBuilder randomNumber = new StringBuilder();
        for (int i = 0 ; i < length ; i++)
        {
            int randomPosition = new Random().nextInt(digits.length());
            char randomDigit = digits.charAt(randomPosition);
            randomNumber.append(randomDigit);
        }
        return randomNumber.toString();
    }

    public static boolean isWifiConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // getNetworkInfo returns null when the device has no Wi-Fi network type, which counts as
        // not connected.
        return networkInfo != null && networkInfo.isConnected();
    }


    public static int newViewId()
    {
        // Use API 17 method if available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // The counter starts at 15000000, so the first id handed out on an old device is
            // 15000000.
            return nextCounterId();
        }
        else
        {
            return View.generateViewId();
        }
    }

    /**
     * Increase global counter loop between 1..16777215.
     * @return the counter value before the increase
     */
    private static int nextCounterId()
    {
        // If compareAndSet fails, another thread changed the counter in between, so the value is
        // re-read and the step retried. Example: at 16777215 this returns 16777215 and stores 1,
        // so 0 never comes back after the wrap.
        for ( ; ; )
        {
            final int result = idCounter.get();
            // Wrap around once the value exceeds 0x00FFFFFF.
            int newValue = result + 1;
            if (newValue > 16777215)
            {
                newValue = 1;
            }
            if (idCounter.compareAndSet(result, newValue))
            {
                return result;
            }
        }
    }
}
