/*
 * Checks the Install stage of the detail button. With permission granted, one tap copies and
 * starts the 2000 ms timer; after idling, downloadStage is 1, so the next tap starts an
 * ACTION_VIEW import link ending in the copied file's path. Activity checking is then turned on
 * and only a browser handling https is registered, so starting the import link throws
 * ActivityNotFoundException and the catch opens the store page instead.
 */
package bsl.shad.ers7;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static bsl.shad.ers7.Screens.copyOf;
import static bsl.shad.ers7.Screens.detail;
import static bsl.shad.ers7.Screens.feed;
import static bsl.shad.ers7.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: Install hands the copied file to the game through its import link, or else opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    @Test
    public void installStartsTheImportLinkOrElseTheStorePage() {
        shadowOf(QaApp.qaApp).grantPermissions(WRITE_EXTERNAL_STORAGE);
        QaModItem item = feed().get(0);
        QaDetailActivity detail = detail(item);
        View button = detail.findViewById(R.id.qa_detail_download_button);
        button.performClick();
        idle(2000);
        button.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The link's path comes from parsing the Downloads path behind an empty content authority,
        // so getPath gives the same absolute path that copyOf builds.
        assertTrue(started.getDataString().endsWith("=import=" + copyOf(item).getPath()));

        // No app takes the import link; a browser takes the store page.
        shadowOf(QaApp.qaApp).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Page");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(QaApp.qaApp.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(QaApp.qaApp.getPackageManager()).addIntentFilterForActivity(browser, web);
        // downloadStage is still 1, so this tap takes the Install branch again.
        button.performClick();
        started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
