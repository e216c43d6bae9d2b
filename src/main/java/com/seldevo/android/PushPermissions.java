/*
 * Holds three permission-name strings in a nested constants class.
 */
package com.seldevo.android;

/**
 * Permission name constants.
 */
public final class PushPermissions {
    /**
     * Permission name strings.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class PushPermissionNames {
        /**
         * Public static final Strings are compile-time constants, so calling code copies the value
         * in when compiled.
         */
        public static final String JPUSH_MESSAGE = "com.example.video.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.example.video.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.example.video.permission.C2D_MESSAGE";
    }
}
