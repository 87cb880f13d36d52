/*
 * Implements Hilt's ViewModelComponentBuilder. Each setter returns the same builder so calls can
 * chain, and build() makes a new ViewModelMapModule from the two components passed to the
 * constructor.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the components needed for view model construction; a new one is built on each
 * ActivityInjectorImpl.getHiltInternalFactoryFactory() call.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final ApplicationComponent component;

   public final ActivityRetainedComponentImpl retainedComponent;

   public ViewModelComponentBuilderImpl(ApplicationComponent component,ActivityRetainedComponentImpl retainedComponent) {
    this.component = component;
    this.retainedComponent = retainedComponent;
  }

  /**
   * Returns this, so it chains with viewModelLifecycle and build.
   */
  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // A new ViewModelMapModule is made on every build call, each sharing the same application and
    // retained components.
    return new ViewModelMapModule(component, retainedComponent);
  }
}
