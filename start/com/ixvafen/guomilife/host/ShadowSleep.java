package com.ixvafen.guomilife.host;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part under Robolectric: SystemClock.sleep on a background thread really sleeps (as on
 * a device), so the app's timer threads do not flood the main looper; on the main thread it
 * advances the clock.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowSleep extends org.robolectric.shadows.ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long ms) {
        // On the main thread the paused clock moves forward instead, so delayed messages come due
        // without waiting in real time.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(ms));
            return;
        }
        try {
            // An interrupt ends the sleep early and is swallowed, which leaves the thread's
            // interrupt flag cleared.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
        }
    }
}
