/*
 * Maps each Retrofit failure kind to an EverestException. The exception's message names the
 * failure kind, and its RequestError carries a numeric code. Only HTTP errors take their message
 * from the response body.
 */
package de.seltato.everest.domain;

import de.seltato.everest.model.json.RequestError;
import de.seltato.everest.util.AppUtils;
import de.seltato.everest.util.ConnectivityUtils;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Custom Retrofit error handler
 */
public class CustomErrorHandler implements ErrorHandler {

	@Override
	public Throwable handleError(RetrofitError retrofitError) {
		String message;
		RequestError requestError = new RequestError();
		switch (retrofitError.getKind()) {
			case HTTP:
				try {
					requestError = (RequestError) retrofitError.getBodyAs(RequestError.class);
					// Whenever a response exists, the HTTP status ends up as the code; for
					// example, a body code of 12 on a 404 response becomes 404. If the body has no
					// code and there is no response, the resulting exception lands in the catch
					// below.
					if (requestError.getCode() == null) {
						requestError.setCode(retrofitError.getResponse().getStatus());
					} else {
						Response response = retrofitError.getResponse();
						if (response != null) {
							requestError.setCode(response.getStatus());
						}
					}
					message = requestError.getMessage();
				} catch (Exception e) {
					Timber.d("handleError: " + e);
					message = "HTTP-ERROR";
					requestError = new RequestError();
					requestError.setCode(995);
				}
				break;
			case NETWORK:
				// Network failures are split by current connectivity: 994 when offline, 997
				// otherwise.
				if (!ConnectivityUtils.isConnected(AppUtils.context)) {
					message = "NO_CONNECTION_ERROR";
					requestError.setCode(994);
				} else {
					message = "NETWORK-ERROR";
					requestError.setCode(997);
				}
				break;
			case CONVERSION:
				message = "CONVERSION-ERROR";
				// Conversion failures on URLs containing the path below get code 993; all others
				// get 996.
				if (retrofitError.getUrl().contains("settings/nowtv")) {
					requestError.setCode(993);
				} else {
					requestError.setCode(996);
				}
				break;
			case UNEXPECTED:
			default:
				message = "UNKNOWN-ERROR";
				requestError.setCode(998);
		}
		return new EverestException(message, requestError);
	}
}
