// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): sends the requests saved while
// offline; this stand-in saves none, so there is nothing to send.
package de.peltezo.lib.model.tasks;

import android.content.Context;
import android.os.AsyncTask;

import de.peltezo.lib.utils.IRLogger;

public class LocalSavedRequestTask extends AsyncTask<Context, Void, Void> {
    @Override
    protected Void doInBackground(Context... contexts) {
        IRLogger.debug("LocalSavedRequestTask", "no saved requests");
        return null;
    }
}
