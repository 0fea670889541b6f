/*
 * Builds the detail screen for the first feed item through Robolectric, checks its title, text,
 * image and unliked icon, then taps like and checks both the icon and the titles stored under
 * "favs". A second detail for the same item is then built: QaDetailActivity reads "favs" in
 * onCreate, so its liked icon shows that the state was saved, not kept in the first activity. The
 * test then unlikes the item and taps back.
 */
package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.detail;
import static bsl.shad.ers7.Screens.favTitles;
import static bsl.shad.ers7.Screens.feed;
import static bsl.shad.ers7.Screens.icon;
import static bsl.shad.ers7.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Job 6: the detail shows the item, toggles its favourite and closes with the back control. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void detailShowsTheItemTogglesItsFavouriteAndGoesBack() {
        QaModItem item = feed().get(0);
        View screen = detail(item).qaViews.getRoot();
        assertEquals("Red Pack", text(screen, R.id.qa_detail_info_title));
        assertEquals("A red block pack.", text(screen, R.id.qa_detail_info_text));
        assertNotNull(((ImageView) screen.findViewById(R.id.qa_detail_info_img)).getDrawable());
        // The unliked icon here relies on nothing being stored under "favs" when the test starts.
        assertEquals(R.drawable.ic_qa_like_d, icon(screen, R.id.qa_detail_info_like));
        // The like handler finds no stored match and appends the item, writes "favs", then rereads
        // it, so the icon checked next comes from the saved list.
        screen.findViewById(R.id.qa_detail_info_like).performClick();
        assertEquals(R.drawable.ic_qa_like_a, icon(screen, R.id.qa_detail_info_like));
        assertEquals(Collections.singletonList("Red Pack"), favTitles());

        // A new activity has no memory of the first one; its liked icon can only come from the
        // stored "favs".
        QaDetailActivity again = detail(item);
        screen = again.qaViews.getRoot();
        assertEquals(R.drawable.ic_qa_like_a, icon(screen, R.id.qa_detail_info_like));
        // This tap finds the stored entry by title and removes it, leaving an empty saved list,
        // which favTitles reads as no titles.
        screen.findViewById(R.id.qa_detail_info_like).performClick();
        assertEquals(R.drawable.ic_qa_like_d, icon(screen, R.id.qa_detail_info_like));
        assertEquals(Collections.emptyList(), favTitles());

        // The back control's listener calls finish(), which isFinishing then reports.
        screen.findViewById(R.id.qa_detail_info_back).performClick();
        assertTrue(again.isFinishing());
    }
}
