/*
 * Draws a horizontal reward bar made of equal-weight buckets: one leading empty bucket, then one
 * bucket per reward amount, with a row of score-range labels under them and a progress strip whose
 * car image slides to the reached score. Callers set the amounts first and the thresholds second,
 * because the threshold call weights the children that the amount call created. The threshold call
 * waits for a pre-draw pass so that bucket widths and positions are known before it places labels
 * and redraws progress. A score shown before layout is kept in a field and drawn again from that
 * pre-draw callback.
 */
package com.talvario.drivewell.cards.new_reward;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public class RewardProgressView extends LinearLayout {

    /**
     * Scores below this are only stored; the progress strip is not made visible or updated.
     */
    private static final int MIN_SHOW_REWARD_SHRESHOLD = 30;

    /**
     * Top of the score scale; a score equal to it fills the whole bucket row.
     */
    private static final int MAX_REWARD_SCORE = 100;

    private TextView progressView;
    private ImageView imageCar;
    private LinearLayout rewardContainer;
    private FrameLayout thresholdsContainer;
    private FrameLayout progressContainer;
    private double[] rewardAmount;
    private int rewardBucketMarginStart;
    /**
     * -1 means no score has been given yet; the pre-draw callback in setRewardThresholds redraws
     * only when the value differs from -1.
     */
    private int rewardProgress = -1;
    private int[] thresholds;

    public RewardProgressView(Context context) {
        super(context);
        setup();
    }

    public RewardProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public RewardProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    // Moves the car to the animated x position
    public static void dispatchMoveCarUpdate(RewardProgressView view, ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        view.imageCar.setX(value);
    }

    /**
     * Rebuilds the bucket row; this must run before setRewardThresholds, which reads rewardAmount
     * and the children added here.
     */
    public void setRewardAmounts(double[] rewardAmount) {
        this.rewardAmount = rewardAmount;
        addBuckets();
    }

    public void setRewardThresholds(final int[] thresholds) {
        this.thresholds = thresholds;
        applyWeight();
        // Widths and x positions are valid only after layout, so label placement and progress
        // drawing wait for the next pre-draw; returning true lets that frame draw.
        rewardContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Remove listener so that it is only run once
                RewardProgressView.this.rewardContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                setThresholdsPositions();
                if (rewardProgress != -1) {
                    RewardProgressView.this.drawProgress(rewardProgress);
                }
                return true;
            }
        });
        // Forces a layout pass so the new weights take effect and the pre-draw callback fires.
        rewardContainer.requestLayout();
    }


    /**
     * The score is stored even when it is below the minimum, and the pre-draw callback draws it
     * whenever it is not -1.
     */
    public void showRewardProgress(int rewardProgress) {
        this.rewardProgress = rewardProgress;
        if (rewardProgress < MIN_SHOW_REWARD_SHRESHOLD) {
            return;
        }
        progressContainer.setVisibility(VISIBLE);
        progressView.setText(String.valueOf(rewardProgress));
        drawProgress(rewardProgress);
    }

    private void addBuckets() {
        rewardContainer.removeAllViews();
        // The leading bucket covers 0 up to the first threshold; it has no text and no border and
        // gets no explicit layout params.
        TextView bucket = new RewardBucketView(getContext());
        bucket.setBackgroundResource(R.drawable.ic_cell_no_border);
        rewardContainer.addView(bucket);

        for (double amount: rewardAmount) {
            bucket = new RewardBucketView(getContext());
            bucket.setText(getContext().getString(R.string.reward_bucket, NewRewardFragment.getRewardBalance((float) amount, getContext())));
            // Evaluated before the bucket is added, so the child count does not yet include it.
            int background = getBackgroundForBucket();
            bucket.setBackgroundResource(background);
            bucket.setLayoutParams(getBucketLayoutParams());
            rewardContainer.addView(bucket);
        }
    }

    /**
     * Gives every bucket the same weight, 100 divided by the bucket count with integer division; 3
     * amounts make 4 buckets of weight 25 each. Child i must exist for each i, so addBuckets must
     * already have run.
     */
    private void applyWeight() {
        int numberBucket = rewardAmount.length+1; // added 1 bucket for 0 - threshold1
        for (int i=0;i<numberBucket;i++){
            int totalWeight = MAX_REWARD_SCORE/numberBucket;
            View child = rewardContainer.getChildAt(i);
            LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.weight = totalWeight;
            params.gravity = Gravity.CENTER;
            child.setLayoutParams(params);
        }
    }

    private void drawProgress(int currentScore) {
        // At the maximum score the strip spans the measured container width and the text of every
        // bucket is cleared.
        if (currentScore == MAX_REWARD_SCORE) {
            int containerWidth = rewardContainer.getMeasuredWidth();
            progressView.setWidth(containerWidth);
            moveCar(containerWidth);
            for (int i=0; i<rewardContainer.getChildCount(); i++) {
                RewardBucketView bucketView = (RewardBucketView) rewardContainer.getChildAt(i);
                bucketView.setText("");
            }
        } else {
            int widthProgress;
            int base;
            int indexThreshold = -1;
            int scoreThreshold = -1;

            // Picks the first threshold at or above the score; with thresholds 50, 70, 90 and a
            // score of 60 this is 70, at index 1.
            for (int i = 0; i < thresholds.length; i++) {
                int t = thresholds[i];
                if (currentScore <= t) {
                    scoreThreshold = t;
                    indexThreshold = i;
                    break;
                }
            }

            // When the score is above every threshold, it is scaled against 100 across all
            // buckets.
            if (scoreThreshold == -1) {
                base = MAX_REWARD_SCORE;
                indexThreshold = rewardContainer.getChildCount()-1;
            } else {
                base = scoreThreshold;
            }

            widthProgress = 0;

            // Sums the width plus left margin of buckets 0 through indexThreshold; for index 1
            // that is the leading bucket and the first amount bucket.
            for (int i = 0; i < indexThreshold + 1; i++) {

                    RewardBucketView bucketView = (RewardBucketView) rewardContainer.getChildAt(i);
                    int bucketContainerWidth = bucketView.getWidth();
                    LayoutParams layoutParamBucket1 = (LayoutParams) bucketView.getLayoutParams();
                    widthProgress = widthProgress + bucketContainerWidth + layoutParamBucket1.leftMargin;
                    // clear score if progress passes the score
                    bucketView.setText("");

            }

            // Multiplying before dividing keeps integer precision: a summed width of 300 at score
            // 60 over base 70 gives 18000/70 = 257 pixels.
            widthProgress = widthProgress * currentScore / base;
            progressView.setWidth(widthProgress);
            moveCar(widthProgress);
        }
    }

    private int getBackgroundForBucket() {
        // True only while the last amount bucket is being added. With 3 amounts, the leading
        // bucket plus two added buckets make 3 children, so the last bucket gets the right-border
        // cell and the earlier ones get both borders.
        if (rewardContainer.getChildCount() - 1 == rewardAmount.length - 1) {
            return R.drawable.ic_cell_right_border;
        }
        return R.drawable.ic_cell_both_border;
    }

    private LinearLayout.LayoutParams getBucketLayoutParams() {
        LinearLayout.LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(rewardBucketMarginStart, 0, 0, 0);
        return params;
    }

    private void moveCar(int nextX) {
        // The target is nextX minus the car width, so the car's right edge stops at the end of the
        // strip; starting from the current x lets a repeated call continue from where the car is.
        ValueAnimator animator = ValueAnimator.ofFloat(imageCar.getX(), nextX - imageCar.getWidth());
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(700);
        animator.addUpdateListener(animation -> {
            float value = (Float) animator.getAnimatedValue();
            imageCar.setX(value);
        });
        animator.start();
    }

    private void setThresholdsPositions() {
        thresholdsContainer.removeAllViews();
        if (thresholds == null || thresholds.length == 0) {
            return;
        }

        int rewardBucketInternalMargin = getResources().getDimensionPixelSize(R.dimen.dw_margin_2x);
        // Label i sits over child i+1 and shows that bucket's score range, up to one below the
        // next threshold, with the last range running to 100; thresholds 50, 70, 90 give the
        // ranges 50 to 69, 70 to 89 and 90 to 100. Each label's width adds the internal margin on
        // both sides, and its x matches the child's x.
        for (int i = 0; i < thresholds.length; i++) {
            ThresholdTextView thresholdView = new ThresholdTextView(getContext());
            int start = thresholds[i];
            int index = i + 1;
            int end = (index == thresholds.length) ? MAX_REWARD_SCORE : thresholds[index] - 1;
            thresholdView.setEdges(start, end);
            View child = rewardContainer.getChildAt(index);
            child.measure(0, 0);
            int childWidth = child.getWidth();
            // structure of buckets is [ internal margin [ bucket side margin bucket.getWidth() bucket side margin] internal margin]
            int viewWidth = childWidth + 2 * rewardBucketInternalMargin;
            LayoutParams layoutParams = new LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT);
            thresholdView.setLayoutParams(layoutParams);
            thresholdView.setX(child.getX());
            thresholdsContainer.addView(thresholdView);
        }
    }

    /**
     * Inflates the layout into this view and caches its parts; every constructor runs this, so the
     * fields are set before any public setter is called. The margin read here becomes the start
     * margin of every amount bucket.
     */
    private void setup() {
        inflate(getContext(), R.layout.reward_progress, this);
        progressView = findViewById(R.id.progress_view);
        imageCar = findViewById(R.id.image_car);
        rewardContainer = findViewById(R.id.rewards_bucket);
        thresholdsContainer = findViewById(R.id.thresholds_containers);
        progressContainer = findViewById(R.id.progress_container);
        rewardBucketMarginStart = getContext().getResources().getDimensionPixelSize(R.dimen.dw_margin_2x);
    }

}
