package de.seltato.everest.view.custom_tab_shared;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * A tiny service that keeps the application process alive for longer.
 **/
public class KeepAliveService extends Service {
    /**
     * Every bind gets this same static Binder. It exposes no methods, so clients only hold the
     * connection.
     */
    private static final Binder sBinder = new Binder();

    @Override
    public IBinder onBind(final Intent data) {
        return sBinder;
    }
}
