/*
 * Dagger module that maps internal interfaces to their implementations as singletons of the
 * component that includes it. The abstract @Binds methods only alias an existing injectable class
 * to an interface. The companion's @Provides method constructs its instance directly.
 */
package com.talvario.mobilesdk.core.internal.di.module

import com.talvario.mobilesdk.core.internal.Crypto
import com.talvario.mobilesdk.core.internal.DefaultLocaleProvider
import com.talvario.mobilesdk.core.internal.DigestHolder
import com.talvario.mobilesdk.core.internal.LocaleInfo
import com.talvario.mobilesdk.core.internal.AppVersionNameSource
import com.talvario.mobilesdk.core.internal.PackageVersionInfo
import com.talvario.mobilesdk.core.internal.RetryPolicy
import com.talvario.mobilesdk.core.internal.SecureSettings
import com.talvario.mobilesdk.core.internal.SecureSettingsImpl
import com.talvario.mobilesdk.core.internal.util.UserAgentProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class BindingsModule {

    @Binds
    @Singleton
    abstract fun bindLocaleInfo(prv: DefaultLocaleProvider): LocaleInfo

    /**
     * Any request for RetryPolicy is served by UserAgentProvider.
     */
    @Binds
    @Singleton
    abstract fun bindCustomVersion(userAgentProvider: UserAgentProvider): RetryPolicy

    @Binds
    @Singleton
    abstract fun bindContentResolverSource(contentResolverHolder: SecureSettingsImpl): SecureSettings

    @Binds
    @Singleton
    abstract fun bindPackageInfo(packageVersionInfo: PackageVersionInfo): AppVersionNameSource

    companion object {
        @Provides
        @Singleton
        fun provideDefaultHelper(): Crypto = DigestHolder()
    }
}
