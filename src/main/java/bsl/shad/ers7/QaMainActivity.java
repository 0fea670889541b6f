/*
 * Splash screen that shows a loading text with changing dots for about three seconds, then opens
 * the catalog list and finishes itself so that Back does not return here.
 */
package bsl.shad.ers7;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import bsl.shad.ers7.databinding.QaMainActivityBinding;

public class QaMainActivity extends AppCompatActivity {

    private QaMainActivityBinding qaViews;
    private CountDownTimer qaTimer = null;
    /**
     * Total countdown length in milliseconds; onTick runs about once per second within it.
     */
    private static final long START_MILLI_SECONDS = 3120L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set up view binding
        qaViews = QaMainActivityBinding.inflate(getLayoutInflater());
        setContentView(qaViews.getRoot());

        qaTimer = new CountDownTimer(START_MILLI_SECONDS, 1000) {
            @Override
            public void onTick(long millis) {
                // step is 3000 divided by the milliseconds elapsed. With about 1000 ms elapsed it
                // is 3, which matches no case and leaves the text unchanged; with about 2000 ms
                // elapsed it is 1, which shows two dots.
                long step = 3000 / (START_MILLI_SECONDS - millis);
                Log.d("Test", String.valueOf(step));
                switch ((int) step) {
                    case 0:
                        qaViews.qaLoadingContainer.setText("Loading...");
                        break;
                    case 1:
                        qaViews.qaLoadingContainer.setText("Loading..");
                        break;
                    case 2:
                        qaViews.qaLoadingContainer.setText("Loading.");
                        break;
                }
            }

            @Override
            public void onFinish() {
                // finish takes the splash off the back stack once the list has been started.
                startActivity(new Intent(QaMainActivity.this, QaModsListActivity.class));
                finish();
            }
        };

        startTimer();
    }

    private void startTimer() {
        qaTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early stops the countdown, so the list does not open afterwards.
        qaTimer.cancel();
        super.onDestroy();
    }
}
