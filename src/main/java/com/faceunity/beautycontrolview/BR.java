package com.faceunity.beautycontrolview;

/**
 * Ids of the bindable properties of this module's layouts, as DataBinderMapperImpl names them. 0
 * (_all) stands for every property at once.
 */
public class BR {
    public static final int _all = 0;
}
