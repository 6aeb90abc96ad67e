/*
 * Lets the user choose a driving plan, either as a first monthly plan or as a replacement for an
 * existing plan passed in the arguments. When the activity is created it shows plans cached in
 * shared preferences if the cache was written today. Otherwise it fetches plans through
 * DrivingPlanManager on an io thread, keeps the eligible ones, sorts them by distance budget,
 * caches them with the current date and shows them on the main thread. A tapped row either selects
 * a new plan or updates the existing one, and on success it writes preference values, shows a
 * toast and goes back. The fetch subscription is disposed in onDestroyView.
 */
package com.talvario.drivewell.cards;



import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.SelectDrivingPlanAdapter;
import com.talvario.drivewell.app.DwFragment;
import com.talvario.drivewell.drivingPlans.DrivingPlanManager;
import com.talvario.drivewell.types.drivingPlans.DrivingPlan;
import com.talvario.drivewell.types.drivingPlans.UserDrivingPlan;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.Sp;


import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SelectDrivingPlanFragment extends DwFragment
		implements SelectDrivingPlanAdapter.OnDrivingPlanSelectedListener {

	public static final String TAG = "SelectDrivingPlanFragment";

	/**
	 * Serves two roles: it is the argument key for the existing plan, and it is the preference key
	 * for a boolean set to true once a first plan has been selected.
	 */
	public static final String DRIVING_PAN_EXIST_KEY =
			"com.drivewellmileagetrial.drivingapp.app.DRIVING_PAN_EXIST_KEY";
	/**
	 * Preference keys that record the previous and the new plan number after a successful update.
	 */
	public static final String OLD_PLAN_KEY =
			"com.drivewellmileagetrial.drivingapp.app.OLD_PLAN_KEY";
	public static final String NEW_PLAN_KEY =
			"com.drivewellmileagetrial.drivingapp.app.NEW_PLAN_KEY";
	/**
	 * Preference key whose value is the JSON form of DrivingPlansCache.
	 */
	private static final String DRIVING_PLAN_CACHE_KEY = "com.drivewellmileagetrial.drivingapp.app.DRIVING_PLAN_CACHE_KEY";

	private com.google.gson.Gson gson = new com.google.gson.Gson();

	private DrivingPlanManager mManager;
	private SelectDrivingPlanAdapter mAdapter;
	/**
	 * Set in plansObserver.onSubscribe and disposed in onDestroyView, so that a late result does
	 * not reach views that are gone.
	 */
	private Disposable mPlansDisposable;


	public static SelectDrivingPlanFragment newInstance() {
		SelectDrivingPlanFragment fragment = new SelectDrivingPlanFragment();
		CLog.v(TAG, "SelectDrivingPlanFragment newInstance");
		return fragment;
	}

	/**
	 * Passing a plan here puts arguments on the fragment, and onDrivingPlanSelected then takes the
	 * update path instead of the select path.
	 */
	public static SelectDrivingPlanFragment newInstance(UserDrivingPlan existingPlan) {
		SelectDrivingPlanFragment fragment = new SelectDrivingPlanFragment();
		Bundle args = new Bundle();
		args.putParcelable(DRIVING_PAN_EXIST_KEY, existingPlan);
		fragment.setArguments(args);
		CLog.v(TAG, "SelectDrivingPlanFragment newInstance");
		return fragment;
	}

	public SelectDrivingPlanFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLayoutResId = 2131624155;
		mTitleResId = 2131888415;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mManager = new DrivingPlanManager(mModel, mActivity);

		SharedPreferences sharedPreferences = Sp.get();
		// The plans are fetched again when the key is missing, when the stored string is empty, or
		// when the cache date is not today. For example, a cache written at 23:50 yesterday fails
		// isToday and triggers a fetch.
		if (sharedPreferences.contains(DRIVING_PLAN_CACHE_KEY)) {
			String cachedDrivingPlans = sharedPreferences.getString(DRIVING_PLAN_CACHE_KEY, "");
			if (TextUtils.isEmpty(cachedDrivingPlans)) {
				fetchDrivingPlans();
			} else {
				DrivingPlansCache drivingPlansCache = gson.fromJson(cachedDrivingPlans, DrivingPlansCache.class);
				if (DateUtils.isToday(drivingPlansCache.date.getTime())) {
					showResults(drivingPlansCache.plans);
				} else {
					fetchDrivingPlans();
				}
			}
		} else {
			fetchDrivingPlans();
		}

	}

	@Override
	public void onDestroyView() {
		if (mPlansDisposable != null) {
			mPlansDisposable.dispose();
			mPlansDisposable = null;
		}
		super.onDestroyView();
	}

	// Loads the plans in the background, keeps the eligible ones sorted by distance budget,
	// caches them and delivers them to plansObserver on the observing scheduler.
	private void fetchDrivingPlans() {
		// The Maybe is raw, so the flatMap below casts each emitted value to List<DrivingPlan>
		// before it splits the list into single plans.
		Maybe drivingPlans = mManager.getDrivingPlans();
		Observable plansObservable = drivingPlans.subscribeOn(Schedulers.io()).toObservable();
		Observable<DrivingPlan> flattenedPlans = plansObservable.flatMap(plans -> Observable.fromIterable((List<DrivingPlan>) plans));
		Observable<DrivingPlan> eligiblePlans = flattenedPlans.filter(SelectDrivingPlanFragment::accessIsEligible);
		// toList turns the filtered stream back into one list, and 16 is only its starting
		// capacity. If getDrivingPlans completes without a value, an empty list still arrives
		// here, is cached and is shown.
		Maybe<List<DrivingPlan>> maybePlans = eligiblePlans.toList(16)
				.map(SelectDrivingPlanFragment::accessSortByDistanceBudget).toMaybe();
		// Caching runs in doOnSuccess before the switch to the main thread, so the sorted eligible
		// list is stored before showResults receives it.
		Maybe<List<DrivingPlan>> cachedPlans = maybePlans.doOnSuccess(plans -> accessCacheDrivingPlans(this, plans));
		// Results are observed on the main thread, so showResults touches views from there.
		// Errors are only logged, so the list stays empty.
		cachedPlans.observeOn(AndroidSchedulers.mainThread()).subscribe(plansObserver);
	}

	private static boolean isEligible(DrivingPlan drivingPlan) {
		return drivingPlan.eligible;
	}

	private static int compareDistanceBudget(DrivingPlan o1, DrivingPlan o2) {
		// Sorts in ascending order of budget, so a 500 km plan comes before a 1000 km plan.
		return o1.distance_budget_km.compareTo(o2.distance_budget_km);
	}

	private static List<DrivingPlan> sortByDistanceBudget(List<DrivingPlan> drivingPlans) {
		// Sorts the given list in place and returns that same list, so the later map step passes
		// the sorted list on.
		Collections.sort(drivingPlans, SelectDrivingPlanFragment::compareDistanceBudget);
		return drivingPlans;
	}

	private void cacheDrivingPlans(List<DrivingPlan> drivingPlans) {
		SharedPreferences sharedPreferences = Sp.get();
		// The current time is stored so onActivityCreated accepts this cache only on the same
		// calendar day.
		DrivingPlansCache cache = new DrivingPlansCache(drivingPlans, new Date());
		sharedPreferences.edit().putString(DRIVING_PLAN_CACHE_KEY, gson.toJson(cache)).apply();
	}

	@Override
	public void onDrivingPlanSelected(int position) {
		// The position indexes the adapter's list, which is the list sorted in showResults, so
		// rows and plans stay aligned.
		DrivingPlan selectedPlan = mAdapter.getDrivinglans().get(position);
		// With no arguments, a new plan is selected; with arguments, the existing plan is switched
		// to the chosen plan's id.
		if (getArguments() == null) {
			selectMonthlyPlan(selectedPlan);
		} else {
			updateMonthlyPlan(selectedPlan.id);
		}
	}

	private void selectMonthlyPlan(DrivingPlan selectedPlan) {
		mManager.selectMonthlyDrivingPlan(selectedPlan)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(userDrivingPlanSingleObserver);
	}

	/**
	 * Receives the fetched plans on success. It keeps the subscription so it can be disposed
	 * when the view is destroyed, and ignores completion.
	 */
	private MaybeObserver plansObserver = new MaybeObserver() {
		@Override
		public void onSubscribe(Disposable disposable) {
			mPlansDisposable = disposable;
		}

		@Override
		public void onSuccess(Object o) {
			// The observer is raw, so this override casts the value and passes it to the typed
			// overload.
			onSuccess((List<DrivingPlan>) o);
		}

		public void onSuccess(List<DrivingPlan> plans) {
			showResults(plans);
		}

		@Override
		public void onError(Throwable e) {
			CLog.e(TAG, e.getMessage());
		}

		@Override
		public void onComplete() {
		}
	};

	private void showResults(List<DrivingPlan> drivingPlans) {
		// Cached lists and fetched lists both pass through this sort, so the row order is always
		// by ascending distance budget.
		Collections.sort(drivingPlans, SelectDrivingPlanFragment::compareDistanceBudgetForResults);
		// A new adapter replaces any earlier one each time results arrive.
		mAdapter = new SelectDrivingPlanAdapter(
				getContext(), mMarketing, drivingPlans, this, mActivity.isMilesPreferred());

		RecyclerView list = (RecyclerView) mFragmentView.findViewById(R.id.list);
		list.setAdapter(mAdapter);
	}

	private static int compareDistanceBudgetForResults(DrivingPlan o1, DrivingPlan o2) {
		return o1.distance_budget_km.compareTo(o2.distance_budget_km);
	}

	/**
	 * Handles the result of selecting a first plan. Its subscription is not stored, so it is not
	 * disposed with the view.
	 */
	private SingleObserver userDrivingPlanSingleObserver = new SingleObserver() {
		@Override
		public void onSubscribe(Disposable disposable) {
		}

		@Override
		public void onSuccess(Object o) {
			onSuccess((UserDrivingPlan) o);
		}

		public void onSuccess(UserDrivingPlan s) {
			// The flag is written before the activity check, so it is stored even when the
			// fragment is no longer attached.
			Sp.get().edit().putBoolean(DRIVING_PAN_EXIST_KEY, true).apply();

			if (mActivity != null) {
				Toast.makeText(mActivity, 2131886836, Toast.LENGTH_LONG).show();
				mActivity.onBackPressed();
			}
		}

		@Override
		public void onError(Throwable e) {
			CLog.e(TAG, e.getMessage());
			if (mActivity != null) {
				Toast.makeText(getContext(), 2131886881, Toast.LENGTH_LONG).show();
			}
		}
	};

	private void updateMonthlyPlan(int drivingPlanId) {
		// The existing plan is read from the arguments. Its id identifies the plan to update, and
		// its driving_plan is later stored as the old plan number.
		UserDrivingPlan currentPlan =
				getArguments().getParcelable(DRIVING_PAN_EXIST_KEY);
		mManager.updateMonthlyDrivingPlan(currentPlan.id, drivingPlanId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver() {
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					public void onSuccess(Object o) {
						onSuccess((UserDrivingPlan) o);
					}

					public void onSuccess(UserDrivingPlan userDrivingPlan) {
						SharedPreferences.Editor edit = Sp.get().edit();
						// The old number comes from the argument plan and the new number comes
						// from the server response.
						edit.putInt(OLD_PLAN_KEY, currentPlan.driving_plan);
						edit.putInt(NEW_PLAN_KEY, userDrivingPlan.driving_plan);
						edit.apply();
						Toast.makeText(mActivity, 2131886838, Toast.LENGTH_LONG).show();
						mActivity.onBackPressed();
					}

					@Override
					public void onError(Throwable e) {
						// Errors are only logged, so the user stays on this screen with no
						// message.
						CLog.e(TAG, e.getMessage());
					}
				});
	}

	// Static entry points used by the plan pipeline callbacks
	public static List<DrivingPlan> accessSortByDistanceBudget(List<DrivingPlan> drivingPlans) {
		return sortByDistanceBudget(drivingPlans);
	}

	public static int accessCompareDistanceBudgetForResults(DrivingPlan o1, DrivingPlan o2) {
		return compareDistanceBudgetForResults(o1, o2);
	}

	public static int accessCompareDistanceBudget(DrivingPlan o1, DrivingPlan o2) {
		return compareDistanceBudget(o1, o2);
	}

	/**
	 * Static methods have no this, so the fragment whose preferences cache is written is passed in
	 * explicitly.
	 */
	public static void accessCacheDrivingPlans(SelectDrivingPlanFragment fragment, List<DrivingPlan> drivingPlans) {
		fragment.cacheDrivingPlans(drivingPlans);
	}

	public static boolean accessIsEligible(DrivingPlan drivingPlan) {
		return isEligible(drivingPlan);
	}

	public static void accessShowResults(SelectDrivingPlanFragment fragment, List<DrivingPlan> drivingPlans) {
		fragment.showResults(drivingPlans);
	}

	/**
	 * Holds the plan list and the time it was cached. Gson serialises it into preferences by field
	 * name, so renaming a field makes older cached values read as missing.
	 */
	public static class DrivingPlansCache {
		List<DrivingPlan> plans;
		Date date;

		public DrivingPlansCache(List<DrivingPlan> drivingPlans, Date date) {
			this.plans = drivingPlans;
			this.date = date;
		}
	}
}
