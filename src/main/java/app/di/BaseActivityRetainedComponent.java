package app.di;

/**
 * Declares the interfaces ActivityRetainedComponentImpl implements. It adds no members.
 */
public abstract class BaseActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,dagger.hilt.internal.GeneratedComponent {
}
