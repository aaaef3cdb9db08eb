/*
 * Exposes the given energy's kjMebak method as a four-Double function reference.
 */
package app.brewing

import com.jalrezo.library.methods.MethodsWrapper.Abv.Beer.Full

fun fullKjMebakFunction(energy: Full.Energy): (Double, Double, Double, Double) -> Any? = energy::kjMebak
