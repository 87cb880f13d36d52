package app.di;

import V5.Q_2;

import com.brisato.commercial_drivers.android.HomeActivity;
import com.brisato.commercial_drivers.android.LoginActivity;
import com.brisato.commercial_drivers.android.ui.fuel.tour.FuelTourActivity;

public final class ActivityInjectorImpl extends BaseActivityComponent {
  public final ApplicationComponent component;

  public final ServiceComponentImpl serviceComponent;

  /**
   * Every d() call hands this same instance to ScopeHolder.
   */
  public final ActivityInjectorImpl selfRef = this;

  public ActivityInjectorImpl(ApplicationComponent component,ServiceComponentImpl serviceComponent) {
    this.component = component;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public final void injectLoginActivity(LoginActivity activity) {
    // All three activities read the same appPreferencesProvider when they are injected.
    activity.appPreferences = component.appPreferencesProvider.get();
  }

  @Override
  public final void injectHomeActivity(HomeActivity activity) {
    activity.appPreferences = component.appPreferencesProvider.get();
  }

  @Override
  public final void injectFuelTourActivity(FuelTourActivity activity) {
    activity.appPreferences = component.appPreferencesProvider.get();
  }

  @Override
  public final m8.a_2.c_2 a() {
    // Keys of the view models that can be created for this activity.
    V5.h_2.a(11,"expectedSize");
    // The size 11 and these keys must match ViewModelMapModule.a(), which registers one supplier
    // per key.
    V5.x_2.a_2 builder = new V5.x_2.a_2<>(11);
    Boolean present = Boolean.TRUE;
    builder.b("E7.d",present);
    builder.b("X7.g",present);
    builder.b("F7.j",present);
    builder.b("V7.z",present);
    builder.b("I7.r",present);
    builder.b("J7.l",present);
    builder.b("W7.O",present);
    builder.b("O7.G",present);
    builder.b("c8.T",present);
    builder.b("s7.r",present);
    builder.b("b8.K",present);
    Q_2 keys = builder.a();
    // Each call builds a new key set and FactoryHolder; FragmentInjectorImpl.a() delegates here.
    return new m8.a_2.c_2(new r8.b_2<>(keys), new FactoryHolder(component,serviceComponent));
  }

  @Override
  public final ScopeHolder d() {
    return new ScopeHolder(component, serviceComponent, selfRef);
  }

  public static final class SwitchIndex {
    public static final int index = 0;
  }
}
