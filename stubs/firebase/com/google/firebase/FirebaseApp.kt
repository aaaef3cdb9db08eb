// Stand-in for FirebaseApp and FirebaseOptions (com.google.firebase) as the app calls them. The
// default app is there from the start, as the service's init provider makes it on a phone; delete
// removes an app, and initializeApp makes one again under its name with the options given. The
// options carry the project id their builder was given.
package com.google.firebase

import android.content.Context

class FirebaseOptions internal constructor(val projectId: String? = null) {
    class Builder {
        private var projectId: String? = null

        fun setProjectId(projectId: String): Builder = apply { this.projectId = projectId }

        fun build(): FirebaseOptions = FirebaseOptions(projectId)
    }
}

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {
    fun delete() {
        apps.remove(name, this)
    }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = mutableMapOf(DEFAULT_APP_NAME to FirebaseApp(DEFAULT_APP_NAME, FirebaseOptions()))

        @JvmStatic
        fun getInstance(): FirebaseApp =
            apps[DEFAULT_APP_NAME] ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp {
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            return FirebaseApp(name, options).also { apps[name] = it }
        }
    }
}
