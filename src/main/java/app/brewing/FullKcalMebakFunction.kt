package app.brewing

import com.jalrezo.library.methods.MethodsWrapper.Abv.Beer.Full

/** [Full.Energy.kcalMebak] bound to [energy] as a four-argument function. */
fun fullKcalMebakFunction(energy: Full.Energy): (Double, Double, Double, Double) -> Any? = energy::kcalMebak
