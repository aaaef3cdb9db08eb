package com.jalrezo.library.methods

import kotlin.math.log10
import kotlin.math.sqrt

/**
 * The app's formula library: density meter, refractometer, alcohol and fermentation formulas.
 * Densities are g/cm³, temperatures °C, refractive indices nD (589 nm), gravities and extracts in
 * the units the callers pass (SG or °Plato).
 */
object MethodsWrapper {

    private fun poly(x: Double, vararg c: Double): Double = c.foldRight(0.0) { k, acc -> acc * x + k }

    /** Bisection for a function that falls with x; NaN when there is no root in [lo, hi]. */
    private inline fun solveFalling(lo: Double, hi: Double, f: (Double) -> Double): Double {
        var a = lo
        var b = hi
        if (f(a) < 0 || f(b) > 0) return Double.NaN
        repeat(60) {
            val m = (a + b) / 2
            if (f(m) > 0) a = m else b = m
        }
        return (a + b) / 2
    }

    private const val WATER_ND_20 = 1.33299
    private const val ETHANOL_DENSITY_20 = 0.78924

    object Helpers {
        object Generic {
            object Plato {
                /** Brewers' relation SG = 1 + P / (258.6 − 227.1·P / 258.2); 12 °P → 1.0484. */
                fun platoToSpecificGravity(plato: Double): Double = 1 + plato / (258.6 - plato / 258.2 * 227.1)
            }

            object SpecificGravity {
                /** ASBC cubic, SG 20/20 to °Plato. */
                fun specificGravityToPlato(sg: Double): Double = poly(sg, -616.868, 1111.14, -630.272, 135.997)
            }

            object Temperature {
                fun celsiusToFahrenheit(celsius: Double): Double = celsius * 9 / 5 + 32
                fun fahrenheitToCelsius(fahrenheit: Double): Double = (fahrenheit - 32) * 5 / 9
            }
        }

        object Density {
            /** Air-free water, Jones & Harris (1992), in g/cm³: 20 °C → 0.998203. */
            fun densityOfWaterAtTemperature(temperature: Double): Double =
                poly(temperature, 999.85308, 6.32693e-2, -8.523829e-3, 6.943248e-5, -3.821216e-7) / 1000
        }

        object RefractiveIndex {
            /** nD of water between 0 and 100 °C (fit to tabulated values); 20 °C → 1.33299. */
            fun refractiveIndexAtTemperature(temperature: Double): Double =
                poly(temperature, 1.3339592911, -5.0614057747e-6, -2.4214637932e-6, 1.3119984057e-8, -4.1046586756e-11)
        }
    }

    /** Ethanol–water density after OIML R 22 (1975), mass fraction [p] 0..1, kg/m³. */
    private object Oiml {
        private val rows = arrayOf(
            doubleArrayOf(998.20123, -2.0618513e-1, -5.2682542e-3, 3.6130013e-5, -3.8957702e-7, 7.1693540e-9, -9.9739231e-11),
            doubleArrayOf(-192.9769495, 1.693433461530087e-1, -1.193013005057010e-2, -6.802995733503803e-4, 4.075376675622027e-6, -2.788074354782409e-8),
            doubleArrayOf(389.1238958, -1.046914743455169e1, 2.517399633803461e-1, 1.876837790289664e-2, -8.763058573471110e-6, 1.345612883493354e-8),
            doubleArrayOf(-1668.103923, 7.196353469546523e1, -2.170575700536993, -2.002561813734156e-1, 6.515031360099368e-6),
            doubleArrayOf(13522.15441, -7.047478054272792e2, 1.353034988843029e1, 1.022992966719220, -1.515784836987210e-6),
            doubleArrayOf(-88292.78388, 3.924090430035045e3, -5.029988758547014e1, -2.895696483903638),
            doubleArrayOf(306287.4042, -1.210164659068747e4, 1.096355666577570e2, 4.810060584300675),
            doubleArrayOf(-613838.1234, 2.248646550400788e4, -1.422753946421155e2, -4.672147440794683),
            doubleArrayOf(747017.2998, -2.605562982188164e4, 1.080435942856230e2, 2.458043105903461),
            doubleArrayOf(-547846.1354, 1.852373922069467e4, -4.414153236817392e1, -5.411227621436812e-1),
            doubleArrayOf(223446.0334, -7.420201433430137e3, 7.442971530188783),
            doubleArrayOf(-39032.85426, 1.285617841998974e3),
        )

