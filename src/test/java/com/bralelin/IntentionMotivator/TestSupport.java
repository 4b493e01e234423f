package com.bralelin.IntentionMotivator;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Shared by the tests: the stand-in server, media info for Robolectric's MediaPlayer, and a wait
 * that runs the main looper while the app's network threads answer.
 */
final class TestSupport {

    static StubServer server() {
        return StubServer.startDefault();
    }

    static void allowMedia() {
        // Every data source reports 15 000 ms and no preparation delay, so players prepare and
        // play without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
    }

    /** Runs the main looper in frame-sized steps, so animations move with the clock. */
    static void runFor(long ms) {
        // Rounds up to whole 10 ms steps: 25 ms runs three steps, and 0 runs none.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, because the condition waits on real threads that the
        // looper clock does not drive.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The sleep gives the network threads real time to answer between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
