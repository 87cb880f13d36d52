/*
 * Empty sealed root type.
 */
package com.brisato.commercial_drivers.android.service

/**
 * Because it is sealed, a when expression over it needs no else branch once every subclass is
 * covered.
 */
sealed class TxHistoryItem {
}
