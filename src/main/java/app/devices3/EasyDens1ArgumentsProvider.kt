package app.devices3

import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment

// Mode 0 supplies the fragment's arguments, any other mode the fragment itself.
class EasyDens1ArgumentsProvider(val fragment: EasyDens1SettingsFragment,val mode: Int): () -> Any{
    override fun invoke(): Any {
        when(mode){
            0->{
                // A null arguments Bundle throws IllegalStateException rather than returning null,
                // so invoke never yields null here.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }else ->{
                return fragment
            }
        }
    }
}
