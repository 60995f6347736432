/*
 * Holds one string read from the JSON key "ARL" and carries it across Android Parcels. The fluent
 * setter returns the same instance, so setter calls can be chained.
 */
package com.garlemex.sdk.internal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Data model class for Arl.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Arl implements Parcelable {

    @JsonProperty("ARL")
    String arl;

    public Arl() {
    }

    public String getArl() {
        return arl;
    }

    /**
     * Returns this instance, not a copy, so every chained call changes the same object.
     */
    public Arl setArl(String arl) {
        this.arl = arl;
        return this;
    }

    /**
     * Must read exactly what writeToParcel writes, which is a single string that may be null.
     */
    public Arl(Parcel in) {
        arl = in.readString();
    }

    public Arl(String arl) {
        this.arl = arl;
    }

    public static final Creator<Arl> CREATOR = new Creator<Arl>() {
        @Override
        public Arl createFromParcel(Parcel in) {
            return new Arl(in);
        }

        @Override
        public Arl[] newArray(int size) {
            return new Arl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arl);
    }
}
