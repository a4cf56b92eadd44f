/*
 * Receives values from a flow and stores each in a LiveData of the view model, with kind fixed at
 * construction. Kind 0 sets the claim result, kind 1 the banner list, and kind 2 the daily-login
 * response after it picks the first unclaimed day. Any other kind sets the ZenleTix list. emit
 * returns Unit right away.
 */
package app.zenletix;

import com.garnevio.cashtree.data.model.LoginDay;
import com.garnevio.cashtree.data.model.response.ClaimDailyLoginResponse;
import com.garnevio.cashtree.data.model.response.DailyLoginResponse;
import com.garnevio.cashtree.ui.main.earn.zenletix.ZenleTixViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ZenleTixCollector implements FlowCollector  {
    public final int kind;
    public final ZenleTixViewModel viewModel;

    public ZenleTixCollector(ZenleTixViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ZenleTixViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                viewModel.claimLiveData.setValue((ClaimDailyLoginResponse) value);
                return unit;
            case 1:
                // kind is 1 in this branch, so only the banner case runs.
                switch (kind) {
                    case 1:
                        viewModel.bannerLoginLiveData.setValue((List) value);
                        break;
                    default:
                        viewModel.zenleTixLiveData.setValue((List) value);
                        break;
                }
                return unit;
            case 2:
                DailyLoginResponse dailyLoginResponse = (DailyLoginResponse) value;
                // Cleared first so a selection from an earlier emission does not carry over;
                // selectedDay is left as it was if no day qualifies.
                viewModel.loginDay = null;
                int size = dailyLoginResponse.getLoginDays().size();
                // Remember the first day that has not been claimed yet
                for (int i = 0; i < size; i++) {
                    // The null check keeps the first match only. Example: statuses [true, true,
                    // false, false] select index 2. A null status never matches Boolean.FALSE.
                    if (viewModel.loginDay == null && Objects.equals(((LoginDay) dailyLoginResponse.getLoginDays().get(i)).getStatus(), Boolean.FALSE)) {
                        viewModel.loginDay = (LoginDay) dailyLoginResponse.getLoginDays().get(i);
                        viewModel.selectedDay = i;
                    }
                }
                // Published after the selection is updated, so observers read the matching
                // loginDay and selectedDay.
                viewModel.dailyLoginLiveData.setValue(dailyLoginResponse);
                return unit;
            default:
                // kind is never 1 here, so values go to zenleTixLiveData.
                switch (kind) {
                    case 1:
                        viewModel.bannerLoginLiveData.setValue((List) value);
                        break;
                    default:
                        viewModel.zenleTixLiveData.setValue((List) value);
                        break;
                }
                return unit;
        }
    }
}
