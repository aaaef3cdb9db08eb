package com.jalrezo.masterapp.account;

import components.AppButtons;

public final class RegisteredDevicesContent implements ua.n_2 {
   public final boolean enabled;
   public final boolean visible;

   public RegisteredDevicesContent(boolean visible, boolean enabled) {
      this.visible = visible;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and x() is true, K() runs instead of drawing the
      // button.
      if ((changed & 3) == 2 && ((androidx.compose.runtime.p_2)composer).x()) {
         ((androidx.compose.runtime.p_2)composer).K();
      } else {
         // visible goes in as primaryButton's first argument. enabled reaches only
         // RegisteredDevicesLambda.
         AppButtons.primaryButton(this.visible, null, null, null, "Registered Devices Screen Continue", null, L0.f_2.b(-784010575, new RegisteredDevicesLambda(this.enabled), composer), composer, 1597440, 46);
      }

      return app.ui.C_2.a;
   }
}
