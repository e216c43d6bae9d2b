package com.quavifen.library.update;

/**
 * Handed to an UpdateChecker, which passes on what the server answered.
 */
public interface CheckAgent {
    void setInfo(String info);
}
