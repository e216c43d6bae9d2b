/*
 * Animator evaluator that interpolates in a straight line between two Point values: fraction 0.25
 * from (0,0) to (8,4) gives (2,1). It makes a new Point for each frame.
 */
package com.seldevo.android.view.widget;

import android.animation.TypeEvaluator;

import com.seldevo.android.entity.Point;

public class PointEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Point startPoint = (Point) startValue;
        Point endPoint = (Point) endValue;
        float sx = startPoint.getX();
        float sy = startPoint.getY();
        float ex = endPoint.getX();
        float ey = endPoint.getY();
        return new Point(sx + fraction * (ex - sx), sy + fraction * (ey - sy));
    }
}
