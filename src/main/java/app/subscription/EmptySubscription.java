package app.subscription;

import reactive.SubscriptionHandle;

/**
 * Reports itself as unsubscribed from the start, and unsubscribe has nothing to undo.
 */
public final class EmptySubscription implements SubscriptionHandle {
   @Override
   public final boolean isUnsubscribed() {
      return true;
   }

   @Override
   public final void unsubscribe() {
   }
}
