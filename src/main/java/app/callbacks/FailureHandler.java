/*
 * Routes an item-click callback into a classification of a Failure. onItemClick casts its argument
 * to Failure and passes it to checkFailure for every kind value. checkFailure then runs the same
 * instanceof chain in every branch.
 */
package app.callbacks;

import com.garnevio.cashtree.data.model.Failure;

/**
 * Inspects the kind of a {@link Failure} without acting on it.
 */
public final class FailureHandler extends listener.ItemClickListener {
    /**
     * Picks a switch branch in both methods, though the branches behave alike for any value.
     */
    public final int kind;

    public FailureHandler(int kind){
        this.kind = kind;
    }

    @Override
    public final void onItemClick(Object t) {
        switch (kind){
            case 0:
                checkFailure((Failure) t);
                break;
            case 1:
                checkFailure((Failure) t);
                break;
            case 2:
                checkFailure((Failure) t);
                break;
            default:
                checkFailure((Failure) t);
                break;
        }
    }

    public final void checkFailure(Failure failure){
        switch (kind){
            case 0:
                 // Tests NetworkConnection first, then ServerError, and checks PageNotFound only
                 // when the failure is neither of those two; a null failure fails all three
                 // instanceof tests without throwing.
                 boolean expression = failure instanceof Failure.NetworkConnection;
            if (!expression && !(failure instanceof Failure.ServerError)) {
                boolean isPageNotFound = failure instanceof Failure.PageNotFound;
            }
            break;
            case 1:
                boolean expression2 = failure instanceof Failure.NetworkConnection;
            if (!expression2 && !(failure instanceof Failure.ServerError)) {
                boolean isPageNotFound2 = failure instanceof Failure.PageNotFound;
            }
            break;
            case 2:
                boolean expression3 = failure instanceof Failure.NetworkConnection;
            if (!expression3 && !(failure instanceof Failure.ServerError)) {
                boolean isPageNotFound3 = failure instanceof Failure.PageNotFound;
            }
            break;
            default:
            // Any kind other than 0, 1 and 2 lands here and runs the same chain.
            boolean expression4 = failure instanceof Failure.NetworkConnection;
            if (!expression4 && !(failure instanceof Failure.ServerError)) {
                boolean isPageNotFound4 = failure instanceof Failure.PageNotFound;
            }
        }

    }
}
