/*
 * Animator evaluator that moves along one path segment from p0 to p1. The mOperation value on p1
 * picks the curve: 3 is a cubic Bezier with two control points, 2 is a quadratic with one, 1 is a
 * straight line, and any other value jumps to p1. Each result is a new PathPoint made with moveTo.
 */
package com.seldevo.android.view.widget;

import android.animation.TypeEvaluator;

import com.seldevo.android.entity.PathPoint;

public class BezierPathEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values are cast to PathPoint, so any other type throws ClassCastException.
        return bezierInterpolate(fraction, (PathPoint) startValue, (PathPoint) endValue);
    }

    public PathPoint bezierInterpolate(float t, PathPoint p0, PathPoint p1) {
        float x = 0, y = 0;
        if (p1.mOperation == 3) {
            // 三次贝塞尔曲线的公式
            x = p0.mX * (1 - t) * (1 - t) * (1 - t) + 3 * p1.mContorl0X * t * (1 - t)
                    * (1 - t) + 3 * p1.mContorl1X * t * t * (1 - t) + p1.mX * t * t * t;
            y = p0.mY * (1 - t) * (1 - t) * (1 - t) + 3 * p1.mContorl0Y * t * (1 - t)
                    * (1 - t) + 3 * p1.mContorl1Y * t * t * (1 - t) + p1.mY * t * t * t;
        } else if (p1.mOperation == 2) {
            // 二次贝塞尔曲线的公式
            x = p0.mX * (1 - t) * (1 - t) + 2 * p1.mContorl0X * t * (1 - t) + p1.mX * t
                    * t;
            y = p0.mY * (1 - t) * (1 - t) + 2 * p1.mContorl0Y * t * (1 - t) + p1.mY * t
                    * t;
        } else if (p1.mOperation == 1) {
            // A straight line at t = 0.5 from (0,0) to (10,20) gives (5,10).
            x = p0.mX + (p1.mX - p0.mX) * t;
            y = p0.mY + (p1.mY - p0.mY) * t;
        } else {
            // Other operations ignore t and return p1's coordinates.
            x = p1.mX;
            y = p1.mY;
        }
        return PathPoint.moveTo(x, y);
    }
}