        fun density(p: Double, t: Double): Double =
            rows.foldRight(0.0) { row, acc -> acc * p + poly(t - 20, *row) }

        fun massFraction(densityKgM3: Double, t: Double): Double =
            solveFalling(0.0, 1.0) { density(it, t) - densityKgM3 }

        /** Volume fraction at [reference] °C of a mixture with mass fraction [p]. */
        fun volumeFraction(p: Double, reference: Double): Double = p * density(p, reference) / density(1.0, reference)
    }

    object Density {
        object SpecificGravity {
            /** SG at the measuring temperature, t/t. */
            fun sg(density: Double, temperature: Double): Double =
                density / Helpers.Density.densityOfWaterAtTemperature(temperature)

            /**
             * SG sample/water at the reference temperatures: the sample is brought to
             * [sampleReference] with the volume expansion [coefficient] (1/K).
             */
            fun sgTempCompensated(
                density: Double,
                temperature: Double,
                sampleReference: Double,
                waterReference: Double,
                coefficient: Double,
            ): Double = density * (1 + coefficient * (temperature - sampleReference)) /
                Helpers.Density.densityOfWaterAtTemperature(waterReference)
        }

        object Brix {
            fun degreesBrix(density: Double, temperature: Double): Double =
                Helpers.Generic.SpecificGravity.specificGravityToPlato(SpecificGravity.sg(density, temperature))
        }

        object Baume {
            /** Heavy Baumé scale, 145 · (1 − 1/SG). */
            fun degreesBaume(density: Double, temperature: Double, coefficient: Double): Double =
                145 * (1 - 1 / SpecificGravity.sgTempCompensated(density, temperature, 20.0, 20.0, coefficient))
        }

        object Oechsle {
            fun degreesOechsle(density: Double, temperature: Double): Double =
                (SpecificGravity.sg(density, temperature) - 1) * 1000
        }

        object Kmw {
            /** Klosterneuburger Mostwaage from °Oe = KMW · (4.54 + 0.022 · KMW). */
            fun degreesKmw(density: Double, temperature: Double): Double =
                kmwFromOechsle(Oechsle.degreesOechsle(density, temperature))
        }

        object Babo {
            fun degreesBabo(density: Double, temperature: Double): Double = Kmw.degreesKmw(density, temperature)
        }

        object NihonshuDo {
            /** Sake meter value (1/SG − 1) · 1443, SG at 15 °C against water at 4 °C. */
            fun smv(density: Double, temperature: Double): Double {
                val d15 = density * Helpers.Density.densityOfWaterAtTemperature(15.0) /
                    Helpers.Density.densityOfWaterAtTemperature(temperature)
                return (Helpers.Density.densityOfWaterAtTemperature(4.0) / d15 - 1) * 1443
            }
        }

        object SugarConcentration {
            /** Dissolved sugar in g/L: °Brix · density at 20 °C · 10. */
            fun gpl(density: Double, temperature: Double): Double {
                val sg = SpecificGravity.sg(density, temperature)
                return Helpers.Generic.SpecificGravity.specificGravityToPlato(sg) * sg *
                    Helpers.Density.densityOfWaterAtTemperature(20.0) * 10
            }
        }

        object Alcohol {
            object Ethanol {
                /** Volume fraction (0..1) at [referenceTemperature] of a water–ethanol mixture. */
                fun percentageVv(density: Double, temperature: Double, referenceTemperature: Double): Double =
                    Oiml.volumeFraction(Oiml.massFraction(density * 1000, temperature), referenceTemperature)

