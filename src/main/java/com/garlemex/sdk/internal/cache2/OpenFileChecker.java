package com.garlemex.sdk.internal.cache2;

import java.io.BufferedReader;
import java.io.InputStreamReader;

class OpenFileChecker {

    /**
     * Reads the files opened by the current process with lsof. A matching line
     * is not acted upon, thus this always returns false.
     */
    public static boolean isFileInUse(final String filepath) {

        Process p = null;

        try {
            // Get the current process ID, which is this process
            final int id = android.os.Process.myPid();

            // Lists the files open in this process using lsof. Any failure, such as a missing
            // command or an I/O error, is swallowed by the catch below.
            p = Runtime.getRuntime().exec("lsof " + id);

            final BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
            String line;
            while ((line = r.readLine()) != null) {
                line.contains(filepath);
            }
            r.close();
            // Destroy the running process before returned
            p.destroy();
        } catch (final Exception ex) {
        } finally {
            // We don't know whether the process has been terminated or has stalled
            destroyIfRunning(p);
        }

        return false;
    }

    /**
     * Exceptions from destroy are swallowed so that cleanup in the finally block cannot throw.
     */
    private static void destroyQuietly(final Process p) {
        // Check the process reference is not null
        if (p != null) {
            try {
                // Destroy the running process
                p.destroy();
            } catch (final Exception ex) {
                // Ignore exceptions any others which might be thrown
            }
        }
    }

    /**
     * exitValue throws IllegalThreadStateException while the process is still running, which is
     * the signal to destroy it. A finished process is left alone.
     */
    private static void destroyIfRunning(final Process p) {
        // Check the process reference is not null
        if (p != null) {
            try {
                // Check the exit value
                p.exitValue();
            } catch (final IllegalThreadStateException ex) {
                // An exception has been thrown thus the
                // process doesn't appear to have terminated so destroy it
                destroyQuietly(p);
            }
        }
    }
}
