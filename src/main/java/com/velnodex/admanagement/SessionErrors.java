package com.velnodex.admanagement;

import com.velnodex.admanagement.util.ConversionUtils;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the errors that can occur duing a session.
 */
public abstract class SessionErrors<T extends SessionErrors.Error>
{
	/**
	 * Single calls are synchronized by the wrapper; iteration is not.
	 */
	private final List<T> listOfErrors = Collections.synchronizedList(new ArrayList<>());

	public void add(T aError)
	{
		listOfErrors.add(aError);
	}

	public void clear()
	{
		listOfErrors.clear();
	}

	/**
	 * @return a copy of this classes {@link List} of {@link Error}.
	 */
	public List<T> copy()
	{
		// The list's own lock is held so the copy is not taken while another thread adds or
		// clears.
		synchronized (listOfErrors)
		{
			return new ArrayList<>(listOfErrors);
		}
	}

	public T get(int index)
	{
		return listOfErrors.get(index);
	}

	public boolean isEmpty()
	{
		return listOfErrors.isEmpty();
	}

	public int size()
	{
		return listOfErrors.size();
	}

	public static abstract class Error
	{
		/**
		 * Captured when the error object is constructed, not when it is reported.
		 */
		private final String utcTimestamp = ConversionUtils.millisToUTCTimestamp(System.currentTimeMillis());

		protected Error() { }

		public String getUtcTimestamp()
		{
			return utcTimestamp;
		}

		public abstract String toJsonString();
	}
}
