package com.seldevo.android;

import com.seldevo.server.BackendServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in (stubs/server) once per JVM for the tests that talk to it, e.g.
 * {@code @ClassRule public static final BackendServerRule backend = new BackendServerRule();}. The app's
 * hosts reach it through the surefire argLine (jdk.net.hosts.file, javax.net.ssl.trustStore).
 */
public class BackendServerRule extends ExternalResource {

    @Override
    protected void before() throws Exception {
        BackendServer.startOnce();
    }

    /** The last SMS code the server wrote to its log for this mobile, as a tester reads it off the phone. */
    public static String smsCode(String mobile) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(BackendServer.logPath()));
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith("SMS ") && lines.get(i).contains(" " + mobile + " code ")) {
                return lines.get(i).substring(lines.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no SMS code for " + mobile);
    }
}
