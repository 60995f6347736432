/*
 * Formats a count of seconds as zero-padded "HH:MM:SS", for example 3725 becomes "01:02:05".
 */
package de.seltato.everest.util;

import java.util.concurrent.TimeUnit;

public class VideoUtils {

    public static String formatDuration(long seconds) {
        String hours = String.format("%02d", TimeUnit.SECONDS.toHours(seconds));
        // Whole minutes minus whole hours times 60: 3725 s gives 62 - 60 = 2; hours are not
        // wrapped, so 360000 s gives "100:00:00".
        String minutes = String.format("%02d", TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60);
        String seconds_left = String.format("%02d", TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60);
        return hours + ":" + minutes + ":" + seconds_left;
    }
}
