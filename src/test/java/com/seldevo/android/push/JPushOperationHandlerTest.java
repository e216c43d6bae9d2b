/*
 * Checks how JPushOperationHandler sends alias requests and retries them under Robolectric, by
 * reading the broadcasts the application has sent and moving the main looper's clock forward. A
 * result built with the request's sequence is fed back through
 * MyJPushMessageReceiver.onAliasOperatorResult. With code 6002, a second request for the same
 * alias, carrying code 0, is expected after sixty seconds. A request refused with code 6022 after
 * stopPush brings no further request within two minutes.
 */
package com.seldevo.android.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/** Alias results reach JPushOperationHandler through MyJPushMessageReceiver; only a timeout or busy result is tried again. */
@RunWith(RobolectricTestRunner.class)
public class JPushOperationHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the broadcasts with the JPush receive-message action, in the order they were
     * sent, so index 0 is the first request and index 1 the first resend.
     */
    private List<Intent> aliasRequests() {
        List<Intent> out = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
                out.add(intent);
            }
        }
        return out;
    }

    @Test
    public void timedOutAliasIsSetAgainAMinuteLater() {
        JPushOperationHandler.getInstance().setAlias(app, "42");
        // Takes the sequence from the sent request so the result built on the next line carries
        // the same number; -1 would come back only if the extra were missing.
        int sequence = aliasRequests().get(0).getIntExtra("sequence", -1);
        new MyJPushMessageReceiver().onAliasOperatorResult(app, new JPushMessage(sequence, "42", 6002));
        // idle() runs only the tasks due now, so a single request at this point shows that the
        // resend is delayed rather than sent at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, aliasRequests().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        List<Intent> requests = aliasRequests();
        assertEquals(2, requests.size());
        assertEquals("42", requests.get(1).getStringExtra("alias"));
        assertEquals(0, requests.get(1).getIntExtra("code", -1));
    }

    @Test
    public void aliasRefusedWhilePushIsStoppedIsNotRetried() {
        JPushInterface.stopPush(app);
        JPushOperationHandler.getInstance().setAlias(app, "42");
        assertEquals(6022, aliasRequests().get(0).getIntExtra("code", -1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(1, aliasRequests().size());
    }
}
