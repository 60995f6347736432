/*
 * A Throwable that pairs a message with a RequestError, such as the one CustomErrorHandler builds.
 * The field is transient, so it is not serialized and a deserialized copy holds null.
 */
package de.seltato.everest.domain;

import de.seltato.everest.model.json.RequestError;

/**
 * Exception carrying the RequestError of a failed request
 */
public class EverestException extends Throwable {

	private final transient RequestError requestError;

	public EverestException(String message, RequestError requestError) {
		super(message);
		this.requestError = requestError;
	}

	public RequestError getRequestError() {
		return requestError;
	}
}