                /** Mass fraction (0..1) from a density in kg/m³. */
                fun percentageWw(densityKgM3: Double, temperature: Double): Double =
                    Oiml.massFraction(densityKgM3, temperature)
            }

            object Proof {
                /** US proof: twice the % v/v at 60 °F. */
                fun us(density: Double, temperature: Double): Double =
                    200 * Ethanol.percentageVv(density, temperature, 15.56)

                /** UK (Sikes) proof: 1.75 times the % v/v at 60 °F. */
                fun uk(density: Double, temperature: Double): Double =
                    175 * Ethanol.percentageVv(density, temperature, 15.56)
            }

            /** Beer energy per 100 mL from original and apparent extract in °Plato. */
            object Energy {
                fun beerKcalOxford(originalExtract: Double, apparentExtract: Double): Double =
                    beer(originalExtract, apparentExtract) { a, re, sg -> oxfordKcal(a, re, sg) }

                fun beerKjOxford(originalExtract: Double, apparentExtract: Double): Double =
                    beerKcalOxford(originalExtract, apparentExtract) * KJ_PER_KCAL

                fun beerKcalMebak(originalExtract: Double, apparentExtract: Double): Double =
                    beer(originalExtract, apparentExtract) { a, re, sg -> (7 * a + 4 * re) * sg }

                fun beerKjMebak(originalExtract: Double, apparentExtract: Double): Double =
                    beer(originalExtract, apparentExtract) { a, re, sg -> (29 * a + 17 * re) * sg }

                private inline fun beer(oe: Double, ae: Double, f: (Double, Double, Double) -> Double): Double {
                    val re = realExtract(oe, ae)
                    return f(alcoholWw(oe, re), re, Helpers.Generic.Plato.platoToSpecificGravity(ae))
                }
            }
        }
    }

    private const val KJ_PER_KCAL = 4.184

    /** Energy in kcal/100 mL with 6.9 kcal/g alcohol and 4 kcal/g extract less 0.1 % ash. */
    private fun oxfordKcal(alcoholWw: Double, realExtract: Double, sg: Double) =
        (6.9 * alcoholWw + 4.0 * (realExtract - 0.1)) * sg

    /** Balling: real extract from original and apparent extract (°P). */
    private fun realExtract(oe: Double, ae: Double) = 0.1808 * oe + 0.8192 * ae

    /** Balling: alcohol % w/w from original and real extract (°P). */
    private fun alcoholWw(oe: Double, re: Double) = (oe - re) / (2.0665 - 0.010665 * oe)

    private fun kmwFromOechsle(oechsle: Double) = (sqrt(4.54 * 4.54 + 4 * 0.022 * oechsle) - 4.54) / (2 * 0.022)

    object RefractiveIndex {

        /**
         * nD at 20 °C. The change with temperature is water's, scaled up with the sugar content
         * (ICUMSA temperature corrections: about 0.07 °Brix per K around 20 °C).
         */
        internal fun nd20(nd: Double, temperature: Double): Double {
            val waterShift = WATER_ND_20 - Helpers.RefractiveIndex.refractiveIndexAtTemperature(temperature)
            return nd + waterShift * (1 + 0.0095 * sucroseAt20(nd))
        }

        /** Sucrose % w/w from nD at 20 °C, fit to the ICUMSA table (0–85 %, within 0.003 %). */
        internal fun sucroseAt20(nd: Double): Double =
            poly(nd - WATER_ND_20, 0.0, 700.19266446, -1843.0682376, 5529.5556711, -13123.796459, 19011.444744)

        private fun brix(nd: Double, t: Double) = Brix.degreesBrix(nd, t)

        private fun sgOfBrix(brix: Double) = Helpers.Generic.Plato.platoToSpecificGravity(brix)

        object Brix {
            fun degreesBrix(nd: Double, temperature: Double): Double = sucroseAt20(nd20(nd, temperature))

            fun brixFactor(nd: Double, temperature: Double, factor: Double): Double = degreesBrix(nd, temperature) * factor
        }

