/*
 * Moves a view along a quadratic Bezier curve from a start offset to an end offset instead of
 * along a straight line. The constructor stores four pixel offsets. initialize turns them into
 * start, end and control points once the view and parent sizes are known. applyTransformation then
 * sets each frame's translation from the interpolated time, so initialize must run first, because
 * the points are null until then.
 */
package de.seltato.everest.animation;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ArcTranslateAnimation extends Animation {

   private float startX;
   private float endX;
   private float startY;
   private float endY;

   private PointF startPoint;
   private PointF controlPoint;
   private PointF endPoint;

   private int startXType = ABSOLUTE;
   private int endXType = ABSOLUTE;
   private int startYType = ABSOLUTE;
   private int endYType = ABSOLUTE;

   private float startXOffset = 0.0f;
   private float endXOffset = 0.0f;
   private float startYOffset = 0.0f;
   private float endYOffset = 0.0f;

   ArcTranslateAnimation(float startXOffset, float endXOffset, float startYOffset,
      float endYOffset) {
      this.startXOffset = startXOffset;
      this.endXOffset = endXOffset;
      this.startYOffset = startYOffset;
      this.endYOffset = endYOffset;

      this.startXType = ABSOLUTE;
      this.endXType = ABSOLUTE;
      this.startYType = ABSOLUTE;
      this.endYType = ABSOLUTE;
   }

   @Override public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);

      // Every type is ABSOLUTE, so resolveSize returns each offset unchanged and the sizes play no
      // part.
      startX = resolveSize(startXType, startXOffset, width, parentWidth);
      endX = resolveSize(endXType, endXOffset, width, parentWidth);

      startY = resolveSize(startYType, startYOffset, height, parentHeight);
      endY = resolveSize(endYType, endYOffset, height, parentHeight);

      startPoint = new PointF(startX, startY);
      endPoint = new PointF(endX, endY);
      // The control point takes the start x and the end y, so the path covers most of its vertical
      // distance early and most of its horizontal distance late. From (0,0) to (100,100), time 0.5
      // gives x = 25 and y = 75.
      controlPoint = new PointF(startX, endY);
   }

   @Override protected void applyTransformation(float interpolatedTime, Transformation t) {

      float x = (float) interpolateQuadratic(interpolatedTime, startPoint.x, controlPoint.x, endPoint.x);
      float y = (float) interpolateQuadratic(interpolatedTime, startPoint.y, controlPoint.y, endPoint.y);

      t.getMatrix().setTranslate(x, y);
   }

   // Quadratic Bezier interpolation between start and end through the control point
   private long interpolateQuadratic(float interpolatedTime, float startPoint, float controlPoint, float endPoint) {
      double xvalue =
         Math.pow(1.0f - interpolatedTime, 2.0) * startPoint + 2.0f * (1.0f - interpolatedTime) * interpolatedTime
            * controlPoint + Math.pow(interpolatedTime, 2.0) * endPoint;

      // Rounding makes every frame's translation a whole pixel value.
      return Math.round(xvalue);
   }
}
