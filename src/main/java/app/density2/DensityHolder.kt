/*
 * Implements Density by forwarding density and font scale to whatever Density the swappable
 * densitySource returns on each call, and creates a HeaderView with the given callback as its
 * delegate, keeping the latest one in node.
 */
package app.density2

import app.density.Density
import app.ui.compose.HeaderView

class DensityHolder() : Density {
    var densitySource: DensityProvider = DefaultDensityProvider
    var node: HeaderView? = null
    fun createNode(callback: (Any?) -> Unit): HeaderView {
        val headerView = HeaderView(23, false)
        headerView.delegate = callback
        node = headerView
        return headerView
    }

    override fun getDensity(): Float {
        return this.densitySource.getDensity().getDensity()
    }

    override fun getFontScale(): Float {
        return this.densitySource.getDensity().getFontScale()
    }
}
