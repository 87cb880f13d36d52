/*
 * Base gathering the change-password fragment injectors and Hilt fragment entry points;
 * FragmentInjectorImpl extends it and forwards factory requests to its activity.
 */
package app.di;

public abstract class BaseFragmentComponent implements app.changepassword.hilt.ChangePasswordFragmentInjector,app.changepassword.hilt.ChangePasswordNewPasswordFragmentInjector,app.changepassword.hilt.ChangePasswordSuccessFragmentInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,dagger.hilt.android.components.FragmentComponent,dagger.hilt.internal.GeneratedComponent {
}
