/*
 * Inflates qa_detail_activity without a parent and looks up its six child views by id once, in the
 * private constructor. Callers go through inflate, pass getRoot to setContentView, then use the
 * public fields for the image, title, text, like icon, back button and download button.
 */
package bsl.shad.ers7.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bsl.shad.ers7.R;

/**
 * View binding for qa_detail_activity, written by hand in place of the one the Android build makes.
 */
public final class QaDetailActivityBinding {

    private final LinearLayout rootView;
    public final Button qaDetailInfoBack;
    public final ImageView qaDetailInfoImg;
    public final TextView qaDetailInfoTitle;
    public final TextView qaDetailInfoText;
    public final ImageView qaDetailInfoLike;
    public final Button qaDetailDownloadButton;

    private QaDetailActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        qaDetailInfoBack = rootView.findViewById(R.id.qa_detail_info_back);
        qaDetailInfoImg = rootView.findViewById(R.id.qa_detail_info_img);
        qaDetailInfoTitle = rootView.findViewById(R.id.qa_detail_info_title);
        qaDetailInfoText = rootView.findViewById(R.id.qa_detail_info_text);
        qaDetailInfoLike = rootView.findViewById(R.id.qa_detail_info_like);
        qaDetailDownloadButton = rootView.findViewById(R.id.qa_detail_download_button);
    }

    public static QaDetailActivityBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. With no
        // parent, the root's XML layout parameters are not applied until it is attached.
        return new QaDetailActivityBinding((LinearLayout) inflater.inflate(R.layout.qa_detail_activity, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
