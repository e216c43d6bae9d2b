package com.seldevo.android.util;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ServerSocket;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * util/ApiClient posts over HTTPS with httpclient 4.5 and turns every failure into a text through
 * its catch blocks, which catch exceptions only. The old SSLSocketFactory that android-all also
 * holds made an HTTPS request throw IncompatibleClassChangeError instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ApacheHttpClientTest {

    @Test
    public void failedHttpsRequestEndsInAnIOException() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
        try {
            client.execute(new HttpPost("https://localhost:" + port + "/v1/user"));
            fail("nothing listens on port " + port);
        } catch (IOException expected) {
            // ApiClient answers this with its network-error text
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}
