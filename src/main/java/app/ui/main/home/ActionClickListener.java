/*
 * One click listener class serves the home-screen shortcuts: the id given at construction picks
 * which static navigation helper of HomeFragment runs, and the target is cast to HomeFragment on
 * each click.
 */
package app.ui.main.home;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

  public final int actionId;

  public final Object target;

  public ActionClickListener(int actionId, Object target) {
    this.actionId = actionId;
    this.target = target;
  }

  /**
   * Ids come in icon and label pairs that share a destination, e.g. 2 and 3 both open the scanner
   * and 8 and 9 both open statistics, while id 0 alone opens unconfirmed orders.
   */
  @Override public final void onClick(View view) {
    switch (actionId) {
      case 0:
        HomeFragment.navigateToUnconfirmedOrders((HomeFragment) target);
        break;
      case 1:
        HomeFragment.navigateToFuelPage((HomeFragment) target);
        break;
      case 2:
        HomeFragment.navigateToScan((HomeFragment) target);
        break;
      case 3:
        HomeFragment.navigateToScan((HomeFragment) target);
        break;
      case 4:
        HomeFragment.navigateToOrderList((HomeFragment) target);
        break;
      case 5:
        HomeFragment.navigateToOrderList((HomeFragment) target);
        break;
      case 6:
        HomeFragment.navigateToRefundOrders((HomeFragment) target);
        break;
      case 7:
        HomeFragment.navigateToRefundOrders((HomeFragment) target);
        break;
      case 8:
        HomeFragment.navigateToStatistics((HomeFragment) target);
        break;
      case 9:
        HomeFragment.navigateToStatistics((HomeFragment) target);
        break;
      default:
        throw null;
    }
  }
}
