/*
 * Shows the full catalog, parsed from the JSON text that QaHelper returns, and marks which entries
 * are favourites. Favourites are read from the "favs" preference as JSON. qaFavList is a non-null
 * copy of them: a like tap toggles an entry in it by title, then the whole list is written back
 * and reloaded. Both lists are reloaded on every resume, so changes made on other screens show up
 * here.
 */
package bsl.shad.ers7;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import bsl.shad.ers7.databinding.QaModsListActivityBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QaModsListActivity extends AppCompatActivity implements QaClickInterface {

    private QaModsListActivityBinding qaViews;
    private Gson qaGson = new Gson();
    private QaRVAdapter qaAdapter = new QaRVAdapter();
    /**
     * Rebuilt from the catalog on each qaLoadMods call. Its order is the order of the adapter
     * rows, so row positions index into it.
     */
    private List<QaModItem> qaModItems = new ArrayList<>();
    private List<QaModItem> qaFavItems = new ArrayList<>();
    /**
     * Working copy used for toggling. It is cleared and refilled from qaFavItems on every load and
     * stays empty when nothing parses.
     */
    private ArrayList<QaModItem> qaFavList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qaViews = QaModsListActivityBinding.inflate(getLayoutInflater());
        setContentView(qaViews.getRoot());

        qaViews.qaNavMenuFavs.setOnClickListener(v -> {
            startActivity(new Intent(this, QaFavsListActivity.class));
        });

        qaViews.qaList.setLayoutManager(new LinearLayoutManager(this));
        qaViews.qaList.setHasFixedSize(true);
        qaViews.qaList.setAdapter(qaAdapter);
        qaAdapter.setQaClickInterface(this);

        qaLoadMods();
        qaLoadFavs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        qaLoadMods();
        qaLoadFavs();
    }

    private void qaLoadMods() {

        QaModData qaModData = qaGson.fromJson(QaHelper.INSTANCE.getQaContent(), QaModData.class);
        // The catalog map's values become the row list; its keys are dropped.
        qaModItems = new ArrayList<>(qaModData.qaList.values());
        qaAdapter.setQaItems(qaModItems);
    }


    private void qaLoadFavs() {

        Type type = new TypeToken<List<QaModItem>>() {
        }.getType();

        qaFavItems = qaGson.fromJson((String) SharedPreferencesHelper.get(QaApp.qaApp.getApplicationContext(), "favs", ""), type);

        qaFavList.clear();

        if (qaFavItems != null)
            qaFavList.addAll(qaFavItems);
        // Passes the parsed list, not qaFavList. A null parse leaves the adapter's earlier
        // favourites in place.
        qaAdapter.setQaFavItems(qaFavItems);
    }


    @Override
    public void qaLike(int position) {

        QaModItem value = null;
        for (QaModItem favItem : qaFavList) {
            // Compares the tapped catalog item with the stored favourites by title only.
            if (qaModItems.get(position).qaTitle.equals(favItem.qaTitle)) {
                value = favItem;
                break;
            }
        }

        if (value != null) {
            qaFavList.remove(value);
        } else {
            qaFavList.add(qaModItems.get(position));
        }

        SharedPreferencesHelper.put(QaApp.qaApp, "favs", qaGson.toJson(qaFavList));
        qaLoadFavs();
    }

    @Override
    public void qaClick(int position) {
        Intent intent = new Intent(this, QaDetailActivity.class);
        intent.putExtra("qaDetail", qaModItems.get(position));
        startActivity(intent);
    }

}
