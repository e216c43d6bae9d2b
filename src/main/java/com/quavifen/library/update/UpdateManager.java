package com.quavifen.library.update;

import android.content.Context;

/**
 * Checks for a new version: the checker asks the server, the parser reads the answer and the
 * agent shows it (unless the user ignored that version) and downloads it once accepted.
 */
public class UpdateManager {
    private final Context context;
    private String url = UpdateOptions.url;
    private UpdateChecker checker;
    private UpdateParser parser;
    private OnUpdateListener listener;
    private boolean ignorable;
    private int requestCode;

    private UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setChecker(UpdateChecker checker) {
        this.checker = checker;
        return this;
    }

    public UpdateManager setParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateManager setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public UpdateManager setIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }

    /**
     * Also names the downloaded package and its notification.
     */
    public UpdateManager setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void check() {
        UpdateAgent agent = new UpdateAgent(context, url, false, false, requestCode);
        agent.parser = parser;
        agent.listener = listener;
        agent.ignorable = ignorable;
        checker.check(agent, url);
    }
}
