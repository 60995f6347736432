/*
 * Custom view that strokes the lines of its current Action and animates between two actions of
 * different classes. During a transition, onDraw blends the previous and current points by
 * animationProgress and rotates the canvas by 180 degrees times that progress. Actions are
 * mirrored and fitted to a square inner area once the size is known. An animation requested before
 * the first onSizeChanged waits in pendingAnimation. ObjectAnimator drives animationProgress
 * through its setter by property name, and color plus the current action go into SavedState.
 */
package de.seltato.everest.view.actionview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import de.seltato.tvnow.R;

public class ActionView extends View {

    private float animationProgress;

    private boolean sized = false;
    private boolean pendingAnimation = false;
    private float centerX;
    private float centerY;
    private float innerSize;
    private int padding;
    private int minDimension;
    private Path path;
    private Paint paint;
    private int color;
    private int direction = 0;
    private Action previousAction;
    private Action currentAction;
    private ObjectAnimator animator;
    /**
     * The animation length comes from an integer resource, read while the view is constructed.
     */
    private long duration = getResources().getInteger(R.integer.av_animationDuration);
    /**
     * Scratch action reused on every frame. Its 12 floats match the three-line arrays of the
     * built-in actions, and onDraw reads current and previous up to this length.
     */
    private Action interpolatedAction = new Action(new float[12], null);


    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.getResources().getDisplayMetrics());
        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Default stroke color, kept when no XML attributes are given.
        color = 0xDDFFFFFF;
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // A view built from code gets no action here and draws nothing until setAction is called.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, de.seltato.everest.R.styleable.ActionView);

        color = typedArray.getColor(de.seltato.everest.R.styleable.ActionView_av_color, 0xDDFFFFFF);
        // The type index goes to createActionForType; a missing attribute gives 0, which is a
        // DrawerAction.
        int actionType = typedArray.getInt(de.seltato.everest.R.styleable.ActionView_av_action_type, 0);

        typedArray.recycle();

        paint.setColor(color);
        setAction(createActionForType(actionType));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division before the float store, for example w = 25 gives centerX 12.
        centerX = w / 2;
        centerY = h / 2;

        // Only the left padding is read, and it is used on every side.
        padding = getPaddingLeft();

        minDimension = Math.min(w, h);
        // For example w = 100, h = 80 and padding 8 give minDimension 80 and innerSize 64.
        innerSize = Math.min(w, h) - padding * 2;

        sized = true;
        fitActions();

        // Runs the animation that startTransition deferred because sizes were still unknown.
        if (pendingAnimation) {
            pendingAnimation = false;
            startAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (currentAction == null) {
            return;
        }

        // With no earlier action there is nothing to blend, so the current points are drawn
        // directly.
        if (previousAction == null) {
            buildPath(currentAction);
        } else {
            float reverseProgress = 1 - animationProgress;
            float[] current = currentAction.getPoints();
            float[] previous = previousAction.getPoints();
            float[] dest = interpolatedAction.getPoints();

            for (int i = 0; i < dest.length; ++i) {
                // Linear blend: at progress 0.25, current 1.0 and previous 0.2 give 0.25 + 0.15 =
                // 0.4.
                dest[i] = current[i] * animationProgress + previous[i] * reverseProgress;
            }
            buildPath(interpolatedAction);
        }

        // Direction 0 turns by positive degrees and any other value by negative ones; at progress
        // 1 the drawing is turned by 180 degrees about the center.
        canvas.rotate(180 * animationProgress * (direction == 0 ? 1 : -1), centerX, centerY);
        canvas.drawPath(path, paint);
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    /**
     * ObjectAnimator finds this setter through the name "animationProgress", so renaming it stops
     * the animation.
     */
    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        postInvalidateOnAnimation();
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        postInvalidateOnAnimation();
    }

    public Action getAction() {
        return currentAction;
    }


    /**
     * Every public change is animated with direction 0.
     */
    public void setAction(Action action) {
        startTransition(action, true, 0);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);

        savedState.action = currentAction;
        savedState.color = color;

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {
        // The cast assumes the state was produced by onSaveInstanceState of this class.
        SavedState state = (SavedState) savedState;
        super.onRestoreInstanceState(state.getSuperState());

        color = state.color;
        paint.setColor(color);
        currentAction = state.action;
        // Progress 1 makes the next draw show the restored action in its finished state.
        animationProgress = 1f;
    }

    private void startTransition(Action action,
                                 boolean animated,
                                 int direction) {

        // A null action is ignored, so an unknown XML type leaves the view empty.
        if (action == null) return;

        this.direction = direction;

        // The first action is mirrored right away and shown without any animation.
        if (currentAction == null) {
            currentAction = action;
            currentAction.mirror();
            animationProgress = 1f;
            postInvalidateOnAnimation();
            return;
        }

        // An action of the same class as the current one is ignored, although direction has
        // already been updated.
        if (!currentAction.getClass().equals(action.getClass())) {
            previousAction = currentAction;
            currentAction = action;

            if (animated) {
                animationProgress = 0f;

                // startAnimation fits the actions to the view, which needs the values set in
                // onSizeChanged.
                if (sized) {
                    startAnimation();
                } else {
                    pendingAnimation = true;
                }
            } else {
                animationProgress = 1f;
                postInvalidateOnAnimation();
            }
        }
    }

    private void buildPath(Action action) {
        path.reset();
        float[] points = action.getPoints();

        // Near the end of the animation, actions with segments are drawn as joined paths;
        // otherwise every four-float group is a separate line.
        if (animationProgress > 0.95f && !action.getSegments().isEmpty()) {
            for (LineSegment segment : action.getSegments()) {
                // For BackAction, segment (0, 8) moves to p[0],p[1] and draws to p[2],p[3], then
                // on to p[8],p[9] and p[10],p[11].
                path.moveTo(points[segment.getFirstIndex() + 0], points[segment.getFirstIndex() + 1]);
                path.lineTo(points[segment.getFirstIndex() + 2], points[segment.getFirstIndex() + 3]);

                for (int i = 1; i < segment.indices.length; i++) {
                    path.lineTo(points[segment.indices[i] + 0], points[segment.indices[i] + 1]);
                    path.lineTo(points[segment.indices[i] + 2], points[segment.indices[i] + 3]);
                }
            }
        } else {
            for (int i = 0; i < points.length; i = i + 4) {
                path.moveTo(points[i + 0], points[i + 1]);
                path.lineTo(points[i + 2], points[i + 3]);
            }
        }
    }

    private void fitActions() {
        // The transformed flag keeps points that were already scaled from being scaled again.
        if (currentAction != null && !currentAction.isTransformed()) {
            currentAction.applyTransform(padding, padding, innerSize, minDimension);
        }

        if (previousAction != null && !previousAction.isTransformed()) {
            previousAction.applyTransform(padding, padding, innerSize, minDimension);
        }
    }

    private void startAnimation() {
        // A new untransformed action is mirrored in unit space with size 1, and the previous,
        // already fitted action in view space with minDimension.
        previousAction.mirror();
        currentAction.mirror();
        fitActions();

        // The blended action takes the target's segments, so the last frames draw the target's
        // joined shape.
        interpolatedAction.setSegments(currentAction.getSegments());

        // A running animation is cancelled so two animators never drive the progress at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(this, "animationProgress", 0f, 1f);
        animator.setInterpolator(BakedBezierInterpolator.getInstance());
        animator.setDuration(duration).start();
    }

    private Action createActionForType(int type) {
        switch (type) {
            case 0:
                return new DrawerAction();
            case 1:
                return new BackAction();
            case 2:
                return new CloseAction();
            case 3:
                return new PlusAction();
            case 4:
                return new DownAction();
            default:
                // Unknown types give null, which startTransition ignores.
                return null;
        }
    }


    static class SavedState extends BaseSavedState {
        int color;
        Action action;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // The read order, action then color, must match the write order in writeToParcel.
            action = in.readParcelable(getClass().getClassLoader());
            color = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(action, 0);
            out.writeInt(color);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
