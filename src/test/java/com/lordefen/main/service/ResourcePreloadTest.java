/*
 * Tests that launching the app preloads the server's resource config through WorkManager jobs
 * under two ResourceManager tags, which fill ConfigManager and the sensitive-word filter. Each
 * test sets the server's resource fields, starts the app, and polls waitFor until the jobs have
 * finished and the filter holds the expected words. The second test then calls download directly,
 * counting the server's shield requests to tell a fresh fetch from a reuse of the kept copy.
 */
package com.lordefen.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.rennevia.ConfigManager;
import app.rennevia.SensitiveWordFilter;
import app.resource.ResourceManager;
import com.lordefen.server.ResourceRoutes;
import com.lordefen.start.Server;
import com.lordefen.start.Start;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start preloads the server's resource config: the workers fill ConfigManager and the sensitive-word filter. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePreloadTest {
    @Test public void theStartTakesTheServersConfigAndShieldWords() throws Exception {
        ResourceRoutes resources = ResourceRoutes.of(Server.get());
        // The shield version decides whether the word file is fetched again.
        resources.shieldVersion = "7";
        resources.shieldWords = List.of("scam", "fake coins");
        // Home config sets the default tab and the skin. The noble entry maps id 4 to a nickname
        // colour. All of these are read back from ConfigManager below.
        resources.homeConfig = Map.of("homeDefaultTab", 0, "homeSkin", 3);
        resources.nobleConfigs = List.of(Map.of("nobleId", 4, "nicknameColor", "#123456"));

        Start.fromLauncher();
        WorkManager works = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The filter must also match, since it may be filled only after the jobs report finished.
        waitFor(() -> finished(works, ResourceManager.WORK_URL_RES) && finished(works, ResourceManager.WORK_FILE_RES)
                && SensitiveWordFilter.containsSensitive("a scam"));

        assertEquals(WorkInfo.State.SUCCEEDED, works.getWorkInfosByTag(ResourceManager.WORK_URL_RES).get().get(0).getState());
        assertEquals(WorkInfo.State.SUCCEEDED, works.getWorkInfosByTag(ResourceManager.WORK_FILE_RES).get().get(0).getState());
        ConfigManager config = ConfigManager.getInstance();
        assertEquals("#123456", config.getNickColorById(4));
        assertEquals(0, config.getDefaultTab());
        assertEquals(3, config.getHomeSkin());
        // The two-word entry is replaced whole, and the surrounding text stays.
        assertEquals("buy *** here", SensitiveWordFilter.replaceSensitive("buy fake coins here", "***"));
        assertTrue(SensitiveWordFilter.containsSensitive("a scam"));
    }

    /** The shield file is fetched again only for a new version; the same version is read from the kept copy. */
    @Test public void theShieldFileIsDownloadedOnlyForANewVersion() throws Exception {
        ResourceRoutes resources = ResourceRoutes.of(Server.get());
        resources.shieldVersion = "20";
        resources.shieldWords = List.of("old word");
        Start.fromLauncher();
        WorkManager works = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> allFinished(works) && SensitiveWordFilter.containsSensitive("an old word"));
        // The request count after the first start, at version 20, is the baseline.
        int requests = resources.shieldRequests;

        resources.shieldVersion = "21";
        resources.shieldWords = List.of("new word");
        ResourceManager.Companion.getInstance().download(RuntimeEnvironment.getApplication());
        waitFor(() -> allFinished(works) && SensitiveWordFilter.containsSensitive("a new word"));
        // A new version makes download fetch the file again, and the old word is gone, so the list
        // is replaced rather than added to.
        assertTrue(resources.shieldRequests > requests);
        assertFalse(SensitiveWordFilter.containsSensitive("an old word"));
        requests = resources.shieldRequests;

        resources.shieldWords = List.of("unsent word");
        // The version stays 21 while the server's list changes and the filter is emptied. download
        // then makes no shield request and refills the filter from the kept copy.
        SensitiveWordFilter.loadWords(List.of());
        ResourceManager.Companion.getInstance().download(RuntimeEnvironment.getApplication());
        waitFor(() -> allFinished(works) && SensitiveWordFilter.containsSensitive("a new word"));
        assertEquals(requests, resources.shieldRequests);
        assertFalse(SensitiveWordFilter.containsSensitive("an unsent word"));
    }

    private static boolean allFinished(WorkManager works) {
        try {
            for (String tag : List.of(ResourceManager.WORK_URL_RES, ResourceManager.WORK_FILE_RES)) {
                for (WorkInfo info : works.getWorkInfosByTag(tag).get()) {
                    // Every job under either tag must be finished, not just the first. A tag with
                    // no jobs counts as done.
                    if (!info.getState().isFinished()) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            // Exceptions from the future's get are rethrown unchecked, so the method fits a
            // BooleanSupplier.
            throw new IllegalStateException(e);
        }
    }

    private static boolean finished(WorkManager works, String tag) {
        try {
            List<WorkInfo> infos = works.getWorkInfosByTag(tag).get();
            // Only the first job under the tag is checked. An empty list counts as not finished,
            // so the wait cannot pass before the job is enqueued.
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock going with real time, while the workers and the download run on their threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait allows twenty seconds and, unlike the login test's wait, fails with an
        // AssertionError on timeout.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("not done in time");
            }
            // Each pass advances the looper's clock by 50 ms, matching the 50 ms real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
