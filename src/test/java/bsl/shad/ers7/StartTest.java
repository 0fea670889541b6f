/*
 * Drives a cold start under Robolectric, where each step builds the next: the application's launch
 * intent builds the splash activity, and the intent the splash starts builds the list activity.
 * The list's rendered rows are then compared with a two-entry expected feed.
 */
package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.idle;
import static bsl.shad.ers7.Screens.likeIcon;
import static bsl.shad.ers7.Screens.rows;
import static bsl.shad.ers7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 1 and 3, and the README's start command: the app starts as its host starts it and lists the feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchRunsTheSplashIntoTheFeedList() {
        Application app = RuntimeEnvironment.getApplication();
        // QaApp.qaApp must already point at the application instance the runner created.
        assertSame(app, QaApp.qaApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // If no launcher activity is declared, launch is null and this line throws instead of
        // failing an assertion.
        assertEquals(QaMainActivity.class.getName(), launch.getComponent().getClassName());

        QaMainActivity splash = Robolectric.buildActivity(QaMainActivity.class, launch).setup().get();
        // The splash is checked only after idle(3120), so a splash that waits longer fails both
        // checks below.
        idle(3120);
        assertTrue(splash.isFinishing());
        // This returns null if the splash started nothing, making the next line throw.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(QaModsListActivity.class.getName(), opened.getComponent().getClassName());

        List<View> rows = rows(Robolectric.buildActivity(QaModsListActivity.class, opened).setup().get());
        String[][] feed = {{"Red Pack", "A red block pack."}, {"Blue Pack", "A blue block pack."}};
        // Rows must appear in exactly this order and count.
        assertEquals(feed.length, rows.size());
        for (int i = 0; i < feed.length; i++) {
            assertEquals(feed[i][0], text(rows.get(i), R.id.qa_mod_item_title));
            assertEquals(feed[i][1], text(rows.get(i), R.id.qa_mod_item_text));
            assertNotNull(((ImageView) rows.get(i).findViewById(R.id.qa_mod_item_img)).getDrawable());
            assertEquals(R.drawable.ic_qa_like_d, likeIcon(rows.get(i)));
        }
    }
}
