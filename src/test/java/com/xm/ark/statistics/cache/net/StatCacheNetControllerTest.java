/*
 * Tests StatCacheNetController against a local StatsServer. sendData caches events and flush posts
 * them as one report, whose "list" array holds one entry per event. An entry leaves the cache only
 * after the server answers with the success code. Requests go out on Volley's threads and answers
 * are delivered on the main looper, which Robolectric only runs when idled. So the test polls the
 * server and idles the looper itself.
 */
package com.xm.ark.statistics.cache.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class StatCacheNetControllerTest {

    private StatsServer server;
    private StatCacheNetController controller;

    @Before
    public void start() throws Exception {
        server = new StatsServer(NetRequest.SUCCESS_CODE);
        // The host is read from this property, so it must be set before the controller is built.
        System.setProperty(BaseNetController.HOST_XMSENSORS_SETTING, server.url());
        controller = new StatCacheNetController(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void flushReportsTheCacheOnceAndDropsWhatWasDelivered() throws Exception {
        controller.sendData("open", new JSONObject().put("page", "home"));
        controller.sendData("click", new JSONObject().put("button", "drink"));
        controller.flush();
        JSONArray first = awaitReport(1);
        assertEquals(2, first.length());
        // Entries keep the order they were sent in. Each has the funName and a data object holding
        // the JSON that was passed to sendData.
        assertEquals("home", first.getJSONObject(0).getJSONObject("data").getString("page"));
        assertEquals("click", first.getJSONObject(1).getString("funName"));

        controller.sendData("close", new JSONObject());
        controller.flush();
        JSONArray second = awaitReport(2);
        // The second report holds only "close". So both entries delivered the first time were
        // removed once the success answer came back.
        assertEquals(1, second.length());
        assertEquals("close", second.getJSONObject(0).getString("funName"));
    }

    @Test
    public void entriesStayAfterAFailedReport() throws Exception {
        // Any other code counts as a failure, so the entry stays cached and the next flush sends
        // it again.
        server.setAnswerCode(NetRequest.SUCCESS_CODE + 1);
        controller.sendData("open", new JSONObject());
        controller.flush();
        awaitReport(1);

        server.setAnswerCode(NetRequest.SUCCESS_CODE);
        controller.flush();
        assertEquals(1, awaitReport(2).length());
        controller.flush();
        // The cache is empty now, so this flush must send nothing. After 500 ms the server still
        // has only the two earlier reports.
        idleMainLooper(500);
        assertEquals(2, server.received().size());
    }

    /** Waits for report number n, then lets Volley deliver its answer, and gives the reported entries. */
    private JSONArray awaitReport(int n) throws Exception {
        // Polls for up to 500 × 10 ms, about five seconds.
        for (int i = 0; i < 500 && server.received().size() < n; i++) {
            Thread.sleep(10);
        }
        assertTrue(server.received().size() >= n);
        // The answer must be delivered before the next flush. Otherwise the delivered entries
        // would still be cached and be sent again.
        idleMainLooper(500);
        return new JSONObject(server.received().get(n - 1)).getJSONArray("list");
    }

    private static void idleMainLooper(long millis) throws InterruptedException {
        // Idles again and again over the whole window, because the answer comes back from another
        // thread at an unknown moment.
        for (long end = System.nanoTime() + millis * 1_000_000; System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
