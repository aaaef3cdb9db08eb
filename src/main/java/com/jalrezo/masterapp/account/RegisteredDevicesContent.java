/*
 * Compose body that, unless recomposition can skip it, draws AppButtons.primaryButton using the
 * visible flag and a nested RegisteredDevicesLambda built from enabled. It always returns Unit.
 */
package com.jalrezo.masterapp.account;

import components.AppButtons;

public final class RegisteredDevicesContent implements kotlin.jvm.functions.Function2 {
   public final boolean enabled;
   public final boolean visible;

   public RegisteredDevicesContent(boolean visible, boolean enabled) {
      this.visible = visible;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer reports it is skipping, drawing
      // is skipped and the composer jumps to the group's end.
      if ((changed & 3) == 2 && ((androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
         ((androidx.compose.runtime.ComposerImpl)composer).skipToGroupEnd();
      } else {
         AppButtons.primaryButton(this.visible, null, null, null, "Registered Devices Screen Continue", null, androidx.compose.runtime.internal.ComposableLambdaKt.b(-784010575, new RegisteredDevicesLambda(this.enabled), composer), composer, 1597440, 46);
      }

      return kotlin.Unit.INSTANCE;
   }
}
