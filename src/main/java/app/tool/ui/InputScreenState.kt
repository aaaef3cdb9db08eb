package app.tool.ui

import com.jalrezo.masterapp.enums.UnitEnum

/**
 * One tab (calculation method) of a tool: its title, the input fields it shows and its optional
 * description and learn-more link. A tab is listed among the tool's items but takes no value itself.
 */
interface InputScreenState : ToolItem {
    val inputItems: List<ToolItem>

    val descriptionTitleResId: Int?

    val descriptionTextResId: Int?

    val learnMoreLink: String?

    override val importableUnit: UnitEnum?
        get() = null

    override fun converted(value: Double): List<ToolInputableConversionItem>? = null
}
