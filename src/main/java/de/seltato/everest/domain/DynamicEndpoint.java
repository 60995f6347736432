package de.seltato.everest.domain;

import retrofit.Endpoint;

/**
 * Retrofit endpoint whose URL can be changed at runtime
 */
public class DynamicEndpoint implements Endpoint {

	private String url;

	@Override
	public String getUrl() {
		// Null until setUrl is called; Retrofit reads this per request, so a new URL applies to
		// later calls.
		return url;
	}

	@Override
	public String getName() {
		return "baseUrl";
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
