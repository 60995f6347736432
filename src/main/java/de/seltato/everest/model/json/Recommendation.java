/*
 * Holds the teasers of one recommendation and lets them travel between Android components as a
 * Parcelable. Only teaserList goes through the parcel.
 */
package de.seltato.everest.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import de.seltato.everest.model.AbstractData;

import java.util.ArrayList;

public class Recommendation extends AbstractData implements Parcelable {

    private ArrayList<Teaser> teaserList = new ArrayList<>();

    public Recommendation() {
        // The timestamp is not written to the parcel, and the parcel constructor does not set one.
        setTimestamp(System.currentTimeMillis());
    }


    public ArrayList<Teaser> getTeaserList() {
        return teaserList;
    }

    public void setTeaserList(ArrayList<Teaser> teasers) {
        this.teaserList = teasers;
    }

    protected Recommendation(Parcel in) {
        // Reads the list as writeToParcel wrote it; any field added to one side must be added to
        // the other in the same order.
        teaserList = in.createTypedArrayList(Teaser.CREATOR);
    }

    public static final Creator<Recommendation> CREATOR = new Creator<Recommendation>() {
        @Override
        public Recommendation createFromParcel(Parcel in) {
            return new Recommendation(in);
        }

        @Override
        public Recommendation[] newArray(int size) {
            return new Recommendation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(teaserList);
    }
}
