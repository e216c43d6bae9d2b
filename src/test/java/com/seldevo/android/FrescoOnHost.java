package com.seldevo.android;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Test setup: on a JVM host no Android native library can load, and SoLoader.init (which
 * Fresco.initialize calls from App.onCreate) fails on the missing native library directory. Before
 * each test's application is created, SoLoader gets its no-op sources, so Fresco starts; its
 * native decoders stay unavailable.
 */
public class FrescoOnHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
