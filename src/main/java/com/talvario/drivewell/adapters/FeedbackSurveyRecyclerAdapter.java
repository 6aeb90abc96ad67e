/*
 * Binds a list of option strings to checkbox rows and keeps a submit button, found in a shared
 * parent layout, enabled or disabled according to the checked options. Checked positions are
 * stored in a set, so recycled rows get their correct state back on each bind. The last entry in
 * the list acts as the "other" option: checking it shows a text field, and the button then also
 * depends on that field holding text. After every checkbox change the listener recomputes the
 * button state from the counter, the "other" flag and the text flag.
 */
package com.talvario.drivewell.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.PreImeEditText;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FeedbackSurveyRecyclerAdapter
        extends RecyclerView.Adapter<FeedbackSurveyRecyclerAdapter.FeedbackViewHolder> {
    private final List<String> mList;
    private final Context context;
    private final LinearLayout parentLayout;
    /**
     * Goes up or down by one on each checkbox event, alongside adds to and removes from
     * checkedPositions.
     */
    private int checkedOptions;
    /**
     * Holds the positions of the currently checked options; onBindViewHolder reads it to restore a
     * recycled row's checkbox.
     */
    private final Set<Integer> checkedPositions = new HashSet<>();
    /**
     * True while the last ("other") option is checked; this switches the enable rule so that text
     * is also required.
     */
    private boolean isOtherChecked;
    private boolean isButtonEnabled;
    /**
     * Written by the text watcher: true when the "other" field holds at least one character, and
     * left at its last value when the option is unchecked.
     */
    boolean isTextAdded;

    /**
     * Caches the row's checkbox so binding does not look it up again; context and parent layout
     * are only passed through.
     */
    public static final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final CheckBox checkBox;
        private final LinearLayout parentLayout;

        public FeedbackViewHolder(View itemView, Context context, LinearLayout parentLayout) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "ItemView");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parentLayout, "parentLayout");
            this.context = context;
            this.parentLayout = parentLayout;
            View findViewById = itemView.findViewById(R.id.cb_feedback);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            checkBox = (CheckBox) findViewById;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public final Context getContext() {
            return this.context;
        }

        public final LinearLayout getParentLayout() {
            return this.parentLayout;
        }
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder feedbackViewHolder, int position) {
        Intrinsics.checkNotNullParameter(feedbackViewHolder, "holder");
        String feedbackOption = this.mList.get(position);

        // The text field and the submit button sit outside the rows, so they are found in the
        // parent layout on every bind rather than in the item view.
        final PreImeEditText editText = (PreImeEditText) this.parentLayout.findViewById(R.id.etFeedbackOther);
        final Button buttonSubmit = (Button) this.parentLayout.findViewById(R.id.btn_Submit);

        feedbackViewHolder.getCheckBox().setText(feedbackOption);
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire it and change the counter or the set.
        feedbackViewHolder.getCheckBox().setOnCheckedChangeListener(null);
        feedbackViewHolder.getCheckBox().setChecked(checkedPositions.contains(position));
        feedbackViewHolder.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedOptions++;
                checkedPositions.add(position);
                // The last position is the "other" option.
                if (position == mList.size() - 1) {
                    editText.setVisibility(View.VISIBLE);
                    buttonSubmit.setEnabled(false);
                    isOtherChecked = true;
                    // This watcher enables the button from text length alone and records in
                    // isTextAdded whether text is present, for the rule applied after each
                    // checkbox change.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Intrinsics.checkNotNullParameter(s, "s");
                            buttonSubmit.setEnabled(s.length() > 0);
                            isTextAdded = s.length() > 0 ? true : false;
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }
                    });
                }
            } else {
                // Mirrors the checked branch, so the counter and the set stay in step.
                checkedOptions--;
                checkedPositions.remove(position);
                if (position == mList.size() - 1) {
                    isOtherChecked = false;
                    editText.setVisibility(View.GONE);
                }
            }
            // With "other" unchecked, one checked option is enough: two options checked gives
            // true. With "other" checked and an empty field, isTextAdded is false, so the result
            // is false even though checkedOptions is 1.
            boolean enableButton = false;
            if(!isOtherChecked){
                enableButton=(checkedOptions>=1);
            } else{
                enableButton=(checkedOptions>=1 && isTextAdded);
            }

            isButtonEnabled=enableButton;
            buttonSubmit.setEnabled(isButtonEnabled);
        });
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.survey_item_layout, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new FeedbackViewHolder(view, this.context, this.parentLayout);
    }

    public FeedbackSurveyRecyclerAdapter(List<String> mList, Context context, LinearLayout parentLayout) {
        Intrinsics.checkNotNullParameter(mList, "mList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parentLayout, "parentLayout");

        this.mList = mList;
        this.context = context;
        this.parentLayout = parentLayout;
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }
}
