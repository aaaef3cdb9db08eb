/*
 * Wraps one of two composable renders as a no-argument composable function object. Nine arguments
 * are kept untyped in positional slots with a variant number, and invoke casts them back and
 * forwards them to renderContent for variants 0 to 2 or to renderPanel otherwise. Each slot's type
 * therefore depends on which constructor filled it.
 */
package app.ui.chart

import navigation.NavController
import navigation.NavState
import config.ListConfig
import timeline.TimelineSource
import app.ranges.RangeSpec
import app.context.AppContext
import app.context.AppSettings
import app.ui.compose.ContentConfig
import app.ui.compose.ContentOptions
import app.ui.compose.PanelState
import app.ui.compose.renderPanel
import androidx.compose.runtime.Composable
import content.renderContent

class ContentLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val onFirstAction: Any?,
    private val onSecondAction: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?
) : @Composable () -> Unit {

    /**
     * The caller's variant must be 0, 1 or 2; any other value sends these slots to renderPanel,
     * where the cast to TimelineSource throws ClassCastException.
     */
    constructor(
        first: NavController,
        second: NavState,
        third: AppContext,
        fourth: AppSettings,
        onFirstAction: Function1<*, *>,
        onSecondAction: Function1<*, *>,
        fifth: Function1<*, *>,
        sixth: Function1<*, *>,
        seventh: Function1<*, *>,
        variant: Int
    ) : this(
        variant = variant,
        first = first as Any?,
        second = second,
        third = third,
        fourth = fourth,
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        fifth = fifth,
        sixth = sixth,
        seventh = seventh
    )

    /**
     * Fixes variant 3 so invoke takes the panel branch; a null second passes the Long? cast.
     */
    constructor(
        first: TimelineSource,
        second: Long?,
        onFirstAction: Function1<*, *>,
        onSecondAction: Function1<*, *>,
        third: ListConfig,
        fourth: RangeSpec,
        fifth: PanelState,
        sixth: ContentOptions,
        seventh: ContentConfig
    ) : this(
        variant = 3,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        onFirstAction = onFirstAction,
        onSecondAction = onSecondAction,
        fifth = fifth,
        sixth = sixth,
        seventh = seventh
    )

    @Composable
    override fun invoke() {
        // Variants 0 to 2 render the same content; any other variant renders the panel
        when (variant) {
            // Arguments go out in slot order here, while renderPanel gets onFirstAction and
            // onSecondAction before third and fourth, matching the panel constructor's parameter
            // order. The Function1 casts check only the interface, not its type arguments.
            0, 1, 2 -> renderContent(
                first as NavController,
                second as NavState,
                third as AppContext,
                fourth as AppSettings,
                onFirstAction as Function1<*, *>,
                onSecondAction as Function1<*, *>,
                fifth as Function1<*, *>,
                sixth as Function1<*, *>,
                seventh as Function1<*, *>
            )
            else -> renderPanel(
                first as TimelineSource,
                second as Long?,
                onFirstAction as Function1<*, *>,
                onSecondAction as Function1<*, *>,
                third as ListConfig,
                fourth as RangeSpec,
                fifth as PanelState,
                sixth as ContentOptions,
                seventh as ContentConfig
            )
        }
    }
}
