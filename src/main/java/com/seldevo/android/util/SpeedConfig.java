package com.seldevo.android.util;

/**
 * Recording speeds of the shooting screen, slowest first: 极慢, 慢, 标准, 快, 极快.
 */
public class SpeedConfig {

    public static final double[] speeds = {0.5, 0.75, 1, 1.5, 2};
}
