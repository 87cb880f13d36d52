package app.cyredex

import app.di.InjectedFragment

/** The generated base of FuelTxHistoryFragment: nothing to inject, but its view model comes from app/di. */
abstract class ReceiptHistoryFragment : InjectedFragment()
