/*
 * Holds one pump transaction receipt as display strings and packs it into an Android Bundle keyed
 * by the companion constants. Code that reads the Bundle must use the same keys to get each value
 * back.
 */
package com.brisato.commercial_drivers.android.service

import android.os.Bundle

data class ReceiptResult(
    val cardNumber: String,
    val transactionNumber: String,
    val pumpNumber: String,
    val product: String,
    val totalAmount: String,
    val quantityInLiters: String,
    val transactionDate: String,
    val transactionTime: String,
    val location: String,
    val errorMessage: String? = null
): TxHistoryItem(){
    /**
     * Stores the caller's flag under IS_FROM_TX_HISTORY and eight string fields under their TX_
     * keys. The flag defaults to false, so callers outside transaction history can omit it.
     */
    fun receiptToArgs(isFromTxHistory : Boolean = false): Bundle {
        val bundle = Bundle()
        bundle.run {
            putBoolean(IS_FROM_TX_HISTORY, isFromTxHistory)
            putString(TX_PUMP_NUMBER, pumpNumber)
            putString(TX_CARD_NUMBER, cardNumber)
            putString(TX_QUANTITY, quantityInLiters)
            putString(TX_TOTAL_AMOUNT, totalAmount)
            putString(TX_PRODUCT, product)
            putString(TX_NUMBER, transactionNumber)
            putString(TX_DATE, transactionDate)
            putString(TX_TIME, transactionTime)
        }
        return bundle
    }

    /**
     * Bundle key strings shared by writer and reader. Renaming a value breaks any lookup that
     * still uses the old string.
     */
    companion object{
        const val IS_FROM_TX_HISTORY ="IS_FROM_TX_HISTORY"
        const val TX_NUMBER = "TX_NUMBER"
        const val TX_TIME = "TX_TIME"
        const val TX_PRODUCT = "TX_PRODUCT"
        const val TX_TOTAL_AMOUNT = "TX_TOTAL_AMOUNT"
        const val TX_QUANTITY = "TX_QUANTITY"
        const val TX_DATE = "TX_DATE"
        const val TX_PUMP_NUMBER = "TX_PUMP_NUMBER"
        const val TX_CARD_NUMBER = "TX_CARD_NUMBER"
        const val TX_LOCATION = "TX_LOCATION"

    }
}
