/*
 * Holds per-session app data in two forms: a key-based store of timestamped entries delivered
 * through RxJava, and LiveData holders for the profile, managers, scores and vehicles. post(key,
 * value) stores a CacheEntry stamped by getNow and pushes it to that key's PublishSubject, which
 * feeds subscribeTo observers and any getData call that is waiting for the key. getData otherwise
 * serves a fresh cached entry or a registered default provider on an io thread. The typed post
 * overloads write into MutableLiveData, and the SingleLiveData and NonNullLiveData wrappers filter
 * what observers see. clear, also reached through onLogout, drops entries, completes observed
 * subjects and nulls most holders.
 */
package com.talvario.drivewell.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse;
import com.talvario.drivewell.groups.GroupDataManager;
import com.talvario.drivewell.groups.GroupNetworkManager;
import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.managers.LeaderboardManager;
import com.talvario.drivewell.managers.ScoreManager;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.VehicleSpecMap;
import com.talvario.drivewell.types.groups.Score;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.Vehicle;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calling get() will provide a static instance, while clear() and removeKey()
 * empty the cache so that state can be contained on a per session basis.
 */
public class DataCache
{
    /**
     * Key under which the rewards helpers below store and read the reward balance.
     */
    public static final String DATA_KEY_REWARDS_BALANCE = "DATA_KEY_REWARDS_BALANCE";

    /**
     * Pairs a value with the time it was stored; freshness checks keep an entry only while
     * createTime >= now - maxCachedLifeSpan.
     */
    public static class CacheEntry
    {
        private long _createTime;
        private Object _value;

        public CacheEntry(Object value, long createTime)
        {
            _createTime = createTime;
            _value = value;
        }

        public long getCreateTime()
        {
            return _createTime;
        }

        public Object getValue()
        {
            return _value;
        }
    }

    /**
     * Per-key subjects that carry each new CacheEntry from post to the observers attached by
     * subscribeTo.
     */
    HashMap<String, PublishSubject> mDelayedObserverMap = new HashMap<>();
    /**
     * Fallback producers that getData calls when no fresh entry exists; clear leaves this map
     * untouched, so providers outlive a session.
     */
    HashMap<String, RX.Producer> mDefaultDataProviderMap = new HashMap<>();

    /**
     * Chooses where Rx observers are called: the Android main thread when true, Schedulers.io when
     * false.
     */
    boolean mObserveOnMainThread = true;

    public DataCache()
    {
        mCache = new HashMap<>();
    }

    public DataCache(boolean observeOnMainThread)
    {
        mCache = new HashMap<>();
        mObserveOnMainThread = observeOnMainThread;
    }

    /**
     * Every read and write of this map happens inside a synchronized method of the owning
     * instance.
     */
    Map<String, CacheEntry> mCache = null;

    private synchronized void addCacheEntry(String key, CacheEntry entry)
    {
        mCache.put(key, entry);
    }

    private synchronized CacheEntry getEntry(String key)
    {
        return mCache.get(key);
    }

    /**
     * Ignores age, and returns null both for a missing key and for a stored null. The unchecked
     * cast means a wrong T only fails at the caller's assignment.
     */
    public synchronized <T> T getData(String key)
    {
        CacheEntry entry = getEntry(key);
        if (entry != null)
        {
            return (T) entry.getValue();
        }
        return null;
    }

    /**
     * With withinDelegate true, the key must also have a default provider registered, on top of
     * the age check; with false it is the two-argument check.
     */
    public synchronized boolean hasData(String key, long maxCachedLifeSpan, boolean withinDelegate) {
        if(withinDelegate){
            return mCache.get(key) != null &&
                    (maxCachedLifeSpan < 0 || mCache.get(key).getCreateTime() >= getNow() - maxCachedLifeSpan) && ( !withinDelegate || (withinDelegate && mDefaultDataProviderMap.containsKey(key)));
        }else{
            return hasData(key, maxCachedLifeSpan);
        }
    }

    public boolean hasDefaultDataProvider(String key){
        return mDefaultDataProviderMap.containsKey(key);
    }

