/*
 * Routes a dialog button click to one of four actions chosen by an integer kind, casting the
 * stored target and payload to the types that action expects. Kind 0 confirms a BLE device on a
 * MeasureFragment, kind 1 passes a profile name to a callback, kind 2 starts reauthentication on a
 * ManageAccountFragment, and any other kind confirms a recipe deletion on a RecipeDetailFragment.
 * The handler holds only the three final fields set at construction, so one instance can serve
 * repeated clicks. Reauthentication results arrive later through Task listeners, not from onClick
 * itself.
 */
package app.measure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ble.device.BleDevice;
import app.data.model.RecipeEntity;
import app.environment.FirebaseEnvironmentCompanion;
import app.firebase.app.FirebaseAppRegistry;
import app.firebase.provider.IdpProvider;
import app.firebase.user.EmailCredential;
import app.firebase.user.UserAccount;
import app.firebase.user.impl.UserProfileWrapper;
import app.function.Callback2;
import app.receiver.TaggedHolder;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProjectItemBinding;
import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.account.AccountFailureListener;
import com.jalrezo.masterapp.account.LoginProvider;
import com.jalrezo.masterapp.account.ManageAccountFragment;
import com.jalrezo.masterapp.account.ManageAccountStateObserver;
import com.jalrezo.masterapp.account.ManageAccountSuccessListener;
import com.jalrezo.masterapp.account.ManageAccountViewModel;
import com.jalrezo.masterapp.account.SignUpSwitchMaps;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Object the action runs on; its runtime type must match the kind, or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Extra data for the action, for example the BleDevice for kind 0 or the RecipeEntity for the
     * default kind; it is cast the same way as target.
     */
    public final Object payload;

    public DialogClickHandler(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Object target = this.target;
        final Object payload = this.payload;
        switch (this.kind) {
            // Although it is written first, Java still matches cases 0, 1 and 2 before falling
            // here, so kind 3, -1 or any other value reaches the recipe deletion, the only branch
            // that forwards the dialog and button index.
            default: {
                RecipeDetailFragment.deleteRecipeConfirmed((RecipeDetailFragment) target, (RecipeEntity) payload, dialogInterface, n);
                return;
            }
            case 2: {
                final int stable = ManageAccountFragment.stable;
                final ManageAccountFragment manageAccountFragment = (ManageAccountFragment) target;
                ((ProjectItemBinding) manageAccountFragment.getBinding()).updatedRow.loadingView.setVisibility(0);
                final LoginProvider loginProvider = manageAccountFragment.getViewModel().userProvider.getLoginProvider();
                int n2;
                // A null provider maps to -1, so the whole reauthentication block is skipped and
                // only the dialog is dismissed.
                if (loginProvider == null) {
                    n2 = -1;
                } else {
                    // The switch map turns the enum ordinal into a case number; 1, 2 and 3 are
                    // handled, and any other mapped value throws NoWhenBranchMatchedException
                    // before the dismiss is reached.
                    n2 = SignUpSwitchMaps.$SwitchMap$com$jalrezo$masterapp$account$LoginProvider[loginProvider.ordinal()];
                }
                // Reauthenticate with the provider the user originally signed in with.
                if (n2 != -1) {
                    if (n2 != 1) {
                        if (n2 != 2) {
                            if (n2 != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Generic identity-provider path: builds a bundle pair, requests the
                            // email and name scopes, and records the device language as locale.
                            final TaggedHolder g = IdpProvider.createBuilder();
                            final ArrayList list = new ArrayList(kotlin.collections.n_2.F(new String[]{"email", "name"}));
                            final Bundle first = (Bundle) g.first;
                            first.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", list);
                            final String language = Locale.getDefault().getLanguage();
                            final Object second = g.second;
                            ((Bundle) second).putString("locale", language);
                            final IdpProvider provider = new IdpProvider(first);
                            final FirebaseEnvironmentCompanion companion = FirebaseEnvironment.Companion;
                            final ManageAccountViewModel viewModel = manageAccountFragment.getViewModel();
                            companion.getClass();
                            // Looks up the current UserAccount through the repository-bound
                            // Firebase environment; when it is null no sign-in flow starts and the
                            // dialog is simply dismissed.
                            final UserAccount frontendUser = FirebaseEnvironmentCompanion.forRepository(viewModel.dataStoreRepository).getFirebaseAuth().f;
                            if (frontendUser != null) {
                                final FragmentActivity activity = manageAccountFragment.requireActivity();
                                Preconditions.checkNotNull(activity);
                                Preconditions.checkNotNull(provider);
                                final UserProfileWrapper profile = (UserProfileWrapper) frontendUser;
                                final FirebaseAuth instance = FirebaseAuth.getInstance(FirebaseAppRegistry.getInstance(profile.appName));
                                instance.getClass();
                                Preconditions.checkNotNull(activity);
                                Preconditions.checkNotNull(provider);
                                Preconditions.checkNotNull(frontendUser);
                                final TaskCompletionSource source = new TaskCompletionSource<>();
                                Task task;
                                // When this call returns false nothing is launched and task is an
                                // already failed Task carrying a Status error, which still reaches
                                // the failure listener attached below.
                                if (!instance.o.b.v(activity, source, instance, frontendUser)) {
                                    task = Tasks.forException(zzadg.zza(new Status(17057)));
                                } else {
                                    final Context applicationContext = activity.getApplicationContext();
                                    Preconditions.checkNotNull(applicationContext);
                                    Preconditions.checkNotNull(instance);
                                    Preconditions.checkNotNull(frontendUser);
                                    // Stores the Firebase app name and user uid in a private (mode
                                    // 0) preferences file before leaving for GenericIdpActivity;
                                    // commit writes synchronously, so the values are saved before
                                    // startActivity runs.
                                    final SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper",
                                            0).edit();
                                    final FirebaseAppRegistry app = instance.a;
                                    app.ensureActive();
                                    editor.putString("firebaseAppName", app.name);
                                    editor.putString("firebaseUserUid", profile.userInfo.uid);
                                    editor.commit();
                                    final Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_REAUTHENTICATE");
                                    intent.setClass(activity, GenericIdpActivity.class);
                                    intent.setPackage(activity.getPackageName());
                                    intent.putExtras(first);
                                    activity.startActivity(intent);
                                    task = source.getTask();
                                }
                                if (task != null) {
                                    // Both listeners are bound to the fragment; this path passes
                                    // state 2 and listener variant 0, while the Google path passes
                                    // 3 and 1.
                                    final ManageAccountStateObserver stateObserver = new ManageAccountStateObserver(manageAccountFragment, 2);
                                    task.addOnSuccessListener(new ManageAccountSuccessListener(stateObserver, 0));
                                    task.addOnFailureListener(new AccountFailureListener(manageAccountFragment, 0));
                                }
                            }
                        } else {
                            // Email path: the payload ProfileBinding's name is passed as the
                            // second EmailCredential argument, paired with the session's current
                            // email.
                            final String name = ((ProfileBinding) payload).name;
                            final String s = (String)
                                    manageAccountFragment.getSessionViewModel().email.getValue();

                            // Both strings must be non-null; checkNotEmpty then throws on an empty
                            // one, so an email of "" fails here instead of reaching
                            // reauthenticate.
                            if (name != null && s != null) {
                                Preconditions.checkNotEmpty(s);
                                Preconditions.checkNotEmpty(name);
                                manageAccountFragment.reauthenticate(new EmailCredential(s, name, null, null, false));
                            } else {
                                ((ProjectItemBinding) manageAccountFragment.getBinding()).updatedRow.loadingView.setVisibility(8);
                                FragmentNavExtensionsKt.showErrorDialog(manageAccountFragment);
                            }
                        }
                    } else {
                        // Google path: a sign-in is started only when both signInRequest and
                        // signInClient have been set on the fragment.
                        Log.d(manageAccountFragment.getLogTag(), "reauthenticate google user");

                        final BeginSignInRequest signInRequest = manageAccountFragment.signInRequest;
                        if (signInRequest != null) {
                            final SignInClient signInClient = manageAccountFragment.signInClient;
                            if (signInClient != null) {
                                final Task beginSignIn = signInClient.beginSignIn(signInRequest);
                                if (beginSignIn != null) {

                                    final ManageAccountStateObserver stateObserver = new ManageAccountStateObserver(manageAccountFragment, 3);

                                    // addOnSuccessListener returns the same pending sign-in task,
                                    // so the failure listener is attached to that task too.
                                    final Task addOnSuccessListener = beginSignIn.addOnSuccessListener(
                                            new ManageAccountSuccessListener(stateObserver, 1));

                                    if (addOnSuccessListener != null) {
                                        addOnSuccessListener.addOnFailureListener(new AccountFailureListener(manageAccountFragment, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached by every non-throwing path of kind 2, including a null provider and
                // flows whose tasks are still pending.
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                final int stable = ManageAccountFragment.stable;
                final ProfileBinding profileBinding = (ProfileBinding) target;
                final String name = profileBinding.name;
                // Clearing the name after the callback means a second click with no new input does
                // nothing but dismiss.
                if (name != null) {
                    ((Callback2) payload).invoke(name);
                    profileBinding.setName(null);
                }
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                int DEFAULT_FLAG = MeasureFragment.DEFAULT_FLAG;
                ((MeasureFragment) target).getDeviceViewModel().onDeviceConfirmed((BleDevice) payload);
                return;
            }
        }
    }
}