        object Sucrose {
            object Concentration {
                fun degreesBaume(nd: Double, temperature: Double): Double = 145 * (1 - 1 / sgOfBrix(brix(nd, temperature)))

                fun degreesKmw(nd: Double, temperature: Double): Double = kmwFromOechsle(degreesOechsleGer(nd, temperature))

                /** Oechsle on SG 20/20 (Germany). */
                fun degreesOechsleGer(nd: Double, temperature: Double): Double = (sgOfBrix(brix(nd, temperature)) - 1) * 1000

                /** Oechsle on the density at 20 °C in g/cm³ (Switzerland). */
                fun degreesOechsleCh(nd: Double, temperature: Double): Double =
                    (sgOfBrix(brix(nd, temperature)) * Helpers.Density.densityOfWaterAtTemperature(20.0) - 1) * 1000

                fun ndAt20DegreesC(nd: Double, temperature: Double): Double = nd20(nd, temperature)
            }

            object Alcohol {
                /** Potential alcohol % v/v: sugar in g/L over 16.83 g/L per % (EU rule). */
                fun potentialAlcoholOechsleGer(nd: Double, temperature: Double): Double {
                    val b = brix(nd, temperature)
                    return b * sgOfBrix(b) * Helpers.Density.densityOfWaterAtTemperature(20.0) * 10 / 16.83
                }
            }
        }

        /** Sea water after Quan & Fry (1995) at 589.3 nm; density after UNESCO EOS-80. */
        object Salinity {
            private const val L = 589.3

            fun pPT(nd: Double, temperature: Double): Double {
                val t = temperature
                val pure = 1.31405 - 2.02e-6 * t * t + (15.868 - 0.00423 * t) / L - 4382 / (L * L) + 1.1455e6 / (L * L * L)
                return (nd - pure) / (1.779e-4 - 1.05e-6 * t + 1.6e-8 * t * t + 0.01155 / L)
            }

            /** Practical salinity: absolute salinity over 35.16504/35. */
            fun pSU(nd: Double, temperature: Double): Double = pPT(nd, temperature) / 1.00472

            fun sG2020(nd: Double, temperature: Double): Double {
                val s = pSU(nd, temperature)
                val t = 20.0
                val water = poly(t, 999.842594, 6.793952e-2, -9.095290e-3, 1.001685e-4, -1.120083e-6, 6.536332e-9)
                val a = poly(t, 8.24493e-1, -4.0899e-3, 7.6438e-5, -8.2467e-7, 5.3875e-9)
                val b = poly(t, -5.72466e-3, 1.0227e-4, -1.6546e-6)
                return (water + a * s + b * s * sqrt(s) + 4.8314e-4 * s * s) / water
            }
        }

        object SodiumChloride {
            object Concentration {
                /** NaCl % w/w from nD at 20 °C (fit to tabulated solutions up to 26 %). */
                fun percentageWW(nd: Double, temperature: Double): Double =
                    poly(nd20(nd, temperature) - WATER_ND_20, 0.0, 583.48769336, -536.86811882)

                fun gL(nd: Double, temperature: Double): Double {
                    val w = percentageWW(nd, temperature)
                    return w * poly(w, 0.99843554427, 6.9528115864e-3, 2.6213706305e-5) * 10
                }
            }
        }

        object CalciumChloride {
            object Concentration {
                /** CaCl₂ % w/w, inverting nD = nD(water) + 0.00236·w + 0.000008·w². */
                fun percentageWW(nd: Double, temperature: Double): Double {
                    val dn = nd20(nd, temperature) - WATER_ND_20
                    return (sqrt(0.00236 * 0.00236 + 4 * 0.000008 * dn) - 0.00236) / (2 * 0.000008)
                }
            }
        }

        /** A glycol antifreeze: % w/w from nD at 20 °C, % v/v, freezing point (ASHRAE data). */
        private class Glycol(val density: Double, val nd: DoubleArray, val fp: DoubleArray) {
            fun percentageWW(nd: Double, temperature: Double): Double = poly(nd20(nd, temperature) - WATER_ND_20, *this.nd)

