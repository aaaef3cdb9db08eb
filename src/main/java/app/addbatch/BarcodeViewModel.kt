package app.addbatch

import analytics.DataStoreRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.switchMap
import app.data.model.InstrumentEntity
import app.data.model.RecipeEntity
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID
import kotlinx.coroutines.launch
import measurement3.MeasureUnitFactory

class BarcodeViewModel(
    private val projectRepository: ProjectRepositoryImpl,
    private val projectDataSource: InstrumentRepositoryImpl,
    val dataStoreRepository: DataStoreRepository,
    val measureUnitsFactory: MeasureUnitFactory
) : BaseViewModel() {

    var measureType: MeasureType? = null
    var sessionId: UUID? = null
    var barcodeValue: String? = null
    var isLookupPending = false
    /** The project picked while the add dialog is open; the dialog clears it on each start. */
    val selectedProjectId = MutableLiveData<UUID?>(null)

    /** True while RecipesDialogFragment lists the recipes: a tapped recipe is then picked for the batch. */
    @JvmField var fromDialogFragment = false
    /** The recipe picked in RecipesDialogFragment; the dialog closes on each new value. */
    @JvmField val selectedRecipe = MutableLiveData<RecipeEntity?>(null)

    private val barcodeInput = MutableLiveData<String?>()
    /**
     * A null barcode maps to a LiveData that emits only null, so no lookup runs for it.
     */
    val barcodeChanges = barcodeInput.switchMap { input ->
        if (input == null) nullLiveData() else findByBarcode(input)
    }

    /**
     * The query runs on the io context. It requires projectRepository to be a
     * ProjectRepositoryImpl, or the cast throws ClassCastException.
     */
    fun findByBarcode(barcode: String) = liveData(io) {
        emit((projectRepository as ProjectRepositoryImpl).getActiveByBarcode(barcode))
    }

    /**
     * The value reaches barcodeChanges later through postValue, so observers do not see it on
     * return.
     */
    fun setBarcode(value: String?) {
        value?.length
        barcodeInput.postValue(value)
        notifyPropertyChanged(94)
    }

    private val lookupResultState = MutableLiveData<InstrumentEntity?>(null)
    val lookupResult = lookupResultState
    private val barcodeSelectionState = MutableLiveData<InstrumentEntity?>(null)
    val barcodeSelection = barcodeSelectionState
    private val instrumentState = MutableLiveData<InstrumentEntity?>(null)
    val instrument = instrumentState

    /**
     * The instrument picked in AssociateInstrumentFragment becomes the form's instrument, which the
     * project links when it is saved.
     */
    fun associateInstrument(projectId: UUID?, instrument: InstrumentEntity) {
        selectedProjectId.value = projectId
        instrumentState.value = instrument
    }

    /** Keeps the project that a device added from AssociateInstrumentFragment is meant for. */
    fun addNewDevice(projectId: UUID?) {
        selectedProjectId.value = projectId
    }

    /**
     * A null value posts null and clears instrument. Each call launches its own coroutine, so
     * results post in completion order, not call order.
     */
    fun loadBarcode(value: String?) {
        viewModelScope.launch {
            val entity = value?.let { projectDataSource.instrumentDao.getById(it) }
            instrumentState.postValue(entity)
        }
    }
}
