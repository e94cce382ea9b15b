package com.talnevel.pricing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/** Starts MainActivity as the launcher does and drives it as a person would. */
final class Screens {

    private Screens() {}

    /** A loopback URL where nothing listens, so the pricing refresh fails at once. */
    static String offlineEndpoint() throws IOException {
        // Binding port 0 takes a free port. Closing the socket leaves that port unbound, so a
        // connect is refused at once.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/api/getProducts";
        }
    }

    /** Opens the main screen with the pricing API offline, once its refresh has failed. */
    static MainActivity launchOffline() throws IOException {
        return launch(offlineEndpoint(), "Pricing refresh failed (offline?)");
    }

    /** Opens the main screen against {@code endpoint} and waits for the refresh's status. */
    static MainActivity launch(String endpoint, String status) {
        System.setProperty("pricing.endpoint", endpoint);
        // setup() runs create, start and resume, which starts the refresh.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The refresh finishes off the main thread, and its toast is the sign it is done.
        awaitToast(status);
        return activity;
    }

    /** Runs the main looper until the latest toast says {@code text}. */
    static void awaitToast(String text) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Toasts are posted to the main looper, so the looper must run before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (text.equals(ShadowToast.getTextOfLatestToast())) return;
            if (System.currentTimeMillis() > end) fail("no toast \"" + text + "\", latest: " + ShadowToast.getTextOfLatestToast());
            // A short sleep lets the background refresh make progress between checks.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /**
     * Chooses the item at {@code position} in a spinner and lets its listener run once, as on a
     * device (Robolectric's setSelection(int) calls the listener a second time).
     */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The labels a spinner lists, in order. */
    static String labels(Spinner spinner) {
        StringBuilder sb = new StringBuilder();
        // Position 0 is included, so the placeholder label shows.
        for (int i = 0; i < spinner.getCount(); i++) sb.append(i == 0 ? "" : "|").append(spinner.getItemAtPosition(i));
        return sb.toString();
    }
}
