/*
 * Keeps the running Application in a static field so code that has no context of its own, such as
 * the list adapter, can reach one.
 */
package bsl.shad.ers7;

import android.app.Application;

public class QaApp extends Application {

    public static QaApp qaApp = null;

    @Override
    public void onCreate() {
        super.onCreate();

        qaApp = this;
    }
}
