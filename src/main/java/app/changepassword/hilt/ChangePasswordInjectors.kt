package app.changepassword.hilt

/** The injectors the change-password fragments' generated bases cast their component to (no members to inject). */
interface ChangePasswordFragmentInjector

interface ChangePasswordNewPasswordFragmentInjector

interface ChangePasswordSuccessFragmentInjector
