/*
 * Interface for objects that expose a Koin Scope and offer a dispose() method.
 */
package scoped;

import org.jetbrains.annotations.NotNull;
import org.koin.core.scope.Scope;

public interface ScopeHolder {
  @NotNull
  Scope getScope();

  void dispose();
}
