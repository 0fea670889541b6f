/*
 * Inflates qa_mods_list_activity without a parent and looks up its nav button and RecyclerView by
 * id once. Callers use inflate, then getRoot as the content view and the two public fields.
 */
package bsl.shad.ers7.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bsl.shad.ers7.R;

/**
 * View binding for qa_mods_list_activity, written by hand in place of the one the Android build
 * makes.
 */
public final class QaModsListActivityBinding {

    private final LinearLayout rootView;
    public final Button qaNavMenuFavs;
    public final RecyclerView qaList;

    private QaModsListActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        qaNavMenuFavs = rootView.findViewById(R.id.qa_nav_menu_favs);
        qaList = rootView.findViewById(R.id.qa_list);
    }

    public static QaModsListActivityBinding inflate(LayoutInflater inflater) {
        // A root that is not a LinearLayout makes this cast throw ClassCastException, and an id
        // missing from the layout leaves its field null.
        return new QaModsListActivityBinding((LinearLayout) inflater.inflate(R.layout.qa_mods_list_activity, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
