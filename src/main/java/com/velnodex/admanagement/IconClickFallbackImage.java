package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.Collections;

import java.util.Collections;
import java.util.List;

/**
 * A {@link IconClickFallbackImage} object contains properties of the icon's fallback image.
 * <p>
 * The IconClickFallbackImage element specifies an image and a description to show
 * if there is a click on the industry icon, but the device does not have the application
 * required to open the click URL provided in the IconClicks element.
 */
public final class IconClickFallbackImage implements XmlValidation {

    /**
     * The list of fallback image properties.
     */
    private final List<VASTProperty> mProperties;

    /**
     * The click fallback image.
     */
    private final Resource mResource;

    /**
     * The text description for the IconClickFallbackImage contents.
     */
    private final String mAltText;

    /**
     * Initialises a new instance of {@link IconClickFallbackImage}
     *
     * @param properties the {@link List}&lt;{@link VASTProperty}&gt;.
     * @param altText the text description for accessibility.
     * @param resource the {@link Resource} object.
     */
    IconClickFallbackImage(
        final List<VASTProperty> properties,
        final String altText,
        final Resource resource)
    {
        // Null properties become an empty list, so the methods below need no null check. The alt
        // text and resource are stored as given and may be null.
        mProperties = (properties != null) ? properties : Collections.emptyList();

        mAltText = altText;
        mResource = resource;
    }

    /**
     * Returns the text description for the IconClickFallbackImage contents.
     *
     * @return the text description for accessibility.
     */
    @Nullable
    public String getAltText() {
        return mAltText;
    }

    /**
     * Returns an immutable list of fallback image properties.
     *
     * The properties should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>width</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>300</pre>.</li>
     *  </ul>
     *
     * @return the immutable list of fallback image properties.
     */
    @NonNull
    public List<VASTProperty> getProperties() {
        // This is a read-only view, so changes to the backing list still show.
        return Collections.unmodifiableList(mProperties);
    }

    /**
     * Returns the named fallback image property.
     *
     * The property should be interpreted as follows:
     *  <ul>
     *  <li><pre>mProperty.getName()</pre> returns the property name, for example <pre>width</pre>.</li>
     *  <li><pre>mProperty.getValue()</pre> returns the property value, for example <pre>300</pre>.</li>
     *  </ul>
     *
     * @param name the property name, for example <pre>width</pre>.
     * @return the {@link VASTProperty} object or {@code null} if
     *         no property has that name.
     */
    @Nullable
    public VASTProperty getProperty(final String name) {
        // The first case-sensitive name match wins, and each property must have a non-null name.
        for (final VASTProperty property : mProperties)
            if (property.getName().equals(name))
                return property;

        return null;
    }

    /**
     * Returns the click fallback image icon resource.
     *
     * @return the click fallback image icon resource.
     */
    @Nullable
    public Resource getResource() {
        return mResource;
    }

    /**
     * Determines whether the properties required for fallback image initialisation are valid.
     *
     * @return <b>true</b> if valid, <b>false</b> otherwise.
     */
    @Override
    public boolean isValid() {
        // Width and height are required, plus either non-empty alt text or a resource. For
        // example, 300 by 250 with empty alt text and no resource is invalid.
        return (CreativeUtils.isValidSize(mProperties) && ((!TextUtils.isEmpty(mAltText) || (mResource != null))));
    }

    /**
     * Returns an AdManagement based string representation of the object.
     * @return the AdManagement based string representation.
     */
    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        // The header is written only when there are properties to list under it.
        if (!mProperties.isEmpty())
            builder.append("\nIconClickFallbackImage Properties: ");

        for (final VASTProperty property : mProperties)
            builder.append("\n").append(CustomStringBuilder.toIndentedString(property));

        // The alt text line is always written, even when the text is null.
        builder.append("\nAlt Text: ").append(CustomStringBuilder.toIndentedString(mAltText));
        if (mResource != null)
            builder.append("\nIcon Resource: ").append(CustomStringBuilder.toIndentedString(mResource));

        return builder.toString();
    }
}
