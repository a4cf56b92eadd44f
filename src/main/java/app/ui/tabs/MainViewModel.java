package app.ui.tabs;

import com.garnevio.cashtree.ui.base.BaseViewModel;

import component.DependencyComponent;

import container.DependencyContainer;

import database.Scope;

public final class MainViewModel extends BaseViewModel implements DependencyComponent {
    @Override
    public final Scope getDataSource() {
        // Returns the scope from DependencyContainer on every call; nothing is cached here.
        return DependencyContainer.getScope();
    }
}
