package app.formselection

/** One row of a selection form (a unit, a formula, an LED level, …). */
interface FormSelectionItem {
    val layoutFormTitleResId: Int
    val id: String
    val description: String
    var selected: Boolean

    fun asNavigation(): Boolean

    fun showMoreOption(): Boolean

    fun showProBadge(): Boolean

    fun sunsetPetCoffee(): Boolean
}
