/*
 * Supplies the view model providers that Hilt's factory looks up by class name. The static KEYS
 * map pairs each view model's class name with an index. The constructor wraps each entry in a
 * ViewModelSupplier, and getHiltViewModelMap exposes them as a LazyClassKeyMap. A view model is
 * built only when its supplier's get() runs; get() switches on the index and pulls repositories
 * from the application component. Adding a view model needs both a KEYS entry and a matching
 * switch case, or get() throws AssertionError.
 */
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.changepassword.hilt.ChangePasswordViewModel;
import app.cyredex.ReceiptHistoryViewModel;
import app.fuel.receipt.FuelViewModel;
import app.forgotpassword.ForgotPasswordViewModel;
import app.help.FaqViewModel;
import app.login.LoginViewModel;
import app.repository.UserRepository;
import app.ui.password.AuthViewModel;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import signup.SignupViewModel;
import cardreplacement.CardReplacementViewModel;

public final class ViewModelMapModule extends BaseViewModelComponent {
  /**
   * The view model keys, the names HiltViewModelFactory looks them up by (Class.getName()), each
   * with its index in ViewModelSupplier.get(). ActivityInjectorImpl's key set is built from this
   * same map.
   */
  public static final Map<String, Integer> KEYS = new LinkedHashMap<>();

  static {
    // Indices run 1 to 10, one per view model; the LinkedHashMap keeps this insertion order.
    KEYS.put(CardReplacementViewModel.class.getName(), 1);
    KEYS.put(ChangePasswordViewModel.class.getName(), 2);
    KEYS.put(FaqViewModel.class.getName(), 3);
    KEYS.put(ForgotPasswordViewModel.class.getName(), 4);
    KEYS.put(FuelViewModel.class.getName(), 5);
    KEYS.put(ReceiptHistoryViewModel.class.getName(), 6);
    KEYS.put(LoginViewModel.class.getName(), 7);
    KEYS.put(app.filter.NearbyStationsViewModel.class.getName(), 8);
    KEYS.put(AuthViewModel.class.getName(), 9);
    KEYS.put(SignupViewModel.class.getName(), 10);
  }

  /**
   * One supplier per KEYS entry, keyed by class name.
   */
  public final Map<String, ViewModelSupplier<?>> providers = new LinkedHashMap<>();

  /**
   * Each index picks its case in ViewModelSupplier.get().
   */
  public ViewModelMapModule(ApplicationComponent component,ActivityRetainedComponentImpl retainedComponent) {
    // For example, LoginViewModel's entry with index 7 becomes a supplier whose get() takes case
    // 7.
    for (Map.Entry<String, Integer> key : KEYS.entrySet()) {
      providers.put(key.getKey(), new ViewModelSupplier<>(component, key.getValue()));
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map getHiltViewModelMap() {
    // LazyClassKeyMap.of lets lookups by view model class match these name keys.
    return LazyClassKeyMap.of(providers);
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model here takes assisted arguments, so this map is empty.
    return Collections.emptyMap();
  }

  public static final class ViewModelSupplier<T> implements Provider<T>{
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each call builds a new view model and calls the repository providers again.
      switch (index) {
        case 1: return (T) new CardReplacementViewModel(component.userRepositoryProvider.get());
        case 2: return (T) new ChangePasswordViewModel(component.loginRepositoryProvider.get());
        case 3: return (T) new FaqViewModel(component.loginRepositoryProvider.get());
        case 4: {
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new ForgotPasswordViewModel(component.loginRepositoryProvider.get(), userRepository);
        }
        // The switch matches by value, so listing 6 before 5 changes nothing.
        case 6: return (T) new ReceiptHistoryViewModel(component.fuelRepositoryProvider.get());
        case 5: return (T) new FuelViewModel(component.fuelRepositoryProvider.get());
        // The token store comes from a static ApplicationComponent helper that takes the
        // component, not from a provider field.
        case 7: return (T) new LoginViewModel(component.loginRepositoryProvider.get(), component.vendorAuthRepositoryProvider.get(), ApplicationComponent.tokenStore(component));
        case 8: return (T) new app.filter.NearbyStationsViewModel(component.stationRepositoryProvider.get());
        case 9: {
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new AuthViewModel(component.loginRepositoryProvider.get(), userRepository);
        }
        case 10: return (T) new SignupViewModel(component.userRepositoryProvider.get(), component.vendorAuthRepositoryProvider.get(), ApplicationComponent.tokenStore(component));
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
