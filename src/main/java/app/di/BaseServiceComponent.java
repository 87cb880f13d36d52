package app.di;

/**
 * Declares the interfaces ServiceComponentImpl implements. It adds no members.
 */
public abstract class BaseServiceComponent implements dagger.hilt.android.components.ActivityRetainedComponent,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