            fun percentageVV(nd: Double, temperature: Double): Double {
                val w = percentageWW(nd, temperature)
                val glycol = w / density
                return glycol / (glycol + (100 - w) / Helpers.Density.densityOfWaterAtTemperature(20.0)) * 100
            }

            fun degreesC(nd: Double, temperature: Double): Double = poly(percentageWW(nd, temperature), *fp)
        }

        private val ethylene = Glycol(
            1.1135,
            doubleArrayOf(0.0, 1117.0886726, -1347.5171377),
            doubleArrayOf(0.0, -0.30265873016, -2.5476190476e-3, -9.7222222222e-5),
        )

        private val propylene = Glycol(
            1.0361,
            doubleArrayOf(0.0, 1060.6722233, -389.62368498),
            doubleArrayOf(0.0, -0.33869047619, 2.9523809524e-3, -1.9166666667e-4),
        )

        object EthyleneGlycol {
            object Concentration {
                fun percentageWW(nd: Double, t: Double) = ethylene.percentageWW(nd, t)
                fun percentageVV(nd: Double, t: Double) = ethylene.percentageVV(nd, t)
            }

            object FreezingPoint {
                fun degreesC(nd: Double, t: Double) = ethylene.degreesC(nd, t)
            }
        }

        object PropyleneGlycol {
            object Concentration {
                fun percentageWW(nd: Double, t: Double) = propylene.percentageWW(nd, t)
                fun percentageVV(nd: Double, t: Double) = propylene.percentageVV(nd, t)
            }

            object FreezingPoint {
                fun degreesC(nd: Double, t: Double) = propylene.degreesC(nd, t)
            }
        }

        /**
         * Dry substance of a sugar or syrup from its sucrose-scale reading B: B · (1 + k·B). k
         * follows the syrup's specific refraction against sucrose (glucose-rich syrups read low,
         * syrups rich in higher saccharides read high).
         */
        private fun dryBasis(nd: Double, temperature: Double, k: Double): Double =
            brix(nd, temperature).let { it * (1 + k * it) }

        /** k for a corn syrup of dextrose equivalent [de]. */
        private fun deFactor(de: Double) = -4.5e-4 + 8.5e-6 * de

