/*
 * Inflates qa_favs_list_activity without a parent and looks up its nav button and RecyclerView by
 * id once. Callers use inflate, then getRoot as the content view and the two public fields.
 */
package bsl.shad.ers7.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bsl.shad.ers7.R;

/**
 * View binding for qa_favs_list_activity, written by hand in place of the one the Android build
 * makes.
 */
public final class QaFavsListActivityBinding {

    private final LinearLayout rootView;
    public final Button qaNavMenuMods;
    public final RecyclerView qaList;

    private QaFavsListActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        qaNavMenuMods = rootView.findViewById(R.id.qa_nav_menu_mods);
        qaList = rootView.findViewById(R.id.qa_list);
    }

    public static QaFavsListActivityBinding inflate(LayoutInflater inflater) {
        // A root that is not a LinearLayout makes this cast throw ClassCastException, and an id
        // missing from the layout leaves its field null.
        return new QaFavsListActivityBinding((LinearLayout) inflater.inflate(R.layout.qa_favs_list_activity, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
