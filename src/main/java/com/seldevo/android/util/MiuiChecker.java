/*
 * Detects MIUI by checking whether any of three build properties is set; a failure to read the
 * properties counts as not MIUI.
 */
package com.seldevo.android.util;

import java.io.IOException;

public class MiuiChecker {

    private static final String MIUI_VERSION_CODE_KEY = "ro.miui.ui.version.code";

    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";

    private static final String MIUI_STORAGE_KEY = "ro.miui.internal.storage";

    public static boolean isMiui() {
        try {
            BuildProperties prop = BuildProperties.getInstance();
            // A property counts as present when its lookup with a null default returns non-null;
            // the first present one ends the check.
            return prop.getPropertyWithDefault(MIUI_VERSION_CODE_KEY, null) != null
                    || prop.getPropertyWithDefault(MIUI_VERSION_NAME_KEY, null) != null
                    || prop.getPropertyWithDefault(MIUI_STORAGE_KEY, null) != null;
        } catch (final IOException ignored) {
            return false;
        }
    }
}
