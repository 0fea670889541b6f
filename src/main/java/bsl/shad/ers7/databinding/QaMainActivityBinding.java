package bsl.shad.ers7.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import bsl.shad.ers7.R;

/**
 * View binding for qa_main_activity, written by hand in place of the one the Android build makes.
 */
public final class QaMainActivityBinding {

    private final LinearLayout rootView;
    public final TextView qaLoadingContainer;

    private QaMainActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        qaLoadingContainer = rootView.findViewById(R.id.qa_loading_container);
    }

    public static QaMainActivityBinding inflate(LayoutInflater inflater) {
        return new QaMainActivityBinding((LinearLayout) inflater.inflate(R.layout.qa_main_activity, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
