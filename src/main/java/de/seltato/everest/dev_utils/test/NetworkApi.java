/*
 * login forwards the credentials plus the current session id to the shared network client; logout
 * works only on locally stored preferences.
 */
package de.seltato.everest.dev_utils.test;

import de.seltato.everest.domain.AppSession;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.model.json.User;
import de.seltato.everest.util.PrefsHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class NetworkApi {

    public Observable<User> login(String userId, String password) {
        String sessionId = AppSession.INSTANCE.getSessionId();
        return NetworkServiceClient.INSTANCE.login(userId, password, sessionId);
    }

    public Observable<Object> logout() {
        // TODO No endpoint!
        PrefsHelper.remove("user_token");
        PrefsHelper.remove("user_id");
        // Emits a single null item and then completes, delivering to subscribers on the Android
        // main thread.
        return Observable.just((Object) null).observeOn(AndroidSchedulers.mainThread());
    }
}
