/*
 * Listens for telephony signal-strength callbacks on API level M and later and pushes each
 * reported level into a BehaviorSubject. On older versions no subject is created and no listener
 * is registered, so callbacks are ignored.
 */
package com.garlemex.core.commons.network;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class SignalStrengthListener extends PhoneStateListener
{
    protected static boolean SIGNAL_STRENGTH_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;;

    private BehaviorSubject<Integer> levelSubject;
    private Observable<Integer> levelObservable;

    public SignalStrengthListener(TelephonyManager telephonyManager)
    {
        super();

        if (SIGNAL_STRENGTH_SUPPORTED)
        {
            levelSubject = BehaviorSubject.create();
            // distinctUntilChanged drops repeated levels, and replay(1).refCount() shares one
            // upstream subscription, gives each new subscriber the latest level, and disconnects
            // when no subscribers remain.
            levelObservable = levelSubject.distinctUntilChanged().replay(1).refCount();

            // Registration comes after the subject exists, so a callback arriving right away finds
            // levelSubject set.
            telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength)
    {
        if (levelSubject != null)
        {
            try
            {
                levelSubject.onNext(signalStrength.getLevel());
            }
            catch (SecurityException e)
            {
                e.getMessage();
            }

        }
    }
}
