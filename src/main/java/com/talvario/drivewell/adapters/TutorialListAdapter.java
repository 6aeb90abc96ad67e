/*
 * Shows tutorial content in a RecyclerView where each row is one inner list of TutorialView items,
 * and a single TutorialViewType given at construction picks the row layout for the whole adapter.
 * onCreateViewHolder builds a bullet, ordered or image holder from that type, and onBindViewHolder
 * then dispatches on the holder's class. Bullet and ordered rows show only the first item of their
 * inner list. Image rows read up to two items, filling the text and loading an image, and rebuild
 * their constraints to put the image at the start or end.
 */
package com.talvario.drivewell.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.TutorialTextAlignment;
import com.talvario.drivewell.types.TutorialView;
import com.talvario.drivewell.types.TutorialViewStyle;
import com.talvario.drivewell.types.TutorialViewType;
import com.talvario.drivewell.util.TutorialUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class TutorialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so every row gets the same holder class.
     */
    private final TutorialViewType type;
    /**
     * The outer list gives the rows and each inner list holds the pieces of one row; the
     * constructor keeps the reference it is given.
     */
    private final ArrayList<ArrayList<TutorialView>> list;

    public TutorialListAdapter(TutorialViewType type, ArrayList<ArrayList<TutorialView>> list) {
        this.type = type;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Counts rows, not TutorialView items, so an empty inner list still yields a row.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // firstOrNull gives null for an empty inner list, and the text holders' bind then leaves
        // the row's views as they were.
        if (holder instanceof BulletListViewHolder) {
            ((BulletListViewHolder) holder).bind(CollectionsKt.firstOrNull(list.get(position)));
        }  else if (holder instanceof OrderedListViewHolder) {
            ((OrderedListViewHolder) holder).bind(CollectionsKt.firstOrNull(list.get(position)));
        } else if (holder instanceof ImageListViewHolder) {
            ((ImageListViewHolder) holder).bind(list.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted; the layout depends only on the adapter-wide
        // type, so BULLET_LIST and ORDERED_LIST get their own holders and every other value gets
        // the image holder.
        switch (type) {
            case BULLET_LIST: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131624442, parent, false);

                return new BulletListViewHolder(view);
            }

            case ORDERED_LIST: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131624445, parent, false);

                return new OrderedListViewHolder(view);
            }
        }

        // every other type is shown as an image list
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131624443, parent, false);

        return new ImageListViewHolder(view);
    }

    /**
     * Holder for bullet rows; the image view is looked up and exposed, but bind writes only to the
     * text view.
     */
    public static final class BulletListViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView textView;

        public BulletListViewHolder(View ItemView) {
            super(ItemView);

            View foundImageView = this.itemView.findViewById(R.id.item_tutorial_bullet_list_iv);
            imageView = (ImageView) foundImageView;

            View foundTextView = this.itemView.findViewById(R.id.item_tutorial_bullet_list_tv);
            textView = (TextView) foundTextView;
        }

        /**
         * A null item, as produced for an empty row, is skipped.
         */
        public final void bind(TutorialView tutorialView) {
            if (tutorialView != null) {
                TutorialUtils.Companion.setValue(textView, tutorialView.value());
                TutorialUtils.Companion.style(textView, tutorialView);
            }
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    /**
     * Holder for ordered-list rows, with a single text view filled from the row's first item.
     */
    public static final class OrderedListViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public OrderedListViewHolder(View ItemView) {
            super(ItemView);

            View foundTextView = this.itemView.findViewById(R.id.item_tutorial_ordered_list_tv);
            textView = (TextView) foundTextView;
        }

        public final void bind(TutorialView tutorialView) {
            if (tutorialView != null) {
                TutorialUtils.Companion.setValue(textView, tutorialView.value());
                TutorialUtils.Companion.style(textView, tutorialView);
            }
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    /**
     * Holder for rows that pair text with an image, whose side of the row is set at bind time
     * through ConstraintSet.
     */
    public static final class ImageListViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout constraintLayout;
        private final ImageView imageView;
        private final TextView textView;

        public ImageListViewHolder(View ItemView) {
            super(ItemView);

            View foundLayout = this.itemView.findViewById(R.id.item_tutorial_image_list_cl);
            constraintLayout = (ConstraintLayout) foundLayout;

            View foundImageView = this.itemView.findViewById(R.id.item_tutorial_bullet_list_iv);
            imageView = (ImageView) foundImageView;

            View foundTextView = this.itemView.findViewById(R.id.item_tutorial_bullet_list_tv);
            textView = (TextView) foundTextView;
        }

        /**
         * Cloning the current layout first keeps every constraint not touched here. The image is
         * then pinned to the parent's end edge, and the text spans from the parent's start to the
         * image's start.
         */
        private final void alignImageEnd() {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            // Removes a start anchor left by alignImageStart on a recycled row, so the image is
            // held only by the end edge and not pulled between both.
            constraintSet.clear(imageView.getId(), ConstraintSet.START);
            constraintSet.connect(imageView.getId(), ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END);
            constraintSet.connect(textView.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START);
            constraintSet.connect(textView.getId(), ConstraintSet.END, imageView.getId(), ConstraintSet.START);
            constraintSet.applyTo(constraintLayout);
        }

        /**
         * Mirror of alignImageEnd: the end anchor is cleared, the image is pinned to the start
         * edge, and the text runs from the image's end to the parent's end.
         */
        private final void alignImageStart() {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.clear(imageView.getId(), ConstraintSet.END);
            constraintSet.connect(imageView.getId(), ConstraintSet.START, constraintLayout.getId(), ConstraintSet.START);
            constraintSet.connect(textView.getId(), ConstraintSet.START, imageView.getId(), ConstraintSet.END);
            constraintSet.connect(textView.getId(), ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END);
            constraintSet.applyTo(constraintLayout);
        }

        /**
         * Only the first two items are read, in either order. If both are text items, the second
         * overwrites the first in the same text view.
         */
        public final void bind(ArrayList<TutorialView> tutorialViews) {
            for (TutorialView tutorialView : CollectionsKt.take(tutorialViews, 2)) {
                if (tutorialView.isTextType()) {
                    TutorialUtils.Companion.setValue(textView, tutorialView.value());
                    TutorialUtils.Companion.style(textView, tutorialView);
                }

                if (tutorialView.type() == TutorialViewType.IMAGE) {
                    String value = tutorialView.value();
                    // A null or empty value skips the Picasso load, but the alignment below is
                    // still applied.
                    if (value != null && value.length() != 0) {
                        Picasso.with(itemView.getContext())
                                .load(tutorialView.value())
                                .into(imageView);
                    }
                    TutorialViewStyle style = tutorialView.getStyle();
                    TutorialTextAlignment alignment = style != null ? style.getAlignment() : null;
                    // Only LEFT puts the image at the start; a null style, a null alignment or any
                    // other value gives end alignment.
                    if (alignment == TutorialTextAlignment.LEFT) {
                        alignImageStart();
                    } else {
                        alignImageEnd();
                    }
                }
            }
        }

        public final ConstraintLayout getConstraintLayout() {
            return constraintLayout;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
