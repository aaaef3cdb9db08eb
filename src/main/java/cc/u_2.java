/*
 * Singleton B_2 whose f(), and so toString(), returns "null"; serializer() returns v_2.a.
 */
package cc;

@Xb.g_2(
   with = v_2.class
)
public final class u_2 extends B_2 {
   public static final u_2 INSTANCE = new u_2();

   public final Xb.b_2 serializer() {
      return v_2.a;
   }

   @Override
   public final String f() {
      return "null";
   }
}
