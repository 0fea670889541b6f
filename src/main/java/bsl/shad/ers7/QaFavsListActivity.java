/*
 * Lists the stored favourites and hands the same parsed list to the adapter as both its rows and
 * its favourites, so every row gets the liked icon. Tapping a like icon removes that entry, saves
 * the list back as JSON under "favs" and reloads it. Tapping a row opens the detail screen for
 * that entry.
 */
package bsl.shad.ers7;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import bsl.shad.ers7.databinding.QaFavsListActivityBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QaFavsListActivity extends AppCompatActivity implements QaClickInterface {

    private QaFavsListActivityBinding qaViews;
    private Gson qaGson = new Gson();
    private QaRVAdapter qaAdapter = new QaRVAdapter();
    private ArrayList<QaModItem> qaFavItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qaViews = QaFavsListActivityBinding.inflate(getLayoutInflater());
        setContentView(qaViews.getRoot());

        // Starts the catalog list on top of this screen; this activity is not finished.
        qaViews.qaNavMenuMods.setOnClickListener(v -> {
            startActivity(new Intent(this, QaModsListActivity.class));
        });

        qaViews.qaList.setLayoutManager(new LinearLayoutManager(this));
        qaViews.qaList.setHasFixedSize(true);
        qaViews.qaList.setAdapter(qaAdapter);
        qaAdapter.setQaClickInterface(this);

        qaLoadFavs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes saved on the detail screen, such as a favourite removed
        // there.
        qaLoadFavs();
    }

    private void qaLoadFavs() {

        Type type = new TypeToken<ArrayList<QaModItem>>() {
        }.getType();

        qaFavItems = qaGson.fromJson((String) SharedPreferencesHelper.get(QaApp.qaApp.getApplicationContext(), "favs", ""), type);
        // If the stored value parses to null, both setters keep the adapter's previous lists,
        // while qaFavItems itself stays null.
        qaAdapter.setQaItems(qaFavItems);
        qaAdapter.setQaFavItems(qaFavItems);
    }


    @Override
    public void qaLike(int position) {

        // position is the adapter position. It matches the index in qaFavItems because the
        // adapter's rows are this same list.
        qaFavItems.remove(position);

        SharedPreferencesHelper.put(QaApp.qaApp, "favs", qaGson.toJson(qaFavItems));
        qaLoadFavs();
    }

    @Override
    public void qaClick(int position) {
        Intent intent = new Intent(this, QaDetailActivity.class);
        intent.putExtra("qaDetail", qaFavItems.get(position));
        startActivity(intent);
    }

}
