/*
 * Shows one catalog item received as the serializable extra "qaDetail", lets the user toggle it as
 * a favourite, and drives a two-stage download button. Favourites are kept as one JSON array under
 * the "favs" preference key: each toggle rewrites that array, and qaLoadFavs parses it again to
 * set the like icon. The download button first copies the item's file, either right away or from
 * onRequestPermissionsResult once storage permission is granted. After a two-second timer it
 * becomes an Install button that passes the copied file's path to another app through a view
 * intent.
 */
package bsl.shad.ers7;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bsl.shad.ers7.databinding.QaDetailActivityBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class QaDetailActivity extends AppCompatActivity {

    QaDetailActivityBinding qaViews;
    private QaModItem qaDetailItem = null;
    /**
     * Stays 0 until the post-download timer finishes, then becomes 1. In state 1 the download
     * button launches the import intent instead of copying.
     */
    int downloadStage = 0;
    /**
     * Each qaLoadFavs call replaces this with the list parsed from preferences, so it can be null;
     * the like handler and qaLoadFavs both check for that.
     */
    private ArrayList<QaModItem> qaFavItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            qaDetailItem = (QaModItem) getIntent().getExtras().getSerializable("qaDetail");
        } else {
            finish();
        }

        qaViews = QaDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(qaViews.getRoot());

        qaViews.qaDetailInfoBack.setOnClickListener(v -> finish());
        // Must come after the binding is set up, because qaLoadFavs sets the like icon on qaViews.
        qaLoadFavs();
        // Asks for storage access up front. A grant here does not start a copy, because
        // the download button has not been tapped yet.
        if (!qaChPerm()) {
            qaReqPerm();
        }
        qaViews.qaDetailInfoImg.setImageBitmap(QaHelper.INSTANCE.getQaBitmap(qaDetailItem.qaImage));
        qaViews.qaDetailInfoTitle.setText(qaDetailItem.qaTitle);
        qaViews.qaDetailInfoText.setText(qaDetailItem.qaDescription);
        qaViews.qaDetailInfoLike.setOnClickListener(v -> {

            // no favourites stored yet
            if (qaFavItems == null) {
                qaFavItems = new ArrayList<>();
            }

            QaModItem value = null;
            // Matches by title only, and the loop has no break, so with duplicate titles the last
            // match is the one removed.
            for (QaModItem favItem : qaFavItems) {
                if (favItem.qaTitle.equals(qaDetailItem.qaTitle)) {
                    value = favItem;
                }
            }

            if (value != null) {
                qaFavItems.remove(value);
            } else {
                qaFavItems.add(qaDetailItem);
            }

            // Saves the whole list as JSON and then rereads it, so the icon shows what was stored.
            // For example, an item not yet in the list is appended, saved, then found by
            // qaLoadFavs, which gives it the ic_qa_like_a icon.
            SharedPreferencesHelper.put(QaApp.qaApp, "favs", new Gson().toJson(qaFavItems));
            qaLoadFavs();
        });
        qaViews.qaDetailDownloadButton.setOnClickListener(v -> {

            if (downloadStage == 0) {
                qaViews.qaDetailDownloadButton.setText("Downloading");
                qaViews.qaDetailDownloadButton.setEnabled(false);
                // Without permission the copy is skipped here; onRequestPermissionsResult copies
                // once the button has been tapped (disabled while downloading, or downloadStage 1).
                if (qaChPerm()) {
                    QaHelper.INSTANCE.qaCopyFile(qaDetailItem.qaFile);
                } else {
                    qaReqPerm();
                }

                // onFinish fires about 2000 ms later. The 1050 ms interval allows at most one tick
                // in between, and that tick does nothing.
                new CountDownTimer(2000, 1050) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        qaViews.qaDetailDownloadButton.setEnabled(true);
                        qaViews.qaDetailDownloadButton.setText("Install");
                        downloadStage = 1;
                    }
                }.start();
            } else {
                try {
                    Intent importIntent = new Intent(Intent.ACTION_VIEW);
                    importIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    importIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String filePath = Uri.parse("content://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Qa Mods/" + qaDetailItem.qaFile).getPath();
                    // The path travels inside a custom-scheme URI. If no installed app handles
                    // that scheme, startActivity throws ActivityNotFoundException and the store
                    // listing URL below is opened instead.
                    importIntent.setData(Uri.parse("minecraft://?=import=" + filePath));
                    startActivity(importIntent);
                } catch (ActivityNotFoundException anfe) {
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
                    startActivity(launchIntent);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted to this app.
     */
    private boolean qaChPerm() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    private void qaReqPerm() {
        // 1249 is the request code that onRequestPermissionsResult matches; it ignores any other
        // code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1249);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1249:
                // An empty result array, which the platform can deliver when the request is
                // cancelled, falls into the denied branch and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (downloadStage == 1 || !qaViews.qaDetailDownloadButton.isEnabled()) {
                        QaHelper.INSTANCE.qaCopyFile(qaDetailItem.qaFile);
                    }

                } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    private void qaLoadFavs() {

        // Parses the stored JSON array into a new list on each call, replacing qaFavItems.
        qaFavItems = new Gson().fromJson((String)
                SharedPreferencesHelper.get(QaApp.qaApp.getApplicationContext(), "favs", ""), new TypeToken<ArrayList<QaModItem>>() {
                }.getType());

        QaModItem value = null;
        if (qaFavItems != null)
            for (QaModItem favItem : qaFavItems) {
                if (favItem.qaTitle.equals(qaDetailItem.qaTitle)) {
                    value = favItem;
                    break;
                }
            }

        qaViews.qaDetailInfoLike.setImageDrawable(value != null ?
                ContextCompat.getDrawable(this, R.drawable.ic_qa_like_a) :
                ContextCompat.getDrawable(this, R.drawable.ic_qa_like_d));
    }

}
