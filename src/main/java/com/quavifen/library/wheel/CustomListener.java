package com.quavifen.library.wheel;

import android.view.View;

/**
 * Wires the views of a picker's own title layout (e.g. its cancel and confirm buttons).
 */
public interface CustomListener {
    void customLayout(View v);
}
