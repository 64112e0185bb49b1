/*
 * Uploads a small file written to the app's cache through UpLoadUtil.uploadImage and waits for
 * either of its two callbacks. It then checks that the returned URL points at the test server's
 * object route, that exactly one stored object name has the expected shape, and that fetching the
 * URL returns the same bytes that were written.
 */
package com.lordefen.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordefen.server.StandInServer;
import com.lordefen.server.UploadRoutes;
import com.lordefen.start.Server;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A picture upload puts the file's bytes into the storage and hands back a URL that serves them. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadUtilTest {

    @Test public void anUploadedPictureIsStoredAndServedAtItsUrl() throws Exception {
        StandInServer server = Server.get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // These exact bytes are written to avatar.jpg and later compared, byte for byte, with what
        // the returned URL serves.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0x80, (byte) 0xFF, (byte) 0xD9};
        Files.write(file.toPath(), bytes);

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> url = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // The callbacks are Kotlin function types, so the Java lambdas must return Unit.INSTANCE.
        // The success callback stores the URL and the failure callback stores the exception. Each
        // counts the latch down, so whichever arrives first ends the wait.
        UpLoadUtil.INSTANCE.uploadImage("u1", file.getAbsolutePath(), u -> {
            url.set(u);
            done.countDown();
            return Unit.INSTANCE;
        }, e -> {
            failure.set(e);
            done.countDown();
            return Unit.INSTANCE;
        });
        // If neither callback arrives within 20 seconds, await returns false and the test fails
        // here.
        assertTrue(done.await(20, TimeUnit.SECONDS));

        assertNull(failure.get());
        // The URL itself is the assertion message, so a failure shows what came back. It must
        // start with the server's base URL followed by "oss/object?".
        assertTrue(url.get(), url.get().startsWith(server.baseUrl() + "oss/object?"));
        // Exactly one stored object name may contain "/dinno/app/IMG_" and end in ".jpg". A second
        // matching upload, or none, fails the count.
        assertEquals(1, UploadRoutes.of(server).objectNames().stream()
                .filter(n -> n.contains("/dinno/app/IMG_") && n.endsWith(".jpg")).count());
        try (InputStream in = new URL(url.get()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
