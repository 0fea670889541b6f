/*
 * Follows the stored favourites across the list, favourites and detail screens. With nothing
 * stored, the favourites screen shows no rows. Liking every list row stores both items, and the
 * favourites screen opened from the list shows each with the liked icon, because it hands the same
 * list to setQaItems and setQaFavItems. A like tap there removes that row. Finally the detail
 * screen likes an item while favourites is stopped, and onResume must reload it.
 */
package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.detail;
import static bsl.shad.ers7.Screens.favTitles;
import static bsl.shad.ers7.Screens.feed;
import static bsl.shad.ers7.Screens.likeIcon;
import static bsl.shad.ers7.Screens.rows;
import static bsl.shad.ers7.Screens.tapLike;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** Job 9: the favourites screen lists the stored favourites, removes on a like tap and follows the detail's changes. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Test
    public void favouritesShowTheStoredItemsAndUnlikeRemovesThem() {
        // Nothing stored yet: the screen is empty.
        assertEquals(0, rows(Robolectric.buildActivity(QaFavsListActivity.class).setup().get()).size());

        QaModsListActivity list = Robolectric.buildActivity(QaModsListActivity.class).setup().get();
        // Each tap finds no stored title match and appends, so the stored order follows row order:
        // Red Pack, then Blue Pack.
        for (View row : rows(list)) tapLike(row);
        list.findViewById(R.id.qa_nav_menu_favs).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(QaFavsListActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the list started, as a real launch would be.
        ActivityController<QaFavsListActivity> favs = Robolectric.buildActivity(QaFavsListActivity.class, opened).setup();
        assertEquals(2, rows(favs.get()).size());
        for (View row : rows(favs.get())) assertEquals(R.drawable.ic_qa_like_a, likeIcon(row));
        // qaLike removes index 0, which is Red Pack, then saves and reloads, leaving one row.
        tapLike(rows(favs.get()).get(0));
        assertEquals(1, rows(favs.get()).size());
        assertEquals(Collections.singletonList("Blue Pack"), favTitles());

        favs.pause().stop();
        // The detail finds no stored Red Pack, so it appends it after Blue Pack.
        detail(feed().get(0)).findViewById(R.id.qa_detail_info_like).performClick();
        // Returning runs onResume, which rereads "favs" and resets the adapter lists, bringing the
        // row count back to two.
        favs.restart().start().resume();
        assertEquals(Arrays.asList("Blue Pack", "Red Pack"), favTitles());
        assertEquals(2, rows(favs.get()).size());

        favs.get().findViewById(R.id.qa_nav_menu_mods).performClick();
        assertEquals(QaModsListActivity.class.getName(), shadowOf(favs.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
