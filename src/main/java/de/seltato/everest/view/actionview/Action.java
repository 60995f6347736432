/*
 * Parcelable base for icons made of straight lines. points is a flat array of x,y pairs, four
 * floats per line, in unit coordinates until applyTransform scales them into view space. segments
 * can list lines to join into one continuous path. Only points and segments are parceled, and
 * CREATOR always rebuilds a plain Action, so the subclass, the transformed flag and size are not
 * restored.
 */
package de.seltato.everest.view.actionview;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for all Actions
 */
@SuppressWarnings("WeakerAccess")
public class Action implements Parcelable {
    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    protected float[] points;
    /**
     * Stays empty for actions that draw each line separately.
     */
    protected List<LineSegment> segments = new ArrayList<>(3);
    protected boolean transformed = false;
    /**
     * Axis used by mirror; with the default 1, x maps to 1 - x in unit coordinates.
     */
    protected float size = 1f;

    public Action() {
    }

    private Action(Parcel in) {
        points = in.createFloatArray();
        in.readTypedList(segments, LineSegment.CREATOR);
    }

    public Action(float[] points, List<LineSegment> segments) {
        this.points = points;

        if (segments != null) {
            // The given segments are copied into this action's own list, and null leaves it empty.
            this.segments.addAll(segments);
        }
    }

    /**
     * Applies the specified transformation to this actions points.
     *
     * @param xOffset the x translation
     * @param yOffset the y translation
     * @param scale   the scale factor
     * @param size    the size used for mirroring
     */
    public void applyTransform(float xOffset,
                               float yOffset,
                               float scale,
                               float size) {

        this.size = size;
        transformed = true;

        Matrix matrix = new Matrix();
        // Scale applies first, then translation: (0.5, 0.25) with scale 100 and offset 10 becomes
        // (60, 35).
        matrix.preScale(scale, scale);
        matrix.postTranslate(xOffset, yOffset);
        // mapPoints rewrites the array in place, so a second call would scale already scaled
        // points; the transformed flag lets callers avoid that.
        matrix.mapPoints(points);
    }

    public void mirror() {
        // Mirror the x coordinates
        for (int i = 0; i < points.length; i += 2) {
            // With size 1, x = 0.2 becomes 0.8; after applyTransform, size is the view dimension
            // passed in.
            points[i] = size - points[i];
        }

        // Swap start and end point of each line
        for (int j = 0; j < points.length; j = j + 4) {
            float startX = points[j];
            float startY = points[j + 1];
            points[j + 0] = points[j + 2];
            points[j + 1] = points[j + 3];
            points[j + 2] = startX;
            points[j + 3] = startY;
        }
    }

    public float[] getPoints() {
        return points;
    }

    public List<LineSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<LineSegment> segments) {
        // Stores the given list itself rather than a copy, so later changes to it show here too.
        this.segments = segments;
    }

    public boolean isTransformed() {
        return transformed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloatArray(points);
        out.writeTypedList(segments);
    }
}
