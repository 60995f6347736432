package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a property from VAST XML
 */
public final class VASTProperty {
	/**
	 * The name of this property
	 */
	private final String mName;
	/**
	 * The raw value of this property, or an empty string if none
	 */
	private String mValue;
	/**
	 * All attributes of this particular property
	 */
	private final Map<String, String> mAttributes = new HashMap<String, String>();

	/**
	 * Create a new instance of this property
	 *
	 * @param propertyName the name of this property
	 * @param value the value that holds the basic data for this instance.
	 * @param attributeName the name of the attribute that this instance represents
	 * @param attributeValue the value of the attribute that this instance represents
	 */
	VASTProperty(@NonNull String propertyName, String value, @NonNull String attributeName, String attributeValue) {
		this(propertyName, value);
		addAttribute(attributeName, attributeValue);
	}

	/**
	 * Create a new instance of this property
	 *
	 * @param name the name of the property represented by this instance
	 * @param value the value that holds the basic data for this instance.
	 */
	VASTProperty(@NonNull String name, String value) {
		mName = name;
		// A null value is stored as an empty string, so getValue never returns null.
		mValue = (value == null) ? "" : value;
	}

	/**
	 * Add a new attribute to the {@link VASTProperty#mAttributes collection}. An attribute
	 * name that is already present has its value overwritten.
	 *
	 * @param name the name of the attribute to add and must not be {@code null}
	 * @param value the value of the attribute and must not be {@code null}
	 */
	void addAttribute(@NonNull String name, @NonNull String value) {
		// A name that is already present has its value replaced rather than being kept twice.
		mAttributes.put(name, value);
	}

	/**
	 * Get the {@link VASTProperty#mAttributes collection} of all the
	 * attributes to this property
	 *
	 * @return all the attributes to this property
	 */
	@NonNull
	public Map<String, String> getAttributes() {
		// This is a read-only view of the live map, so attributes added later are visible through
		// it.
		return Collections.unmodifiableMap(mAttributes);
	}

	/**
	 * Get the name of the property
	 *
	 * @return the name of the property
	 */
	@NonNull
	public String getName() {
		return mName;
	}

	/**
	 * Get the value of the property represented by this instance
	 *
	 * @return returns the value represented by this instance.
	 */

	@NonNull
	public String getValue() {
		return mValue;
	}

	/**
	 * Set the value to the supplied value
	 *
	 * @param value the value for this instance and must not be {@code null}
	 */
	void setValue(@NonNull String value) {
		mValue = value;
	}

	@Override
	@NonNull
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("Property Name: ").append(mName);
		// An empty value is left out. Attributes print in HashMap iteration order, each followed
		// by a space, e.g. "Attributes:{a:1 b:2 }".
		if (!TextUtils.isEmpty(mValue)) {
			buffer.append(", Value: ").append(mValue);
		}
		if (mAttributes.size() > 0){
			buffer.append(", Attributes:{");
			for (Map.Entry<String, String> entry : mAttributes.entrySet()) {
				buffer.append(entry.getKey()).append(":").append(entry.getValue()).append(" ");
			}
			buffer.append("}");
		}
		return buffer.toString();
	}
}
