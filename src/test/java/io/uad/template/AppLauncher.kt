package io.uad.template

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.onboarding.OnBoardingViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import io.uad.template.presentation.activity.splash.SplashActivity
import org.junit.After
import org.junit.Rule
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.device.DeviceFilesStandIn
import java.io.File
import java.time.Duration
import stubs.backend.BackendStandIn
import stubs.chatserver.ChatServerStandIn

/**
 * Starts the app as the launcher does, with the backend stand-in running and the app pointed at
 * it, and follows each activity that the shown one starts (the splash hands on to MainActivity).
 * Unless onboardingSeen is false, the user has seen the onboarding pages already (as visitor and signed in).
 */
class AppLauncher(private val compose: ComposeTestRule) {
    private val scenarios = mutableListOf<ActivityScenario<*>>()
    var current: Activity? = null
        private set

    fun start(
        users: Map<String, String> = mapOf("client@shop.example" to "secret-1"),
        onSplash: () -> Unit = {},
        onStarted: (Intent) -> Unit = {},
        onboardingSeen: Boolean = true,
    ): BackendStandIn {
        val backend = BackendStandIn.start(users = users)
        ChatServerStandIn.start(backend)
        System.setProperty("backend.url", backend.baseUrl)
        if (onboardingSeen) GlobalContext.get().get<OnBoardingViewModel>().run {
            alreadyShownFlow.setValue(true)
            alreadyShownNotConnectedFlow.setValue(true)
        }
        // As Android does at the process start, the manifest's androidx.startup provider runs its initializers (Robolectric makes no provider itself).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "be.facq.pro.androidx-startup")
        val scenario = ActivityScenario.launch(SplashActivity::class.java)
        scenarios += scenario
        scenario.onActivity { current = it }
        onSplash()
        awaitStartedActivity(onStarted = onStarted)
        return backend
    }

    /**
     * Lets the main looper and the backend calls run until the shown activity starts another
     * (timeoutMs at most), then shows that one; onStarted gets its intent.
     */
    fun awaitStartedActivity(timeoutMs: Long = 10_000, onStarted: (Intent) -> Unit = {}) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            val next = current?.let { shadowOf(it).nextStartedActivity }
            if (next != null) {
                onStarted(next)
                if (runCatching { Class.forName(next.component?.className) }.isFailure) return
                val scenario = ActivityScenario.launch<Activity>(next)
                scenarios += scenario
                scenario.onActivity { current = it }
                compose.waitForIdle()
                return
            }
            Thread.sleep(20)
        }
    }

    /** Answers the app's open file picker (the system's: Robolectric has none) with files the device files stand-in offers. */
    fun pick(vararg files: Pair<File, String>) {
        Robolectric.setupContentProvider(DeviceFilesStandIn::class.java, DeviceFilesStandIn.AUTHORITY)
        val uris = files.map { (file, mimeType) -> DeviceFilesStandIn.offer(file, mimeType).also { shadowOf(current!!.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } } }
        val clip = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        val request = shadowOf(current).nextStartedActivityForResult
        shadowOf(current).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        compose.waitForIdle()
    }

    /** Answers the system's permission request as the user does (allow or deny); the activity gets the system's result. */
    fun answerPermissions(allow: Boolean) {
        val request = shadowOf(current).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(current!!.application).run { if (allow) grantPermissions(*names) else denyPermissions(*names) }
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(current).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        compose.waitForIdle()
    }

    /** Delivers a Firebase Messaging intent (a message, a new token) as the system does: to the app's declared messaging service, off the main thread. */
    fun messaging(intent: Intent) {
        val context = current!!.applicationContext
        val declared = context.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.setupService(Class.forName(declared!!.serviceInfo.name) as Class<FirebaseMessagingService>)
        Thread { service.handleIntent(intent) }.apply { start() }.join()
        compose.waitForIdle()
    }

    /** Shows the activity that intent starts (e.g. a notification tapped), or the one it hands on to (a new task's link restarts MainActivity). */
    fun open(intent: Intent) {
        val scenario = ActivityScenario.launch<Activity>(intent)
        scenarios += scenario
        scenario.onActivity { current = it }
        awaitStartedActivity(timeoutMs = 2_000)
        // A new task cleared of its activities (FLAG_ACTIVITY_CLEAR_TASK): the earlier ones are finished.
        if (current!!.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) scenarios.dropLast(1).forEach { it.close() }
    }

    /** Sends the app to the background (its activity stopped, then the process lifecycle, after ProcessLifecycleOwner's delay) or brings it back. */
    fun background(inBackground: Boolean) {
        // Those finished or closed (a new task's earlier activities) are gone.
        scenarios.filter { it.state != Lifecycle.State.DESTROYED }.forEach { it.moveToState(if (inBackground) Lifecycle.State.CREATED else Lifecycle.State.RESUMED) }
        if (inBackground) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
    }

    fun close() {
        scenarios.forEach { it.close() }
        BackendStandIn.stop()
        System.clearProperty("backend.url")
    }
}

/** A test that starts the app from the launcher: its Compose rule, the launcher, and the clean-up after each test. */
abstract class LauncherTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val app = AppLauncher(compose)

    @After
    fun closeApp() {
        app.close()
        resetAppState()
    }
}
