/*
 * Read-only map from short vehicle id to VehicleItemSpec, built once from a list. The constructor
 * copies the list into an insertion-ordered map and caches its entry, key and value views and its
 * size. Every query delegates to that map, and every mutator throws UnsupportedOperationException.
 * Typed overloads taking long or VehicleItemSpec serve callers that know the types. The Object
 * overloads required by the raw Map interface check the argument's type and forward to them.
 */
package com.talvario.drivewell.types;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.collections.MapsKt;

/**
 * Read-only map of vehicle item specs keyed by short vehicle id.
 */
public final class VehicleSpecMap implements Map {
    /**
     * These views are taken from map once in the constructor; this class never modifies map, so
     * they stay in step with it.
     */
    private final Set<Map.Entry<Long, VehicleItemSpec>> entries;
    private final Set<Long> keys;
    private final Map<Long, VehicleItemSpec> map;
    /**
     * Fixed at construction; duplicate ids collapse before counting, so this can be smaller than
     * the input list.
     */
    private final int size;
    private final Collection<VehicleItemSpec> values;

    /**
     * Every mutating method, typed or raw, throws UnsupportedOperationException without touching
     * map.
     */
    public VehicleItemSpec compute(Long key, BiFunction<? super Long, ? super VehicleItemSpec, ? extends VehicleItemSpec> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public VehicleItemSpec computeIfAbsent(Long key, Function<? super Long, ? extends VehicleItemSpec> function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public VehicleItemSpec computeIfPresent(Long key, BiFunction<? super Long, ? super VehicleItemSpec, ? extends VehicleItemSpec> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Only Long keys can match: an Integer 5 or a null returns false even when the key 5L is
        // present.
        if (obj instanceof Long) {
            return containsKey(((Number) obj).longValue());
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Any argument that is not a spec, including null, returns false without reaching the null
        // check in the typed overload.
        if (obj instanceof VehicleItemSpec) {
            return containsValue((VehicleItemSpec) obj);
        }
        return false;
    }

    public final VehicleItemSpec get(Object obj) {
        // Same Long-only rule as containsKey: get with an Integer 5 returns null, while get with
        // 5L finds the entry.
        if (obj instanceof Long) {
            return get(((Number) obj).longValue());
        }
        return null;
    }

    /**
     * Returns the backing map itself, the same one every view and query reads, not a copy.
     */
    public final Map<Long, VehicleItemSpec> getMap() {
        return this.map;
    }

    public VehicleItemSpec merge(Long key, VehicleItemSpec vehicleItemSpec, BiFunction<? super VehicleItemSpec, ? super VehicleItemSpec, ? extends VehicleItemSpec> biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public VehicleItemSpec put(long key, VehicleItemSpec vehicleItemSpec) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public VehicleItemSpec putIfAbsent(Long key, VehicleItemSpec vehicleItemSpec) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public VehicleItemSpec remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public VehicleItemSpec replace(Long key, VehicleItemSpec vehicleItemSpec) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Boxes the key so the lookup compares Long against the stored Long.valueOf keys.
     */
    public boolean containsKey(long key) {
        return this.map.containsKey(Long.valueOf(key));
    }

    public boolean containsValue(VehicleItemSpec vehicleItemSpec) {
        // A null argument throws here, whereas the raw containsValue returns false for null.
        Intrinsics.checkNotNullParameter(vehicleItemSpec, "value");
        return this.map.containsValue(vehicleItemSpec);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Null means the id is absent, since every stored spec came from a non-null list element.
     */
    public VehicleItemSpec get(long key) {
        return this.map.get(Long.valueOf(key));
    }

    public boolean replace(Long key, VehicleItemSpec oldValue, VehicleItemSpec newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public VehicleSpecMap(List<VehicleItemSpec> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // LinkedHashMap keeps list order, so iteration follows the input list.
        Map linkedHashMap = new LinkedHashMap();
        for (VehicleItemSpec vehicleItemSpec : list) {
            // A later item with the same short id replaces an earlier one: ids 7, 9, 7 leave two
            // entries, 7 holding the last item and still first in order, then 9. A null item
            // throws here.
            linkedHashMap.put(Long.valueOf(vehicleItemSpec.getVehicle().shortVehicleId), vehicleItemSpec);
        }
        // Copies into a new map that keeps the insertion order; the temporary LinkedHashMap is not
        // kept.
        this.map = MapsKt.toMap(linkedHashMap);
        // The views and size are captured after the copy, so they describe the stored map.
        this.entries = this.map.entrySet();
        this.keys = this.map.keySet();
        this.size = this.map.size();
        this.values = this.map.values();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Set<Map.Entry<Long, VehicleItemSpec>> entrySet() {
        // entrySet, keySet, size and values go through the getters and return the cached views and
        // count.
        return getEntries();
    }

    public Set<Map.Entry<Long, VehicleItemSpec>> getEntries() {
        return this.entries;
    }

    public Set<Long> getKeys() {
        return this.keys;
    }

    public int getSize() {
        return this.size;
    }

    public Collection<VehicleItemSpec> getValues() {
        return this.values;
    }

    @Override
    public boolean isEmpty() {
        // Asks map directly rather than using the cached size; both agree because map is not
        // changed after construction.
        return this.map.isEmpty();
    }

    @Override
    public final Set<Long> keySet() {
        return getKeys();
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<VehicleItemSpec> values() {
        return getValues();
    }
}
