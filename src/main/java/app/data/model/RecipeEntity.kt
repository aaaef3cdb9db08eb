package app.data.model

import android.net.Uri
import app.capture.CaptureUtils
import java.util.UUID

/**
 * One row of the `recipe` table. Gravities are specific gravity, bitterness IBU, colour SRM.
 */
data class RecipeEntity(
    override val id: UUID = UUID.randomUUID(),
    var name: String = "",
    var projectCount: Int? = null,
    var styleName: String? = null,
    var styleIcon: String? = null,
    var originalGravitySG: Double = 0.0,
    var finalGravitySG: Double = 0.0,
    var abv: Double = 0.0,
    var bitternessIBU: Int = 0,
    var colorSRM: Int = 0,
    var fermentationDays: Int = 0,
    var harvestBrix: Double? = null,
    var sugarInHoney: Double? = null,
    var potentialAlcohol: Double? = null,
    var totalAcid: Double? = null,
    var phValue: Double? = null,
    var residualSugar: Double? = null,
    var url: String? = null,
    var notes: String? = null,
    var createdAt: Long = CaptureUtils.currentTimeMillis(),
    var updatedAt: Long = createdAt,
    override var deletedAt: Long? = null,
    override var archivedAt: Long? = null,
) : SyncableRecord(), Archivable, Deletable, TimestampSetter {

    override fun setTimestamp(timestamp: Long?) {
        updatedAt = timestamp ?: updatedAt
    }

    /** The icon of the recipe's web page at the given size, or null without a URL with a host. */
    fun favIconURL(size: Int): String? {
        val host = url?.let { Uri.parse(if (it.contains("://")) it else "https://$it").host }
        return host?.takeIf { it.isNotEmpty() }?.let { "https://www.google.com/s2/favicons?domain=$it&sz=$size" }
    }
}
