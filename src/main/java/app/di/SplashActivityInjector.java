package app.di;

/**
 * SplashActivity has no members to inject; its context listener only checks that the component
 * is one of its injectors.
 */
public interface SplashActivityInjector {
}
