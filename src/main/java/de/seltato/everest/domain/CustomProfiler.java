/*
 * Measures request duration on its own. beforeCall returns a boxed start time, which Retrofit
 * passes back to afterCall; afterCall logs the current time minus that start, so a start of 1000
 * and an end of 1250 logs 250ms.
 */
package de.seltato.everest.domain;

import retrofit.Profiler;

import timber.log.Timber;

/**
 * Custom Retrofit profiler
 */
public class CustomProfiler implements Profiler<Object> {

	@Override
	public Object beforeCall() {
		return System.currentTimeMillis();
	}

	@Override
	public void afterCall(RequestInformation requestInformation, long elapsedTime, int statusCode, Object startTime) {
		Timber.d("Performance: onRequestStop: " + (System.currentTimeMillis() - (Long)startTime) + "ms");
	}
}
