package app.ui.tabs;

import com.garnevio.cashtree.ui.base.BaseViewModel;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class MainViewModel extends BaseViewModel implements KoinComponent {
    @Override
    public final Koin getKoin() {
        // Returns the Koin instance started by the app on every call; nothing is cached here.
        return GlobalContext.INSTANCE.get();
    }
}
