/*
 * Collects animation path points in call order, one PathPoint per method call. getPoints hands out
 * the live list, so later calls still change what a holder of it sees.
 */
package com.seldevo.android.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画路径：按顺序记录的点，交给 BezierPathEvaluator 逐段计算
 */
public class AnimatorPath {

    private List<PathPoint> mPoints = new ArrayList<>();

    public void moveTo(float x, float y) {
        mPoints.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        mPoints.add(PathPoint.lineTo(x, y));
    }

    public void thirdBesselCurveTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        mPoints.add(PathPoint.thirdBesselCurveTo(c0X, c0Y, c1X, c1Y, x, y));
    }

    public List<PathPoint> getPoints() {
        return mPoints;
    }
}
