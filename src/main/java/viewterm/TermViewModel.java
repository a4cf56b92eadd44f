/*
 * View model whose only added state is a final ObserverRegistry created with each instance.
 */
package viewterm;

import com.garnevio.cashtree.ui.base.BaseViewModel;

import observer.ObserverRegistry;

public final class TermViewModel extends BaseViewModel
{
    public final ObserverRegistry termConfig = new ObserverRegistry();
}
