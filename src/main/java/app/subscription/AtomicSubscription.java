/*
 * Subscription handle that runs a stored action on its first unsubscribe and reports unsubscribed
 * afterwards. The AtomicReference holds the pending action, null, or the shared UNSUBSCRIBED
 * sentinel.
 */
package app.subscription;

import actions.Action;
import actions.SentinelAction;

import java.util.concurrent.atomic.AtomicReference;

import reactive.SubscriptionHandle;

public final class AtomicSubscription implements SubscriptionHandle {
   public static final SentinelAction UNSUBSCRIBED = new SentinelAction(1);
   public final AtomicReference state;

   public AtomicSubscription(rx.subjects.c_2 action) {
      this.state = new AtomicReference(action);
   }

   @Override
   public final boolean isUnsubscribed() {
      return this.state.get() == UNSUBSCRIBED;
   }

   // Swaps in the sentinel so the stored action runs at most once
   @Override
   public final void unsubscribe() {
      AtomicReference ref = this.state;
      Action current = (Action)ref.get();
      SentinelAction unsubscribed;
      if (current != (unsubscribed = UNSUBSCRIBED)) {
         // If two threads pass the check together, getAndSet hands the action to only one; the
         // other receives the sentinel and runs nothing.
         Action previous = (Action)ref.getAndSet(unsubscribed);
         if (previous != null && previous != unsubscribed) {
            previous.run();
         }
      }

   }
}
