/*
 * Subscription that always reports unsubscribed and whose unsubscribe does nothing.
 */
package app.subscription;

import rx.Subscription;

public final class EmptySubscription implements Subscription {
   @Override
   public final boolean isUnsubscribed() {
      return true;
   }

   @Override
   public final void unsubscribe() {
   }
}
