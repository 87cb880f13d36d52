package app.di;

import J7.FuelReceiptDetailFragment;

import com.brisato.commercial_drivers.android.ui.fuel.FuelReceiptFragment;
import com.brisato.commercial_drivers.android.ui.profile.history.CyreDexReceiptFragment;

public final class FragmentInjectorImpl extends BaseFragmentComponent {
  public final ApplicationComponent component;

  public final ActivityInjectorImpl activityInjector;

  public FragmentInjectorImpl(ApplicationComponent component,ActivityInjectorImpl activityInjector) {
    this.component = component;
    this.activityInjector = activityInjector;
  }

  @Override
  public final void injectFragment(FuelReceiptDetailFragment fragment) {
    // All three fragments take a value from trackerProvider; this fragment stores it in
    // dispatcherProvider.
    fragment.dispatcherProvider = component.trackerProvider.get();
  }

  @Override
  public final void injectFuelReceiptFragment(FuelReceiptFragment fragment) {
    fragment.tracker = component.trackerProvider.get();
  }

  @Override
  public final void injectCyreDexReceiptFragment(
      CyreDexReceiptFragment fragment) {
    fragment.tracker = component.trackerProvider.get();
  }

  @Override
  public final m8.a_2.c_2 a() {
    // Fragments return the owning activity's key set, so both use the same view model keys.
    return activityInjector.a();
  }
}
