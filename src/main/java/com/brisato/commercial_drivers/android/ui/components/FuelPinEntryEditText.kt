package com.brisato.commercial_drivers.android.ui.components

import android.content.Context
import android.util.AttributeSet
import app.ui.buttons.PinEditText

/** The fuel PIN field of fragment_fuel_prompt_pin: the underlined-cells PinEditText (activated = error style). */
class FuelPinEntryEditText(context: Context, attrs: AttributeSet) : PinEditText(context, attrs)
