package app.di;

public final class FragmentInjectorImpl extends BaseFragmentComponent {
  public final ApplicationComponent component;

  public final ActivityInjectorImpl activityInjector;

  public FragmentInjectorImpl(ApplicationComponent component,ActivityInjectorImpl activityInjector) {
    this.component = component;
    this.activityInjector = activityInjector;
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments return the owning activity's key set, so both use the same view model keys.
    return activityInjector.getHiltInternalFactoryFactory();
  }
}
