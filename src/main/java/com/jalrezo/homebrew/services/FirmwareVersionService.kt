/*
 * Wraps Firestore queries and one Storage download for firmware records as static calls that start
 * asynchronous work and report through the caller's completion listener. Nothing is returned or
 * cached, so the listener must check whether the task succeeded and then read the QuerySnapshot or
 * download snapshot itself. Two queries read the firmware-versions collection; the version-sorted
 * query reads a different collection.
 */
package com.jalrezo.homebrew.services

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage

import java.io.File

class FirmwareVersionService {

    companion object {
        fun getAllFirmwareVersion(callback: OnCompleteListener<QuerySnapshot>) {
            FirebaseFirestore
                    .getInstance()
                    .collection("firmware-versions")
                    .get()
                    .addOnCompleteListener(callback)
        }

        /**
         * Descending timestamp order plus limit(1) yields at most one document, and none when the
         * collection is empty.
         */
        fun getNewestFirmwareVersion(callback: OnCompleteListener<QuerySnapshot>) {
            FirebaseFirestore
                    .getInstance()
                    .collection("firmware-versions")
                    .orderBy("timestamp", Query.Direction.DESCENDING)
                    .limit(1)
                    .get()
                    .addOnCompleteListener(callback)
        }

        fun getAllFirmwareVersionsSortedByVersion(callback: OnCompleteListener<QuerySnapshot>) {
            FirebaseFirestore
                    .getInstance()
                    .collection("easydens2-firmware-versions")
                    .orderBy("software_version", Query.Direction.ASCENDING)
                    .get()
                    .addOnCompleteListener(callback)
        }

        fun getFirmware(url: String, file: File, callback: OnCompleteListener<FileDownloadTask.TaskSnapshot>) {
            val storage = FirebaseStorage.getInstance()
            val httpsReference = storage.getReferenceFromUrl(url)

            httpsReference.getFile(file).addOnCompleteListener(callback)
        }
    }
}
