/*
 * Stores the given text as the only field of a fixed Firestore document. The write is asynchronous
 * and its outcome is only logged, so callers get neither a result nor an error.
 */
package com.jalrezo.homebrew.services

import android.util.Log

import com.google.firebase.firestore.FirebaseFirestore

object TestDatabaseEnvironmentService {
    fun set(text: String) {
        val firestore = FirebaseFirestore.getInstance()

        val user = hashMapOf(
                "text" to text
        )

        // Overwrite the "production" document of the test environment
        firestore.collection("test-environment").document("production")
                .set(user)
                .addOnSuccessListener {
                    Log.d("FIREBASE_SERVICE", "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w("FIREBASE_SERVICE", "Error writing document", e)
                }
    }
}
