// Stand-in for the survey SDK de.peltezo.lib (its internals are not served): asks the service whether the user is
// invited; the stand-in shows no invitation dialog, it only logs the answer.
package de.peltezo.lib.model.tasks;

import android.content.Context;
import android.os.AsyncTask;

import de.peltezo.lib.services.PeltezoService;
import de.peltezo.lib.utils.IRLogger;

public class MemberInvitationTask extends AsyncTask<Void, Void, String> {
    private final PeltezoService service;

    public MemberInvitationTask(Context context, PeltezoService service) {
        this.service = service;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return service.checkMemberInvitation();
        } catch (Exception e) {
            IRLogger.logError("MemberInvitationTask", e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        IRLogger.debug("MemberInvitationTask", "invitation answer: " + answer);
    }
}
