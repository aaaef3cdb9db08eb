/*
 * Collects temperature and density readings in two independent lists, and reports the latest value
 * and an average that skips the leading readings. Readings build up until reset clears both lists.
 * The companion object can be used without an instance: it wraps the density conversions of
 * Conversion and ConversionHelper behind one shared density cutoff.
 */
package com.jalrezo.homebrew.models

import com.jalrezo.homebrew.utils.Conversion
import com.jalrezo.homebrew.utils.ConversionHelper

class MeasureResults {
    private var temperatureArray = ArrayList<Double>()
    private var densityArray = ArrayList<Double>()
    /**
     * Serves both as the number of leading readings dropped from each average and as the count a
     * list must reach before an average is attempted.
     */
    private var minimumNumberOfValuesForValidResult = 3

    companion object {

        private var densityMin = 0.7 // Below this density the conversions return -99.0

        fun extract(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0 else Conversion.brix(rho, temp)
        }

        fun brix(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0 else Conversion.brix(rho, temp)
        }

        fun specificGravity2020Spirits(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0 else Conversion.specificGravity2020Spirits(rho, temp, 20.0)
        }

        fun specificGravityBeerCoefficient(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0 else Conversion.specificGravityBeerCoefficient(rho, temp, 20.0)
        }

        fun specificGravityCurrentTemperature(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0 else Conversion.specificGravityCurrentTemperature(rho, temp)
        }

        /**
         * rho is multiplied by 1000 before the call and the result by 100; rho 0.99, for example,
         * is passed as 990.0.
         */
        fun wwEthanol(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0
            else Conversion.wwEthanol(rho * 1000, temp)*100
        }

        /**
         * The w/w value gets the scaled rho, while the v/v conversion gets the original rho; only
         * the final result is multiplied by 100.
         */
        fun vvEthanol(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0
            else {
                val wwE = Conversion.wwEthanol(rho * 1000, temp)
                Conversion.wwEthanolToVvEthanol(rho, wwE)*100
            }
        }

        fun vvEthanolDma(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0 else ConversionHelper.alk_v_calc(rho, temp, 20.0)*100
        }

        fun vvEthanol20(rho: Double, temp: Double) : Double {
            return if(rho<densityMin) -99.0
            else {
                val wwE = Conversion.wwEthanol(rho * 1000, temp)
                Conversion.wwEthanolToVvEthanol20(rho,temp, wwE)*100
            }
        }

        fun densityG(rho: Double) : Double {
            return Conversion.densityGcm3(rho)
        }

        fun densityKg(rho: Double) : Double {
            return Conversion.densityKgm3(rho)
        }
    }

    fun addTemperature(value: Double) {
        temperatureArray.add(value)
        // Averages are recomputed only once both lists exceed the minimum, so with 3 a fourth
        // temperature is needed and at least four densities must already exist.
        if (
            temperatureArray.count() > minimumNumberOfValuesForValidResult &&
            densityArray.count() > minimumNumberOfValuesForValidResult
        ) {
            this.averageTemperature()
            this.averageDensity()
        }
    }

    fun addDensity(value: Double) {
        densityArray.add(value)
    }

    fun numberOfTemperatureValues(): Int {
        return temperatureArray.count()
    }

    fun numberOfDensityValues(): Int {
        return densityArray.count()
    }

    fun reset() {
        temperatureArray.clear()
        densityArray.clear()
    }

    fun lastTemperature(): Double {
        if (temperatureArray.count() > 0) {
            return temperatureArray.last()
        }
        // An empty list yields NaN rather than an exception.
        return Double.NaN
    }

    fun lastDensity(): Double {
        if (densityArray.count() > 0) {
            return densityArray.last()
        }
        return Double.NaN
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter the stored readings
     * and later averages.
     */
    fun getAllTemperatures() : ArrayList<Double> {
        return temperatureArray
    }

    fun getAllDensities() : ArrayList<Double> {
        return densityArray
    }

    fun averageTemperature(): Double {
        // Below the minimum the result is NaN; at exactly the minimum the loop adds nothing and
        // 0.0 / 0 is also NaN. Readings 10, 11, 12, 20, 22 skip the first three and average (20 +
        // 22) / 2 = 21.
        if (temperatureArray.count() < minimumNumberOfValuesForValidResult) {
            return Double.NaN
        }
        else {
            try {
                // The first values are skipped; only the later ones are averaged
                var sum = 0.0
                for (i in minimumNumberOfValuesForValidResult until temperatureArray.count()) {
                    val t = temperatureArray[i]
                    sum += t
                }
                return sum / (temperatureArray.count() - minimumNumberOfValuesForValidResult)
            }
            catch (e: Exception) {
                return Double.NaN
            }
        }
    }

    fun averageDensity(): Double {
        // Counts only densities, regardless of how many temperatures exist.
        if (densityArray.count() < minimumNumberOfValuesForValidResult) {
            return Double.NaN
        }
        else {
            try {
                // The first values are skipped; only the later ones are averaged
                var sum = 0.0
                for (i in minimumNumberOfValuesForValidResult until densityArray.count()) {
                    val d = densityArray[i]
                    sum += d
                }
                return sum / (densityArray.count() - minimumNumberOfValuesForValidResult)
            }
            catch (e: Exception) {
                return Double.NaN
            }
        }
    }
}
