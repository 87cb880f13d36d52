package app.di;

import app.fuel.tour.FuelTourActivityInjector;

/**
 * Collects every activity injector interface that ActivityInjectorImpl must implement.
 */
public abstract class BaseActivityComponent implements HomeActivityInjector,LoginActivityInjector,SplashActivityInjector,FuelTourActivityInjector,m8.a_2.a_3,n8.f_2.a_2,q8.a_2 {
}
