/*
 * Runs the launch screen. Once the activity has stayed resumed for 1.2 seconds, it checks whether
 * any listed tool package is installed, and if none is, asks SplashViewModel to load the app
 * config. The config result arriving on liveData decides the next step. An update dialog either
 * only opens the store or lets the user choose between the store and moving on. Moving on starts
 * MainActivity when the saved is_logged_in flag is true and OnboardingActivity otherwise.
 */
package com.garnevio.cashtree.ui.splash

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.ActionDispatcher
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import app.ui.MixpanelTracker
import app.ui.binding.PremiumItemBinding
import app.prefs.put
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity
import logging.Logger2
import org.json.JSONObject

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<androidx.viewbinding.ViewBinding, ViewModel>(), org.koin.core.component.KoinComponent {

    /**
     * This is resolved from Koin's global context while the activity is being constructed, so Koin
     * must already be started by then.
     */
    private val appPreferences: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()

    /**
     * Returning the global container means any KoinComponent lookups use the same container
     * appPreferences came from.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    override fun getViewBinding(): androidx.viewbinding.ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        // The root is cast to ConstraintLayout, so the layout's root view must be of that type.
        return PremiumItemBinding(view as ConstraintLayout, 0)
    }

    override fun getViewModelClass(): ViewModel {
        // addObserve and the package check both cast viewModel to SplashViewModel, so this must
        // stay that type.
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }

    override fun addObserve() {
        with(viewModel as SplashViewModel) {
            onProgress.observe(this@SplashActivity, Observer { show ->
                dialog.showProgress(show)
            })
            // The message may be a string resource id (Int) or literal text. A value of any other
            // type shows no toast.
            errorToastMessage.observe(this@SplashActivity, Observer { text ->
                when (text) {
                    is Int -> toast(getString(text))
                    is String -> toast(text)
                }
            })
            // Failures are not shown here but passed on to handleFailure.
            onErrorCode.observe(this@SplashActivity, Observer { failure ->
                handleFailure(failure)
            })
        }
        with(viewModel as SplashViewModel) {
            // A null result skips the dialog and goes straight to the next screen.
            liveData.observe(this@SplashActivity, Observer { result ->
                if (result == null) {
                    navigateNext()
                } else {
                    // When needUpdate is true, the dialog's only action opens the store and the
                    // user never moves on from here.
                    if (result.needUpdate) {
                        dialog.needUpdate(
                            result.title,
                            result.message,
                            result.buttonText
                        ) {
                            AppUtils.openPlayStore(this@SplashActivity)
                        }
                    } else {
                        // The optional update dialog passes a boolean: true opens the store and
                        // false moves on through navigateNext.
                        dialog.needUpdate(
                            result.title,
                            result.message,
                            result.buttonText
                        ) {
                            if (it) AppUtils.openPlayStore(this@SplashActivity) else navigateNext()
                        }
                    }
                }
            })
        }
    }

    override fun addListener() {
        onActionClicked(ActionDispatcher(this, 17))
    }

    override fun initView() {
        Logger2.log(Log.VERBOSE, tag, "")
        val sessionPreferences = appPreferences as SessionPreferences
        // Each time the splash view is set up, false is stored with the
        // is_info_dialog_already_show key.
        sessionPreferences.preferences.put(Pair(false, "is_info_dialog_already_show"))
        val tracker = mixpanel
        // The App Open event is sent only when tracking is enabled, with an empty JSON object as
        // its properties, and it is logged with that same data. The page view below is called
        // outside this check.
        if (tracker.enabled) {
            val data = JSONObject()
            tracker.mixpanel.track("App Open", data)
            Logger2.log(Log.VERBOSE, tracker.tag, "eventName: App Open", "data: $data")
        }
        MixpanelTracker.trackPageView(mixpanel, "Splash Screen")
    }

    /**
     * The handler runs on the main looper, so the package check runs on the UI thread, where it
     * uses the dialog and the view model.
     */
    private val checkHandler = Handler(Looper.getMainLooper())
    private val checkRunnable = Runnable { checkAppAttacker() }

    override fun onResume() {
        super.onResume()
        // Removing the pending run before posting keeps repeated resumes from queuing duplicate
        // checks. Because onPause also removes it, leaving within 1200 ms skips the check. For
        // example, if the user pauses at 800 ms and resumes, the check runs 1200 ms after the new
        // resume.
        checkHandler.removeCallbacks(checkRunnable)
        checkHandler.postDelayed(checkRunnable, 1200L)
    }

    override fun onPause() {
        super.onPause()
        checkHandler.removeCallbacks(checkRunnable)
    }

    fun checkAppAttacker() {
        Logger2.log(Log.VERBOSE, tag, "")
        // Packages of tampering, device-spoofing, cloning, automation and traffic-capture tools
        val packages = ArrayList<String>()
        packages.add("com.awnto.rnx.rtmx")
        packages.add("com.gmail.heagoo.apkeditor.pro")
        packages.add("com.gmail.heagoo.apkeditor")
        packages.add("com.phoneinfo.changer")
        packages.add("com.phoneinfo.changerpro")
        packages.add("com.device.emulator")
        packages.add("com.ksharkapps.buildproptweaker")
        packages.add("com.scheffsblend.devicespoof")
        packages.add("com.cryptotel.chamelephon")
        packages.add("com.liamw.root.androididchanger")
        packages.add("com.device.emulator.pro")
        packages.add("com.applisto.appcloner")
        packages.add("com.VTechno.androididchanger")
        packages.add("com.devicefaker.free")
        packages.add("com.devicefaker.plus")
        packages.add("com.vivek.imeichanger")
        packages.add("com.VTechno.androididchanger")
        packages.add("com.makeinfo.androididchange")
        packages.add("com.evozi.deviceid")
        packages.add("com.aksym.androiddeviceidchangerpro")
        packages.add("net.dinglisch.android.taskerm")
        packages.add("com.termux")
        packages.add("app.greyshirts.sslcapture")
        packages.add("com.minhui.networkcapture")
        packages.add("com.minhui.networkcapture.pro")
        packages.add("com.oasisfeng.islane")
        packages.add("com.oasisfeng.island")
        packages.add("#com.vmos.romex")
        packages.add("#gg.now.accounts")
        packages.add("gg.now.accounts")
        packages.add("com.excelliance.multiaccount.assist")
        packages.add("com.excelliance.multiaccount")
        packages.add("com.waxmoon.ma.gp")
        packages.add("com.lbe.parallel.intl.arm64")
        packages.add("com.excean.parallelspace")
        packages.add("com.keramidas.TitaniumBackupAddon")
        packages.add("com.keramidas.TitaniumBackup")
        packages.add("com.bartat.android.robot")
        packages.add("com.prohiro.macro")
        packages.add("net.dinglisch.android.taskerm")
        packages.add("com.termux")
        packages.add("com.mytermux")
        packages.add("app.greyshirts.sslcapture")
        packages.add("com.minhui.networkcapture")
        packages.add("com.minhui.networkcapture.pro")
        packages.add("com.oasisfeng.islane")
        packages.add("com.oasisfeng.island")
        packages.add("com.excelliance.multiaccount.assist")
        packages.add("com.excelliance.multiaccount")
        packages.add("com.waxmoon.ma.gp")
        packages.add("com.keramidas.TitaniumBackupAddon")
        packages.add("com.keramidas.TitaniumBackup")
        // The list is scanned in order and stops at the first package that is installed, so only
        // that one name reaches the dialog.
        val manager = packageManager
        var attackedApp: String? = null
        for (packageName in packages) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is not found, so
                // reaching the next line means this name was found.
                manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                attackedApp = packageName
                break
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed, check the next one
            }
        }
        // The config is requested only when nothing was found. Otherwise the dialog names the
        // package and its action closes the activity, so liveData never fires.
        if (attackedApp == null) {
            (viewModel as SplashViewModel).getConfig()
        } else {
            dialog.detectedInstallingDangerousApplication(attackedApp) {
                finish()
            }
        }
    }

    private fun navigateNext() {
        Logger2.log(Log.VERBOSE, tag, "")
        startActivity(
            when ((appPreferences as SessionPreferences).preferences.getBoolean("is_logged_in", false)) {
                true -> MainActivity::class.java
                else -> OnboardingActivity::class.java
            }, true
        )
    }
}
