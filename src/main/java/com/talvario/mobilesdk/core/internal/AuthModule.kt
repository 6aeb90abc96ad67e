package com.talvario.mobilesdk.core.internal

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Creates the authentication and session refresh services on the core Retrofit client.
 */
@Module
abstract class AuthModule {
    companion object {
        @Provides
        fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

        @Provides
        fun provideSessionRefreshApi(retrofit: Retrofit): SessionRefreshApi = retrofit.create(SessionRefreshApi::class.java)
    }
}
