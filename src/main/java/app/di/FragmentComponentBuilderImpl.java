/*
 * Implements Hilt's FragmentComponentBuilder with two fields set once by the constructor; build()
 * turns them into a new fragment component each time it is called.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Carries the application component and the activity injector passed in; builds a fragment's
 * component.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final ApplicationComponent component;

  public final ActivityInjectorImpl activityInjector;

  public FragmentComponentBuilderImpl(ApplicationComponent component,ActivityRetainedComponentImpl retainedComponent,ActivityInjectorImpl activityInjector) {
    this.component = component;
    this.activityInjector = activityInjector;
  }

  /**
   * Returns this same builder, so the call chains into build().
   */
  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Each call makes a new FragmentInjectorImpl; nothing is cached, but every one shares this
    // builder's component and activityInjector.
    return new FragmentInjectorImpl(component, activityInjector);
  }
}
