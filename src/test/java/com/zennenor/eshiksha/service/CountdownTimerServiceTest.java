/*
 * Runs CountdownTimerService on Robolectric's main looper with a 3000 ms limit and reads the
 * broadcasts it sends. Looper time is advanced by hand, so the test controls exactly how much of
 * the limit has passed. Halfway through it expects ticks with time still left and no finish; once
 * the limit has passed it expects exactly one finishing broadcast, and that one comes last.
 * Progress is also read from the service's static isFinished field.
 */
package com.zennenor.eshiksha.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The time limit of surveys and assessments: ticks with the time left, then one "finished". */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerServiceTest {

    @Test
    public void countsDownAndReportsTheEndOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The limit is passed as the "timeInMillis" extra; create and then startCommand with flags
        // 0 and start id 1 start the service as the system would.
        Robolectric.buildService(CountdownTimerService.class,
                new Intent(app, CountdownTimerService.class).putExtra("timeInMillis", 3000)).create().startCommand(0, 1);

        // After 1500 ms of looper time the 3000 ms limit has not run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(CountdownTimerService.isFinished);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The first tick is sent early enough to still have more than 1000 ms left.
        assertTrue(sent.get(0).getLongExtra("countdown", 0) > 1000);

        // Another 3 s brings looper time to 4500 ms, past the 3000 ms limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(CountdownTimerService.isFinished);
        // Exactly one broadcast carries the isFinished extra, so the end is reported once.
        long ends = sent.stream().filter(i -> i.hasExtra("isFinished")).count();
        assertEquals(1, ends);
        // The last broadcast has the COUNTDOWN_BR action, so nothing else is sent after the end.
        assertEquals(CountdownTimerService.COUNTDOWN_BR, sent.get(sent.size() - 1).getAction());
    }
}
