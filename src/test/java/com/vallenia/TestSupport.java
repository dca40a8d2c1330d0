package com.vallenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallenia.stub.ApiStandIn;

import java.util.function.BooleanSupplier;

/** What the tests share: one API stand-in per test JVM, and a wait that keeps the main looper running. */
public final class TestSupport {
    /**
     * One instance per JVM, shared by every test class. It is never shut down here.
     */
    private static ApiStandIn api;

    private TestSupport() {
    }

    /** The stand-in, started on first use, before the app builds its HTTP clients. */
    public static synchronized ApiStandIn api() throws Exception {
        // synchronized with the null check, so the server starts only once even if two callers
        // race.
        if (api == null) {
            api = new ApiStandIn();
            api.start();
        }
        return api;
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles first so that main-thread callbacks posted by responses have run before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Lets background request threads make progress between checks.
            Thread.sleep(10);
        }
    }
}