    /**
     * A negative span accepts any age. Example: span 60000, now 100000. An entry made at 40000
     * passes, and one made at 39999 fails. A span of 0 only accepts entries stamped in the current
     * millisecond.
     */
    public synchronized boolean hasData(String key, long maxCachedLifeSpan) {

        return
                mCache.get(key) != null &&
                (maxCachedLifeSpan < 0 || mCache.get(key).getCreateTime() >= getNow() - maxCachedLifeSpan);

    }
    /**
     * -1 turns off the age check, so any stored entry, even one holding null, counts.
     */
    public synchronized boolean hasData(String key) {
        return hasData(key, -1);
    }

    /**
     * The observer stays attached for every later post of the key until removeKey or clear
     * completes its subject.
     */
    public <T> void subscribeTo(String key, io.reactivex.Observer<T> sub)
    {
        subscribeTo(key, -1, sub);
    }

    // Delivers entries posted for the key that are not older than maxCachedLifeSpan;
    // a single shot subscription is disposed after the first value.
    private <T> void subscribeTo(String key, long maxCachedLifeSpan, io.reactivex.Observer<T> sub, boolean singleShot)
    {
        // One PublishSubject per key is created lazily and kept. removeKey and clear drop it from the
        // map once it has been completed.
        if (!mDelayedObserverMap.containsKey(key))
        {
            // The subject is created even when no value was ever posted, so observers can attach
            // before the first post.
            mDelayedObserverMap.put(key, PublishSubject.create());
        }

        PublishSubject subject = mDelayedObserverMap.get(key);
        // The age filter runs when post emits, comparing the new entry's createTime with getNow at
        // that moment. observeOn moves delivery off the posting thread.
        Observable _subject = subject
                .filter( d -> {return (maxCachedLifeSpan < 0 || ((CacheEntry)d).getCreateTime() >= getNow() - maxCachedLifeSpan); } )
                .observeOn( mObserveOnMainThread ? AndroidSchedulers.mainThread() : Schedulers.io());
        _subject.subscribe( new io.reactivex.Observer<CacheEntry>() {
            // Holds the Disposable from onSubscribe so that onNext can detach a single-shot
            // subscription.
            Disposable saved = null;
            public void onNext(CacheEntry s)
            {
                sub.onNext((T) s.getValue());
                if(singleShot){
                    // After disposal, neither later posts nor the onComplete from removeKey reach
                    // sub.
                    saved.dispose();
                }
            }

            public void onComplete()
            {
                sub.onComplete();
            }

            public void onError(Throwable t)
            {
                sub.onError(t);
            }

            public void onSubscribe(Disposable d)
            {
                // sub gets the same Disposable, so disposing it from outside also detaches from
                // the subject.
                sub.onSubscribe(d);
                saved = d;
            }
        });
    }
    /**
     * The public overload never uses single-shot mode: sub keeps receiving values.
     */
    public <T> void subscribeTo(String key, long maxCachedLifeSpan, io.reactivex.Observer<T> sub)
    {
        subscribeTo(key, maxCachedLifeSpan, sub, false);
    }
    public <T> void getData(String key, io.reactivex.Observer<T> sub) {
        getData(key, -1, sub);
    }

