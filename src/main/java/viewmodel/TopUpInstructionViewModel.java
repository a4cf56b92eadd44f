/*
 * Empty view model that, through getKoin, resolves its KoinComponent lookups from the global Koin
 * container.
 */
package viewmodel;

import com.garnevio.cashtree.ui.base.BaseViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class TopUpInstructionViewModel extends BaseViewModel implements KoinComponent {

  public TopUpInstructionViewModel() {
  }

  @Override
  public final Koin getKoin() {
    return GlobalContext.INSTANCE.get();
  }
}
