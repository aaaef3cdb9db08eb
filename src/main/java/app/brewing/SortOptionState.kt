/*
 * Tracks the chosen sort criterion and direction for a list as three mutually exclusive criterion
 * flags plus an ascending flag, and publishes the resulting SortOption through a LiveData. The
 * constructor derives the flags from the initial option. selectSort then updates them and posts
 * the option that matches the new state.
 */
package app.brewing

import androidx.lifecycle.MutableLiveData
import androidx.databinding.BaseObservable
import com.jalrezo.masterapp.enums.SortOption

class SortOptionState(sortType: SortOption) : BaseObservable() {

    @JvmField var isAlphabeticalSort = (sortType == SortOption.alphabeticallyAsc
            || sortType == SortOption.alphabeticallyDesc)

    @JvmField var isCreatedAtSort = (sortType == SortOption.createdAtAsc ||
            sortType == SortOption.createdAtDesc)

    @JvmField var isUpdatedAtSort = (sortType == SortOption.updatedAtAsc ||
            sortType == SortOption.updatedAtDesc)

    /**
     * Derives direction from enum position, so it is right only while every Asc option sits at an
     * even ordinal and its Desc partner at the next odd one.
     */
    @JvmField var isAscending = sortType.ordinal % 2 == 0
    val sortLiveData = MutableLiveData(sortType)

    /**
     * The new direction is computed before the three criterion flags are overwritten, because it
     * must compare against the previous criterion. Example: from createdAtDesc, picking
     * createdAtAsc or createdAtDesc flips to ascending and posts createdAtAsc. Picking either
     * alphabetical option posts alphabeticallyDesc, so the direction inside the passed option is
     * ignored.
     */
    fun selectSort(sortType: SortOption) {
        // Selecting the current criterion again flips the direction, a new criterion starts descending
        isAscending = when (sortType) {
            SortOption.alphabeticallyAsc, SortOption.alphabeticallyDesc -> {
                if (isAlphabeticalSort) !isAscending else false
            }

            SortOption.createdAtAsc, SortOption.createdAtDesc -> {
                if (isCreatedAtSort) !isAscending else false
            }

            SortOption.updatedAtAsc, SortOption.updatedAtDesc -> {
                if (isUpdatedAtSort) !isAscending else false
            }
        }

        isAlphabeticalSort =
            sortType == SortOption.alphabeticallyAsc || sortType == SortOption.alphabeticallyDesc
        isCreatedAtSort =
            sortType == SortOption.createdAtAsc || sortType == SortOption.createdAtDesc
        isUpdatedAtSort =
            sortType == SortOption.updatedAtAsc || sortType == SortOption.updatedAtDesc

        val nextSortType = when (sortType) {
            SortOption.alphabeticallyAsc, SortOption.alphabeticallyDesc -> {
                if (isAscending) SortOption.alphabeticallyAsc else SortOption.alphabeticallyDesc
            }

            SortOption.createdAtAsc, SortOption.createdAtDesc -> {
                if (isAscending) SortOption.createdAtAsc else SortOption.createdAtDesc
            }

            SortOption.updatedAtAsc, SortOption.updatedAtDesc -> {
                if (isAscending) SortOption.updatedAtAsc else SortOption.updatedAtDesc
            }
        }

        // postValue hands the value to the main thread later, so observers see it after the flags
        // have already changed, and a quick burst of calls may deliver only the last value.
        sortLiveData.postValue(nextSortType)
    }
}
