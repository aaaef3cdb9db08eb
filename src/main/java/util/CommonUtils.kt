package util

import activity.HostActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.LoadingStateCallback
import com.jalrezo.masterapp.enums.LogLevel
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import data.LogRepositoryImpl
import lambdas.Function2Lambda
import app.feed.LogRepository
import app.feed2.ProjectsGraphCategory
import app.feed2.ProjectsNavigator
import app.onboarding.ComposeLambda2Dispatcher
import theme.AppTheme
import viewer.setContentViewer
import app.ui.base.ComposeActionLambda
import app.ui.base.PageFinishedWebViewClient
import app.ui.base.WebViewScreen
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.reflect.KClass

/**
 * Every helper sits in the companion object and is called without an instance; instances only
 * carry kind.
 */
abstract class CommonUtils {

    // Selects the behaviour of toString and hashCode.
    val kind: Int = 21

    /**
     * kind is fixed at 21 (0x15), so the first branch is taken and the result is the subclass's
     * simple name. simpleName!! throws NullPointerException for an anonymous subclass, because its
     * simple name is null.
     */
    override fun toString(): String = when (kind) {
        0x15 -> this::class.simpleName!!
        else -> super.toString()
    }

    /**
     * Hashes the toString result, so while kind is 0x15 all instances of one subclass share a hash
     * code. equals is not overridden, so distinct instances still compare unequal.
     */
    override fun hashCode(): Int = when (kind) {
        0x15 -> toString().hashCode()
        else -> super.hashCode()
    }
    companion object {
        /**
         * Resolves through getViewModelWithKey with a null key, so the store key is derived from
         * the class's qualified name.
         */
        fun viewModelOf(modelClass: KClass<out ViewModel>, o: ViewModelStoreOwner, f: J2.c_2?, cE: CreationExtras, cl: Composer?): ViewModel {
            // A null Composer, or one of another implementation, makes this cast throw before any
            // lookup happens.
            cl as ComposerImpl
            // The R call with a fixed number is matched by p(false) after the lookup. Keep the two
            // together when moving code.
            cl.R(1673618944)
            val result = getViewModelWithKey(
                o = o,
                modelClass = modelClass,
                key = null,
                f = f,
                cE = cE
            )
            cl.p(false)
            return result
        }

        /**
         * Behaves like viewModelOf, but takes a Java Class, converted with .kotlin, and passes a
         * different constant to R.
         */
        fun viewModelOfClass(modelClass: Class<out ViewModel>, o: ViewModelStoreOwner, f: P9.f_2?, cE: CreationExtras, cl: Composer?): ViewModel {
            cl as ComposerImpl
            cl.R(-1566358618)
            val result = getViewModelWithKey(
                o = o,
                modelClass = modelClass.kotlin,
                key = null,
                f = f,
                cE = cE
            )
            cl.p(false)
            return result
        }

        fun showLinkContent(
            pdfUrl: String,
            composer: Composer?,
            changed: Int
        ) {
            composer as ComposerImpl

            composer.S(-824298390)
            // When the 0x6 bits of changed are clear, f is asked about pdfUrl and 0x4 (true) or
            // 0x2 (false) is merged in. Otherwise the caller's bits are kept. Example: changed 0
            // with f false gives dirty 0x2.
            val dirty = if (changed and 0x6 == 0) {
                (if (composer.f(pdfUrl)) 0x4 else 0x2) or changed
            } else {
                changed
            }
            // The body is skipped, and K() called instead, only when dirty's low two bits equal
            // 0x2 and x() returns true.
            if (dirty and 0x3 == 0x2 && composer.x()) {
                composer.K()
            } else {
                composer.Q(790407450)
                // G's value is compared with Composer.Empty. Only on Empty is a new state built
                // with M(true, ...) and stored through a0, so later passes reuse one loading flag
                // that starts at true.
                var remembered = composer.G()
                val empty = Composer.Companion.Empty
                if (remembered === empty) {
                    remembered = androidx.compose.runtime.d_2.M(true, androidx.compose.runtime.W_2.f)
                    composer.a0(remembered)
                }
                val loadingVisible: State<*> = remembered as androidx.compose.runtime.b0_2
                composer.p(false)

                val isYouTube = pdfUrl.contains("youtube")
                val isPdf = pdfUrl.contains(".pdf")
                if (isPdf) {
                    composer.Q(-1266632990)
                    // dirty shl 6 and 0x380 moves the bits at 0x6 up to 0x180, inside the mask
                    // sent with the third argument, pdfUrl. Example: dirty 0x4 becomes 0x100.
                    setContentViewer(
                        null,
                        null,
                        pdfUrl,
                        composer,
                        dirty shl 6 and 0x380
                    )
                    composer.p(false)
                } else {
                    composer.Q(-1266582708)
                    val isLoading = loadingVisible.value as Boolean

                    composer.Q(790430170)
                    // Built once, the same way as the state: LoadingStateCallback wraps
                    // loadingVisible and is handed to PageFinishedWebViewClient as its Function2.
                    var callback = composer.G()
                    if (callback === empty) {
                        callback = LoadingStateCallback(loadingVisible, 1)
                        composer.a0(callback)
                    }
                    val onPageFinished = callback as kotlin.jvm.functions.Function2
                    composer.p(false)
                    // isLoading is read from loadingVisible on every pass rather than captured
                    // once. dirty and 0xe forwards only pdfUrl's flag bits.
                    WebViewScreen(
                        pdfUrl,
                        isLoading,
                        PageFinishedWebViewClient(onPageFinished),
                        null,
                        isYouTube,
                        0,
                        composer,
                        dirty and 0xe,
                        40
                    )
                    composer.p(false)
                }
            }
            // r() can return null, and then nothing is registered. Otherwise the scope gets a
            // lambda built from pdfUrl and the caller's original changed, not dirty.
            val scope = composer.r()
            scope?.updateScope(
                ComposeActionLambda(pdfUrl, changed, 0)
            )
        }

        /**
         * The width and height of image.a go through r8.v0_2.d to form the size passed with offset
         * 0L. filterQuality is written to Z after construction.
         */
        fun createImagePainter(image: X0.g_2, filterQuality: Int): androidx.compose.ui.graphics.painter.BitmapPainter {
            val imageSize = r8.v0_2.d(image.a.width, image.a.height)
            return androidx.compose.ui.graphics.painter.BitmapPainter(image, 0L, imageSize).apply {
                Z = filterQuality
            }
        }

        fun showCloseableDialog(
            drawerNavigator: ProjectsNavigator?,
            onClose: () -> Unit,
            composer: Composer?,
            changed: Int,
            default: Int
        ) {
            var drawerNavigator = drawerNavigator
            composer as ComposerImpl

            composer.S(-993198758)
            // Bit 0x1 of default marks drawerNavigator as omitted. It then counts as unchanged
            // (0x6), and ProjectsGraphCategory is put in its place before drawing.
            val useDefaultNavigator = default and 0x1
            var dirty = if (useDefaultNavigator != 0) {
                changed or 0x6
            } else if ((changed and 0x6) == 0) {
                (if (composer.f(drawerNavigator)) 0x4 else 0x2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClose)) 0x20 else 0x10)
            }
            // Trace: changed 0 and default 1 give dirty 0x6. If h(onClose) is false, 0x10 is
            // added, making 0x16; 0x16 and 0x13 is 0x12, so with x() true the body is skipped. If
            // h is true, 0x26 masks to 0x02 and the body runs.
            if (dirty and 0x13 != 0x12 || !composer.x()) {
                // The substitution happens only on this branch. On the skip branch the scope
                // lambda receives the navigator as passed, possibly null.
                if (useDefaultNavigator != 0) {
                    drawerNavigator = ProjectsGraphCategory
                }
                AppTheme(
                    false,
                    false,
                    androidx.compose.runtime.internal.ComposableLambdaKt.b(1675637377, Function2Lambda(9, drawerNavigator, onClose), composer),
                    composer,
                    0x180
                )
            } else {
                composer.K()
            }
            // The restart lambda receives the caller's original changed and default, not dirty.
            val scope = composer.r()
            scope?.updateScope(
                ComposeLambda2Dispatcher(changed, default, 5, drawerNavigator, onClose)
            )
        }

        /**
         * DrawableImage is unwrapped, and BitmapImage gets a new BitmapDrawable built with r. Any
         * other image goes through coil3.m_2 with 0.
         */
        fun toDrawable(img: coil3.l_2, r: Resources): Drawable {
            return when (img) {
                is coil3.DrawableImage -> img.a
                is coil3.BitmapImage -> BitmapDrawable(r, img.a)
                else -> coil3.m_2(img, 0)
            }
        }

        /**
         * A BitmapDrawable becomes a BitmapImage of its bitmap, passing true; other drawables are
         * wrapped as they are. A round trip through toDrawable yields a new BitmapDrawable, not
         * the original object.
         */
        fun toCoilImage(drawable: Drawable): coil3.l_2 {
            return if (drawable is BitmapDrawable) {
                coil3.BitmapImage(drawable.bitmap, true)
            } else {
                coil3.DrawableImage(drawable)
            }
        }

        /**
         * On API 31 and above, D1.d_2 gets the value of D1.D_2.a.a(context); below 31 it gets 0.
         */
        fun buildImageLoader(context: Context): D1.q_2 {
            return D1.q_2(D1.b_2(context, 0), D1.d_2(
                    if (Build.VERSION.SDK_INT >= 31)
                        D1.D_2.a.a(context) else 0))
        }

        fun intEquals(first: Int, second: Int): Boolean = first == second
        fun intEqualsCopy(first: Int, second: Int): Boolean = first == second

        /**
         * Picks the factory in this order: f with cE, then the owner's default factory with cE,
         * then L2.b_2.a with CreationExtras.Empty.
         */
        fun getViewModelWithKey(
            o: ViewModelStoreOwner,
            modelClass: KClass<out ViewModel>,
            key: String?,
            f: ViewModelProvider.Factory?,
            cE: CreationExtras
        ): ViewModel {
            val p = if (f != null) ViewModelProvider(o.viewModelStore, f, cE)
                                 else if (o is HasDefaultViewModelProviderFactory) ViewModelProvider(
                o.viewModelStore,
                o.defaultViewModelProviderFactory,
                cE
            ) else {
                // Reached only when f is null and o has no default factory, so both fallbacks,
                // L2.b_2.a and CreationExtras.Empty, are used.
                val fact = if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelProviderFactory else {
                    L2.b_2.a
                }
                val c = if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras else {
                    CreationExtras.Empty
                }

                ViewModelProvider(o.viewModelStore, fact, c)
            }
            // p.a must be an A2.v_2, or this cast throws ClassCastException.
            val impl = p.a as A2.v_2
            if (key != null) {
                return impl.w(modelClass, key)
            }
            // With no key, the key is built from the qualified name: app.Foo gives
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.Foo". Repeated calls for one
            // class and owner therefore pass the same key. Local and anonymous classes have no
            // qualified name and are rejected.
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return impl.w(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name")
        }

        /**
         * Calls a() on every use and returns the size of what it returns.
         */
        fun sizeOf(source: Fa.g_2) = source.a().size

        /**
         * Blocks the calling thread for up to 30000 ms on the task from b(false). If the result's
         * b is set, a warning is logged but a is still returned. A null provider, a failed task,
         * an interruption or a timeout gives null. A provider that is not an e8.d_2 makes the cast
         * throw, and that exception is not caught.
         */
        fun getAppCheckToken(tokenProvider: g8.b_2?): String? {
            if (tokenProvider == null) {
                return null
            }

            try {
                val result =
                    Tasks.await(
                        (tokenProvider as e8.d_2).b(false),
                        30000L,
                        TimeUnit.MILLISECONDS
                    ) as e8.b_2
                if (result.b != null) {
                    Log.w(
                        "StorageUtil",
                        "Error getting App Check token; using placeholder token instead. " + "Error: " + result.b
                    )
                }
                return result.a
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
            }
            return null
        }

        /**
         * Waits up to 30000 ms for the token from c(auth.f, false) on the provider cast to
         * FirebaseAuth. A null provider, or a null or empty token, logs a warning and returns
         * null; a failed, interrupted or timed-out wait logs an error and returns null.
         */
        fun getAuthToken(authProvider: i8.a_2?): String? {
            try {
                val id: String? = if (authProvider != null) {
                    val auth = authProvider as FirebaseAuth
                    val tokenResult = Tasks.await(auth.c(auth.f, false), 30000L, TimeUnit.MILLISECONDS) as h8.j_2
                    tokenResult.a
                } else {
                    null
                }
                if (TextUtils.isEmpty(id)) {
                    Log.w("StorageUtil", "no auth token for request")
                    return null
                }
                return id
            } catch (e: ExecutionException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: InterruptedException) {
                Log.e("StorageUtil", "error getting token $e")
            } catch (e: TimeoutException) {
                Log.e("StorageUtil", "error getting token $e")
            }
            return null
        }

        /**
         * Returns null when proto lacks the extension fb.k_2.d. field takes precedence: its result
         * comes from gb.h.b, mapped by D.h.l, and setter is used only there. With synthetic set
         * and bit 2 of propertySignature.b set, the result joins the strings resolved from c and
         * d. The defaults (field false, synthetic false) always give null.
         */
        fun getPropertySignature(
            proto: cb.G_2,
            nameResolver: eb.f_2,
            typeTable: androidx.compose.runtime.n0_2,
            field: Boolean = false,
            synthetic: Boolean = false,
            setter: Boolean = true
        ): ab.u_2? {
            val extension = fb.k_2.d
            val propertySignature = ProtoExtensions.getExtensionOrNull(proto, extension) as fb.e_2? ?: return null

            return if (field) {
                gb.h.b(proto, nameResolver, typeTable, setter)?.let { D.h.l(it) }
            } else if (synthetic && (propertySignature.b and 2) == 2) {
                val syntheticMethod = propertySignature.d
                ab.u_2(nameResolver.getString(syntheticMethod.c) + nameResolver.getString(syntheticMethod.d))
            } else {
                null
            }
        }

        /**
         * Returns the entry in Ra.p_2.d for descriptor when there is one. On a miss, Ja.p_2.g
         * supplies the value, and this method stores nothing.
         */
        fun getCachedDescriptor(descriptor: Ja.n0_2): Ja.q_2 {
            return Ra.p_2.d.get(descriptor) as Ja.q_2? ?:
                                Ja.p_2.g(descriptor)
        }

        /**
         * Shifts first, then keeps the low five bits, so the result is always 0..31. Example: i
         * 1000 and j 3 give 125, and 125 and 0x1f is 29.
         */
        fun shiftAndMask(i: Int, j: Int): Int {
            return i shr j and 0x1f
        }

        /**
         * Returns false for a null name. It also returns false, without looking up packageName,
         * when nothing resolves the data-less VIEW intent. Otherwise getPackageInfo decides, and
         * NameNotFoundException is logged at debug level and read as false. From Android 11,
         * getPackageInfo also throws for packages hidden by package visibility rules.
         */
        fun isPackageInstalled(context: Context, packageName: String?): Boolean {
            if (packageName == null) {
                return false
            }
            val intent = Intent("android.intent.action.VIEW")
            val packageManager = context.packageManager

            // Check if the intent can be resolved (i.e., the package manager can find a suitable activity)
            val resolveInfo = intent.resolveActivity(packageManager)

            return resolveInfo != null && try {
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d("isPackageInstalled", "Package not found: $packageName with error: $e")
                false
            }
        }

        /**
         * Returns false for a null filter or a different field path. Otherwise the result is true
         * only when s.u_2.b(segment.b, 3) matches whether the operator is ARRAY_CONTAINS or
         * ARRAY_CONTAINS_ANY. So array operators need that check true, and every other operator
         * needs it false.
         */
        fun matchesFilter(filter: J8.l_2?, segment: com.google.firebase.firestore.model.d_2): Boolean {
            if (filter != null) {
                val fieldPath = segment.a
                if (filter.c == fieldPath) {
                    val operator = filter.a
                    val isArrayOperator =
                        operator == J8.k_2.ARRAY_CONTAINS || operator == J8.k_2.ARRAY_CONTAINS_ANY
                    return s.u_2.b(segment.b, 3) == isArrayOperator
                }
            }
            return false
        }

        fun matchesSortOrder(orderBy: J8.y_2, segment: com.google.firebase.firestore.model.d_2): Boolean {
            // The field paths must be equal. Then the result is true only when s.u_2.b holds with
            // 1 for both the segment kind and the direction, or with 2 for both; a mixed pair
            // gives false.
            if (orderBy.b != segment.a) {
                return false
            }
            val kind = segment.b
            val direction = orderBy.a
            val ascending = s.u_2.b(kind, 1) && s.u_2.b(direction, 1)
            val descending = s.u_2.b(kind, 2) && s.u_2.b(direction, 2)
            return ascending || descending
        }

        fun toStorageUri(sUrl: String?): Uri? {
            if (TextUtils.isEmpty(sUrl)) {
                return null
            }
            val baseUrl = f9.a_2.i
            val input: String
            val bucket: String
            val bucketEndIndex: Int
            val objectNameIndex: Int
            val object_ref: String
            val bucketStart: Int
            val length = 3
            if (sUrl!!.lowercase(Locale.getDefault()).startsWith("gs://")) {
                val normalized = h3.f_2.H(sUrl.substring(5))
                if (!TextUtils.isEmpty(normalized)) {
                    val encoded = Uri.encode(normalized)
                    Preconditions.checkNotNull(encoded)
                    input = encoded.replace("%2F", "/")
                } else {
                    input = ""
                }
                return Uri.parse(
                    (("" + "gs://") + input)
                )
            }
            val baseUri = Uri.parse(sUrl)
            val scheme = baseUri.scheme
            // The scheme check ignores case. A missing scheme, or anything other than http or
            // https, throws.
            if (scheme == null || !Objects.equal(
                    scheme.lowercase(Locale.getDefault()),
                    "http"
                ) && !Objects.equal(
                    scheme.lowercase(Locale.getDefault()), "https")) {
                Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
                throw IllegalArgumentException("Uri scheme")
            }

            val baseUrlHost = baseUrl!!.authority
            val sUrlHost = baseUri.authority!!.lowercase(Locale.getDefault())
            // result is where baseUrl's authority occurs in the lowercased host. 0 means the host
            // starts with it (bucket in the path); above 1 means a bucket prefix precedes it. A
            // null baseUrl or a null authority makes !! throw.
            val result = sUrlHost.indexOf(baseUrlHost!!)
            val path = Preconditions.checkNotNull(baseUri.encodedPath)
            val normalizedPath = path.replace("%2F", "/")
            // Example: path "/v0/b/my-bucket/o/images%2Fcat.png" normalizes to
            // "/v0/b/my-bucket/o/images/cat.png". "/b/" is at 3 and the next "/" from 6 is at 15,
            // giving bucket "my-bucket". "/o/" is at 15, giving object "images/cat.png". With no
            // "/o/" the object is empty.
            if ((result == 0) && normalizedPath.startsWith("/")) {
                bucketStart = normalizedPath.indexOf("/b/", 0)
                bucketEndIndex = normalizedPath.indexOf("/", bucketStart + length)
                objectNameIndex = normalizedPath.indexOf("/o/", 0)
                if ((bucketStart == -1) || (bucketEndIndex == -1)) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. " + "Please obtain a URL using the Firebase Console or getDownloadUrl().")
                    throw IllegalArgumentException(
                        "Firebase Storage URLs must point to an object in your Storage Bucket. " + "Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }

                bucket = normalizedPath.substring(bucketStart + length, bucketEndIndex)
                if (objectNameIndex != -1) {
                    object_ref = normalizedPath.substring(objectNameIndex + length)
                } else {
                    object_ref = ""
                }
            }
            else {
                // Reached for any other result. Result 0 with a path not starting "/", result -1
                // (no match) and result 1 all throw. Example: authority "my-bucket.host" with base
                // authority "host" gives result 10, and substring(0, 9) drops the dot to leave
                // "my-bucket". The substring reads the authority before lowercasing, so the bucket
                // keeps its case.
                if (result <= 1) {
                    Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. " + "Please obtain a URL using the Firebase Console or getDownloadUrl().")
                    throw IllegalArgumentException(
                        "Firebase Storage URLs must point to an object in your Storage Bucket. " + "Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                bucket = baseUri.authority!!.substring(0, result - 1)
                object_ref = normalizedPath
            }

            // An empty bucket throws here. Example: "/b//o/x" finds "/b/" at 0 and "/" at 3, so
            // the bucket is substring(3, 3), which is "".
            Preconditions.checkNotEmpty(bucket, "No bucket specified")
            //build gs:// url
            val b = Uri.Builder()
            b.scheme("gs")
            b.authority(bucket)
            b.encodedPath(object_ref)

            return b.build()
        }

        /**
         * Uri.parse does not validate the URL. Exceptions from startActivity, such as
         * ActivityNotFoundException when no app handles the URL, are logged at error level with
         * the URL and message. The catch casts logRepository to LogRepositoryImpl, so callers must
         * pass that class.
         */
        fun openLinkExternal(activity: HostActivity, url: String, logRepository: LogRepository,
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
            } catch (e: Exception) {
                (logRepository as LogRepositoryImpl).log(
                    "Failed openLinkExternal: $url, error: ${e.localizedMessage}",
                    LogLevel.error,
                    "openLinkExternal",
                    null
                )
            }
        }

        /**
         * use closes the stream, and decodeToString reads the bytes as UTF-8. A missing asset or
         * any read failure gives null instead of an exception.
         */
        fun readAssetText(c: Context, fileName: String): String? {
            return runCatching {
                c.assets.open(fileName).use { input ->
                    input.readBytes().decodeToString()
                }
            }.getOrNull()
        }

        /**
         * Finds a serializer for kotlinType. It tries a lookup chosen by argument presence and
         * nullability, then builds one from the constructor, then wraps the result for nullable
         * types. It returns null when nothing fits.
         */
        fun mapKotlinType(
            module: ec.a_2,
            kotlinType: Ba.y_2,
            mapTypeAliasArguments: Boolean,
        ): kotlinx.serialization.KSerializer<*>? {
            val constructor = bc.c0_2.i(kotlinType)
            val isMarkedNullable = kotlinType.a()
            val constructorArguments = kotlinType.arguments
            // Each argument's b must be non-null, or the whole call throws
            // IllegalArgumentException.
            val arguments = constructorArguments.map {
                it.b ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had ${it.b}")
            }

            // No arguments use Xb.j_2.a or b; arguments use c or d, with the outcome of l
            // unwrapped by getOrNull. The non-nullable lookup is taken when isMarkedNullable is
            // false.
            val cachedSerializer: kotlinx.serialization.KSerializer<*>? =
                if (arguments.isEmpty()) {
                    if (!isMarkedNullable)
                        Xb.j_2.a.a(constructor) else
                        Xb.j_2.b.a(constructor)
                } else {
                    val fromCache =
                        if (!isMarkedNullable) Xb.j_2.c.l(
                            constructor,
                            arguments
                        ) else
                            Xb.j_2.d.l(constructor, arguments)
                    fromCache.getOrNull()
                }

            // A hit is returned as it is, skipping the nullable wrapping applied at the end.
            if (cachedSerializer != null) {
                return cachedSerializer
            }

            val serializer =
                if (arguments.isEmpty()) {
                    // Without arguments, w3.g_2.R is tried first. Xb.d_2 is the fallback only when
                    // bc.c0_2.h accepts the constructor; otherwise the result is null.
                    w3.g_2.R(constructor) ?:
                    if (bc.c0_2.h(constructor))
                        Xb.d_2(constructor) else
                        null
                } else {
                    val argumentSerializers = w3.g_2.T(
                        module, arguments, mapTypeAliasArguments
                    ) ?: return null

                    w3.g_2.J(
                        constructor,
                        argumentSerializers,
                        A5.O_2(arguments, 22)
                    ) ?:
                    if (bc.c0_2.h(constructor))
                        Xb.d_2(constructor) else
                        null
                }

            // Nullable types get their serializer wrapped by X7.b_2.z, non-nullable ones are
            // returned unchanged, and a missing serializer stays null.
            return if (serializer != null)
                {
                    if (!isMarkedNullable) serializer else
                        X7.b_2.z(serializer)
                } else null
        }

        /**
         * Multiplies, rotates left by 15, then multiplies again. Int overflow wraps silently, so
         * any input is accepted. Example: 0 maps to 0.
         */
        fun murmurMix(h: Int): Int {
            var k = h * -862048943L.toInt()
            k = k.rotateLeft(15) * 461845907L.toInt()
            return k
        }
        /**
         * null and any value whose hashCode is 0 both give 0.
         */
        fun hashOfNullable(value: Any?): Int = murmurMix(value?.hashCode() ?: 0)

        /**
         * Starts true. Only setLayoutSuppressed1 writes it, setting it false after a
         * NoSuchMethodError and never back, and it is shared by every caller in the process.
         */
        var reflectionAvailable = true

        const val MODE_B: Int = 0

        const val MODE_C: Int = 0

        const val MODE_D: Int = 0

        const val MODE_E: Int = 0

        const val MODE_F: Int = 0

        const val MODE_G: Int = 0

        const val MODE_H: Int = 0

        const val MODE_I: Int = 0

        const val MODE_J: Int = 0

        const val MODE_K: Int = 0

        /**
         * On API 29 and above the call is always made. Below 29 it runs only while
         * reflectionAvailable is true, and the first NoSuchMethodError clears the flag, so later
         * calls there do nothing.
         */
        fun setLayoutSuppressed1(view: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                h3.A_2.b(view, suppress)
            } else if (CommonUtils.reflectionAvailable) {
                try {
                    h3.A_2.b(view, suppress)
                } catch (e: NoSuchMethodError) {
                    CommonUtils.reflectionAvailable = false
                }
            }
        }

    }
}
