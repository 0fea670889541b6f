package bsl.shad.ers7;

import static bsl.shad.ers7.Screens.favTitles;
import static bsl.shad.ers7.Screens.icon;
import static bsl.shad.ers7.Screens.rows;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Job 4: a like tap on a list row toggles that item under "favs" and its icon. */
@RunWith(RobolectricTestRunner.class)
public class ListLikeTest {

    @Test
    public void likeTapTogglesTheStoredFavouriteAndIcon() {
        giant list = Robolectric.buildActivity(giant.class).setup().get();
        List<View> rows = rows(list.findViewById(R.id.qa_list));

        rows.get(1).findViewById(R.id.qa_mod_item_like).performClick();
        rows = rows(list.findViewById(R.id.qa_list));
        assertEquals(R.drawable.ic_qa_like_a, icon(rows.get(1), R.id.qa_mod_item_like));
        assertEquals(Collections.singletonList("Blue Pack"), favTitles());

        rows.get(1).findViewById(R.id.qa_mod_item_like).performClick();
        rows = rows(list.findViewById(R.id.qa_list));
        assertEquals(R.drawable.ic_qa_like_d, icon(rows.get(1), R.id.qa_mod_item_like));
        assertEquals(Collections.emptyList(), favTitles());

        rows.get(0).findViewById(R.id.qa_mod_item_like).performClick();
        giant again = Robolectric.buildActivity(giant.class).setup().get();
        rows = rows(again.findViewById(R.id.qa_list));
        assertEquals(R.drawable.ic_qa_like_a, icon(rows.get(0), R.id.qa_mod_item_like));
        assertEquals(R.drawable.ic_qa_like_d, icon(rows.get(1), R.id.qa_mod_item_like));
    }
}
