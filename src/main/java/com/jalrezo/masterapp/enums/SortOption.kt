/*
 * Six sort orders over name, creation time and update time. The default is updatedAtDesc.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

@Keep
enum class SortOption {
    alphabeticallyAsc,
    alphabeticallyDesc,
    createdAtAsc,
    createdAtDesc,
    updatedAtAsc,
    updatedAtDesc;

    companion object {
        @JvmField
        val default: SortOption = updatedAtDesc
    }
}
