package app.di;

/**
 * Base for ViewModelMapModule. It only declares interfaces.
 */
public abstract class BaseViewModelComponent implements m8.b_2.c_2,q8.a_2 {
}
