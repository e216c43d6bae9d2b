/*
 * Defines integer codes for device orientation and classifies them: isHorizontally accepts only
 * the two landscape codes, 3 and 4, and isVertical only the two portrait codes, 1 and 2. Unknown,
 * face-up and face-down (0, 5 and 6) fail both checks, as does any other int.
 */
package com.seldevo.android.entity;

public class Direction {

    /**
     * 设备的朝向
     */
    public static final int UIDeviceOrientationUnknown = 0;
    public static final int UIDeviceOrientationPortrait = 1;
    public static final int UIDeviceOrientationPortraitUpsideDown = 2;
    public static final int UIDeviceOrientationLandscapeLeft = 3;
    public static final int UIDeviceOrientationLandscapeRight = 4;
    public static final int UIDeviceOrientationFaceUp = 5;
    public static final int UIDeviceOrientationFaceDown = 6;

    public static boolean isHorizontally(int direction) {
        return direction == UIDeviceOrientationLandscapeLeft || direction == UIDeviceOrientationLandscapeRight;
    }

    public static boolean isVertical(int direction) {
        return direction == UIDeviceOrientationPortrait || direction == UIDeviceOrientationPortraitUpsideDown;
    }
}
