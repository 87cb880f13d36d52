package app.errors

import app.di.InjectedFragment

/** The generated base of ViewModelFragment: nothing to inject; its view models come from app/di. */
abstract class ViewModelFragmentBase : InjectedFragment()
