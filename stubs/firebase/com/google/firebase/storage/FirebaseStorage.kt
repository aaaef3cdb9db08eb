// Stand-in for Firebase Storage (com.google.firebase.storage), the cloud store the firmware files
// come from. It serves the files put into it (CloudFiles.put) and fails a download of any other
// path as the service does for a missing object.
package com.google.firebase.storage

import android.net.Uri
import java.io.File

open class StorageException(message: String) : Exception(message)

class FileDownloadTask internal constructor(snapshot: TaskSnapshot?, exception: Exception?) :
    com.google.android.gms.tasks.Task<FileDownloadTask.TaskSnapshot>(snapshot, exception) {
    class TaskSnapshot internal constructor(val totalByteCount: Long) {
        val bytesTransferred: Long get() = totalByteCount
    }
}

class StorageReference internal constructor(val path: String) {
    /** Copies the stored file to [destination] (a file: URI). */
    fun getFile(destination: Uri): FileDownloadTask {
        val bytes = CloudFiles.get(path)
            ?: return FileDownloadTask(null, StorageException("Object does not exist at location: $path"))
        File(destination.path!!).writeBytes(bytes)
        return FileDownloadTask(FileDownloadTask.TaskSnapshot(bytes.size.toLong()), null)
    }
}

class FirebaseStorage private constructor() {
    fun getReference(location: String): StorageReference = StorageReference(location.trimStart('/'))

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

/** The files the stand-in store holds, by path. */
object CloudFiles {
    private val files = mutableMapOf<String, ByteArray>()

    @Synchronized
    fun put(path: String, bytes: ByteArray) {
        files[path.trimStart('/')] = bytes
    }

    @Synchronized
    fun get(path: String): ByteArray? = files[path.trimStart('/')]
}
