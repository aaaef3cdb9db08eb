/*
 * Final c_2 subclass that, like b_2, passes value and info to super.
 */
package cc;

public final class q_2 extends c_2 {
   public q_2(i_2 value, ec.b_2 info) {
      super(value, info);
   }
}
