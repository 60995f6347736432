/*
 * Picks the start flow by device type: a matching phone build shows the system splash, a matching
 * TV build plays a Lottie animation with a sound, and a mismatch opens
 * RtlPlusWrongAppUsedActivity. Both splash paths start dependency initialization through the
 * application. They then wait for the view model's readyState to become true before forwarding the
 * launch intent to the follow-up activity. launcherState is shared by the routing methods; on the
 * TV path, false shows the splash and true skips straight to the follow-up activity.
 */
package de.elletec.plus

import android.animation.Animator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.application.RtlApplication
import de.elletec.plus.databinding.RtlPlusTvLauncherActivityBinding
import de.elletec.plus.environment.Environment
import de.elletec.plus.extensions.clearUnsafeIntent
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.extensions.doOnGlobalLayout
import de.elletec.plus.ui.common.general.InitializeDependenciesInterface
import de.elletec.plus.ui.common.general.observeWithActivity
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RtlPlusLauncherActivity : Hilt_RtlPlusLauncherActivity() {

    @Inject
    lateinit var assistedFactory: RtlPlusLauncherViewModelAssistedFactory

    @Inject
    lateinit var logger: Logger

    @Inject
    @field:IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @field:MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var environment: Environment

    private lateinit var binding: RtlPlusTvLauncherActivityBinding

    private var mediaPlayer: MediaPlayer? = null

    private val viewModel: RtlPlusLauncherViewModel by viewModels {
        RtlPlusLauncherViewModel.Factory(assistedFactory, application as RtlApplication)
    }

    /**
     * Returns null when MediaPlayer.create cannot prepare the raw sound, and playTvSplashSound
     * then skips the sound.
     */
    private fun createSplashSoundPlayer(): MediaPlayer? {
        return MediaPlayer.create(this, R.raw.rtl_tv_splash_sound)?.apply {
            // Callbacks from any other player instance are ignored; the current one is released,
            // mediaPlayer is cleared and the view model is told the TV splash was shown.
            setOnCompletionListener { completedPlayer ->
                if (completedPlayer != this) return@setOnCompletionListener

                if (completedPlayer.isPlaying) {
                    completedPlayer.stop()
                }
                completedPlayer.release()

                mediaPlayer = null
                viewModel.markTvSplashShown()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When launcherState is already true on TV, launchFollowUpActivity copies the intent here,
        // before clearUnsafeIntent runs.
        routeByDeviceType()
        clearUnsafeIntent(logger)
    }

    private fun routeByDeviceType() {
        val isTvDevice = DeviceUtils.isTvDevice(this)

        // A TV device with the TV feature set, or a non-TV device without it, counts as a match;
        // any other combination opens the wrong-app screen and finishes.
        when {
            isTvDevice && environment.isTvFeatureSet -> routeByInitializationState()
            !isTvDevice && !environment.isTvFeatureSet -> handleMobileSplashScreen()
            else -> {
                startActivity(Intent(this, RtlPlusWrongAppUsedActivity::class.java))
                finish()
            }
        }
    }

    private fun handleMobileSplashScreen() {
        installSplashScreen().apply {
            // The condition is checked repeatedly while the splash is up, so the portrait lock is
            // applied on each check and the splash stays until readyState is true.
            setKeepOnScreenCondition {
                lockPortraitIfPhone()
                viewModel.readyState.value.not()
            }
        }

        // initialize runs only while launcherState is still null, so later passes through here
        // skip it.
        if (launcherState == null) {
            launcherState = true
            (application as InitializeDependenciesInterface).initialize(this, true)
        }

        observeWithActivity(viewModel.readyState.filter { it }) { launchFollowUpActivity() }
    }

    private fun lockPortraitIfPhone() {
        if (!DeviceUtils.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun routeByInitializationState() {
        // From API 31 on, a null state becomes false so the TV splash shows at once; on older
        // versions the null branch below only sets false and shows nothing in this pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && launcherState == null) {
            launcherState = false
        }

        when (launcherState) {
            true -> launchFollowUpActivity()
            false -> showTvSplashScreen()
            null -> launcherState = false
        }
    }

    private fun showTvSplashScreen() {
        // Set before anything is shown, so a later routeByInitializationState call forwards
        // directly instead of replaying the splash.
        launcherState = true

        binding = RtlPlusTvLauncherActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Work starts only after the first layout pass, so the inflated views are laid out before
        // animation and sound begin.
        binding.root.doOnGlobalLayout { launchTvSplashCoroutines() }

        setupLottieAnimation()
    }

    private fun launchTvSplashCoroutines() {
        lifecycleScope.launch(ioDispatcher) {
            this@RtlPlusLauncherActivity.observeWithActivity(viewModel.readyState.filter { it }) {
                launchFollowUpActivity()
            }
        }

        lifecycleScope.launch(mainDispatcher) {
            (application as InitializeDependenciesInterface).initialize(this@RtlPlusLauncherActivity, true)
            playTvSplashSound()
        }
    }

    private fun setupLottieAnimation() {
        binding.tvSplashAnimationView.apply {
            setIgnoreDisabledSystemAnimations(true)
            enableMergePathsForKitKatAndAbove(true)

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.ivAppLogo.visibility = View.GONE
                }

                // After the first full run the animation replays from frame 25 to its end, and
                // does so again every time it ends.
                override fun onAnimationEnd(animation: Animator) {
                    viewModel.markSplashShown()
                    // Sets the lower frame bound to 25 before calling playAnimation() again.
                    setMinFrame(25)
                    playAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun playTvSplashSound() {
        mediaPlayer = createSplashSoundPlayer()?.also {
            binding.tvSplashAnimationView.playAnimation()
            it.start()
        } ?: run {
            binding.tvSplashAnimationView.playAnimation()
            viewModel.markTvSplashShown()
            null
        }
    }

    private fun launchFollowUpActivity() {
        val followUpActivityClass = FollowUpActivityProvider.getFollowUpActivityClass(applicationContext)
        // The copy keeps the launching intent's action, data and extras and only swaps the target
        // class.
        val intent = Intent(intent).apply { setClass(applicationContext, followUpActivityClass) }
        startActivity(intent)
        // Finishing keeps the launcher off the back stack.
        finish()
    }
}
