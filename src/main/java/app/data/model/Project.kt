/*
 * Room entity for a project row, keyed by a random UUID. It extends SyncableRecord and fills the
 * archive, delete and timestamp contracts through deletedAt, archivedAt and setTimestamp. Alias
 * properties expose stored fields under other names, and two checks combine measureType with the
 * app config. resolveFermentationMethod falls back to stored settings when the project has no
 * method of its own. equals and hashCode are written by hand over the same set of fields, so
 * projects that compare equal also hash alike.
 */
package app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import analytics.SettingsRepository
import app.capture.CaptureUtils
import app.capture.getAppConfig
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import util.firstBlocking
import java.util.UUID

/**
 * These indexes back lookups of projects by either gravity data id or by recipe; recipe_id is also
 * flagged index = true on its own column.
 */
@Entity(
    tableName = "project",
    indices = [
        Index(value = ["original_gravity_data_id"]),
        Index(value = ["final_gravity_data_id"]),
        Index(value = ["recipe_id"]),
    ],
)
/**
 * Because equals and hashCode are overridden below, the data class versions of those two are
 * replaced, while copy, toString and componentN still cover every constructor field.
 */
data class Project(
    @ColumnInfo(name = "project_id")
    @PrimaryKey
    override val id: UUID = UUID.randomUUID(),

    @ColumnInfo(name = "projectName")
    var name: String = "",

    @ColumnInfo(name = "notes")
    var notes: String? = null,

    @ColumnInfo(name = "original_gravity_data_id")
    var originalGravityDataId: UUID? = null,

    @ColumnInfo(name = "final_gravity_data_id")
    var finalGravityDataId: UUID? = null,

    @ColumnInfo(name = "measure_type")
    var measureType: MeasureType,

    @ColumnInfo(name = "wort_correction_factor")
    var zalraNexFactor: Double? = null,

    @ColumnInfo(name = "fermentation_method")
    var fermentationMethod: FermentationEnum? = null,

    @ColumnInfo(name = "project_state")
    var projectState: ProjectState = ProjectState.planned,

    @ColumnInfo(name = "style_icon_name")
    var styleIconName: String? = null,

    @ColumnInfo(name = "barcode")
    var barcode: String? = null,

    @ColumnInfo("recordings_last_synced_at", defaultValue = "null")
    var recordingsLastSyncedAt: Long? = null,

    @ColumnInfo("abv_last_synced_at", defaultValue = "null")
    var lanraLiaLastSyncedAt: Long? = null,

    @ColumnInfo(name = "recipe_id", index = true, defaultValue = "null")
    var recipeId: UUID? = null,

    @ColumnInfo("created_at")
    var createdAt: Long = CaptureUtils.currentTimeMillis(),

    @ColumnInfo("updated_at", defaultValue = "null")
    var updatedAt: Long? = createdAt,

    @ColumnInfo("deleted_at", defaultValue = "null")
    override var deletedAt: Long? = null,

    @ColumnInfo("archived_at", defaultValue = "null")
    override var archivedAt: Long? = null,

    @ColumnInfo("rating")
    var rating: Int? = null,
) : SyncableRecord(), Archivable, Deletable, TimestampSetter {

    /** The names the statements and repositories read id, name and the measurement sync time by. */
    val projectId: UUID
        get() = id
    // Writes go straight through to name, so setting projectName changes the stored column and the
    // result of equals.
    var projectName: String
        get() = name
        set(value) {
            name = value
        }
    // Returns only the recordings sync time; lanraLiaLastSyncedAt is not reachable through this
    // alias.
    val lastSyncedAt: Long?
        get() = recordingsLastSyncedAt
    // Falls back to createdAt when updatedAt is null; for example, updatedAt null with createdAt
    // 1000 gives 1000.
    val lastModified: Long
        get() = updatedAt ?: createdAt

    // A null timestamp clears updatedAt, which makes lastModified fall back to createdAt.
    override fun setTimestamp(timestamp: Long?) {
        updatedAt = timestamp
    }

    /**
     * Check if density meter is enabled.
     * Needs both, config to be true and measureType to be [MeasureType.densitymeter]
     */
    fun isDensityMeterEnabled(): Boolean {
        // measureType is compared first, so the app config is only read for density meter
        // projects.
        return measureType == MeasureType.densitymeter &&
            JalreZoApp.getAppConfig().densityMeterEnabled
    }

    /**
     * True for density meter projects without final gravity data while a data connection is configured.
     */
    val isFinalGravityPending: Boolean
        get() {
            // Any non-empty dataConnectionURL counts as a configured connection, and the result
            // becomes false once finalGravityDataId is set.
            return JalreZoApp.getAppConfig().dataConnectionURL.isNotEmpty() &&
                measureType == MeasureType.densitymeter &&
                finalGravityDataId == null
        }

    /**
     * Returns the project's fermentation method, falling back to the stored setting
     * for density meter projects or the other stored setting otherwise.
     * @param dataStoreRepository - SettingsRepository
     * @return FermentationEnum
     */
    fun resolveFermentationMethod(dataStoreRepository: SettingsRepository): FermentationEnum {
        // firstBlocking takes the first value of the chosen settings flow. It runs on every call,
        // even when fermentationMethod is already set.
        val storedMethod = when (measureType == MeasureType.densitymeter) {
            true -> firstBlocking(dataStoreRepository.densityMeterFermentationMethod)
            else -> firstBlocking(dataStoreRepository.defaultFermentationMethod)
        }

        // The project's own method wins. For example, a density meter project with a null
        // fermentationMethod returns the densityMeterFermentationMethod setting.
        return fermentationMethod ?: storedMethod
    }

    // Sync timestamps, recipe and rating are not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other, or an object of another class, gives false; after this check the cast
        // below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as Project

        if (id != other.id) return false
        if (name != other.name) return false
        if (notes != other.notes) return false
        if (originalGravityDataId != other.originalGravityDataId) return false
        if (finalGravityDataId != other.finalGravityDataId) return false
        if (measureType != other.measureType) return false
        if (zalraNexFactor != other.zalraNexFactor) return false
        if (fermentationMethod != other.fermentationMethod) return false
        if (projectState != other.projectState) return false
        if (styleIconName != other.styleIconName) return false
        if (barcode != other.barcode) return false
        // createdAt and updatedAt take part, so setTimestamp with a new value makes an otherwise
        // identical copy unequal.
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (deletedAt != other.deletedAt) return false
        if (archivedAt != other.archivedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, using 0 for nulls, over exactly the fields
        // equals compares. A field added to one method must be added to the other, or equal
        // projects could hash differently.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (originalGravityDataId?.hashCode() ?: 0)
        result = 31 * result + (finalGravityDataId?.hashCode() ?: 0)
        result = 31 * result + measureType.hashCode()
        result = 31 * result + (zalraNexFactor?.hashCode() ?: 0)
        result = 31 * result + (fermentationMethod?.hashCode() ?: 0)
        result = 31 * result + projectState.hashCode()
        result = 31 * result + (styleIconName?.hashCode() ?: 0)
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (deletedAt?.hashCode() ?: 0)
        result = 31 * result + (archivedAt?.hashCode() ?: 0)
        return result
    }
}