    // Serves cached or default provider data right away, otherwise waits for the next post of the key.
    public <T> void getData(final String key, final long maxCachedLifeSpan, final io.reactivex.Observer<T> sub) {
        // This check runs on the caller's thread at call time, but the Observable below checks
        // again on an io thread, because the cache can change in between.
        if( hasData( key, maxCachedLifeSpan) || hasDefaultDataProvider(key)) {

            // Emits at most one value and never calls onComplete, so sub only ever sees onNext or
            // onError on this path.
            Observable<T> subject = Observable.create( new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) {
                    // The provider is looked up at subscribe time. One removed after the check
                    // above is found as null.
                    RX.Producer incorrectScopedGetDefaultProvider = mDefaultDataProviderMap.get( key);

                    try
                    {
                        // The static helpers reach the outer instance's synchronized accessors
                        // from inside this anonymous class.
                        long now = currentTimeOf(DataCache.this);
                        CacheEntry entry = DataCache.getCacheEntry(DataCache.this, key);

                        // If the entry has aged out and no provider exists, nothing is emitted and
                        // sub is never called.
                        if (entry != null && (maxCachedLifeSpan < 0 || entry.getCreateTime() >= now - maxCachedLifeSpan)) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext((T) entry.getValue());
                            }
                        } else if (incorrectScopedGetDefaultProvider != null) {
                            // The produced value is stored with the same now timestamp, so repeat
                            // calls within the lifespan skip the provider. It is stored without
                            // post, so subscribeTo observers are not notified.
                            T item = (T) incorrectScopedGetDefaultProvider.get();
                            putCacheEntry(DataCache.this, key, new DataCache.CacheEntry(item, now));
                            if (!emitter.isDisposed()) {
                                emitter.onNext(item);
                            }
                        }
                    }
                    catch( Exception ex){
                        // Exceptions thrown by the provider or by the cast reach sub as onError,
                        // unless sub has already disposed.
                        if( !emitter.isDisposed()){
                            emitter.onError(ex);
                        }
                    }
                }
            } ).observeOn( mObserveOnMainThread ? AndroidSchedulers.mainThread() : Schedulers.io()).subscribeOn( Schedulers.io());

            subject.subscribe( sub );

        } else{
            // Nothing is available yet: sub waits for the next post of the key, receives that one
            // value and is detached.
            subscribeTo( key, maxCachedLifeSpan, sub, true );
        }
    }
    /**
     * Replaces any earlier entry for the key and stamps it with getNow. A null o still creates an
     * entry, so hasData becomes true while getData returns null.
     */
    public synchronized DataCache post(String key, Object o )
    {
        CacheEntry newEntry = new CacheEntry( o, getNow() );

        mCache.put(key, newEntry);

        PublishSubject subject = mDelayedObserverMap.get(key);
        if( subject != null ) {
            subject.onNext(newEntry);
        }

        return this;
    }

    /**
     * Created lazily by get and shared by every caller of get.
     */
    private static DataCache mDataCache = null;

    /**
     * When true, timestamps and age checks use Clock.now instead of System.currentTimeMillis.
     */
    public boolean USE_SDK_CLOCK = false;

    /**
     * Synchronized on the class, so two concurrent first calls still create a single instance.
     */
    public static synchronized DataCache get()
    {
        if (mDataCache == null)
        {
            mDataCache = new DataCache();
        }
        return mDataCache;
    }

    private long getNow()
    {
        if ( USE_SDK_CLOCK ) {
            return Clock.now();
        }
        else {
            return System.currentTimeMillis();
        }
    }

    /**
     * Iterates over a copy because removeKey removes keys from mDelayedObserverMap during the
     * loop. The LiveData setValue calls below require the main thread, so clear must be called
     * there.
     */
    public synchronized DataCache clear()
    {
        for ( String key: new HashMap<>(mDelayedObserverMap).keySet())
        {
            removeKey( key );
        }

        mCache.clear();
        mProfileProvider.setValue( null );
        mGroupNetworkManagerProvider.setValue( null );
        GroupDataManager groupDataManager = mGroupDataManagerProvider.getValue();
        // Lets the group data manager empty its own cache before its holder is nulled.
        if (groupDataManager != null) {
            groupDataManager.clearCache();
        }
        mGroupDataManagerProvider.setValue( null );
        mScoremanagerProvider.setValue( null );
        mLeaderboardManager.setValue( null );

        mUserSummaryProvider.setValue( null );

        mFriendManager.setValue( null );

        mVehicleSpecMapProvider.setValue( null );
        mVehiclesProvider.setValue( null );
        mCurrentScoreProvider.setValue(null);
        mScoreHistoryProvider.setValue(null);
        return this;
    }

    /**
     * Feeds currentProfile, allProfiles and subscribeToProfile.
     */
    private final MutableLiveData<Profile> mProfileProvider = new MutableLiveData<>();
    /**
     * Each observer receives only the first non-null profile.
     */
    public final LiveData<Profile> currentProfile = new DataCache.SingleLiveData<>(mProfileProvider);
    /**
     * The identity map passes every change, including the null set by clear, to observers.
     */
    public final LiveData<Profile> allProfiles = Transformations.map(mProfileProvider, DataCache::identityProfile);

    public static Profile identityProfile(Profile input)
    {
        return input;
    }

    private final MutableLiveData<GroupNetworkManager> mGroupNetworkManagerProvider = new MutableLiveData<>();
    public final LiveData<GroupNetworkManager> currentNetworkingManager = new DataCache.SingleLiveData<>(mGroupNetworkManagerProvider);
    private final MutableLiveData<GroupDataManager> mGroupDataManagerProvider = new MutableLiveData<>();
    private final MutableLiveData<ClientConfigurationManager> mClientConfigurationProvider = new MutableLiveData<>();
    public final LiveData<ClientConfigurationManager> currentConfigurationManager = new DataCache.SingleLiveData<>(mClientConfigurationProvider);

    private final MutableLiveData<Score> mCurrentScoreProvider = new MutableLiveData<>();
    /**
     * Exposes the holder itself, so observers also receive the null written by clear.
     */
    public final LiveData<Score> currentScore = mCurrentScoreProvider;

    private final MutableLiveData<ScoreHistoryResponse> mScoreHistoryProvider = new MutableLiveData<>();
    /**
     * Skips nulls, so after clear observers keep the last history until a new one arrives.
     */
    public final LiveData<ScoreHistoryResponse> scoreHistory = new DataCache.NonNullLiveData<>(mScoreHistoryProvider);

    private final MutableLiveData<ScoreManager> mScoremanagerProvider = new MutableLiveData<>();
    public final LiveData<ScoreManager> scoreManager = new DataCache.SingleLiveData<>(mScoremanagerProvider);

    private final MutableLiveData<LeaderboardManager> mLeaderboardManager = new MutableLiveData<>();
    public final LiveData<LeaderboardManager> leaderboardManager = new DataCache.SingleLiveData<>(mLeaderboardManager);

    private final MutableLiveData<FriendManager> mFriendManager = new MutableLiveData<>();
    public final LiveData<FriendManager> friendManager = new DataCache.SingleLiveData<>(mFriendManager);

    private final MutableLiveData<UserSummary> mUserSummaryProvider = new MutableLiveData<>();
    public final LiveData<UserSummary> usersummary = new DataCache.NonNullLiveData<>(mUserSummaryProvider);

    private final MutableLiveData<ClientConfiguration> mActiveUserConfigurationProvider = new MutableLiveData<>();
    public final LiveData<ClientConfiguration> activeUserConfiguration = new DataCache.SingleLiveData<>(mActiveUserConfigurationProvider);

    private final MutableLiveData<VehicleSpecMap> mVehicleSpecMapProvider = new MutableLiveData<>();
    public final LiveData<VehicleSpecMap> vehicleSpecMap = new DataCache.SingleLiveData<>(mVehicleSpecMapProvider);

    private final MutableLiveData<List<Vehicle>> mVehiclesProvider = new MutableLiveData<>();
    public final LiveData<List<Vehicle>> getVehicles = new DataCache.SingleLiveData<>(mVehiclesProvider);

    /**
     * Hot stream: only current subscribers receive a response, and nothing is replayed later.
     */
    private final PublishSubject<ActivityIntentResponse> mActivityResponse = PublishSubject.create();
    public final Observable<ActivityIntentResponse> activityResponse = mActivityResponse;

    public DataCache post(VehicleSpecMap vsm)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            mVehicleSpecMapProvider.setValue(vsm);
        }
        else
        {
            mVehicleSpecMapProvider.postValue(vsm);
        }

        return this;
    }

    /**
     * A null list is ignored, so the holder keeps its previous vehicles.
     */
    public DataCache post(List<Vehicle> vehicles)
    {
        if (vehicles != null)
        {
            post(mVehiclesProvider, vehicles);
        }

        return this;
    }

    public DataCache post(ActivityIntentResponse response)
    {
        mActivityResponse.onNext(response);

        return this;
    }

    public DataCache post(Profile profile)
    {
        // Keeps the rawBody of the current profile when the new one has none. A null profile
        // throws NullPointerException here.
        if (profile.rawBody == null && currentProfile.getValue() != null && currentProfile.getValue().rawBody != null)
        {
            profile.rawBody = currentProfile.getValue().rawBody;
        }
        post(mProfileProvider, profile);
        return this;
    }

    public DataCache post(UserSummary us)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            mUserSummaryProvider.setValue(us);
        }
        else
        {
            mUserSummaryProvider.postValue(us);
        }

        return this;
    }

    public DataCache post(ClientConfiguration config)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            mActiveUserConfigurationProvider.setValue(config);
        }
        else
        {
            mActiveUserConfigurationProvider.postValue(config);
        }
        return this;
    }

    public DataCache post(GroupNetworkManager gnm)
    {
        post(mGroupNetworkManagerProvider, gnm);
        return this;
    }

    public DataCache post(GroupDataManager groupDataManager)
    {
        post(mGroupDataManagerProvider, groupDataManager);
        return this;
    }

    public DataCache post(ClientConfigurationManager cnm)
    {
        post(mClientConfigurationProvider, cnm);
        return this;
    }

    public DataCache post(Score score)
    {
        post(mCurrentScoreProvider, score);
        return this;
    }

    public DataCache post(ScoreHistoryResponse response)
    {
        post(mScoreHistoryProvider, response);
        return this;
    }

    /**
     * setValue notifies synchronously on the main thread. postValue dispatches later, and of
     * several posts made before the main thread runs only the last one is delivered.
     */
    private <T> void post(MutableLiveData<T> provider, T data)
    {
        // Set synchronously on the main thread, otherwise post to it.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            provider.setValue(data);
        }
        else
        {
            provider.postValue(data);
        }
    }

    public DataCache post(LeaderboardManager leaderboardManager)
    {
        post(mLeaderboardManager, leaderboardManager);
        return this;
    }

    public DataCache post(FriendManager friendManager)
    {
        post(mFriendManager, friendManager);
        return this;
    }

    public DataCache post(ScoreManager sm)
    {
        post(mScoremanagerProvider, sm);
        return this;
    }

    /**
     * Completing the subject ends every subscribeTo observer of this key. A completed subject is
     * removed from mDelayedObserverMap.
     */
    public synchronized DataCache removeKey(String key){
        // Removes the stored entry first, so hasData is false even while observers are still being
        // completed.
        mCache.remove( key );

        PublishSubject subject = mDelayedObserverMap.get(key);
        if( subject != null)
        {
            // A subject without observers stays in the map and keeps serving later subscribeTo
            // calls.
            if ( subject.hasObservers() )
            {
                subject.onComplete();
                mDelayedObserverMap.remove( key );
            }
        }

        return this;
    }

    /**
     * Plain observe on the holder: the observer sees every change, including null after clear.
     */
    public void subscribeToProfile(LifecycleOwner owner, androidx.lifecycle.Observer<Profile> observer)
    {
        mProfileProvider.observe(owner, observer);
    }

    /**
     * A null lifespan accepts any age. When rewards are disabled, the error is only logged and the
     * observer is never called.
     */
    public void getRewardsData(Context context, Long maxCachedLifeSpan,
                               io.reactivex.Observer<RewardBalance> observer) {
        if (ConfigUtils.isRewardsEnabled(context)) {
            if (maxCachedLifeSpan == null) {
                getData(DataCache.DATA_KEY_REWARDS_BALANCE, observer);
            } else {
                getData(DataCache.DATA_KEY_REWARDS_BALANCE, maxCachedLifeSpan, observer);
            }
        } else {
            CLog.e(TAG, "Rewards feature is not enabled");
        }
    }

    /**
     * Returns the stored balance whatever its age, without calling a provider. Returns null when
     * the balance is absent or rewards are disabled.
     */
    public RewardBalance getRewardsDataSync(Context context) {
        if (ConfigUtils.isRewardsEnabled(context)) {
            return (RewardBalance) getData(DataCache.DATA_KEY_REWARDS_BALANCE);
        } else {
            CLog.e(TAG, "Rewards feature is not enabled");
            return null;
        }
    }

    public void onLogout()
    {
        clear();
    }

    /**
     * Replaces any provider already registered for the key. getData consults it only when no fresh
     * entry exists.
     */
    public DataCache registerDefaultDataProvider( String key, RX.Producer delegate){
        mDefaultDataProviderMap.put( key, delegate );
        return this;
    }

    /**
     * tracerName is only used as the log tag for the disabled case.
     */
    public void registerRewardsBalanceFetcher(String tracerName, Context context,
                                              final RX.Producer delegate) {
        if (ConfigUtils.isRewardsEnabled(context)) {
            registerDefaultDataProvider(DataCache.DATA_KEY_REWARDS_BALANCE, delegate);
        } else {
            CLog.e(tracerName, "Rewards feature is not enabled");
        }
    }

    public DataCache removeDefaultDataProvider( String key ){
        mDefaultDataProviderMap.remove( key );
        return this;
    }

    /**
     * Its own value follows the source's latest non-null value. Observers are attached to the
     * source itself through a null filter. setValue and observeForever require the main thread, so
     * each DataCache must be constructed there.
     */
    public static class NonNullLiveData<T> extends LiveData<T>
    {
        LiveData<T> _source;
        public NonNullLiveData( LiveData<T> source) {
            _source = source;

            if( source.getValue() != null ){
                setValue(source.getValue() );
            }

            source.observeForever( new androidx.lifecycle.Observer<T>() {
                @Override
                public void onChanged(T Tp) {
                    if ( Tp != null ){
                        NonNullLiveData.this.setValue( Tp );
                    }
                }
            });
        }

        public void observe(LifecycleOwner owner, final androidx.lifecycle.Observer<? super T> observer){
            androidx.lifecycle.Observer<T> wrappedTObserver =  new androidx.lifecycle.Observer<T> () {
                @Override
                public void onChanged( T Tp) {
                    if(Tp!= null) {
                        observer.onChanged(Tp);
                    }
                }
            };

            _source.observe(owner, wrappedTObserver);
        }

        public void observeForever(final androidx.lifecycle.Observer<? super T> observer){
            androidx.lifecycle.Observer<T> wrappedTObserver =  new androidx.lifecycle.Observer<T> () {
                @Override
                public void onChanged( T T) {
                    if( T != null )
                    {
                        observer.onChanged(T);
                    }
                }
            };;

            _source.observeForever(wrappedTObserver);
        }
    };

    /**
     * Drops every observer the owner already has before adding this one, so each owner keeps one
     * observer.
     */
    public static class SingleObserverLiveData<T> extends LiveData<T>{
        public void observeSingle(LifecycleOwner owner, androidx.lifecycle.Observer<T> observer) {
            synchronized( this ) {
                removeObservers(owner);
                observe(owner, observer);
            }
        }
    }

    /**
     * getValue mirrors the source, nulls included. Each observer gets the first non-null value and
     * is then removed. Example: attached while the value is null, then A and B are posted, it
     * receives only A.
     */
    public static class SingleLiveData<T> extends LiveData<T>{
        LiveData<T> _source;
        public SingleLiveData( LiveData<T> source) {
            _source = source;

            setValue(source.getValue() );
            source.observeForever( new androidx.lifecycle.Observer<T>() {
                @Override
                public void onChanged(T t) {
                    SingleLiveData.this.setValue( t );
                }
            });
        }

        public void observe(LifecycleOwner owner, final androidx.lifecycle.Observer<? super T> observer){
            androidx.lifecycle.Observer<T> wrappedTObserver =  new androidx.lifecycle.Observer<T> () {
                @Override
                public void onChanged( T t) {
                    if(t != null) {
                        observer.onChanged(t);
                        // Removing the wrapper, not the caller's observer, is what ends the
                        // subscription after one value.
                        _source.removeObserver(this);
                    }
                }
            };

            _source.observe(owner, wrappedTObserver);
        }

        public void observeForever(final androidx.lifecycle.Observer<? super T> observer){
            androidx.lifecycle.Observer<T> wrappedTObserver =  new androidx.lifecycle.Observer<T> () {
                @Override
                public void onChanged( T T) {
                    if( T != null )
                    {
                        observer.onChanged(T);
                        _source.removeObserver( this );
                    }
                }
            };;

            _source.observeForever(wrappedTObserver);
        }
    };

    /**
     * Static access paths used by the getData producer to reach the private synchronized members
     * of a given instance.
     */
    public static DataCache.CacheEntry getCacheEntry( DataCache cache, String key) {
        return cache.getEntry( key );
    }
    public static long currentTimeOf(DataCache cache)
    {
        return cache.getNow();
    }

    public static void putCacheEntry(DataCache cache, String key, CacheEntry value) {
        cache.addCacheEntry(key, value);
    }

    /**
     * Log tag used when rewards are disabled.
     */
    public static final String TAG = "DataCache";
}
