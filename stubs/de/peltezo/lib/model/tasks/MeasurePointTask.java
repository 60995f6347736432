// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): a survey backend, so measure points
// are only logged; nothing leaves the device.
package de.peltezo.lib.model.tasks;

import android.content.Context;
import android.os.AsyncTask;

import de.peltezo.lib.model.MeasurePoint;
import de.peltezo.lib.utils.IRLogger;

public class MeasurePointTask extends AsyncTask<MeasurePoint, Void, Void> {
    public MeasurePointTask(Context context) {
    }

    @Override
    protected Void doInBackground(MeasurePoint... points) {
        for (MeasurePoint point : points) IRLogger.debug("MeasurePointTask", "measure point " + point.type);
        return null;
    }
}
