/*
 * Carries the options for a paged query: whether to use the cache, whether to demand fresh data,
 * whether to update the cache after each item, and an insertion-ordered map of query parameters.
 * Subclasses decide what to do with each item and its index through processItem.
 */
package com.talvario.drivewell.types.groups;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class QuerySpec<T> {
   private boolean forceCache;
   private boolean forceFresh;
   private Map<String, String> queryParams;
   private boolean updateCachePerItem;

   public QuerySpec(boolean forceCache, boolean forceFresh, boolean updateCachePerItem) {
      this(forceCache, forceFresh, updateCachePerItem, (Map)null);
   }

   public QuerySpec(boolean forceCache, boolean forceFresh, boolean updateCachePerItem, Map<String, String> map) {
      this.forceCache = forceCache;
      this.forceFresh = forceFresh;
      this.updateCachePerItem = updateCachePerItem;
      // Copies into a new LinkedHashMap so later changes to the caller's map do not carry over and
      // the parameter order is kept; a null map gives an empty one.
      this.queryParams = new LinkedHashMap();
      if (map != null) {
         this.queryParams.putAll(map);
      }

   }

   /**
    * Returns the live map, so callers can add parameters after construction.
    */
   public Map<String, String> getQueryParams() {
      return this.queryParams;
   }

   public boolean isForceFresh() {
      return this.forceFresh;
   }

   public abstract boolean processItem(T item, int index);

   public boolean shouldCache() {
      return this.forceCache;
   }

   public boolean shouldUpdateCachePerItem() {
      return this.updateCachePerItem;
   }
}
