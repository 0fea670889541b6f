package bsl.shad.ers7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the job tests do and read on the app: the clock, list rows, like icons and the stored "favs". */
final class Screens {

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The rows that a list screen shows once it has laid out. */
    static List<View> rows(Activity screen) {
        idle(50);
        RecyclerView list = screen.findViewById(R.id.qa_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int likeIcon(View row) {
        return icon(row, R.id.qa_mod_item_like);
    }

    static void tapLike(View row) {
        row.findViewById(R.id.qa_mod_item_like).performClick();
    }

    static QaDetailActivity detail(QaModItem item) {
        return Robolectric.buildActivity(QaDetailActivity.class, new Intent().putExtra("qaDetail", item)).setup().get();
    }

    /** Where the download job puts the item's file. */
    static File copyOf(QaModItem item) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Qa Mods/" + item.qaFile);
    }

    /** The feed's items as the app itself reads them. */
    static List<QaModItem> feed() {
        return new ArrayList<>(new Gson().fromJson(QaHelper.INSTANCE.getQaContent(), QaModData.class).qaList.values());
    }

    /** The titles stored under "favs", in their stored order. */
    static List<String> favTitles() {
        List<QaModItem> favs = new Gson().fromJson((String) SharedPreferencesHelper.get(QaApp.qaApp, "favs", ""),
                new TypeToken<List<QaModItem>>() {
                }.getType());
        List<String> titles = new ArrayList<>();
        if (favs != null) for (QaModItem item : favs) titles.add(item.qaTitle);
        return titles;
    }
}
