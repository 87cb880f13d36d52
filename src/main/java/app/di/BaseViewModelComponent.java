/*
 * Hilt view model component base; ViewModelMapModule extends it to supply the view model maps.
 */
package app.di;

public abstract class BaseViewModelComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,dagger.hilt.android.components.ViewModelComponent,dagger.hilt.internal.GeneratedComponent {
}
