/*
 * Starts a StandInServer before each test and calls it over HTTP with OkHttp, parsing every reply
 * body as a JSON object with a code field and, on success, a data object. The activation tests
 * check through isActivated what the endpoint recorded. The time-sync test compares the reply's
 * time with the clock read before the call, and checks the area against the languageCode header.
 */
package com.lordefen.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server answers device activation and time sync from what the request carries. */
public class StandInServerTest {
    private final StandInServer server = new StandInServer();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * The address start() returns; the paths are appended to it directly.
     */
    private String base;

    @Before public void start() throws Exception {
        base = server.start();
    }

    @After public void stop() {
        server.stop();
    }

    private JsonObject call(Request.Builder b) throws Exception {
        // try-with-resources closes the response after its whole body is read; any reply, errors
        // included, must be a JSON object or parsing throws.
        try (Response r = client.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private Request.Builder activate(String deviceId, String body) {
        Request.Builder b = new Request.Builder().url(base + "rest/device/activeReport")
                .post(RequestBody.create(body, MediaType.get("application/json")));
        // A null deviceId leaves the header out, which is the case the server refuses.
        return deviceId == null ? b : b.header("deviceId", deviceId);
    }

    @Test public void activationIsKeptPerDevice() throws Exception {
        JsonObject first = call(activate("dev-1", ""));
        assertEquals(StandInServer.SUCCESS, first.get("code").getAsInt());
        assertTrue(first.getAsJsonObject("data").get("firstActivation").getAsBoolean());
        // The first report for dev-1 is a first activation, and a repeat report is not.
        assertFalse(call(activate("dev-1", "")).getAsJsonObject("data").get("firstActivation").getAsBoolean());
        assertTrue(server.isActivated("dev-1"));
        assertFalse(server.isActivated("dev-2"));
    }

    @Test public void activationRefusesWhatTheClientNeverSends() throws Exception {
        JsonObject noDevice = call(activate(null, ""));
        assertEquals(StandInServer.BAD_REQUEST, noDevice.get("code").getAsInt());
        assertTrue(noDevice.get("data") == null || noDevice.get("data").isJsonNull());
        // A body that is not JSON is refused even with a device id, and that refusal does not mark
        // dev-1 activated.
        assertEquals(StandInServer.BAD_REQUEST, call(activate("dev-1", "not json")).get("code").getAsInt());
        assertFalse(server.isActivated("dev-1"));
        // An unknown path still answers with a JSON body whose code is NOT_FOUND.
        assertEquals(StandInServer.NOT_FOUND, call(new Request.Builder().url(base + "rest/nowhere")).get("code").getAsInt());
    }

    @Test public void timeSyncAnswersWithServerTimeAndTheCallersArea() throws Exception {
        long before = System.currentTimeMillis();
        JsonObject cn = call(new Request.Builder().url(base + "rest/open/ip").header("languageCode", "zh-CN"));
        assertEquals(StandInServer.SUCCESS, cn.get("code").getAsInt());
        // The languageCode zh-CN gives the area cn, and en below gives an empty area.
        assertEquals("cn", cn.getAsJsonObject("data").get("area").getAsString());
        assertTrue(cn.get("time").getAsLong() >= before);
        JsonObject en = call(new Request.Builder().url(base + "rest/open/ip").header("languageCode", "en"));
        assertEquals("", en.getAsJsonObject("data").get("area").getAsString());
    }
}
