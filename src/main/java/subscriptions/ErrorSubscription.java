/*
 * Marker subtype of BaseSubscription that adds no members.
 */
package subscriptions;

public interface ErrorSubscription extends BaseSubscription {
}
