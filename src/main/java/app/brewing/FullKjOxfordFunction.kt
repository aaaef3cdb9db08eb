/*
 * Exposes the given energy's kjOxford method as a four-Double function reference.
 */
package app.brewing

import com.jalrezo.library.methods.MethodsWrapper.Abv.Beer.Full

fun fullKjOxfordFunction(energy: Full.Energy): (Double, Double, Double, Double) -> Any? = energy::kjOxford
