/*
 * Declares two ways to synchronize a target: one reports to an Observer and the other returns a
 * boolean.
 */
package com.talvario.drivewell.types.groups;

import io.reactivex.Observer;

public interface Synchronizer {
   void synchronize(Object target, Observer observer);

   boolean synchronize(Object target);
}
