package com.seldevo.android;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of App (its "Test" + name rule): the JVM has no native
 * libraries and no nativeLibraryDir, so SoLoader, which Fresco.initialize calls first, is put in
 * its test mode before App starts.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
