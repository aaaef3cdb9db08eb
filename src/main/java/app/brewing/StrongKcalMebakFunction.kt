package app.brewing

import com.jalrezo.library.methods.MethodsWrapper.Abv.Beer.Strong

/** [Strong.Energy.kcalMebak] bound to [energy] as a four-argument function. */
fun strongKcalMebakFunction(energy: Strong.Energy): (Double, Double, Double, Double) -> Any? = energy::kcalMebak
