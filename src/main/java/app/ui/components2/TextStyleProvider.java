/*
 * Supplies a text.style.J_2 value resolved with the current Composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

public interface TextStyleProvider
{

	public abstract text.style.J_2 resolveStyle(Composer $composer);

}
