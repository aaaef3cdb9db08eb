/*
 * A no-argument lambda bound to one JalreZoApp value plus a variant number. Calling it runs one of
 * thirteen static lookups on JalreZoApp for that app. The variant is fixed at construction, so
 * each instance always answers the same question, and the result comes back as a plain Object.
 */
package app.brewing;

import com.jalrezo.masterapp.enums.JalreZoApp;
import kotlin.jvm.functions.Function0;

public final class JalreZoAppAccessorLambda implements Function0 {
   /**
    * Values 0 to 11 pick an explicit lookup. Any other value, such as 12 or -1, reaches the
    * default branch and returns the app's configuration.
    */
   public final int variant;
   public final JalreZoApp app;

   public JalreZoAppAccessorLambda(JalreZoApp app, int variant) {
      this.variant = variant;
      this.app = app;
   }

   @Override
   public final Object invoke() {
      // Each branch passes the stored app as the only argument. Results of primitive type are
      // boxed on return, so callers must cast to the type they expect.
      switch(this.variant) {
      case 0:
         return JalreZoApp.appstoreUrlFor(this.app);
      case 1:
         return JalreZoApp.bundleIdFor(this.app);
      case 2:
         return JalreZoApp.appIconResource(this.app);
      case 3:
         return JalreZoApp.devicesSupportedFor(this.app);
      case 4:
         return JalreZoApp.availableABVCalculationMethodsFor(this.app);
      case 5:
         return JalreZoApp.defaultABVCalculationMethodFor(this.app);
      case 6:
         return JalreZoApp.supportsBarcodeScanning(this.app);
      case 7:
         return JalreZoApp.supportsRecipes(this.app);
      case 8:
         return JalreZoApp.defaultFermentationDaysFor(this.app);
      case 9:
         return JalreZoApp.supportsFermentation(this.app);
      case 10:
         return JalreZoApp.supportsProjectStates(this.app);
      case 11:
         return JalreZoApp.getInvalidABVLearnMoreLink(this.app);
      default:
         // Because this is the fallback, a mistyped variant silently yields the configuration
         // object rather than raising an error.
         return JalreZoApp.appConfigFor(this.app);
      }
   }
}
