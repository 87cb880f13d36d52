package app.di;

import app.fuel.receipt.FuelReceiptDetailFragment;
import com.brisato.commercial_drivers.android.ui.profile.history.CyreDexReceiptFragment;

public final class FragmentInjectorImpl extends BaseFragmentComponent {
  public final ApplicationComponent component;

  public final ActivityInjectorImpl activityInjector;

  public FragmentInjectorImpl(ApplicationComponent component,ActivityInjectorImpl activityInjector) {
    this.component = component;
    this.activityInjector = activityInjector;
  }

  public final void injectFragment(FuelReceiptDetailFragment fragment) {
    // FuelReceiptDetailFragment (and FuelReceiptFragment, its subclass) stores the tracker in
    // dispatcherProvider.
    fragment.dispatcherProvider = component.trackerProvider.get();
  }

  public final void injectCyreDexReceiptFragment(CyreDexReceiptFragment fragment) {
    fragment.dispatcherProvider = component.trackerProvider.get();
  }

  @Override
  public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments return the owning activity's key set, so both use the same view model keys.
    return activityInjector.getHiltInternalFactoryFactory();
  }
}
