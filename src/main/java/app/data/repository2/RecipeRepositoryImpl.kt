/*
 * Stores recipes in the local database and exchanges them with the remote API through the sync
 * base class. Most reads pass straight through to the database DAO, and the LiveData results are
 * cast to the expected types. Loading fetches the remote list, reconciles it against every local
 * row in handleResponse, and then records the load time in the settings data store. fromApiModel
 * and toApiModel convert between the remote and local models, and each converts the style icon
 * through its key form.
 */
package app.data.repository2

import analytics.SettingsRepository
import analytics.WriteLongSettingB
import androidx.lifecycle.LiveData
import app.data.model.RecipeEntity
import app.data.model.RecipeWithFullData
import app.data.model.RecipeWithStyle
import app.data.repository.ApiService
import app.data.repository.UserProvider
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import storage.BaseDao
import app.feed.LogRepository
import app.feed.RecipeDao
import app.sync.SyncRepository
import app.util.fromStyleKey
import app.util.toStyleKey
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.SortOption
import java.util.Date
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * The suppression covers the unchecked LiveData casts in the read methods below.
 */
@Suppress("UNCHECKED_CAST")
class RecipeRepositoryImpl(
	userProvider: UserProvider,
	logRepository: LogRepository,
	private val dataStoreRepository: SettingsRepository,
	private val recipeDao: com.jalrezo.masterapp.data.db.dao.RecipeDao,
	private val api: ApiService,
) : SyncRepository<APIRecipe, RecipeEntity>(userProvider, logRepository), RecipeDao {
	override val logTag: String
		get() = "RecipeRepositoryImpl"

	override suspend fun getAll(): List<RecipeEntity> = recipeDao.getAll()

	/**
	 * The sort option reaches the DAO as its enum ordinal, so reordering the SortOption constants
	 * changes what the DAO receives.
	 */
	override fun getAllLiveWithData(sortOption: SortOption): LiveData<List<RecipeWithFullData>> = recipeDao.getAllLiveWithData(sortOption.ordinal) as LiveData<List<RecipeWithFullData>>

	override suspend fun getAllSyncable(): List<RecipeEntity> = recipeDao.getAllSyncable()

	override fun getDao(): BaseDao<RecipeEntity> = recipeDao

	override fun getLive(id: UUID): LiveData<RecipeEntity?> = recipeDao.getLive(id) as LiveData<RecipeEntity?>

	override fun getLiveWithStyle(id: UUID): LiveData<RecipeWithStyle?>? = recipeDao.getLiveWithStyle(id) as LiveData<RecipeWithStyle?>?

	/**
	 * Any failure other than cancellation in the request, handleResponse or the timestamp write is logged and returns
	 * null. The timestamp is written only after handleResponse returns.
	 */
	override suspend fun loadRecipes(): List<RecipeEntity>? {
		try {
			// getOrThrow turns a failed Result into an exception, so the catch below logs it and
			// the method returns null.
			val recipes = api.getRecipes().getOrThrow()
			// handleResponse receives all local recipes along with the remote ones. The timestamp
			// edit inside also runs only if it returns normally.
			return handleResponse(recipeDao.getAll(), recipes).also {
				// Remember when the recipes were last loaded
				dataStoreRepository.dataStore.edit(WriteLongSettingB(Date().time, null) as suspend (MutablePreferences) -> Unit)
			}
		} catch (e: CancellationException) {
			// CancellationException is itself an Exception, so this catch must come before the
			// general one. It is rethrown so that cancellation stops the coroutine instead of
			// being logged as a failure.
			throw e
		} catch (e: Exception) {
			logRepository.log("getRecipes failed with error: $e", LogLevel.error, logTag, null)
		}
		return null
	}

	/**
	 * Returns the API's upload Result unchanged to the caller.
	 */
	override suspend fun makeSyncRequest(body: List<APIRecipe>): Result<List<APIRecipe>> = api.uploadRecipes(body)

	override suspend fun numberOfRecipes(): Long = recipeDao.numberOfRecipes()

	override suspend fun fromApiModel(source: APIRecipe, target: RecipeEntity?): RecipeEntity {
		// An existing entity is updated in place, so fields not set here keep their local values,
		// such as the timestamps. Without a target, a new entity is created with the remote id.
		val recipeEntity = (target ?: RecipeEntity(source.id)).apply {
			name = source.name
			projectCount = source.projectCount
			styleIcon = source.styleIcon.toStyleKey()
			styleName = source.styleName
			originalGravitySG = source.originalGravitySG
			finalGravitySG = source.finalGravitySG
			abv = source.abv
			bitternessIBU = source.bitternessIBU
			colorSRM = source.colorSRM
			fermentationDays = source.fermentationDays
			url = source.url
			notes = source.notes
			harvestBrix = source.harvestBrix
			sugarInHoney = source.sugarInHoney
			potentialAlcohol = source.potentialAlcohol
			totalAcid = source.totalAcid
			phValue = source.phValue
			residualSugar = source.residualSugar
			// The entity is marked synced because its contents now mirror the server copy.
			syncState = SyncState.synced
		}

		return recipeEntity
	}

	override suspend fun get(recipeId: UUID): RecipeEntity? = recipeDao.get(recipeId)

	override suspend fun toApiModel(source: RecipeEntity): APIRecipe {
		// Every field, including the timestamps and the current sync state, is copied as is. Only
		// the style icon is converted back from its key form.
		return source.run {
			APIRecipe(
				id = id,
				name = name,
				createdAt = createdAt,
				updatedAt = updatedAt,
				archivedAt = archivedAt,
				deletedAt = deletedAt,
				syncState = syncState,
				projectCount = projectCount,
				styleName = styleName,
				colorSRM = colorSRM,
				styleIcon = styleIcon.fromStyleKey(),
				originalGravitySG = originalGravitySG,
				finalGravitySG = finalGravitySG,
				abv = abv,
				bitternessIBU = bitternessIBU,
				fermentationDays = fermentationDays,
				harvestBrix = harvestBrix,
				sugarInHoney = sugarInHoney,
				potentialAlcohol = potentialAlcohol,
				totalAcid = totalAcid,
				phValue = phValue,
				residualSugar = residualSugar,
				url = url,
				notes = notes
			)
		}
	}
}
