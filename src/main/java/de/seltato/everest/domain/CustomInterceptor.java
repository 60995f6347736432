/*
 * Adds headers to each outgoing Retrofit request. The stored user token is added only when this
 * instance is flagged as authenticated and a token is stored; the client version and
 * transformscope headers go on every request.
 */
package de.seltato.everest.domain;

import de.seltato.everest.util.PrefsHelper;

import retrofit.RequestInterceptor;

/**
 * Custom Retrofit request interceptor
 */
public class CustomInterceptor implements RequestInterceptor {

	/**
	 * False by default, and the no-argument constructor leaves it that way. setAuthenticated can
	 * change it for later requests.
	 */
	private boolean authenticated;

	public CustomInterceptor(){
	}

	public CustomInterceptor(boolean authenticated){
		this.authenticated = authenticated;
	}

	@Override
	public void intercept(RequestFacade requestFacade) {

		// Add the auth token for authenticated requests
		if (authenticated) {
			String userToken = PrefsHelper.getString("user_token");
			if (userToken != null) {
				requestFacade.addHeader("X-AUTH-TOKEN", userToken);
			}
		}

		// Client Version
		requestFacade.addHeader("X-CLIENT-VERSION", String.valueOf(AppSession.INSTANCE.getVersionCode()));

		// Transformscope - android
		requestFacade.addHeader("transformscope", "android");

	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}
}
