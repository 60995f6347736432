/*
 * Mutable pair of a type string and a url string that Jackson fills from the JSON keys type and
 * url, and that Android can pass between components as a Parcelable. Setters return this so calls
 * can chain; equals and hashCode compare both strings null-safely.
 */
package com.garlemex.sdk.internal.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserOffersAccessData implements Parcelable {

    @Nullable
    @JsonProperty("type")
    private String type;

    @Nullable
    @JsonProperty("url")
    private String url;

    public UserOffersAccessData() {
    }

    @Nullable
    public String getType() {
        return this.type;
    }

    public UserOffersAccessData setUrl(@Nullable String url) {
        this.url = url;
        return this;
    }

    @Nullable
    public String getUrl() {
        return this.url;
    }

    /**
     * Reads type and then url, the same order writeToParcel writes them; swapping either side
     * would put the url into type and the type into url.
     */
    protected UserOffersAccessData(Parcel in) {
        this.type = in.readString();
        this.url = in.readString();
    }

    public UserOffersAccessData(@Nullable String type, @Nullable String url) {
        this.type = type;
        this.url = url;
    }

    public UserOffersAccessData setType(@Nullable String type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * UserOffersAccessData, even with matching strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UserOffersAccessData that = (UserOffersAccessData) o;
            if (this.type != null) {
                if (!this.type.equals(that.type)) {
                    return false;
                }
            } else if (that.type != null) {
                return false;
            }

            return this.url != null ? this.url.equals(that.url) : that.url == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.type != null ? this.type.hashCode() : 0;
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserOffersAccessData{mType='" + this.type + '\'' + ", mUrl='" + this.url + '\'' + '}';
    }

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserOffersAccessData> CREATOR = new Parcelable.Creator<UserOffersAccessData>() {
        @Override
        public UserOffersAccessData createFromParcel(Parcel source) {
            return new UserOffersAccessData(source);
        }

        @Override
        public UserOffersAccessData[] newArray(int size) {
            return new UserOffersAccessData[size];
        }
    };


}
