/*
 * Toggles the second list row's like twice, checking its icon and the stored titles after each
 * tap, then likes the first row and builds a new list screen. The new screen's icons show that
 * liked state is read per item from "favs", not held by the old activity.
 */
package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.favTitles;
import static bsl.shad.ers7.Screens.likeIcon;
import static bsl.shad.ers7.Screens.rows;
import static bsl.shad.ers7.Screens.tapLike;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 4: a like tap on a list row toggles that item under "favs" and its icon. */
@RunWith(RobolectricTestRunner.class)
public class ListLikeTest {

    @Test
    public void likeTapTogglesTheStoredFavouriteAndIcon() {
        QaModsListActivity list = Robolectric.buildActivity(QaModsListActivity.class).setup().get();
        tapLike(rows(list).get(1));
        assertEquals(R.drawable.ic_qa_like_a, likeIcon(rows(list).get(1)));
        assertEquals(Collections.singletonList("Blue Pack"), favTitles());

        // qaLike matches Blue Pack by title in qaFavList and removes it.
        tapLike(rows(list).get(1));
        assertEquals(R.drawable.ic_qa_like_d, likeIcon(rows(list).get(1)));
        assertEquals(Collections.emptyList(), favTitles());

        tapLike(rows(list).get(0));
        // This screen loads "favs" in onCreate, so only the first row should come up liked.
        QaModsListActivity again = Robolectric.buildActivity(QaModsListActivity.class).setup().get();
        assertEquals(R.drawable.ic_qa_like_a, likeIcon(rows(again).get(0)));
        assertEquals(R.drawable.ic_qa_like_d, likeIcon(rows(again).get(1)));
    }
}
