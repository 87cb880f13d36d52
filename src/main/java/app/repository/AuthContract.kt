package app.repository

import app.result.Result
import kotlinx.coroutines.flow.Flow

/** App config, server-side logout and the session check (app.data.AuthRepository). */
interface AuthContract {
    suspend fun fetchAppConfig(): Result<*>
    suspend fun logout(): Result<*>
    suspend fun checkAuth(): Result<*>
    fun getStateFlow(): Flow<Result<Unit>>
}
