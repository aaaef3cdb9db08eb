/*
 * Abstract base whose Xb.g_2 annotation names o_2, with a static k_2 Companion.
 */
package cc;

@Xb.g_2(
   with = o_2.class
)
public abstract class l_2 {
   public static final k_2 Companion = new k_2();
}
