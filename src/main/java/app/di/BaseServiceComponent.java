package app.di;

/**
 * Declares the interfaces ServiceComponentImpl implements. It adds no members.
 */
public abstract class BaseServiceComponent implements i8.a_2,n8.a_2.a_3,n8.c_2.c_3,q8.a_2 {
}
