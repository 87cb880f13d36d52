package apierrors

/**
 * The app's error codes. ApiErrorMap maps the server's error strings onto them; the rest are set by
 * the app itself. Critical codes (tested with `is`) end a fuel sale, as does Terminal.
 */
sealed class ErrorCode {
    /** A sale cannot go on: the sale is gone or no longer in a state that takes input. */
    sealed class Critical : ErrorCode()

    object FuelFieldTypeOdometer : ErrorCode()
    object FuelFieldTypePin : ErrorCode()
    object FuelFieldTypeCard : ErrorCode()
    object FuelFieldTypeMisc : ErrorCode()
    object FuelFieldTypeOther : ErrorCode()
    object Forbidden : ErrorCode()
    object ForbiddenAlt : Critical()
    object ForbiddenDetail : Critical()
    object NotFoundError : Critical()
    object NotFoundOther : ErrorCode()
    object Unavailable : ErrorCode()
    object Unauthorized : ErrorCode()
    object Unauthenticated : ErrorCode()
    object Conflict : ErrorCode()
    object ConflictDetail : ErrorCode()
    object BadRequest : ErrorCode()
    object BadRequestDetail : ErrorCode()
    object BadRequestOther : ErrorCode()
    object GenericError : ErrorCode()
    object Generic : ErrorCode()
    object NotAllowed : ErrorCode()
    object Gone : ErrorCode()
    object Unprocessable : ErrorCode()
    object Interrupted : ErrorCode()
    object AppConfig : ErrorCode()
    object SessionExpired : ErrorCode()
    object Terminal : ErrorCode()
}
