package com.quavifen.library.update;

/**
 * Asks the server at url for the latest version and hands the answer to the agent.
 */
public interface UpdateChecker {
    void check(CheckAgent agent, String url);
}
