/*
 * Advances the main looper clock second by second through the 3120 ms splash countdown, checking
 * the dot text after each tick, then past the end to see the splash finish and start the list. The
 * second test destroys the splash early; onDestroy cancels the timer, so once the countdown would
 * have ended, no activity has been started.
 */
package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.idle;
import static bsl.shad.ers7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the loading text gains a dot a second, then the list replaces the splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void loadingTextGainsDotsThenTheListOpens() {
        QaMainActivity splash = Robolectric.buildActivity(QaMainActivity.class).setup().get();
        String[] dots = {"Loading.", "Loading..", "Loading..."};
        // Ticks at about 1000, 2000 and 3000 ms elapsed give step 2, 1 and 0 in onTick, hence one,
        // two, then three dots.
        for (String expected : dots) {
            idle(1000);
            assertEquals(expected, text(splash.getWindow().getDecorView(), R.id.qa_loading_container));
        }
        assertFalse(splash.isFinishing());
        // 3000 + 120 ms reaches the 3120 ms end, so onFinish starts the list and finishes the
        // splash.
        idle(120);
        assertTrue(splash.isFinishing());
        assertEquals(QaModsListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashBeforeTheEndOpensNoList() {
        ActivityController<QaMainActivity> splash = Robolectric.buildActivity(QaMainActivity.class).setup();
        splash.pause().stop().destroy();
        // 3200 ms is past the 3120 ms end, so a countdown left running would have fired by now.
        idle(3200);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