        object CornSyrup {
            object Concentration {
                fun ac28DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(28.0))
                fun ac42DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(42.0))
                fun ac55DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(55.0))
                fun dc32DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(32.0))
                fun dc63DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(63.0))
                fun dc70DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(70.0))
                fun dc95DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(95.0))
                fun hmcsDc42DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(42.0))
                fun hmcsDc50DePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, deFactor(50.0))
                fun hfcs42FructosePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, 3.5e-4)
                fun hfcs55FructosePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, 3.2e-4)
                fun hfcs90FructosePercentageWW(nd: Double, t: Double) = dryBasis(nd, t, 2.7e-4)
            }
        }

        object Glucose {
            object Concentration {
                fun degreesBrix(nd: Double, t: Double) = dryBasis(nd, t, 4.5e-4)
            }
        }

        object Fructose {
            object Concentration {
                fun degreesBrix(nd: Double, t: Double) = dryBasis(nd, t, 2.5e-4)
            }
        }

        object Invertsugar {
            object Concentration {
                fun degreesBrix(nd: Double, t: Double) = dryBasis(nd, t, 3.5e-4)
            }
        }

        object Coffee {
            object Tds {
                /** Brewed coffee: TDS % w/w = 0.85 · °Brix. */
                fun polynomPercentageWW(nd: Double, temperature: Double): Double = 0.85 * brix(nd, temperature)
            }
        }

        object WaterContentInHoney {
            object Moisture {
                /** Harmonised honey method (Wedmore): W = (−0.2681 − log(nD20 − 1)) / 0.002243. */
                fun percentage(nd: Double, temperature: Double): Double =
                    (-0.2681 - log10(nd + 0.00023 * (temperature - 20) - 1)) / 0.002243
            }
        }

        /** Urine specific gravity, linear in the rise of nD over water's. */
        private fun usg(slope: Double, nd: Double, temperature: Double) = 1 + slope * (nd20(nd, temperature) - WATER_ND_20)

        object HumanUrine {
            object Sg2020 {
                fun usgHuman(nd: Double, t: Double) = usg(3.4, nd, t)
            }
        }

        object DogUrine {
            object Sg2020 {
                fun usgDog(nd: Double, t: Double) = usg(3.4, nd, t)
            }
        }

        object LargeMammalUrine {
            object Sg2020 {
                fun usgLm(nd: Double, t: Double) = usg(3.4, nd, t)
            }
        }

        /** Cat urine holds more non-protein solutes and reads lower per nD step. */
        object CatUrine {
            object Sg2020 {
                fun usgCat(nd: Double, t: Double) = usg(2.9, nd, t)
            }
        }
    }

    object Abv {
        /**
         * Alcohol and extract from a refractometer and a density meter reading. Two equations:
         * SG 20/20 = SG(extract) + SG(ethanol) − 1 (Tabarie), and the refractometer reading in
         * °Brix = extractFactor · extract + 0.43 · alcohol % w/w. [alpha] brings the density to
         * 20 °C.
         */
        open class Beverage internal constructor(private val extractFactor: Double, private val alpha: Double) {

            private fun sg(density: Double, densityTemperature: Double) =
                density * (1 + alpha * (densityTemperature - 20)) / Helpers.Density.densityOfWaterAtTemperature(20.0)

            /** Alcohol % w/w to extract % w/w; NaN when the readings don't fit together. */
            internal fun solve(nd: Double, refractometerTemperature: Double, density: Double, densityTemperature: Double): Pair<Double, Double> {
                val brix = RefractiveIndex.Brix.degreesBrix(nd, refractometerTemperature)
                val sg = sg(density, densityTemperature)
                val extract = { a: Double -> (brix - 0.43 * a) / extractFactor }
                val waterKgM3 = Oiml.density(0.0, 20.0)
                val alcohol = solveFalling(0.0, maxOf(0.0, brix / 0.43)) { a ->
                    Helpers.Generic.Plato.platoToSpecificGravity(extract(a)) + Oiml.density(a / 100, 20.0) / waterKgM3 - 1 - sg
                }
                return alcohol to extract(alcohol)
            }

            private inline fun <R> solved(nd: Double, tr: Double, d: Double, td: Double, f: (a: Double, e: Double, density20: Double) -> R): R {
                val (a, e) = solve(nd, tr, d, td)
                return f(a, e, sg(d, td) * Helpers.Density.densityOfWaterAtTemperature(20.0))
            }

            fun percentageVv(nd: Double, tr: Double, density: Double, td: Double): Double =
                solved(nd, tr, density, td) { a, _, d20 -> a * d20 / ETHANOL_DENSITY_20 }

            fun percentageWw(nd: Double, tr: Double, density: Double, td: Double): Double =
                solved(nd, tr, density, td) { a, _, _ -> a }

            fun realExtract(nd: Double, tr: Double, density: Double, td: Double): Double =
                solved(nd, tr, density, td) { _, e, _ -> e }

            /** Original extract in °Plato after Balling. */
            fun originalGravity(nd: Double, tr: Double, density: Double, td: Double): Double =
                solved(nd, tr, density, td) { a, e, _ -> 100 * (2.0665 * a + e) / (100 + 1.0665 * a) }

            internal fun energy(nd: Double, tr: Double, density: Double, td: Double, perAlcohol: Double, perExtract: Double, ash: Double): Double =
                solved(nd, tr, density, td) { a, e, d20 -> (perAlcohol * a + perExtract * (e - ash)) * d20 }
        }

        /** Beer energy per 100 mL: Oxford (6.9 and 4 kcal/g, less 0.1 % ash) and MEBAK (EU factors). */
        open class BeerEnergy internal constructor(private val beer: Beverage) {
            fun kcalOxford(nd: Double, tr: Double, density: Double, td: Double) = beer.energy(nd, tr, density, td, 6.9, 4.0, 0.1)
            fun kjOxford(nd: Double, tr: Double, density: Double, td: Double) = kcalOxford(nd, tr, density, td) * KJ_PER_KCAL
            fun kcalMebak(nd: Double, tr: Double, density: Double, td: Double) = beer.energy(nd, tr, density, td, 7.0, 4.0, 0.0)
            fun kjMebak(nd: Double, tr: Double, density: Double, td: Double) = beer.energy(nd, tr, density, td, 29.0, 17.0, 0.0)
        }

        /** Beer extract reads 1.04 times its °Plato on a Brix scale. */
        object Beer {
            object Full : Beverage(1.04, 0.00028) {
                object Energy : BeerEnergy(Full)
            }

            object Strong : Beverage(1.04, 0.00033) {
                object Energy : BeerEnergy(Strong)
            }

            object Light : Beverage(1.04, 0.00028)
        }

        object Wine {
            object MustWeight : Beverage(1.0, 0.000275) {
                fun totalExtractGramsPerLiter(nd: Double, tr: Double, density: Double, td: Double): Double =
                    realExtract(nd, tr, density, td) * density * (1 + 0.000275 * (td - 20)) * 10

                fun energyKcal(nd: Double, tr: Double, density: Double, td: Double) = energy(nd, tr, density, td, 7.0, 4.0, 0.0)
                fun energyKj(nd: Double, tr: Double, density: Double, td: Double) = energy(nd, tr, density, td, 29.0, 17.0, 0.0)
            }
        }

        object Kombucha {
            object Mebak : Beverage(1.0, 0.00028)
        }

        object Liqueur {
            object Default : Beverage(1.0, 0.00028)
        }

        object HardSeltzer : Beverage(1.0, 0.00028)

        object Cider : Beverage(1.0, 0.00028)
    }

    object Fermentation {
        /** Apparent attenuation in % from original and final extract. */
        fun attenuation(original: Double, final: Double): Double = (original - final) / original * 100

        object Beer {
            /** ABV from SG: (OG − FG) · 131.25. */
            fun standard(og: Double, fg: Double): Double = (og - fg) * 131.25

            /** ABV from SG: 76.08 · (OG − FG) / (1.775 − OG) · FG / 0.794. */
            fun alternative(og: Double, fg: Double): Double = 76.08 * (og - fg) / (1.775 - og) * (fg / 0.794)

            /** ABV from original and apparent extract in °Plato, through Balling's real extract. */
            fun hanghofer(og: Double, fg: Double): Double =
                alcoholWw(og, realExtract(og, fg)) * Helpers.Generic.Plato.platoToSpecificGravity(fg) *
                    Helpers.Density.densityOfWaterAtTemperature(20.0) / ETHANOL_DENSITY_20
        }

        object Wine {
            /** ABV from SG with the given factor (131.25 by default). */
            fun standard(og: Double, fg: Double, factor: Float): Double = (og - fg) * factor

            /** C. J. J. Berry: 1 % v/v per 7.36 gravity points. */
            fun cjjBerry(og: Double, fg: Double): Double = (og - fg) * 1000 / 7.36

            /** Hall: ABV = 1.05 · (OG − FG) / FG / 0.79 · 100. */
            fun hallEquation(og: Double, fg: Double): Double = 1.05 * (og - fg) / fg / 0.79 * 100
        }
    }

    object FreezingPoint {
        /** Freezing point in °C of a NaCl solution of [concentration] g/l (to the eutectic). */
        fun naCl(concentration: Double): Double {
            // g/l to % w/w through the solution's density, as in SodiumChloride.Concentration.gL
            val w = solveFalling(0.0, 26.5) { concentration - it * poly(it, 0.99843554427, 6.9528115864e-3, 2.6213706305e-5) * 10 }
            return poly(w, 0.0, -0.59327939055, -1.3286298659e-3, -3.7501459525e-4)
        }
    }
}
