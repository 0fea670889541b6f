/*
 * RecyclerView adapter that binds catalog entries to rows of qa_mod_item_layout and reports taps
 * to a QaClickInterface. Callers replace the row list and the favourites list through two setters,
 * and each setter calls notifyDataSetChanged. A row's like icon depends on whether its title
 * matches any favourite. Both tap handlers pass the row's bound position back to the listener.
 */
package bsl.shad.ers7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the qaItems rows; qaFavItems only decides which like icon each row gets.
 */
public class QaRVAdapter extends RecyclerView.Adapter<QaRVAdapter.QAVH> {

    /**
     * Holds the caller's list object itself, so later edits the caller makes to that list appear
     * after the next notify.
     */
    private List<QaModItem> qaItems = new ArrayList<>();
    private List<QaModItem> qaFavItems = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because both row listeners call it directly.
     */
    private QaClickInterface qaClickInterface = null;

    public void setQaItems(List<QaModItem> qaModItems) {

        // A null list is ignored and the previous rows are kept; notifyDataSetChanged still runs.
        if (qaModItems != null)
            qaItems = qaModItems;

        notifyDataSetChanged();
    }

    /**
     * Same null rule as setQaItems. Rebinding every row refreshes the positions captured by the
     * click lambdas.
     */
    public void setQaFavItems(List<QaModItem> qaFavModItems) {

        if (qaFavModItems != null)
            qaFavItems = qaFavModItems;

        notifyDataSetChanged();
    }

    public void setQaClickInterface(QaClickInterface qaClickInterface) {
        this.qaClickInterface = qaClickInterface;
    }


    @Override
    public QAVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.qa_mod_item_layout, parent, false);
        return new QAVH(v);
    }

    @Override
    public void onBindViewHolder(QAVH holder, int position) {

        holder.qaTitle.setText(qaItems.get(position).qaTitle);
        holder.qaDesc.setText(qaItems.get(position).qaDescription);

        boolean result = false;
        // A row counts as liked when any item in qaFavItems has an equal title. Other fields are not
        // compared.
        for (QaModItem item : qaFavItems) {
            if (item.qaTitle.equals(qaItems.get(position).qaTitle)) {
                result = true;
                break;
            }
        }

        holder.qaLike.setImageDrawable(result ?
                ContextCompat.getDrawable(QaApp.qaApp.getApplicationContext(), R.drawable.ic_qa_like_a) :
                ContextCompat.getDrawable(QaApp.qaApp.getApplicationContext(), R.drawable.ic_qa_like_d));

        // QaHelper builds the bitmap from the item's qaImage value on every bind.
        holder.qaImg.setImageBitmap(QaHelper.INSTANCE.getQaBitmap(qaItems.get(position).qaImage));

        // These listeners replace any that an earlier bind set on this recycled holder.
        holder.qaLike.setOnClickListener(view -> qaClickInterface.qaLike(position));

        holder.itemView.setOnClickListener(view -> qaClickInterface.qaClick(position));
    }

    @Override
    public int getItemCount() {
        return qaItems.size();
    }

    static class QAVH extends RecyclerView.ViewHolder {

        private final AppCompatTextView qaTitle;
        private final AppCompatTextView qaDesc;
        private final AppCompatImageView qaImg;
        private final AppCompatImageView qaLike;

        /**
         * Looks up the four views once per holder so that later binds reuse them.
         */
        public QAVH(View itemView) {
            super(itemView);

            qaTitle = itemView.findViewById(R.id.qa_mod_item_title);
            qaDesc = itemView.findViewById(R.id.qa_mod_item_text);
            qaImg = itemView.findViewById(R.id.qa_mod_item_img);
            qaLike = itemView.findViewById(R.id.qa_mod_item_like);
        }
    }
}
