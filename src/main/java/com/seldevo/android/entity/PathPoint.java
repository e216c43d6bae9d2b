package com.seldevo.android.entity;

/**
 * 动画路径上的一个点。mOperation tells how the path reaches it from the point before: 0 jump, 1
 * straight line, 3 cubic Bezier curve through the two control points.
 */
public class PathPoint {

    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int THIRD_CURVE = 3;

    public float mX, mY;
    public float mContorl0X, mContorl0Y;
    public float mContorl1X, mContorl1Y;
    public int mOperation;

    private PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y);
    }

    public static PathPoint thirdBesselCurveTo(float c0X, float c0Y, float c1X, float c1Y, float x, float y) {
        PathPoint point = new PathPoint(THIRD_CURVE, x, y);
        point.mContorl0X = c0X;
        point.mContorl0Y = c0Y;
        point.mContorl1X = c1X;
        point.mContorl1Y = c1Y;
        return point;
    }
}
