/*
 * Checks that a row tap on either list screen starts QaDetailActivity with that row's item in the
 * "qaDetail" extra. The favourites list is stored in reverse feed order, so position 1 must give
 * Red Pack, showing that the favourites screen indexes its stored list rather than the feed.
 */
package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.feed;
import static bsl.shad.ers7.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 5: a row tap on the list or the favourites screen opens the detail with that row's item. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemTest {

    @Test
    public void rowTapOpensTheDetailWithThatItem() {
        QaModsListActivity list = Robolectric.buildActivity(QaModsListActivity.class).setup().get();
        rows(list).get(1).performClick();
        assertOpensDetail(list, "Blue Pack");

        // Written before the favourites screen is built, because onCreate reads "favs".
        SharedPreferencesHelper.put(QaApp.qaApp, "favs", new Gson().toJson(Arrays.asList(feed().get(1), feed().get(0))));
        QaFavsListActivity favs = Robolectric.buildActivity(QaFavsListActivity.class).setup().get();
        rows(favs).get(1).performClick();
        assertOpensDetail(favs, "Red Pack");
    }

    /**
     * Reads the serialized extra back and compares its title, since the item is passed whole.
     */
    private static void assertOpensDetail(Activity screen, String title) {
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(QaDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(title, ((QaModItem) opened.getSerializableExtra("qaDetail")).qaTitle);
    }
}
