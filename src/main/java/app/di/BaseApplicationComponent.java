/*
 * Combines the application injector with Hilt singleton-level entry points; BaseDriverApplication
 * casts its generated component to ApplicationInjector.
 */
package app.di;

public abstract class BaseApplicationComponent implements ApplicationInjector,dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,dagger.hilt.components.SingletonComponent,dagger.hilt.internal.GeneratedComponent {
}
