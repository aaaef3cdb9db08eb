/*
 * Fills the input field from the first stored factor formatted as text, then parses that text back
 * and, if parsing succeeds, persists it with sync.
 */
package app.converter

import formatting.formatDecimal
import app.util.parseDecimal
import kotlinx.coroutines.flow.first

class LoadStateLambda(private val viewModal: ConverterViewModel){
    suspend fun run(){
        val storedFactor = viewModal.dataStoreRepository.zalraNexFactor.first()
        viewModal.input.value = storedFactor.formatDecimal()
        viewModal.input.value.parseDecimal()?.let {
            viewModal.persistValue(it, persist = true)
        }
    }
}
