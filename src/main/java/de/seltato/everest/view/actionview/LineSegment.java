/*
 * Holds offsets into an Action's points array, each pointing at the x of a four-float line.
 * ActionView moves to the start of the first listed line and then draws through the endpoints of
 * each listed line as one path. The offsets are parceled as a plain int array.
 */
package de.seltato.everest.view.actionview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Used by {@link Action} to specify
 * which subsequent coordinate pairs form a line in order.
 */
public class LineSegment implements Parcelable {

    public int[] indices;

    public LineSegment(int... indices) {
        this.indices = indices;
    }

    public int getFirstIndex() {
        // Construction with no indices leaves an empty array, and this call then throws
        // ArrayIndexOutOfBoundsException.
        return indices[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(indices);
    }

    public static final Parcelable.Creator<LineSegment> CREATOR = new Parcelable.Creator<LineSegment>() {
        public LineSegment createFromParcel(Parcel in) {
            return new LineSegment(in);
        }

        public LineSegment[] newArray(int size) {
            return new LineSegment[size];
        }
    };

    private LineSegment(Parcel in) {
        indices = in.createIntArray();
    }
}
