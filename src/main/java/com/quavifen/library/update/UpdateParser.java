package com.quavifen.library.update;

/**
 * Turns the server's answer into an UpdateInfo.
 */
public interface UpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
