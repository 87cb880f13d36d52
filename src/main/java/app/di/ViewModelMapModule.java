package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.cyredex.ReceiptHistoryViewModel;
import app.fuel.receipt.FuelViewModel;
import app.login.LoginViewModel;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

public final class ViewModelMapModule extends BaseViewModelComponent {
  /**
   * The view model keys, the names HiltViewModelFactory looks them up by (Class.getName()), each
   * with its index in ViewModelSupplier.get(). ActivityInjectorImpl's key set is built from this
   * same map. Still to come with their classes: 0 MainViewModel, 1 the profile view model,
   * 2 ChangePasswordViewModel, 3 the security view model, 4 ForgotPasswordViewModel, 5 FuelViewModel,
   * 6 ReceiptHistoryViewModel, 8 NearbyStationsViewModel, 9 AuthViewModel, 10 SignupViewModel.
   */
  public static final Map<String, Integer> KEYS = new LinkedHashMap<>();

  static {
    KEYS.put(LoginViewModel.class.getName(), 7);
    KEYS.put(FuelViewModel.class.getName(), 5);
    KEYS.put(ReceiptHistoryViewModel.class.getName(), 6);
  }

  public final Map<String, ViewModelSupplier<?>> providers = new LinkedHashMap<>();

  /**
   * Each index picks its case in ViewModelSupplier.get().
   */
  public ViewModelMapModule(ApplicationComponent component,ServiceComponentImpl serviceComponent) {
    for (Map.Entry<String, Integer> key : KEYS.entrySet()) {
      providers.put(key.getKey(), new ViewModelSupplier<>(component, key.getValue()));
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map getHiltViewModelMap() {
    return LazyClassKeyMap.of(providers);
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  public static final class ViewModelSupplier<T> implements Provider<T>{
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call builds a new view model. Only the repository providers decide whether their
      // values are shared.
      switch (index) {
        // The login and signup view models also take the session manager from
        // ApplicationComponent.
        case 7: return (T) new LoginViewModel(component.authRepositoryProvider.get(), component.preferencesRepositoryProvider.get(), ApplicationComponent.sessionManager(component));
        case 5: return (T) new FuelViewModel(component.fuelRepositoryProvider.get());
        case 6: return (T) new ReceiptHistoryViewModel(component.fuelRepositoryProvider.get());
        // An unknown index fails here, on the first get(), not when the supplier is constructed.
        default: throw new AssertionError(index);
      }
    }
    
    public ViewModelSupplier (ApplicationComponent component,int index) {
      this.component = component;
      this.index = index;
    }
    
    public final ApplicationComponent component;
    
    public final int index;
  }
}
