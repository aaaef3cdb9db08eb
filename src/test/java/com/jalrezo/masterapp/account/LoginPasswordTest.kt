package com.jalrezo.masterapp.account

import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.SyncService
import app.data.repository.UserProvider
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import app.data.model.Project
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.BackendRule
import testutil.idleUntil
import testutil.signIn
import testutil.storeProject

/**
 * A25: an account's e-mail and password, entered after the sign-up screen's "sign in with e-mail", sign the user in.
 * A27: what the app synced up before comes back with that sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {
    companion object {
        /** The app's component reads the backend address when the application starts. */
        @ClassRule @JvmField val backend = BackendRule()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun emailAndPasswordFromSignUpSignTheUserIn() {
        // A27: a project that the app syncs up while signed in is cleared by signing out.
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter)
        val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
        runBlocking {
            signIn(component, "known@mail.example")
            storeProject(component, project)
            (component.syncProvider.get() as SyncService).sync()
            withContext(Dispatchers.IO) { (component.userProvider.get() as UserProvider).logout() }
            assertNull(projects.get(project.projectId))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSignUpFlow()
        idle()
        val signUp = all(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
        signUp.binding.firstLabel.performClick()
        idle()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        val signIn = (0 until menu.adapter.count).single {
            menu.adapter.getItem(it).toString() == activity.getString(R.string.login_email_button_title)
        }
        menu.performItemClick(null, signIn, 0)
        idle()

        val email = all(activity.supportFragmentManager).filterIsInstance<RegisterEmailFragment>().single()
        email.binding.inputRow.editText.setText("known@mail.example")
        idle()
        email.binding.label.performClick()
        idle()

        val login = all(activity.supportFragmentManager).filterIsInstance<LoginPasswordFragment>().single()
        login.binding.executePendingBindings()
        // An existing account is asked for its password, not to set one.
        assertEquals(activity.getString(R.string.login_with_password_title), login.binding.mCityView.text.toString())
        login.binding.mSubmitButton.editText.setText("secret1")
        idle()
        login.binding.mEmailField.mMessageView.performClick()
        for (i in 0 until 100) {
            idle()
            if (login.authViewModel.userState.value != null) break
            Thread.sleep(50)
        }

        assertEquals("known@mail.example", login.authViewModel.userState.value?.email)
        // The sign-in's sync brings the project back.
        idleUntil("the project is back") { runBlocking { projects.get(project.projectId) } != null }
    }
}
