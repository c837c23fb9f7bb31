package com.nornerio.marathizataka;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import feedstub.FeedServer;

import org.junit.rules.ExternalResource;

/** Starts the feed stand-in for a test and points the app at it; runs the main looper. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    static FeedServer startFeed() throws Exception {
        FeedServer server = new FeedServer(0);
        server.start();
        System.setProperty("mz.feed.url", server.baseUrl());
        return server;
    }

    /** Runs the feed stand-in around each test. */
    static final class Feed extends ExternalResource {
        FeedServer server;

        @Override
        protected void before() throws Exception {
            server = startFeed();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper, 10 ms of clock at a time, until the condition holds (or 10 s pass). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
