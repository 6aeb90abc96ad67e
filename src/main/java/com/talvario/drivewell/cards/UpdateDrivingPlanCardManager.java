/*
 * Runs the dashboard card that asks the user to pick or change a driving plan. createView disables
 * the card, wires the select button and requests the current user plan on an IO thread, receiving
 * it on the main thread. With no current plan the card asks the user to select one; with a plan it
 * checks how near the plan's end is and, when due, loads the plan list, resolves which plan
 * applies next and shows a ready message with its start date and marketing name. The button opens
 * the plan selector, preloaded with the last shown plan when there is one.
 */
package com.talvario.drivewell.cards;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.drivingPlans.DrivingPlanManager;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.drivingPlans.DrivingPlan;
import com.talvario.drivewell.types.drivingPlans.UserDrivingPlan;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.Sp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UpdateDrivingPlanCardManager extends DashboardCardManager {
    static final String TAG = "UpdateDrivingPlanCardManager";

    /**
     * Obtained in createView; supplies both the current user plan and the list of plans.
     */
    private DrivingPlanManager manager;
    private Button selectPlanButton;
    /**
     * Days before the last day of the plan's end month from which the next-month message appears.
     */
    public final static int START_END_SHOW_DAYS_DIFFERENCE = 6;
    private TextView cardTitle;
    /**
     * Last user plan shown in the ready message; passed to the selector so it opens on that plan,
     * and null until one is shown.
     */
    private UserDrivingPlan selectedPlan = null;


    public UpdateDrivingPlanCardManager() {
        super(R.layout.update_driving_plan_card);
    }

    @Override
    public View createView() {
        super.createView();

        // The card stays disabled until a plan callback decides what to show.
        setEnable(false);
        View view = getCardView();
        selectPlanButton = view.findViewById(R.id.driving_plan_select_plan_button);
        selectPlanButton.setOnClickListener(v -> openSelector(v));
        cardTitle = view.findViewById(R.id.driving_plan_msg);
        manager = DrivingPlanManager.getInstance(mModel, mActivity);
        manager.currentDrivingPlan().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDrivingPlanObservable);

        return view;
    }

    /**
     * Created with the instance, before createView subscribes it. Success means a current plan
     * exists, completion without a value means none does, and an error is only logged, leaving the
     * card disabled.
     */
    private MaybeObserver userDrivingPlanObservable = new MaybeObserver<UserDrivingPlan>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(UserDrivingPlan userDrivingPlan) {
            handleCurrentPlan(UpdateDrivingPlanCardManager.this, userDrivingPlan);
        }

        @Override
        public void onError(Throwable e) {
            CLog.e(TAG, e.getMessage());
        }

        @Override
        public void onComplete() {
            showSelectPlanPrompt(UpdateDrivingPlanCardManager.this);
        }
    };

    private void showCardAndSelectAPlan() {
        setEnable(true);
        cardTitle.setText(R.string.dp_select_a_plan_to_start_driving);
        cardTitle.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Fetches all plans off the main thread, resolves the one to show with findDrivingPlanById and
     * shows it on the main thread. RxJava rejects a null from map, so when no plan matches, the
     * error path only logs it and the card is not updated.
     */
    private void showPlanForNextMonth(UserDrivingPlan userDrivingPlan, boolean endOfMonth) {
        manager.getDrivingPlans()
                .subscribeOn(Schedulers.io())
                .map(it -> findDrivingPlanById(userDrivingPlan, it))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MaybeObserver<DrivingPlan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(DrivingPlan drivingPlan) {
                        showNextMonthPlanCard(UpdateDrivingPlanCardManager.this, drivingPlan, userDrivingPlan, endOfMonth);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CLog.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Chooses the plan id to show: if NEW_PLAN_KEY is stored and the user plan still equals the
     * stored OLD_PLAN_KEY, the stored new id is used; otherwise the user plan's own id is used and
     * both keys are removed. E.g. stored old 3 and new 7 with user plan 3 gives 7, while user plan
     * 7 gives 7 and clears the keys. Returns null when no listed plan has the id.
     */
    public static DrivingPlan findDrivingPlanById(UserDrivingPlan userDrivingPlan, ArrayList<DrivingPlan> drivingPlans) {
        SharedPreferences shared = Sp.get();

        int currentPlanId = userDrivingPlan.driving_plan;
        if (shared.contains("com.drivewellmileagetrial.drivingapp.app.NEW_PLAN_KEY")) {
            //Remove select.
            if (userDrivingPlan.driving_plan == shared.getInt("com.drivewellmileagetrial.drivingapp.app.OLD_PLAN_KEY", -1)) {
                currentPlanId = shared.getInt("com.drivewellmileagetrial.drivingapp.app.NEW_PLAN_KEY", 0);
            } else {
                currentPlanId = userDrivingPlan.driving_plan;
                shared.edit().remove("com.drivewellmileagetrial.drivingapp.app.NEW_PLAN_KEY").apply();
                shared.edit().remove("com.drivewellmileagetrial.drivingapp.app.OLD_PLAN_KEY").apply();
            }
        }

        for (DrivingPlan drivingPlan : drivingPlans) {
            if (drivingPlan.id.equals(currentPlanId)) {
                return drivingPlan;
            }
        }
        return null;
    }

    private void openSelector(View v) {
        mActivity.showFragment("SelectDrivingPlanFragment", selectedPlan == null ? SelectDrivingPlanFragment.newInstance() : SelectDrivingPlanFragment.newInstance(selectedPlan));
    }

    /**
     * Remembers the plan for the selector, then formats a month-and-day date in UTC; at end of
     * month the date is the plan start moved forward one month, so a March start shows an April
     * date. The name is the marketing text for the plan handle when non-empty, else the raw
     * handle, and the message is parsed as HTML.
     */
    private void showCardForNextMonth(DrivingPlan drivingPlan, UserDrivingPlan userDrivingPlan, boolean endOfMonth) {
        selectedPlan = userDrivingPlan;
        selectPlanButton.setText(R.string.dp_change_plan);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String startEndDate;
        Date nextMonthStartDate;
        if (endOfMonth) {
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(userDrivingPlan.start_date);
            startCal.add(Calendar.MONTH, 1);
            nextMonthStartDate = startCal.getTime();
            startEndDate = sdf.format(nextMonthStartDate);
        } else {
            startEndDate = sdf.format(userDrivingPlan.start_date);
        }
        MarketingMaterial marketingMaterial = mMarketing.resolve(drivingPlan.handle);
        Spanned spanned = Html.fromHtml(getActivity().getString(R.string.dp_plan_ready_msg, startEndDate, (marketingMaterial != null && !TextUtils.isEmpty(marketingMaterial.getText())) ? marketingMaterial.getText() : drivingPlan.handle));
        cardTitle.setText(spanned);
        setEnable(true);
    }

    private static void showNextMonthPlanCard(UpdateDrivingPlanCardManager cardManager, DrivingPlan drivingPlan, UserDrivingPlan userDrivingPlan, boolean endOfMonth) {
        // RUN-ON-UI-THREAD
        cardManager.showCardForNextMonth(drivingPlan, userDrivingPlan, endOfMonth);
    }

    // RUN-ON-UI-THREAD
    private static void showSelectPlanPrompt(UpdateDrivingPlanCardManager cardManager) {
        cardManager.showCardAndSelectAPlan();
    }

    private static void handleCurrentPlan(UpdateDrivingPlanCardManager cardManager, UserDrivingPlan userDrivingPlan) {
        // RUN-ON-MAIN-THREAD
        cardManager.processDrivingPlan(userDrivingPlan);
    }

    /**
     * Compare the current date with the end date of the plan.
     */
    private void processDrivingPlan(UserDrivingPlan userDrivingPlan) {
        Calendar end = Calendar.getInstance();
        end.setTime(userDrivingPlan.end_date);

        Calendar current = Calendar.getInstance();
        current.setTime(new Date());

        int reminderBeforeNDays = START_END_SHOW_DAYS_DIFFERENCE;

        // the plan ends in another month than the current one
        if (Math.abs(end.get(Calendar.MONTH) - current.get(Calendar.MONTH)) >= 1) {
            // A different month shows the plan's own start date, without the one-month shift.
            showPlanForNextMonth(userDrivingPlan, false);
        } else {
            // show the next month's plan when the current day is within the last days of the end month
            int lastDayOfPlan = end.getActualMaximum(Calendar.DAY_OF_MONTH);
            int currentDay = current.get(Calendar.DAY_OF_MONTH);
            // E.g. a plan ending in a 30-day month gives a threshold of 24, so from day 24 on the
            // next month's plan is shown; on earlier days nothing is shown and the card stays
            // disabled.
            if (currentDay >= lastDayOfPlan - reminderBeforeNDays) {
                showPlanForNextMonth(userDrivingPlan, true);
            }
        }
    }


    // Static entry point used by AccountDeletionClickRouter
    public static void onViewClicked(UpdateDrivingPlanCardManager manager, View view) {
        manager.openSelector(view);
    }
}
