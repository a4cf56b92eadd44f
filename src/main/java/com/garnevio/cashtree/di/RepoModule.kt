/*
 * Binds each repository interface to one implementation as a Koin singleton, so all consumers
 * share one instance per interface. Koin infers the types of the get() arguments from each
 * constructor and resolves them from the other modules. AuthRepository and AppRepository also
 * receive the Application, and ContactFlowSource receives only the Android context. AdManager is
 * registered under its own class.
 */
package com.garnevio.cashtree.di

import ads.AdManager
import com.garnevio.cashtree.data.repo.AdRepository
import com.garnevio.cashtree.data.repo.AuthRepositoryImpl
import com.garnevio.cashtree.data.repo.ConfigMembershipRepository
import com.garnevio.cashtree.data.repo.ContactRepositoryImpl
import com.garnevio.cashtree.data.repo.HelpRepositoryImpl
import com.garnevio.cashtree.data.repo.InboxRepositoryImpl
import com.garnevio.cashtree.data.repo.MainRepositoryImpl
import com.garnevio.cashtree.data.repo.NotificationRepositoryImpl
import com.garnevio.cashtree.data.repo.ShopRepositoryImpl
import com.garnevio.cashtree.data.repo.UserRepositoryImpl
import com.garnevio.cashtree.data.repo.WalletRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repository.AppRepository
import repository.AuthRepository
import repository.ContactFlowSource
import repository.ExtraCashRepository
import repository.HelpRepository
import repository.InboxRepository
import repository.MainRepository
import repository.NotificationRepository
import repository.ProfileRepository
import repository.ShopRepository
import repository.WalletRepository

val repoModule = module {
    // A missing definition for either argument fails when this singleton is first requested, not
    // when Koin starts.
    single<MainRepository> {
        MainRepositoryImpl(get(), get())
    }

    single<AuthRepository> {
        // androidApplication() throws if Koin was started without an Android context.
        AuthRepositoryImpl(
            androidApplication(),
            get(),
            get()
        )
    }

    single<ProfileRepository> {
        UserRepositoryImpl(
            get(),
            get()
        )
    }

    single<ExtraCashRepository> {
        // Code that asks for ExtraCashRepository receives AdRepository.
        AdRepository(
            get(),
            get()
        )
    }

    single<WalletRepository> {
        WalletRepositoryImpl(
            get(),
            get()
        )
    }

    single<InboxRepository> {
        InboxRepositoryImpl(
            get(),
            get()
        )
    }

    single<NotificationRepository> {
        NotificationRepositoryImpl(
            get(),
            get()
        )
    }

    single<HelpRepository> {
        HelpRepositoryImpl(
            get(),
            get()
        )
    }

    single<ShopRepository> {
        ShopRepositoryImpl(
            get(),
            get()
        )
    }

    single<AppRepository> {
        // AppRepository resolves to ConfigMembershipRepository.
        ConfigMembershipRepository(
            androidApplication(),
            get(),
            get()
        )
    }

    single<ContactFlowSource> {
        // This is the only repository here that Koin gives no other definitions.
        ContactRepositoryImpl(androidContext())
    }

    single {
        AdManager()
    }
}
