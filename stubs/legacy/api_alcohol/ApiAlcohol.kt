// Stand-in for the legacy app's missing native library api_alcohol (libapi_alcohol.so), which
// provides ConversionHelper.alk_v_calc: the alcohol content by volume of an ethanol-water sample
// from its density and temperature. ConversionHelper loads it as the app does, with
// System.loadLibrary("api_alcohol"); under Robolectric (src/test/legacy/resources/
// robolectric.properties names api_alcohol.ShadowConversionHelper in `shadows`) that load is
// taken by the sandbox and the native method is served by ShadowConversionHelper
// (src/test/legacy/java), which calls ApiAlcohol.alk_v_calc. It solves the OIML R 22 density formula of ethanol-water mixtures
// for the mass fraction at the measured temperature and returns the volume fraction at the
// reference temperature.
package api_alcohol

object ApiAlcohol {

    /**
     * rho in g/cm3, t and refT in °C; the result is a fraction (0.05 for 5 % vol), 0 for water or
     * denser, 1 for pure ethanol or lighter.
     */
    fun alk_v_calc(rho: Double, t: Double, refT: Double): Double {
        val measured = rho * 1000.0
        if (measured >= density(0.0, t)) return 0.0
        if (measured <= density(1.0, t)) return 1.0
        var low = 0.0
        var high = 1.0
        repeat(60) {
            val mid = (low + high) / 2
            if (density(mid, t) > measured) low = mid else high = mid
        }
        val p = (low + high) / 2
        return p * density(p, refT) / density(1.0, refT)
    }

    private val A = doubleArrayOf(
        998.20123, -192.9769495, 389.1238958, -1668.103923, 13522.15441, -88292.78388,
        306287.4042, -613838.1234, 747017.2998, -547846.1354, 223446.0334, -39032.85426
    )
    private val B = doubleArrayOf(
        -0.20618513, -5.2682542e-3, 3.613001e-5, -3.8957702e-7, 7.169354e-9, -9.9739231e-11
    )
    private val C = arrayOf(
        doubleArrayOf(
            1.693443461530087e-1, -1.046914743455169e1, 7.196353469546523e1, -7.047478054272792e2,
            3.924090430035045e3, -1.210164659068747e4, 2.248646550400788e4, -2.605562982188164e4,
            1.852373922069467e4, -7.420201433430137e3, 1.285617841998974e3
        ),
        doubleArrayOf(
            -1.193013005057010e-2, 2.517399633803461e-1, -2.170575700536993, 1.353034988843029e1,
            -5.029988758547014e1, 1.096355666577570e2, -1.422753946421155e2, 1.080435942856230e2,
            -4.414153236817392e1, 7.442971530188783
        ),
        doubleArrayOf(
            -6.802995733503803e-4, 1.876837790289664e-2, -2.002561813734156e-1, 1.022992966719220,
            -2.895696483903638, 4.810060584300675, -4.672147440794683, 2.458043105903461,
            -5.411227621436812e-1
        ),
        doubleArrayOf(4.075376675622027e-6, -8.763058573471110e-6, 6.515031360099368e-6, -1.515784836987210e-6),
        doubleArrayOf(-2.788074354782409e-8, 1.345612883493354e-8)
    )

    /** Density in kg/m3 of an ethanol-water mixture of mass fraction p at t °C. */
    fun density(p: Double, t: Double): Double {
        val d = t - 20.0
        var r = A[0]
        for (k in 1 until A.size) r += A[k] * Math.pow(p, k.toDouble())
        for (k in B.indices) r += B[k] * Math.pow(d, (k + 1).toDouble())
        for (i in C.indices) for (k in C[i].indices) {
            r += C[i][k] * Math.pow(p, (k + 1).toDouble()) * Math.pow(d, (i + 1).toDouble())
        }
        return r
    }
}
