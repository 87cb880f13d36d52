/*
 * A TxHistoryItem with no data, so every use shares one instance.
 */
package com.brisato.commercial_drivers.android.service

object NoTransactions : TxHistoryItem()
