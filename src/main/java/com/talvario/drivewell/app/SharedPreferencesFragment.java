/*
 * Shows a set of boolean preferences as a list of switches and writes each toggle back to a
 * preference store. onActivityCreated reads five fixed keys from the default store, with true as
 * the default. Then initPrefs opens three stores and adds the account-deletion flag from the app
 * preferences. The adapter copies the entries of the resulting map. A switch click writes the new
 * value to the first store that already holds the key. If none does, fixed keys go to the default
 * store and any other key to the app preferences. The static getters give the click listener the
 * fragment's stores, which stay null until initPrefs has a context.
 */
package com.talvario.drivewell.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.Sp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// lists boolean app preferences and lets them be toggled

public class SharedPreferencesFragment extends DwFragment {
    /**
     * The fixed keys shown on every visit; membership in this list also picks the fallback store
     * in the click handler.
     */
    private final List<String> sSharedPreferencesKeys = new ArrayList<String>() {
        {
            add("PREF_SHOULD_SHOW_WELCOME_DIALOG");
            add("PREF_SHOULD_SHOW_FIRST_DRIVE_DIALOG");
            add("PREF_SHOULD_SHOW_FIRST_REWARD_TO_REDEEM_DIALOG");
            add("PREF_IS_USER_FIRST_SESSION");
            add("PREF_KEY_SHOULD_SHOW_TRIP_LABEL_TIP_DIALOG");
        }
    };

    public static final String TAG = "SharedPreferencesFragment";

    /**
     * Rebuilt in each onActivityCreated; the row order follows HashMap iteration, not the order of
     * the key list.
     */
    private HashMap<String, Boolean> mSharedPreferences;

    private SharedPreferenceAdapter mAdapter;
    private ListView mListView;
    private SharedPreferences mSP;
    private SharedPreferences mAppPrefs;
    private SharedPreferences mRetainedAppPrefs;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_shared_preferences;
        mTitleResId = R.string.shared_preferences;
    }

    private void addAppPrefs() {
        // Defaults to false, unlike the fixed keys, which default to true.
        mSharedPreferences.put("REQUESTED_ACCOUNT_DELETION_KEY", mAppPrefs.getBoolean("REQUESTED_ACCOUNT_DELETION_KEY", false));
    }

    private void initPrefs(final Context context) {

        // With no context, the stores stay null and the account-deletion entry is not added.
        if (context == null) return;

        mSP = Sp.get(context);
        mAppPrefs = AppPrefs.get(context);
        mRetainedAppPrefs = AppPrefs.getRetainedSp();

        addAppPrefs();
    }

    /**
     * Instantiates a new SharedPreferencesFragment instance.
     * @return A SharedPreferencesFragment instance.
     */
    public static SharedPreferencesFragment newInstance() {
        SharedPreferencesFragment fragment = new SharedPreferencesFragment();
        CLog.v(TAG, "SharedPreferencesFragment newInstance");
        return fragment;
    }

    public static SharedPreferences getAppPrefs(SharedPreferencesFragment fragment) {
        return fragment.mAppPrefs;
    }

    public static SharedPreferences getRetainedAppPrefs(SharedPreferencesFragment fragment) {
        return fragment.mRetainedAppPrefs;
    }

    public static SharedPreferences getSP(SharedPreferencesFragment fragment) {
        return fragment.mSP;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CLog.v(TAG, "onActivityCreated");
        mSharedPreferences = new HashMap<String, Boolean>();
        for (String prefsKey : sSharedPreferencesKeys) {
            // Reads through Sp.get() with no context, while initPrefs uses Sp.get(context); keys
            // never written read as true.
            Boolean prefsValueLocal = Sp.getBooleanPreference(Sp.get(), prefsKey, true);
            mSharedPreferences.put(prefsKey, prefsValueLocal);
        }

        // Must run before the adapter is built, so that the account-deletion entry is in the map
        // the adapter copies.
        initPrefs(getContext());

        mListView = (ListView) mFragmentView.findViewById(R.id.preferences_list_view);
        mAdapter = new SharedPreferenceAdapter(mActivity, mSharedPreferences);
        mListView.setAdapter(mAdapter);
    }



    public class SharedPreferenceAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList mData;

        public SharedPreferenceAdapter(Context context, HashMap<String, Boolean> data) {
            mContext = context;
            mData = new ArrayList();
            // The entries are copied once, so the row list is fixed after construction.
            mData.addAll(data.entrySet());
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Map.Entry<String, Boolean> getItem(int index) {
            return (Map.Entry<String, Boolean>) mData.get(index);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so the title, checked state and listener are set again on
            // every bind below.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_support_used, parent, false);
            }
            final Map.Entry item = getItem(position);

            TextView title = (TextView) convertView.findViewById(R.id.shared_preference_title);
            final Switch switchValue = (Switch) convertView.findViewById(R.id.shared_preference_toggle);
            title.setText((String) item.getKey());
            // Shows the value read when the list was built, not a fresh read from the store.
            switchValue.setChecked((Boolean) item.getValue());
            switchValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // write to the first preference store that holds the key
                    if(SharedPreferencesFragment.getSP(SharedPreferencesFragment.this) != null && SharedPreferencesFragment.getSP(SharedPreferencesFragment.this).contains((String) item.getKey())) {
                        SharedPreferencesFragment.getSP(SharedPreferencesFragment.this).edit().putBoolean((String) item.getKey(), switchValue.isChecked()).apply();
                    }else if(SharedPreferencesFragment.getAppPrefs(SharedPreferencesFragment.this) != null && SharedPreferencesFragment.getAppPrefs(SharedPreferencesFragment.this).contains((String) item.getKey())) {
                        SharedPreferencesFragment.getAppPrefs(SharedPreferencesFragment.this).edit().putBoolean((String) item.getKey(), switchValue.isChecked()).apply();
                    }else if(SharedPreferencesFragment.getRetainedAppPrefs(SharedPreferencesFragment.this) != null && SharedPreferencesFragment.getRetainedAppPrefs(SharedPreferencesFragment.this).contains((String) item.getKey())) {
                        SharedPreferencesFragment.getRetainedAppPrefs(SharedPreferencesFragment.this).edit().putBoolean((String) item.getKey(), switchValue.isChecked()).apply();
                    }else if(sSharedPreferencesKeys.contains((String) item.getKey()) && SharedPreferencesFragment.getSP(SharedPreferencesFragment.this) != null) {
                        // Reached only when no store holds the key yet; a fixed key such as
                        // PREF_IS_USER_FIRST_SESSION on a fresh install is written to the default
                        // store.
                        SharedPreferencesFragment.getSP(SharedPreferencesFragment.this).edit().putBoolean((String) item.getKey(), switchValue.isChecked()).apply();
                    }else if(!sSharedPreferencesKeys.contains((String) item.getKey()) && SharedPreferencesFragment.getAppPrefs(SharedPreferencesFragment.this) != null) {
                        // Any other key not yet stored, such as REQUESTED_ACCOUNT_DELETION_KEY,
                        // goes to the app preferences; if the target store is null, nothing is
                        // written.
                        SharedPreferencesFragment.getAppPrefs(SharedPreferencesFragment.this).edit().putBoolean((String) item.getKey(), switchValue.isChecked()).apply();
                    }
                }
            });

            return convertView;
        }
    }
}
