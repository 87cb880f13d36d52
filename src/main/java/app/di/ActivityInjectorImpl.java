package app.di;

import java.util.LinkedHashMap;
import java.util.Map;

import com.brisato.commercial_drivers.android.HomeActivity;
import com.brisato.commercial_drivers.android.LoginActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

public final class ActivityInjectorImpl extends BaseActivityComponent {
  public final ApplicationComponent component;

  public final ActivityRetainedComponentImpl retainedComponent;

  /**
   * Every fragmentComponentBuilder() call hands this same instance to FragmentComponentBuilderImpl.
   */
  public final ActivityInjectorImpl selfRef = this;

  public ActivityInjectorImpl(ApplicationComponent component,ActivityRetainedComponentImpl retainedComponent) {
    this.component = component;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public final void injectLoginActivity(LoginActivity activity) {
    activity.networkConnectivityObserver = new app.network.NetworkConnectivityObserver(activity);
  }

  @Override
  public final void injectHomeActivity(HomeActivity activity) {
    activity.networkConnectivityObserver = new app.network.NetworkConnectivityObserver(activity);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Keys of the view models that can be created for this activity: the same keys
    // ViewModelMapModule registers one supplier for.
    Map<String, Boolean> builder = new LinkedHashMap<>();
    for (String key : ViewModelMapModule.KEYS.keySet()) {
      builder.put(key, Boolean.TRUE);
    }
    // Each call builds a new key set and ViewModelComponentBuilderImpl; FragmentInjectorImpl delegates here.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(builder), new ViewModelComponentBuilderImpl(component,retainedComponent));
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilderImpl(component, retainedComponent, selfRef);
  }
}
