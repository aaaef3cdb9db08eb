// Stand-in for Firebase Storage: files are kept in memory by URL; getFile writes the bytes to the
// given file, or fails when nothing is stored under the URL.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileNotFoundException

class FileDownloadTask {
    class TaskSnapshot(val totalByteCount: Long)
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val url: String) {
    fun getFile(file: File): Task<FileDownloadTask.TaskSnapshot> {
        val bytes = storage.files[url] ?: return Task(null, FileNotFoundException(url))
        file.writeBytes(bytes)
        return Task(FileDownloadTask.TaskSnapshot(bytes.size.toLong()), null)
    }
}

class FirebaseStorage private constructor() {
    val files = HashMap<String, ByteArray>()

    fun getReferenceFromUrl(url: String): StorageReference = StorageReference(this, url)

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}
