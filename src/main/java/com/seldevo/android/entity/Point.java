/*
 * An animation coordinate: x and y are set once in the constructor and only read after that.
 */
package com.seldevo.android.entity;

/**
 * 动画中的一个坐标
 */
public class Point {

    private float x;
    private float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
