/*
 * Converts density in g/cm³ and temperature in °C into specific gravity, Brix, ethanol fractions
 * and Plato, and back from Plato to specific gravity, all through stateless companion functions.
 * densityOfWater supplies the divisor for every specific gravity. densityAtTemperature shifts a
 * measured density to a reference temperature, using either a stored coefficient or the slope
 * returned by alpha. On the ethanol path, wwEthanol comes first, then wwEthanolToVvEthanol20
 * corrects the density to 20 °C before wwEthanolToVvEthanol scales the fraction.
 */
package com.jalrezo.homebrew.utils

import android.util.Log
import kotlin.math.pow

class Conversion {
    companion object {
        /**
         * Divides by water density at the same temperature, so the sample itself gets no
         * temperature correction.
         */
        fun specificGravityCurrentTemperature(densityInGcm3: Double, temperatureInC : Double) : Double {
            return densityInGcm3 / densityOfWater(temperatureInC)
        }

        /**
         * The sample density is first moved to the reference temperature with the coefficient
         * stored in shared preferences, then divided by water density at that same reference, so
         * both parts of the ratio refer to one temperature.
         */
        fun specificGravityBeerCoefficient(densityInGcm3 : Double, temperatureInC : Double, referenceTemperatureInC : Double = 20.0) : Double {
            val specificGravity2020BeerCoefficient = SharedPreferencesUtil.getSpecificGravity2020BeerCoefficient()
            return densityAtTemperature(densityInGcm3, temperatureInC, specificGravity2020BeerCoefficient, referenceTemperatureInC) / densityOfWater(referenceTemperatureInC)
        }

        /**
         * Same steps as specificGravityBeerCoefficient, except the coefficient comes from alpha at
         * the measured density and temperature instead of from a stored setting.
         */
        fun specificGravity2020Spirits(densityInGcm3: Double, temperatureInC: Double, referenceTemperatureInC: Double = 20.0): Double {
            val currentAlpha = alpha(densityInGcm3, temperatureInC)
            return densityAtTemperature(densityInGcm3, temperatureInC, currentAlpha, referenceTemperatureInC) / densityOfWater(referenceTemperatureInC)
        }

        /**
         * Linear correction: the temperature offset times alpha is added to the density. Example:
         * 1.010 g/cm³ measured at 25 °C with alpha 0.0002 and reference 20 gives 1.010 + 5 ×
         * 0.0002 = 1.011, and a sample colder than the reference is lowered instead.
         */
        fun densityAtTemperature(originalDensityInGcm3 : Double, originalTemperatureInC : Double, alpha: Double, referenceTemperatureInC : Double = 20.0) : Double {
            return originalDensityInGcm3 + ((originalTemperatureInC - referenceTemperatureInC) * alpha)
        }

        fun brix(densityInGcm3: Double, temperatureInC: Double):Double{
            // The row index is the power of temperature and the column index the power of density,
            // and the zero entries keep every term's combined power at 4 or less.
            val a = arrayListOf(arrayListOf(-766.75887,1666.871,-1376.2147,566.53714,-90.444775), arrayListOf(-0.96547407,1.5992476,-0.70907726,0.069288222,0.0), arrayListOf(0.011132171,-0.013637432,0.0041853507,0.0,0.0),arrayListOf(-1.7646651e-05,1.1103938e-05,0.0,0.0,0.0), arrayListOf(1.2088996e-08,0.0,0.0,0.0,0.0))
            var result = 0.0

            for(f in 0..4) {
                for(g in 0..4) {
                    result += a[f][g] * temperatureInC.pow(f) * densityInGcm3.pow(g)
                }
            }
            return result
        }

        fun wwEthanol(densityInGcm3: Double, temperatureInC: Double) : Double {
            // The grid has 8 rows of 9 coefficients. Row i multiplies temperature to the power i
            // and column j multiplies density to the power j, so the loop bounds 0..7 and 0..8
            // below must match this shape.
            val a = arrayListOf(
                arrayListOf(
                    1.68769987508989e+007,
                    -152897.312849864,
                    605.558893737619,
                    -1.3694504074033,
                    0.00193412813816627,
                    -1.74691034024319e-6,
                    9.85371159759772e-10,
                    -3.17359976485423e-13,
                    4.46828465678262e-17
                ),
                arrayListOf(
                    -2488003.78821585,
                    22311.8646561826,
                    -87.4725417056215,
                    0.195812902953224,
                    -0.000273754573203181,
                    2.4475453083372e-7,
                    -1.36662154938296e-10,
                    4.35707237542343e-14,
                    -6.07274856199496e-18
                ),
                arrayListOf(
                    193081.096634746,
                    -1721.07402531523,
                    6.70684498404461,
                    -0.0149238056524313,
                    2.07396495874132e-5,
                    -1.84324742168211e-8,
                    1.0231193139957e-11,
                    -3.24273424352804e-15,
                    4.49319330051645e-19),
                arrayListOf(
                    -9618.95309985079,
                    85.4109076024709,
                    -0.331565352280865,
                    0.000734986816126363,
                    -1.01756727113373e-6,
                    9.00990925918285e-10,
                    -4.98255498449915e-13,
                    1.57340609477776e-16,
                    -2.17221841632314e-20
                ),
                arrayListOf(
                    326.601677947154,
                    -2.89285377519549,
                    0.0112025573081306,
                    -2.47728058753577e-5,
                    3.42152329968662e-8,
                    -3.02239328974411e-11,
                    1.66751851176412e-14,
                    -5.25365503728511e-18,
                    7.23670484818673e-22
                ),
                arrayListOf(
                    -7.59869321796797,
                    0.0672009221059136,
                    -0.00025983958430243,
                    5.73738559376381e-7,
                    -7.91262378986428e-10,
                    6.97952385040201e-13,
                    -3.84530730461949e-16,
                    1.20981622547873e-19,
                    -1.66421021049921e-23),
                arrayListOf(
                    0.116237969871858,
                    -0.00102699129506203,
                    3.96723276435244e-6,
                    -8.75176599450627e-9,
                    1.20589624335579e-11,
                    -1.06275090493192e-14,
                    5.85007604650508e-18,
                    -1.83900599953470e-21,
                    2.52763124193963e-25
                ),
                arrayListOf(
                    -0.00105174143653331,
                    9.28658285619076e-6, -3.58517873744966e-8,
                    7.90421088653792e-11,
                    -1.08847430176368e-13,
                    9.58717921540296e-17,
                    -5.27445619270243e-20,
                    1.65714996361009e-23,
                    -2.2764625978861e-27
                )
            )

            var result = 0.0

            for(i in 0..7)
                    for(j in 0..8) {
                        // Skipping zero coefficients saves two pow calls per entry and leaves the
                        // sum unchanged.
                        if(a[i][j] != 0.0) {
                            result += a[i][j] * temperatureInC.pow(i) * densityInGcm3.pow(j)
                        }
                    }

            return result
        }

        /**
         * Only the density is corrected to 20 °C, using alpha at the measured values, and the
         * wwEthanol argument is used as given rather than recomputed from the corrected density.
         */
        fun wwEthanolToVvEthanol20(densityInGcm3: Double, temperatureInC: Double, wwEthanol: Double): Double {
            return wwEthanolToVvEthanol(densityAtTemperature(densityInGcm3, temperatureInC, alpha(densityInGcm3, temperatureInC), 20.0), wwEthanol)
        }

        fun specificGravityToPlato(specificGravity: Double): Double {
            // Cubic in specific gravity. Example: 1.000 gives -616.868 + 1111.14 - 630.272 +
            // 135.997 = -0.003, so pure water lands just below zero.
            val plato = -616.868 + 1111.14 * specificGravity - 630.272 * specificGravity.pow(2) + 135.997 * specificGravity.pow(3)
            // Every call writes its result to the error log under the tag "result".
            Log.e("result", plato.toString())
            return plato
        }

        fun platoToSpecificGravity(plato: Double) : Double {
            // Example: 0 °P gives exactly 1.0, and 12 °P gives 1 + 12 / (258.6 - 10.555) ≈ 1.0484.
            // The denominator reaches zero near 294 °P, where Double division yields infinity
            // rather than throwing.
            val specificGravity = 1 + plato/(258.6 - (plato/258.2)*227.1)
            Log.e("result", specificGravity.toString())
            return specificGravity
        }

        fun alpha(densityInGcm3: Double, temperatureInC: Double): Double {
            // Quadratic in density and temperature with one density × temperature cross term, and
            // the result is the slope that densityAtTemperature multiplies by the temperature
            // offset.
            return (-4.9951965689E-01 * densityInGcm3 + 2.5276840454E-01) + (-3.2474302565E-04 * temperatureInC) + (2.4680846117E-01 * densityInGcm3.pow(2))+(3.1800874268E-08 * temperatureInC.pow(2)) + (densityInGcm3 * 3.3122012712E-04 * temperatureInC)
        }

        fun densityGcm3(densityInGcm3: Double): Double {
            return densityInGcm3
        }

        fun densityKgm3(densityInGcm3: Double): Double {
            // Example: 1.050 g/cm³ becomes 1050 kg/m³.
            return densityInGcm3 * 1000
        }

        fun densityOfWater(temperatureInC: Double): Double {
            // Horner form of a fifth-degree polynomial in temperature, divided by a linear term.
            // At 0 °C both reduce to their constants, giving 0.99983952.
            return (((((-2.8103006e-13 * temperatureInC + 1.0584601e-10)* temperatureInC - 4.6241757e-08)* temperatureInC - 7.9905127e-06)* temperatureInC + 1.6952577e-02)* temperatureInC + 9.9983952e-01) / (1 + 1.6887236e-02 * temperatureInC)
        }

        fun wwEthanolToVvEthanol(densityInGcm3: Double, wwEthanol: Double): Double{
            // Example: a fraction of 10 with density 0.985 gives 9.85 / 0.78924 ≈ 12.48, and the
            // output keeps whatever scale the input fraction used.
            return (wwEthanol * densityInGcm3) / 0.78924
        }

    }
}
