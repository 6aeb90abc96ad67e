/*
 * Bundles several unrelated roles behind four untyped slots (parent, delegate, store, extra). What
 * each slot holds depends on the constructor used and the methods then called. As a Room session
 * repository and work-progress DAO, parent is the RoomDatabase and the other slots hold an
 * insertion adapter or shared delete statements. As an action-mode callback, parent is the
 * framework ActionMode.Callback, delegate a Context, store a list of mode wrappers and extra a map
 * of menu wrappers. Other roles are a crash-report record builder, a dependency graph walked by
 * topologicalVisit, and nested scopes linked through parent, in which store maps names to values.
 * Every access is an unchecked cast, so only methods matching the filled roles may be called.
 */
package app.work;

import app.actionmode.ActionModeBase;
import app.actionmode.ActionModeWrapper;
import app.actionmode.ModeCallback;
import app.anim.AnimatorCallback;
import app.collection.IndexedMap;
import app.collection.LongArrayMap;
import app.collection.SimpleMap;
import app.crashreport.BinaryImageInfo;
import app.crashreport.RolloutInfo;
import app.crashreport.RolloutVariant;
import app.dao.DaoCallable;
import app.menu.MenuBuilderBase;
import app.menu.MenuItemWrapper;
import app.menu.MenuWrapper;
import app.menuitem.SupportItem;
import app.recycle.RecyclePool;
import app.sensor.CollectOnlyPeriodData;
import app.sensor.DeleteRangeCallable;
import app.sensor.RoomQueryCallable;
import app.sensor.SessionRepository;
import app.sqlite.CompiledStatement;
import app.statelist.AnimationTuple;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CancellationSignal;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class ComponentRegistry implements ModeCallback, SessionRepository {

    /**
     * Typed only by use: a database, a callback, an enclosing scope, a Long or a list, depending
     * on the role.
     */
    public Object parent;
    public Object delegate;
    public Object store;
    public Object extra;

    /**
     * Picks slot contents by role code. 3 fills four map-like containers. 4 puts a list in
     * delegate and an empty string in extra. 6 prepares the animator-tuple list plus an
     * AnimatorCallback built around this instance. 8 and 9 leave every slot null. Any other code
     * builds the dependency-graph structures used by topologicalVisit.
     */
    public ComponentRegistry(int i) {
        if (i != 3) {
            if (i != 4) {
                if (i != 6) {
                    if (i != 8) {
                        if (i != 9) {
                            this.parent = new RecyclePool(10, 1);
                            this.delegate = new SimpleMap();
                            this.store = new ArrayList();
                            this.extra = new HashSet();
                            return;
                        }
                        return;
                    }
                    return;
                }
                this.parent = new ArrayList();
                this.delegate = null;
                this.store = null;
                this.extra = new AnimatorCallback(5, this);
                return;
            }
            this.parent = null;
            this.delegate = new ArrayList();
            this.store = null;
            this.extra = "";
            return;
        }
        this.parent = new IndexedMap();
        this.delegate = new SparseArray();
        this.store = new LongArrayMap();
        this.extra = new IndexedMap();
    }

    @Override
    public final Object getSession(Continuation continuation) {
        // Takes the newest row by descending id. The query has no placeholders, hence the zero
        // argument count.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CollectOnlyPeriodData ORDER BY id DESC LIMIT 1", 0);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.c((RoomDatabase) this.parent, signal, new RoomQueryCallable(2, this, query), continuation);
    }

    @Override
    public final Object clearSession(Continuation continuation) {
        // The true flag makes Room run the callable inside a transaction.
        return androidx.room.CoroutinesRoom.execute((RoomDatabase) this.parent, true, new DaoCallable(1, this), continuation);
    }

    @Override
    public final Object saveSession(CollectOnlyPeriodData session, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute((RoomDatabase) this.parent, true, new RoomQueryCallable(23, this, session), continuation);
    }

    @Override
    public final Object deleteSessions(long startTime, long endTime, Continuation continuation) {
        // The time range is handed to the callable, which performs the delete inside a
        // transaction.
        return androidx.room.CoroutinesRoom.execute((RoomDatabase) this.parent, true, new DeleteRangeCallable(startTime, endTime, 13, this), continuation);
    }

    /**
     * Starts a nested scope with its own empty value map and write-blocked-name map. It links to
     * the enclosing scope through parent so lookups fall back outward, and it shares that scope's
     * delegate.
     */
    public ComponentRegistry(ComponentRegistry parent, com.google.android.gms.internal.measurement.M1_2 delegate) {
        this.store = new HashMap();
        this.extra = new HashMap();
        this.parent = parent;
        this.delegate = delegate;
    }

    /**
     * Writes each byte as two lowercase hex digits, so {0x0A, (byte) 0xFF} gives "0aff". For a
     * Byte argument, %x prints a negative value as its unsigned low byte. An empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int length = bytes.length; i < length; length = length) {
            sb.append(String.format("%02x", Byte.valueOf(bytes[i])));
            i++;
        }
        return sb.toString();
    }

    /**
     * Requires the role-6 constructor. The shared AnimatorCallback in extra listens to every
     * animator added, and the tuple keeps the state spec paired with its animator in parent's
     * list.
     */
    public final void addAnimatorListener(int[] stateSpec, ValueAnimator valueAnimator) {
        AnimationTuple tuple = new AnimationTuple(stateSpec, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.extra);
        ((ArrayList) this.parent).add(tuple);
    }

    /**
     * Gathers the names of missing required fields into one space-prefixed string. With size and
     * name absent, the message becomes "Missing required properties: size name". extra, the fourth
     * value, may be null.
     */
    public final BinaryImageInfo buildSystemInfo() {
        String str = "";
        if (((Long) this.parent) == null) {
            str = " baseAddress";
        }
        if (((Long) this.delegate) == null) {
            str = str.concat(" size");
        }
        if (((String) this.store) == null) {
            str = (str + " name");
        }
        if (str.isEmpty()) {
            return new BinaryImageInfo((Long) this.parent, (Long) this.delegate, (String) this.store, (String) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * All four fields are required. If only parameterKey and templateVersion are null, the
     * exception reads "Missing required properties: parameterKey templateVersion".
     */
    public final RolloutInfo buildFlagValue() {
        String str = "";
        if (((RolloutVariant) this.parent) == null) {
            str = " rolloutVariant";
        }
        if (((String) this.delegate) == null) {
            str = str.concat(" parameterKey");
        }
        if (((String) this.store) == null) {
            str = (str + " parameterValue");
        }
        if (((Long) this.extra) == null) {
            str = (str + " templateVersion");
        }
        if (str.isEmpty()) {
            return new RolloutInfo((RolloutVariant) this.parent, (String) this.delegate, (String) this.store, (Long) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    public final void deleteByKey(String str) {
        ((RoomDatabase) this.parent).assertNotSuspendingTransaction();
        // store holds the keyed delete statement. It is acquired per call and must be released in
        // the finally block so the shared statement can be handed out again.
        CompiledStatement statement = ((SharedSQLiteStatement) this.store).acquire();
        // A null key is bound as SQL NULL, not as a string.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((RoomDatabase) this.parent).beginTransaction();
        try {
            // If the update throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the delete back.
            statement.executeUpdateDelete();
            ((RoomDatabase) this.parent).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.parent).endTransaction();
            ((SharedSQLiteStatement) this.store).release(statement);
        }
    }

    public final void deleteAll() {
        ((RoomDatabase) this.parent).assertNotSuspendingTransaction();
        // extra holds the statement that deletes every row.
        CompiledStatement statement = ((SharedSQLiteStatement) this.extra).acquire();
        ((RoomDatabase) this.parent).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.parent).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.parent).endTransaction();
            ((SharedSQLiteStatement) this.extra).release(statement);
        }
    }

    /**
     * Depth-first post-order walk over the edges stored in delegate. A node is appended only after
     * all its dependencies. For edges A→[B] and B→[C], visiting A yields [C, B, A]. hashSet holds
     * the nodes on the current path.
     */
    public final void topologicalVisit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // Nodes already in the output return at once, so a dependency shared by several nodes
        // appears only once.
        if (arrayList.contains(obj)) {
            return;
        }
        // Meeting a node that is still on the current path means the walk has looped back into
        // itself.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((SimpleMap) this.delegate).getOrDefault(obj, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                topologicalVisit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaving the path after the children are done keeps a node reached again by another route
        // from being taken as a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Looks up a wrapper for the mode by identity in store's list, skipping null entries. It
     * creates and caches a new wrapper only on a miss, so every callback for one mode gets the
     * same wrapper object.
     */
    public final ActionModeWrapper getActionModeWrapper(ActionModeBase mode) {
        int size = ((ArrayList) this.store).size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) this.store).get(i);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper created = new ActionModeWrapper((Context) this.delegate, mode);
        ((ArrayList) this.store).add(created);
        return created;
    }

    /**
     * Caches one MenuWrapper per menu builder in extra, so create and prepare callbacks for one
     * menu see the same Menu object.
     */
    public final Menu getMenuWrapper(MenuBuilderBase menu) {
        Menu orDefault = (Menu) ((SimpleMap) this.extra).getOrDefault(menu, null);
        if (orDefault == null) {
            orDefault = new MenuWrapper((Context) this.delegate, menu);
            ((SimpleMap) this.extra).put(menu, orDefault);
        }
        return orDefault;
    }

    /**
     * Inserts the row through the insertion adapter in delegate. The insert is committed only if
     * it completes without throwing.
     */
    public final void insertProgress(WorkProgress progress) {
        ((RoomDatabase) this.parent).assertNotSuspendingTransaction();
        ((RoomDatabase) this.parent).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.delegate).insert(progress);
            ((RoomDatabase) this.parent).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.parent).endTransaction();
        }
    }

    public final void setDeviceId(String str) {
        // The lock on delegate keeps the existence check, the possible creation and the later get
        // of the "device" entry together across threads.
        synchronized (((com.segment.analytics.j_2) this.delegate)) {
            if (!((com.segment.analytics.j_2) this.delegate).a.containsKey("device")) {
                ((com.segment.analytics.j_2) this.delegate).f(new com.segment.analytics.i_2(), "device");
            }
            ((com.segment.analytics.i_2) ((com.segment.analytics.j_2) this.delegate).a.get("device")).f(str, "id");
        }
    }

    /**
     * The child shares this scope's delegate and starts with empty maps.
     */
    public final ComponentRegistry createChild() {
        return new ComponentRegistry(this, (com.google.android.gms.internal.measurement.M1_2) this.delegate);
    }

    /**
     * Evaluates each statement index from the iterator in turn through the delegate within this
     * scope and keeps the latest result. A result of type h_2 stops the loop and is returned at
     * once. With no statements, n_2.A is returned.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateExpression(com.google.android.gms.internal.measurement.e_2 statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.A;
        Iterator iterator = statements.A();
        while (iterator.hasNext()) {
            int intValue = (Integer) iterator.next();
            com.google.android.gms.internal.measurement.n_2 p = ((com.google.android.gms.internal.measurement.M1_2) this.delegate).p(this, statements.r(intValue));
            if (p instanceof com.google.android.gms.internal.measurement.h_2) {
                return p;
            }
            result = p;
        }
        return result;
    }

    @Override
    public final boolean onActionItemClicked(ActionModeBase mode, MenuItem menuItem) {
        // Forwards to the framework callback in parent. The mode wrapper is cached, but a new item
        // wrapper is built on each click.
        return ((ActionMode.Callback) this.parent).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapper((Context) this.delegate, (SupportItem) menuItem));
    }

    @Override
    public final boolean onCreateActionMode(ActionModeBase mode, Menu menu) {
        // Both create and prepare pass the cached menu wrapper, so changes made in one are seen in
        // the other.
        return ((ActionMode.Callback) this.parent).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper((MenuBuilderBase) menu));
    }

    @Override
    public final void onDestroyActionMode(ActionModeBase mode) {
        ((ActionMode.Callback) this.parent).onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public final boolean onPrepareActionMode(ActionModeBase mode, Menu menu) {
        return ((ActionMode.Callback) this.parent).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper((MenuBuilderBase) menu));
    }

    public final com.google.android.gms.internal.measurement.n_2 resolveValue(com.google.android.gms.internal.measurement.n_2 value) {
        // Evaluates a single value through the delegate within this scope.
        return ((com.google.android.gms.internal.measurement.M1_2) this.delegate).p(this, value);
    }

    /**
     * Searches this scope, then each enclosing scope through parent, for the nearest scope whose
     * store has the name. For example, x defined only in the grandparent is found after two steps.
     * If no scope has it, it throws "x is not defined".
     */
    public final com.google.android.gms.internal.measurement.n_2 lookupValue(String str) {
        ComponentRegistry scope = this;
        while (!((Map) scope.store).containsKey(str)) {
            scope = (ComponentRegistry) scope.parent;
            if (scope == null) {
                throw new IllegalArgumentException((str + " is not defined"));
            }
        }
        return (com.google.android.gms.internal.measurement.n_2) ((Map) scope.store).get(str);
    }

    /**
     * Writes only into this scope and leaves outer scopes untouched. A null value removes the
     * name. Names listed in extra are skipped without error.
     */
    public final void defineValue(String str, com.google.android.gms.internal.measurement.n_2 value) {
        if (!((Map) this.extra).containsKey(str)) {
            if (value == null) {
                ((Map) this.store).remove(str);
                return;
            } else {
                ((Map) this.store).put(str, value);
                return;
            }
        }
    }

    /**
     * Walks the same outward chain as lookupValue but returns false instead of throwing when the
     * name is missing.
     */
    public final boolean isDefined(String str) {
        ComponentRegistry scope = this;
        while (!((Map) scope.store).containsKey(str)) {
            scope = (ComponentRegistry) scope.parent;
            if (scope == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Updates the name in the nearest scope that already holds it. If no scope in the chain has
     * it, the loop stops at this scope and the name is created here. For example, if only the
     * outer scope has x, the outer scope's x is changed. The extra check and null removal then
     * apply to the scope that was found.
     */
    public final void assignValue(String str, com.google.android.gms.internal.measurement.n_2 value) {
        ComponentRegistry scope = this;
        while (!((Map) scope.store).containsKey(str)) {
            ComponentRegistry enclosing = (ComponentRegistry) scope.parent;
            if (enclosing == null || !enclosing.isDefined(str)) {
                break;
            }
            scope = enclosing;
        }
        if (!((Map) scope.extra).containsKey(str)) {
            if (value == null) {
                ((Map) scope.store).remove(str);
                return;
            } else {
                ((Map) scope.store).put(str, value);
                return;
            }
        }
    }

    /**
     * Leaves all four slots null; callers fill them directly before use.
     */
    public ComponentRegistry() {}
}
