package app.di;

import app.ui.stations.StationsFragmentInjector;

/**
 * One type implements every fragment injector interface, so a FragmentInjectorImpl satisfies any
 * of them. A new fragment needs its interface added here. Its inject method must then be
 * implemented in FragmentInjectorImpl, because that class is final.
 */
public abstract class BaseFragmentComponent implements app.errors.ErrorFragmentInjector,app.ui.password.PasswordFragmentInjector,F7.ChangePasswordFragmentInjector,F7.ChangePasswordNewPasswordFragmentInjector,F7.ChangePasswordSuccessFragmentInjector,I7.ForgotPasswordFragmentInjector,I7.ForgotPasswordCodeFragmentInjector,I7.ForgotPasswordResetFragmentInjector,I7.ForgotPasswordSuccessFragmentInjector,J7.FuelFragmentInjector,
    J7.FuelReceiptDetailFragmentInjector,app.account.AccountFragmentInjector,app.account.AccountDetailsFragmentInjector,app.account.AccountEditFragmentInjector,app.account.AccountSettingsFragmentInjector,app.fuel.tour.FuelTourFragmentInjector,app.cards.CardsFragmentInjector,app.dashboard.DashboardFragmentInjector,O7.LoginFragmentInjector,O7.LoginHelpFragmentInjector,StationsFragmentInjector,app.settings.SettingsFragmentInjector,app.support.SupportFragmentInjector,app.notifications.NotificationsFragmentInjector,
    V7.SecurityFragmentInjector,V7.SecurityCodeFragmentInjector,W7.ReceiptHistoryFragmentInjector,W7.ReceiptHistoryFilterFragmentInjector,X7.ProfileFragmentInjector,app.terms.TermsFragmentInjector,app.vehicles.VehiclesFragmentInjector,app.contact.ContactFragmentInjector,signup.SignupFragmentInjector,signup.SignupDetailsFragmentInjector,signup.SignupSuccessFragmentInjector,app.filter.StationFilterFragmentInjector,app.filter.StationListFragmentInjector,app.web.WebFragmentInjector,
    m8.a_2.b_2,q8.a_2 {
}
