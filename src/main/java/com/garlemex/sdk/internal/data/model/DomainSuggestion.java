/*
 * Carries the result of a domain check: an availability flag, a validity flag, an optional
 * suggestion and an optional domain string. It is filled either by Jackson from JSON or by the
 * constructors and chainable setters, and it moves between Android components as a Parcel. The
 * Parcel constructor and writeToParcel must keep the same field order and encoding, or values land
 * in the wrong fields.
 */
package com.garlemex.sdk.internal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DomainSuggestion implements Parcelable {

    /**
     * If the JSON body lacks this key, the field keeps its default of false; domainValid behaves
     * the same way.
     */
    @JsonProperty("availability")
    boolean availability;

    @Nullable
    @JsonProperty("suggestion")
    String suggestion;

    /**
     * Bound to the JSON key "domain_validity", which differs from the field name.
     */
    @JsonProperty("domain_validity")
    boolean domainValid;

    @Nullable
    @JsonProperty("domain")
    String domain;

    /**
     * The no-argument constructor lets Jackson create the object and then fill its fields through
     * their annotations.
     */
    public DomainSuggestion() {
    }

    public DomainSuggestion setAvailability(boolean availability) {
        this.availability = availability;
        return this;
    }

    public boolean isAvailable() {
        return availability;
    }

    public DomainSuggestion setDomain(@Nullable String domain) {
        this.domain = domain;
        return this;
    }

    public DomainSuggestion setDomainValid(boolean domainValid) {
        this.domainValid = domainValid;
        return this;
    }

    @Nullable
    public String getSuggestion() {
        return suggestion;
    }

    public boolean isDomainValid() {
        return domainValid;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    /**
     * Reads each boolean as a byte, where any nonzero byte means true, in the order availability,
     * suggestion, domainValid, domain.
     */
    protected DomainSuggestion(Parcel in) {
        availability = in.readByte() != 0;
        suggestion = in.readString();
        domainValid = in.readByte() != 0;
        domain = in.readString();
    }

    public DomainSuggestion(boolean availability, @Nullable String suggestion, boolean domainValid,
                            @Nullable String domain) {
        this.availability = availability;
        this.suggestion = suggestion;
        this.domainValid = domainValid;
        this.domain = domain;
    }

    public DomainSuggestion setSuggestion(@Nullable String suggestion) {
        this.suggestion = suggestion;
        return this;
    }

    public static final Creator<DomainSuggestion> CREATOR = new Creator<DomainSuggestion>() {
        @Override
        public DomainSuggestion createFromParcel(Parcel in) {
            return new DomainSuggestion(in);
        }

        @Override
        public DomainSuggestion[] newArray(int size) {
            return new DomainSuggestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, because the reader tests that byte against
        // 0.
        dest.writeByte((byte) (availability ? 1 : 0));
        dest.writeString(suggestion);
        dest.writeByte((byte) (domainValid ? 1 : 0));
        dest.writeString(domain);
    }
}
