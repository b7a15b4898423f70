/*
 * Tests MoreApps' feed flow against a local HTTP server from MoreAppsFeedServer, reached through
 * the JVM's proxy settings so the request URLs stay as they are. The fetched lists live in the
 * static MoreApps.moreId and the fetch state in CC.testflag, so firstVisit resets both before
 * every test. open leaves the game for MoreApps as the launcher does, then sleeps and idles the
 * main looper until settled reports that the fetch and the logo downloads are over.
 */
package com.cr.speed.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    HttpServer feed;

    /** The feed stand-in serving the folder, with the proxy settings pointing MoreApps at it. */
    void serve(Path folder) throws Exception {
        // Port 0 lets the system choose a free port, read back from the server's address.
        feed = MoreAppsFeedServer.start(0, folder.toAbsolutePath());
        proxy(feed.getAddress().getPort());
    }

    /** Sends MoreApps' requests to the proxy on this port of this machine. */
    static void proxy(int port) {
        // These JVM properties send plain HTTP requests opened through java.net.URL, such as the
        // feed and logo downloads, to the given proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Before
    public void firstVisit() {
        // The flag set and no lists stand for a first visit with no fetch under way.
        CC.testflag = true;
        MoreApps.moreId = null;
    }

    @After
    public void stopFeed() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        if (feed != null) feed.stop(0);
    }

    /** Opens MoreApps as AndroidLauncher.moreapp() does, and waits for its feed and logos. */
    MoreApps open() throws InterruptedException {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        launcher.moreapp();
        // moreapp finishes the launcher and starts MoreApps; that started intent builds the
        // MoreApps activity below.
        assertTrue(launcher.isFinishing());
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // At most 100 rounds of 50 ms, about 5 s: the sleep lets background downloads run and idle
        // delivers their results on the main thread.
        for (int i = 0; i < 100 && !settled(moreApps); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return moreApps;
    }

    static boolean settled(MoreApps moreApps) {
        // a fetch is under way while the flag is cleared and the progress bar shows
        if (!CC.testflag && moreApps.googleProgress.getVisibility() == ProgressBar.VISIBLE) return false;
        GridView grid = moreApps.gridView;
        // Every cell shown must have its logo; a grid with no cells counts as settled.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i)).getDrawable() == null) return false;
        }
        return true;
    }

    @Test
    public void onlineFirstVisitShowsTheFeedWithLogosAndOpensTheStore() throws Exception {
        serve(Paths.get("stubs/moreapps-feed"));
        MoreApps moreApps = open();
        GridView grid = moreApps.gridView;
        // The stub feed lists three apps, and ids keep the feed's order.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("com.example.chess", grid.getAdapter().getItem(2));
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) assertNotNull(((ImageView) grid.getChildAt(i)).getDrawable());

        // Clicking position 1 opens the store page for the id at that position.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("market://details?id=com.example.puzzle", shadowOf(moreApps).getNextStartedActivity().getDataString());

        // a later visit shows the same lists without fetching them again
        Object lists = MoreApps.moreId;
        MoreApps later = open();
        assertEquals(3, later.gridView.getAdapter().getCount());
        assertTrue(settled(later));
        // The same list object shows the later visit reused the static lists instead of replacing
        // them with a new fetch.
        assertSame(lists, MoreApps.moreId);
    }

    @Test
    public void offlineFirstVisitFetchesNothing() throws Exception {
        serve(Paths.get("stubs/moreapps-feed"));
        // With no network MoreApps sets no adapter, keeps no lists and leaves the flag set.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MoreApps moreApps = open();
        assertNull(moreApps.gridView.getAdapter());
        assertNull(MoreApps.moreId);
        assertTrue(CC.testflag);
    }

    @Test
    public void missingOrBrokenFeedLeavesTheGridEmpty() throws Exception {
        // An empty folder gives the server no feed file to answer with.
        Path folder = Files.createTempDirectory("feed");
        serve(folder);
        assertNull(open().gridView.getAdapter());
        feed.stop(0);

        // Set again as in firstVisit before the second open.
        CC.testflag = true;
        Files.createDirectory(folder.resolve("SpecialMoreapps"));
        // A feed cut off in the middle of its JSON: the lists are created but stay empty.
        Files.write(folder.resolve("SpecialMoreapps/json.php"), "{\"frontlink\":[{\"link_path\"".getBytes(StandardCharsets.UTF_8));
        serve(folder);
        assertNull(open().gridView.getAdapter());
        assertEquals(0, MoreApps.moreId.size());
    }

    @Test
    public void offlineVisitWhileTheFirstFetchWaitsShowsAnEmptyGrid() throws Exception {
        // a proxy that takes the request and never answers
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // MoreApps' first request connects to this socket, which accepts no answer, so the fetch
        // waits.
        proxy(silent.getLocalPort());
        MoreApps later;
        try {
            // The first visit starts a fetch that hangs on the silent proxy, leaving moreId null.
            Robolectric.buildActivity(MoreApps.class).setup();
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            // The second visit, made offline while the first fetch waits, gets no adapter.
            later = Robolectric.buildActivity(MoreApps.class).setup().get();
        } finally {
            // Closing the socket makes the waiting fetch fail.
            silent.close();
        }
        assertNull(later.gridView.getAdapter());
        // the first fetch fails once the proxy has gone
        for (int i = 0; i < 100 && MoreApps.moreId == null; i++) Thread.sleep(50);
    }

    @Test
    public void noReopensTheGameYesClosesBackStays() throws Exception {
        serve(Paths.get("stubs/moreapps-feed"));
        MoreApps moreApps = open();
        // Back shows the exit choice instead of finishing.
        moreApps.onBackPressed();
        assertFalse(moreApps.isFinishing());
        // No starts AndroidLauncher again and finishes MoreApps.
        moreApps.iv_no.performClick();
        Intent game = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), game.getComponent().getClassName());
        assertTrue(moreApps.isFinishing());

        MoreApps again = open();
        // Yes finishes MoreApps without starting anything.
        again.iv_yes.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
