package com.velnodex.admanagement;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.util.CustomStringBuilder;

import java.util.ArrayList;
import java.util.List;

/** The {@link Creative} super-class. */
public abstract class Creative implements XmlValidation, CreativeEventHandler {

    /**
     * The non-linear mode.
     */
    private boolean mNonLinear;

    /**
     * The advert's identifier.
     * <p>
     * This attribute specifies the advert to which the creative belongs.
     */
    private final String mAdvertId;

    /**
     * The creative's identifier.
     */
    private final String mId;

    /**
     * The creative's ad parameters.
     */
    private final VASTProperty mAdParameters;

    /**
     * The sequence number.
     */
    private final int mSequence;

    /**
     * The creative's universal ad identifiers.
     */
    private List<VASTProperty> mUniversalAdIds;

    /**
     * The creative's Extensions.
     */
    XmlNode mExtensions;

    /**
     * Initialises a new instance of {@link Creative}
     *
     * @param data the {@link AnalyticParser.CreativeData}.
     */
    Creative(final AnalyticParser.CreativeData data) {
        // A null or empty id is stored as "", so the id getters never return null.
        mAdvertId        = TextUtils.isEmpty(data.mAdvertId) ? "" : data.mAdvertId;
        mId              = TextUtils.isEmpty(data.mId)       ? "" : data.mId;
        // The constructor copies the list, so later changes to data do not reach this creative. A
        // null list throws NullPointerException here.
        mUniversalAdIds  = new ArrayList<>(data.mUniversalAdIds);
        mSequence        = data.mSequence;
        mAdParameters    = data.mAdParameters;
        mExtensions      = data.mExtensions;
        // Creatives start as linear, and only setNonLinear changes this.
        mNonLinear       = false;
    }

    /**
     * Returns the description of creative parameters expected by the buyer-designed creative.
     *
     * @return the description of creative parameters expected by the buyer-designed creative.
     */
    public VASTProperty getAdParameters() { return mAdParameters; }

    /**
     * Returns the advert's identifier.
     *
     * This attribute specifies the advert to which the creative belongs.
     *
     * @see Advert
     * @return the advert's identifier.
     */
    public String getAdvertIdentifier() {
        return mAdvertId;
    }

    /**
     * Returns the creative's identifier.
     *
     * @return the creative's identifier.
     */
    public String getCreativeIdentifier() {
        return mId;
    }

    /**
     * Returns the creative's Extensions.
     *
     * @return the creative's Extensions.
     */
    public XmlNode getExtensions() {
        return mExtensions;
    }

    /**
     * Returns the sequence number of the creative.
     *
     * @return the sequence number of the creative.
     */
    public int getSequence() {
        return mSequence;
    }

    /**
     * Returns the creative's universal ad identifiers.
     *
     * @return a list of {@link VASTProperty} containing unique advert and creative identifiers.
     */
    public List<VASTProperty> getUniversalAdIds() {
        // This returns the internal list itself, so any change a caller makes affects this
        // creative.
        return mUniversalAdIds;
    }

    /**
     * Returns if the Creative is non linear
     */

    public boolean isNonLinear() { return mNonLinear; }

    void setExtensions(XmlNode extensions) {
        this.mExtensions = extensions;
    }
    public void setNonLinear(boolean nonLinear) { mNonLinear = nonLinear; }

    /**
     * The list is stored as given, without a copy, and it may be null, which toString allows for.
     */
    void setUniversalAdIds(List<VASTProperty> universalAdIds) { this.mUniversalAdIds = universalAdIds; }

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // %n writes the platform line separator, whereas the other lines below use "\n".
        builder.append(String.format("%n - Id:%s AdId:%s Sequence:%d", mId, mAdvertId, mSequence));

        if (mAdParameters != null) {
            builder.append("\n - AdParameters:");
            builder.append("\n").append(CustomStringBuilder.toIndentedString(mAdParameters));
        }
        // This check is needed because setUniversalAdIds can store null.
        if (mUniversalAdIds != null) {
            builder.append("\n - UniversalAdIds:");
            for (VASTProperty universalAdId : mUniversalAdIds)
                builder.append("\n").append(CustomStringBuilder.toIndentedString(universalAdId));
        }

        if (mExtensions != null) {
            builder.append("\n - CreativeExtensions:");
            builder.append("\n").append(CustomStringBuilder.toIndentedString(mExtensions));
        }

        return builder.toString();
    }
}
