package com.seldevo.android;

/**
 * Ids of the bindable variables and properties of this module's layouts, as DataBinderMapperImpl
 * names them. 0 (_all) stands for every property at once.
 */
public class BR {
    public static final int _all = 0;
    public static final int functionControlView = 1;
    public static final int onClick = 2;
    public static final int data = 3;
    public static final int goneLine = 4;
    public static final int signInCount = 5;
    public static final int title = 6;
    public static final int click = 7;
    public static final int OnClick = 8;
    public static final int content = 9;
    public static final int countdownView = 10;
    public static final int rightText = 11;
    public static final int viewModel = 12;
    public static final int tag = 13;
    public static final int bindInviteCodeData = 14;
}
