/*
 * Adds a User-Agent header to each outgoing OkHttp request, describing the app, its installer, the
 * device and the Android version. The string is built once, on first use, from PackageManager,
 * ApplicationInfo and Build, and is then reused. If building the string or adding the header
 * throws, the request goes out unchanged. Because the lazy value is never stored in that case, the
 * next request tries to build it again.
 */
package com.garravan.bayyinah.api.interceptors

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log

import com.garravan.bayyinah.utils.getVersionCode
import com.garravan.bayyinah.utils.getVersionName

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val context: Context) : Interceptor {

    companion object {
        private const val USER_AGENT = "User-Agent"
    }

    @Suppress("DEPRECATION")
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any exception here, including one thrown while building the lazy userAgent, falls back
        // to the original request instead of failing the call.
        val request = try {
            val requestWithHeader = chain
                .request()
                .newBuilder()
                .addHeader(USER_AGENT, userAgent)
                .build()

            Log.d(USER_AGENT, userAgent)

            requestWithHeader
        } catch (e: Exception) {
            // When the exception has no message, fixed text is logged instead.
            Log.d(USER_AGENT, e.message ?: "USER_AGENT_TAG")

            chain.request()
        }
        return chain.proceed(request)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first requests build the string only
     * once.
     */
    private val userAgent: String by lazy {
        buildUserAgent(context)
    }

    @Suppress("DEPRECATION")
    private fun buildUserAgent(context: Context): String {
        val packageManager = context.packageManager

        val versionName = packageManager.getVersionName(context)
        val versionCode = packageManager.getVersionCode(context)

        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        val applicationName = getApplicationName(stringId, applicationInfo, context)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val sdkVersion = Build.VERSION.SDK_INT
        val versionRelease = Build.VERSION.RELEASE

        // API 30 and later use getInstallSourceInfo, and older versions use the deprecated
        // getInstallerPackageName. A missing installer package name becomes StandAloneInstall.
        val installerName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(context.packageName).installingPackageName ?: "StandAloneInstall"
        } else {
            packageManager.getInstallerPackageName(context.packageName) ?: "StandAloneInstall"
        }

        //example: Bayyinah / 1.0.0(1); Unknown Inc; (Samsung; SM-A530F; SDK 26; Android 8.1)
        return userAgentString(
            applicationName, versionName, versionCode, installerName,
            manufacturer, model, sdkVersion, versionRelease
        )
    }

    private fun userAgentString(
        appName: String,
        versionName: String,
        versionCode: String,
        installerName: String,
        manufacturer: String,
        model: String,
        version: Int,
        versionRelease: String
    ) = "$appName / $versionName($versionCode); $installerName; ($manufacturer; $model; SDK $version; Android $versionRelease)"

    /**
     * A labelRes of 0 means the label is not a string resource, so the raw nonLocalizedLabel is
     * used. Otherwise the resource is resolved through the context.
     */
    private fun getApplicationName(stringId: Int, applicationInfo: ApplicationInfo, context: Context): String {
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }
}
