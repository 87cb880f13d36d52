/*
 * Gathers the three activity injector interfaces and Hilt activity entry points into one base,
 * which ActivityInjectorImpl extends for every activity.
 */
package app.di;

public abstract class BaseActivityComponent implements HomeActivityInjector,LoginActivityInjector,SplashActivityInjector,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,dagger.hilt.android.components.ActivityComponent,dagger.hilt.internal.GeneratedComponent {
}
