package viewmodel;

import com.garnevio.cashtree.ui.base.BaseViewModel;

import dicore.DependencyContainer;

import di.DependencyComponent;

import dicontext.DependencyContext;

public final class TopUpInstructionViewModel extends BaseViewModel implements DependencyComponent {

  public TopUpInstructionViewModel() {
  }

  /**
   * Dependencies come from the container that DependencyContext.get() returns, not from a field of
   * this view model.
   */
  @Override
  public final DependencyContainer getContainer() {
    return DependencyContext.get();
  }
}
