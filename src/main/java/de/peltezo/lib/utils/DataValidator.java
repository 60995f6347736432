/*
 * Decides from two stored long values whether the user is currently locked: the lock lasts from
 * the stored lock time for the stored blocking duration, and invitations are blocked for exactly
 * that span.
 */
package de.peltezo.lib.utils;

import android.content.Context;

import java.util.Date;

public final class DataValidator {

    private static final String logTag = DataValidator.class.getName();

    public static boolean isUserLocked(Context context) {
        long lockDate = DataStorage.getLong(context, "doNotAskUntil");
        IRLogger.debug(logTag, "Lock Date: " + new Date(lockDate).toString());
        long optOutTimeInMillis = DataStorage.getLong(context, "optOutBlockingTime");
        long now = System.currentTimeMillis();
        long untilDate = lockDate + optOutTimeInMillis;
        // Example: a lock time of 1000 ms and a blocking time of 500 ms give 1500; at 1499 the
        // user is locked, from 1500 on not.
        if (now < untilDate) {
            IRLogger.debug(logTag, "User is locked until " + new Date(untilDate).toString());
            return true;
        }
        return false;
    }

    /**
     * An invitation is not asked for while the user is locked.
     */
    public static boolean isInvitationBlocked(Context context) {
        return isUserLocked(context);
    }
}
