package com.talvario.drivewell.types.groups;

import reactive.AuthorizeSubscriber;

/**
 * Offers two forms of synchronize for a target: one reports through an observer, the other returns
 * a boolean.
 */
public interface Synchronizer {
   void synchronize(Object target, AuthorizeSubscriber observer);

   boolean synchronize(Object target);
}
