package app.di;

import O7.G_2;

import V5.Q_2;

import W7.O_2;

import app.repository.UserRepository;

import signup.K_2;

import app.filter.T_2;

public final class ViewModelMapModule extends BaseViewModelComponent {
  public final ViewModelSupplier mainViewModelProvider;

  public final ViewModelSupplier profileViewModelProvider;

  public final ViewModelSupplier changePasswordViewModelProvider;

  public final ViewModelSupplier securityViewModelProvider;

  public final ViewModelSupplier forgotPasswordViewModelProvider;

  public final ViewModelSupplier fuelViewModelProvider;

  public final ViewModelSupplier receiptHistoryViewModelProvider;

  public final ViewModelSupplier loginViewModelProvider;

  public final ViewModelSupplier nearbyStationsViewModelProvider;

  public final ViewModelSupplier authViewModelProvider;

  public final ViewModelSupplier signupViewModelProvider;

  /**
   * Each index picks its case in ViewModelSupplier.get(). Indices 0 to 10 must match those switch
   * cases.
   */
  public ViewModelMapModule(ApplicationComponent component,ServiceComponentImpl serviceComponent) {
    mainViewModelProvider = new ViewModelSupplier<>(component,0);
    profileViewModelProvider = new ViewModelSupplier<>(component,1);
    changePasswordViewModelProvider = new ViewModelSupplier<>(component,2);
    securityViewModelProvider = new ViewModelSupplier<>(component,3);
    forgotPasswordViewModelProvider = new ViewModelSupplier<>(component,4);
    fuelViewModelProvider = new ViewModelSupplier<>(component,5);
    receiptHistoryViewModelProvider = new ViewModelSupplier<>(component,6);
    loginViewModelProvider = new ViewModelSupplier<>(component,7);
    nearbyStationsViewModelProvider = new ViewModelSupplier<>(component,8);
    authViewModelProvider = new ViewModelSupplier<>(component,9);
    signupViewModelProvider = new ViewModelSupplier<>(component,10);
  }

  @Override
  public final r8.b_2 a() {
    V5.h_2.a(11,"expectedSize");
    // The eleven keys must stay in step with ActivityInjectorImpl.a(). A key listed there with no
    // supplier here, or the reverse, breaks the pairing.
    V5.x_2.a_2 builder = new V5.x_2.a_2<>(11);
    builder.b("E7.d",mainViewModelProvider);
    builder.b("X7.g",profileViewModelProvider);
    builder.b("F7.j",changePasswordViewModelProvider);
    builder.b("V7.z",securityViewModelProvider);
    builder.b("I7.r",forgotPasswordViewModelProvider);
    builder.b("J7.l",fuelViewModelProvider);
    builder.b("W7.O",receiptHistoryViewModelProvider);
    builder.b("O7.G",loginViewModelProvider);
    builder.b("c8.T",nearbyStationsViewModelProvider);
    builder.b("s7.r",authViewModelProvider);
    builder.b("b8.K",signupViewModelProvider);
    Q_2 providers = builder.a();
    return new r8.b_2<>(providers);
  }

  @Override
  public final Q_2 b() {
    return Q_2.x;
  }

  public static final class KeyIndex {
    public static final int index = 0;
  }

  public static final class ViewModelSupplier<T> implements r8.c_2<T>{
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Every call builds a new view model. Only the repository providers decide whether their
      // values are shared.
      switch (index) {
        case 0: return (T) new E7.d_2(component.mainRepositoryProvider.get());
        case 1: return (T) new X7.g_2(component.userRepositoryProvider.get());
        case 2: return (T) new F7.j(component.authRepositoryProvider.get());
        case 3: return (T) new V7.z_2(component.authRepositoryProvider.get());
        case 4: {
          // userRepository is fetched before authRepository, so the providers are called in that
          // order.
          UserRepository userRepository = component.userRepositoryProvider.get();
          return (T) new I7.r_2(component.authRepositoryProvider.get(), userRepository);
        }
        case 5: return (T) new J7.l_2(component.fuelRepositoryProvider.get());
        case 6: return (T) new O_2(component.fuelRepositoryProvider.get());
        // The login and signup view models also take the session manager from
        // ApplicationComponent.
        case 7: return (T) new G_2(component.authRepositoryProvider.get(), component.preferencesRepositoryProvider.get(), ApplicationComponent.sessionManager(component));
        case 8: return (T) new T_2(component.stationRepositoryProvider.get());
        case 9: return (T) new s7.r_2(component.authRepositoryProvider.get(), component.userRepositoryProvider.get());
        case 10: return (T) new K_2(component.userRepositoryProvider.get(), component.preferencesRepositoryProvider.get(), ApplicationComponent.sessionManager(component));
        // An index outside 0 to 10 fails here, on the first get(), not when the supplier is
        // constructed.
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
