package app.di;

/**
 * Must include ApplicationInjector, because BaseDriverApplication casts its component to that
 * type.
 */
public abstract class BaseApplicationComponent implements ApplicationInjector,j8.a_2.a_3,n8.c_2.a_2,q8.a_2 {
}
