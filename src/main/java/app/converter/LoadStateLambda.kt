package app.converter

import app.capture.getAppConfig
import app.format.formatDecimal
import app.util.parseDecimal
import com.jalrezo.masterapp.enums.JalreZoApp

class LoadStateLambda(private val viewModal: ConverterViewModel){
    suspend fun run(){
        val configState = getAppConfig(JalreZoApp)
        viewModal.input.value = configState.inputValue.formatDecimal()
        // Parse the formatted text so the stored value matches what the field shows; unparsable
        // text is not saved.
        viewModal.input.value.parseDecimal()?.let {
            viewModal.persistValue(it, persist = true)
        }
    }
}
