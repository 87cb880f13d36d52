package com.brisato.commercial_drivers.android.ui.profile.replacement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.ui.buttons.ResultState
import components.FieldError

/** The error a field shows: the submit's, else the field's own check while typing. */
@Composable
internal fun fieldError(submitError: State<FieldError?>, validate: State<ResultState>): State<FieldError?> =
    remember(submitError, validate) {
        derivedStateOf {
            submitError.value ?: (validate.value as? ResultState.Error)?.let { FieldError.Resource(it.errorStringResourceId) }
        }
    }
