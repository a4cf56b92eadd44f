/*
 * Declares the screen ViewModels with Koin's viewModel DSL, each built with no arguments, plus one
 * ConnectivityManager singleton. Each viewModel definition yields one instance per ViewModelStore
 * owner. A screen therefore keeps the same instance across configuration changes, while the
 * ConnectivityManager is fetched once from the application context.
 */
package com.garnevio.cashtree.di

import android.content.Context
import android.net.ConnectivityManager
import com.garnevio.cashtree.ui.auth.pin.ChangePinViewModel
import com.garnevio.cashtree.ui.common.viewmodel.ReferralCodeViewModel
import com.garnevio.cashtree.ui.main.MainViewModel
import com.garnevio.cashtree.ui.main.profile.ProfileViewModel
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.EnterPinCodeViewModel
import com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel.DialogConfirmViewModel
import com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel.DialogPaymentResultViewModel
import com.garnevio.cashtree.ui.main.wallet.syncaccount.SyncAccountViewModel
import com.garnevio.cashtree.ui.splash.SplashViewModel
import com.garnevio.cashtree.ui.swap.SwapPointCashViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
	// None of these constructors takes parameters, so no definitions from the other modules are
	// injected here.
	viewModel { SplashViewModel() }

	viewModel { WalletViewModel() }

	viewModel { MainViewModel() }

	viewModel { EnterPinCodeViewModel() }

	viewModel { ProfileViewModel() }

	viewModel { ChangePinViewModel() }

	viewModel { SwapPointCashViewModel() }

	viewModel { SyncAccountViewModel() }

	viewModel { ReferralCodeViewModel() }

	viewModel { DialogPaymentResultViewModel() }

	viewModel { DialogConfirmViewModel() }
	// If getSystemService returns null, this non-null cast throws when the singleton is first
	// resolved.
	single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
}
