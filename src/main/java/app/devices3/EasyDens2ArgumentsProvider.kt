package app.devices3

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself.
class EasyDens2ArgumentsProvider(val fragment: EasyDens2SettingsFragment, val mode: Int
): () -> Any{
    override fun invoke(): Any {
        when(mode){
            0->{
                // With no arguments set this throws IllegalStateException instead of handing null
                // to the caller.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }else ->{
            return fragment
        }
        }
    }
}
