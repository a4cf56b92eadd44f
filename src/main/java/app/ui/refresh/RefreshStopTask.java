/*
 * Swipe-to-refresh listener that stops the spinner of the given layout as soon as a refresh
 * starts, without loading anything. Both switch branches make the same call, so type does not
 * change the behaviour.
 */
package app.ui.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class RefreshStopTask implements OnRefreshListener {
   public final int type;
   public final SwipeRefreshLayout layout;

   public RefreshStopTask(SwipeRefreshLayout layout, int type) {
      this.type = type;
      this.layout = layout;
   }

   @Override
   public final void onRefresh() {
      int type = this.type;
      SwipeRefreshLayout layout = this.layout;
      // 0 is used by TransferMethodActivity, any other value by SwapPointCashActivity
      switch(type) {
      case 0:
         layout.setRefreshing(false);
         break;
      default:
         layout.setRefreshing(false);
      }

   }
}
