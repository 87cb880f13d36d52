/*
 * The app's singleton graph. The constructor only wires DoubleCheck providers, so nothing is built
 * until the first get(). Each repository then takes the shared dispatchers, the one TokenStore,
 * and an API service from AppModule. injectDriverApplication fills the application's fields.
 * retainedComponentBuilder starts the chain through ActivityRetainedComponentImpl and
 * ActivityComponentBuilderImpl to ActivityInjectorImpl.
 */
package app.di;

import android.content.Context;

import com.brisato.commercial_drivers.android.DriverApplication;

import java.util.Collections;
import java.util.Set;

import app.auth.AuthInterceptor;
import app.auth.TokenStore;
import app.data.FuelRepositoryImpl;
import app.data.LoginRepositoryImpl;
import app.data.SignupRepositoryImpl;
import app.data.VendorRepository;
import app.repository.FuelRepository;
import app.repository.UserRepository;
import app.repository.VendorAuthRepository;
import app.util.DefaultDispatchers;
import app.util.DispatcherProvider;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The application's singleton component: every repository is made once per process, on first use,
 * over the one ApiService and TokenStore.
 */
public final class ApplicationComponent extends BaseApplicationComponent {
  public final Context context;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<TokenStore> tokenStoreProvider;

  public final Provider<app.repository.LoginRepository> loginRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<VendorAuthRepository> vendorAuthRepositoryProvider;

  public final Provider<FuelRepository> fuelRepositoryProvider;

  public final Provider<app.repository.StationRepository> stationRepositoryProvider;

  public ApplicationComponent(Context context) {
    this.context = context;
    // DoubleCheck.provider keeps the first value it makes, so every get() returns that same
    // DefaultDispatchers.
    dispatchersProvider = DoubleCheck.provider((Provider<DispatcherProvider>) DefaultDispatchers::new);
    // Building the TokenStore runs AppInitializer.initialize(context), which opens LocalStorage if
    // no preferences are set yet.
    tokenStoreProvider = DoubleCheck.provider((Provider<TokenStore>) () -> new TokenStore(context));
    // The lambdas read dispatchersProvider and the TokenStore only on first get(), long after the
    // constructor has assigned both fields.
    loginRepositoryProvider = DoubleCheck.provider((Provider<app.repository.LoginRepository>) () ->
        new LoginRepositoryImpl(context, AppModule.provideApiService(context), dispatchersProvider.get(), tokenStore(this)));
    userRepositoryProvider = DoubleCheck.provider((Provider<UserRepository>) () ->
        new SignupRepositoryImpl(context, AppModule.provideApiService(context), dispatchersProvider.get(), tokenStore(this)));
    vendorAuthRepositoryProvider = DoubleCheck.provider((Provider<VendorAuthRepository>) () ->
        new VendorRepository(context, AppModule.provideApiService(context), dispatchersProvider.get(), tokenStore(this)));
    fuelRepositoryProvider = DoubleCheck.provider((Provider<FuelRepository>) () ->
        new FuelRepositoryImpl(context, AppModule.provideFuelApiService(context), dispatchersProvider.get(), tokenStore(this)));
    // Takes neither dispatchers nor TokenStore; its recent-stations list lives as long as this
    // provider's single instance.
    stationRepositoryProvider = DoubleCheck.provider((Provider<app.repository.StationRepository>) () -> new app.data.NearbyStationsRepository(context, AppModule.provideApiService(context)));
  }

  public static TokenStore tokenStore(ApplicationComponent component) {
    return component.tokenStoreProvider.get();
  }

  @Override
  public final void injectDriverApplication(DriverApplication application) {
    // Gets the same FuelRepository instance as every other user of fuelRepositoryProvider.
    // apiService is AppModule's cached service, while authInterceptor is a new AuthInterceptor,
    // not the one inside the Retrofit client.
    application.fuelRepo = fuelRepositoryProvider.get();
    application.apiService = AppModule.provideApiService(application);
    application.authInterceptor = new AuthInterceptor(application);
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // One retained component per activity instance that survives configuration changes.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is ignored; build() does not use it.
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build() makes a new ActivityRetainedComponentImpl, with its own retained lifecycle,
        // over this component.
        return new ActivityRetainedComponentImpl(ApplicationComponent.this);
      }
    };
  }
}
