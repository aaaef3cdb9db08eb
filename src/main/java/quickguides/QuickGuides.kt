package quickguides

/** The EasyDens quick guide on the help site. */
object EasyDensQuickGuide {
    const val link = "https://help.example/hc/en-us"
}

/** The SmartRef quick guide on the help site. */
object SmartRefQuickGuide {
    const val link = "https://help.example/hc/en-us"
}
