package app.receiver

import actionmode.ActionModeCallback
import actionmode.ActionModeMenu
import analytics.AnalyticsEventReceiver
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.WindowInsetsAnimation
import androidx.datastore.preferences.protobuf.k0_2
import billing.BillingConnection
import billing.BillingErrors
import billing.BillingStatus
import billing.Product
import billing.ProductBuilder
import billing.ProductQuery
import breadcrumbs.BreadcrumbReceiver
import camera.AeState
import camera.AfState
import camera.AwbState
import camera.CaptureStateSource
import camera.TagBundle
import captured.TypeConstructorImpl
import captured.TypeKey
import checker.AxiomChecker
import checker.ClassicTypeSystem
import checker.TypeIntersector
import checker.TypeNodeCollection
import checker.TypeNodeResult
import checker.TypeSystemContext
import classifier.ClassifierContext
import coding.FieldWriter
import com.jalrezo.masterapp.account.PurchasesListener
import com.jalrezo.masterapp.data.db.dao.OriginEventReceiver
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzads
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzbw
import common.Lazies
import common.LazyMode
import app.ui.ScreenUtilsKt
import components.LazyRegistrarProvider
import continuation.ContinuationBridge
import crashlytics.ReportController
import crashlytics.ResourceLookup
import descriptors.ClassDescriptor
import discovery.ServiceClassHolder
import dispatch.CallbackRunnable
import errors.LazyTypeFactory
import errors.LazyTypeKind
import firebase.FirebaseAppRegistry
import flexible.FlexibleTypeFactory
import app.sync.viewmodel.ProjectDataFinder
import graphics.CompatInsets
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import layout.ChildHolder
import layout.DepthComparator
import layout.DepthNode
import layout.DepthSortedSet
import layout.MapInitializer
import layout.ModifierNode
import layout.NodeUtils
import lazylayout.EqualityAxiomsWrapper
import logging.CameraLog
import menu.MenuBuilder
import model.TypeArgument
import model.TypeArgumentCollection
import model.TypeArgumentList
import model.TypeBinding
import model.TypeConstructorHolder
import model.TypeDescriptor
import model.TypeHint
import model.TypeNode
import model.TypeProjection
import modifier.NodeBase
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import persistence.FileHolder
import persistence.ReportPersistence
import protobuf.FieldCodec
import protobuf.FieldKey
import protobuf.FieldType
import protobuf.MessageGroup
import protobuf.TypeSetHolder
import queue.QueueNode
import raw.TypeDescriptorImpl
import retrofit2.Z_2
import subcompose.ContextProvider
import subcompose.MeasurePolicy
import subcompose.RemovableCollection
import subscription.SubscriptionRepository
import support.RecipeInsertionAdapter
import support.StringBuilders
import tasks.QueryPurchasesCall
import timeout.TimeoutRunnable
import types.DerivedType
import types.TypeBase
import types.TypeProjectionItem
import types.TypeRefinement
import types.TypeVariable
import types.TypeVariance
import types.TypeWrapper
import variance.VarianceConverter
import vector.ObjectVector
import viewcompat.ViewCompat
import viewcompat.ViewGroupCompat
import kotlin.NoWhenBranchMatchedException

/**
 * Multi-purpose holder: [kind] selects the role, and [first] and [second] carry
 * the state that role works with.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : ActionModeCallback, Continuation<Any?, Any?>, TypeSystemContext, ClassifierContext, ContextProvider,
    SuccessContinuation<Any?, Any?>, retrofit2.f_2, retrofit2.Callback<Any?>, Callback, CaptureStateSource {

    // Note the argument order: the value for [second] comes before the one for [first].
    constructor(kind: Int, second: Any?, first: Any?) : this(kind, first, second, false)

    constructor(kind: Int, flag: Boolean) : this(kind, null, null, flag)

    constructor(bounds: WindowInsetsAnimation.Bounds) : this(
        2,
        CompatInsets.of(bounds.lowerBound),
        CompatInsets.of(bounds.upperBound),
        false
    )

    constructor(setHolder: TypeSetHolder) : this(4, null, null, false) {
        val fieldSet = setHolder.extensions
        // Primes second with the first entry, so writeUntil can test it before advancing. For an
        // empty set, second stays null.
        val iterator = (fieldSet.fields.entries as k0_2).iterator()
        first = iterator
        if (iterator.hasNext()) {
            second = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * first holds the auth extras bundle for the "apple.com" provider. second holds the
     * custom-params bundle nested in it under KEY_PROVIDER_CUSTOM_PARAMS.
     */
    constructor(cameraAuth: FirebaseAuth) : this(1, null, null, false) {
        val bundle1 = Bundle()
        first = bundle1
        val customParamsBundle = Bundle()
        second = customParamsBundle
        val firebaseApp = cameraAuth.a
        firebaseApp.checkNotDeleted()
        bundle1.putString("com.google.firebase.auth.KEY_API_KEY", 
                         firebaseApp.options.apiKey)
        bundle1.putString("com.google.firebase.auth.KEY_PROVIDER_ID", 
                         "apple.com")
        bundle1.putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", 
                         customParamsBundle)
        bundle1.putString("com.google.firebase.auth.internal.CLIENT_VERSION", 
                         zzads.zza().zzb())
        // The tenant id is read under the auth object's lock.
        val tenantId = synchronized(cameraAuth.h) { cameraAuth.i }
        bundle1.putString("com.google.firebase.auth.KEY_TENANT_ID", tenantId)
        val app = cameraAuth.a
        app.checkNotDeleted()
        bundle1.putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", app.name)
        // The custom auth domain is always stored as null.
        bundle1.putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", null)
    }

    constructor(substitution: HashMap<TypeVariable, TypeVariable>?, equalityAxioms: AxiomChecker) :
        this(8, substitution, equalityAxioms, false)

    constructor(node: DepthNode, measurePolicy: MeasurePolicy) : this(
        17,
        node,
        androidx.compose.runtime.d_2.M(measurePolicy, androidx.compose.runtime.W_2.f),
        false
    )

    constructor(context: Context) : this(11, context, null, false)

    constructor(owner: TaggedHolder) : this(10, null, null, false) {
        val stringId = ResourceLookup.getResourceId(
            owner.first as Context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        val context = owner.first as Context
        
        // A resource id of 0 is treated as absent, which means no Unity version string.
        if (stringId != 0) {
            first = "Unity"
            second = context.resources.getString(stringId)
            val message = StringBuilders.concat("Unity Editor version is: ", second as String)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var success = false
            try {
                if (context.assets != null) {
                    // The asset is opened only to test that it exists and is closed at once. An
                    // IOException means no Flutter assets.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                    success = true
                }
            } catch (_: IOException) {
                // File not found, continue
            }
            
            if (success) {
                first = "Flutter"
                second = null
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                }
            } else {
                // Neither platform was detected, so both fields stay null.
                first = null
                second = null
            }
        }
    }

    constructor(contentFactory: EqualityAxiomsWrapper) : this(14, contentFactory, LinkedHashMap<Any?, Int>(), false)

    constructor(kind: Int) : this(kind, null, null, false) {
        when (kind) {
            15 -> {
                first = Lazies.lazyOf(LazyMode.NONE, MapInitializer.INSTANCE)
                val comparator = DepthComparator(1)
                second = DepthSortedSet(comparator)
            }
            16 -> {
                // Kind 16 is made of two kind-15 holders. add, contains and isNotEmpty read each
                // one's DepthSortedSet from its second.
                first = TaggedHolder(15)
                second = TaggedHolder(15)
            }
            19 -> first = ObjectVector(arrayOfNulls<DepthNode>(16))
            20 -> {
                first = Rect()
                second = Rect()
            }
            23 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            24 -> {
                first = ObjectVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = AtomicLong()
                second = AtomicLong()
            }
        }
    }

    override fun parameterVariance(parameter: ClassDescriptor): TypeProjection =
        VarianceConverter.toVariance(parameter.variance)

    override fun argumentListSize(gVar: TypeArgumentList): Int {
        return if (gVar is TypeNode) {
            ClassicTypeSystem.argumentsCount(gVar as TypeDescriptor)
        } else if (gVar is TypeArgumentCollection) {
            gVar.size
        } else {
            throw IllegalStateException(
                "unknown type argument list type: $gVar, ${gVar.javaClass.kotlin}".toString()
            )
        }
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return (first as EqualityAxiomsWrapper).contentTypeOf(slotId) == (first as EqualityAxiomsWrapper).contentTypeOf(reusableSlotId)
    }

    override fun requireSimpleType(g: TypeNode) {
        ClassicTypeSystem.requireSimpleType(g)
    }

    override fun asArgumentList(g: TypeNode): TypeArgumentList {
        return ClassicTypeSystem.asArgumentList(g)
    }

    /**
     * The wrapped callback is told first. Then any pending popup runnable is removed and the mode
     * view fades to alpha 0, and the host is notified before actionMode is cleared.
     */
    override fun onDestroyActionMode(bVar: ActionModeMenu) {
        val actionModeCallback = first as ActionModeCallback
        actionModeCallback.onDestroyActionMode(bVar)

        val activityDelegate = second as ActivityDelegate

        if (activityDelegate.actionModePopup != null) {
            activityDelegate.window.decorView.removeCallbacks(activityDelegate.showActionModePopup)
        }

        if (activityDelegate.actionModeView != null) {
            // A running fade is cancelled before the new fade-out replaces it in fadeAnimator.
            activityDelegate.fadeAnimator?.cancel()
            val viewPropertyAnimatorCompat = ViewCompat.animate(activityDelegate.actionModeView)
            viewPropertyAnimatorCompat.alpha(0.0f)
            activityDelegate.fadeAnimator = viewPropertyAnimatorCompat
            viewPropertyAnimatorCompat.setListener(ActionModeAnimationListener(this, 2))
        }

        (activityDelegate.appCompatCallback as ActionModeHost).onSupportActionModeFinished(activityDelegate.actionMode)
        activityDelegate.actionMode = null
        val subDecor = activityDelegate.subDecor
        // Touches ViewCompat so that its static state is initialised.
        val animatorMap = ViewCompat.animatorMap
        ViewGroupCompat.requestApplyInsets(subDecor)
        activityDelegate.updateBackCallback()
    }

    override fun captureFromArguments(g: TypeNode): TypeVariance? {
        val status = TypeBinding.FOR_SUBTYPING
        return ClassicTypeSystem.captureFromArguments(g)
    }

    /**
     * An unattached node is rejected with a NullPointerException after the message is passed to
     * throwIllegalStateException.
     */
    fun add(d: DepthNode) {
        if (!d.isAttached()) {
            kotlin.collections.A_2.t("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (second as DepthSortedSet).add(d)
    }

    /**
     * A non-flexible type must be simple, or !! throws a NullPointerException.
     */
    override fun upperBoundIfFlexible(d: TypeDescriptor): TypeVariance {
        val d1 = ClassicTypeSystem.asFlexibleType(d)
        return d1?.let { ClassicTypeSystem.upperBound(it) } ?: ClassicTypeSystem.asSimpleType(d)!!
    }

    /**
     * With affectsLookahead, the node goes into both sets. Otherwise it goes only into second's
     * set, and only when first's set does not already hold it.
     */
    fun add(d: DepthNode, affectsLookahead: Boolean) {
        val derivedFound = (second as TaggedHolder)
        val baseFound = (first as TaggedHolder)
        if (affectsLookahead) {
            baseFound.add(d)
            derivedFound.add(d)
        } else if (!(baseFound.second as DepthSortedSet).contains(d)) {
            derivedFound.add(d)
        }
    }

    override fun requireFlexibleType(d: TypeDescriptor) {
        ClassicTypeSystem.asFlexibleType(d)
    }

    /**
     * With affectsLookahead, only first's set is checked. Otherwise a node in either set counts.
     */
    fun contains(d: DepthNode, affectsLookahead: Boolean): Boolean {
        var b = ((first as TaggedHolder).second as DepthSortedSet).contains(d)
        if (!affectsLookahead) {
            if (!b && !((second as TaggedHolder).second as DepthSortedSet).contains(d)) {
                b = false
            } else {
                b = true
            }
        }
        return b
    }

    override fun captureStatus(c: TypeConstructorHolder): TypeBinding = ClassicTypeSystem.captureStatus(c)

    /**
     * createNewFile's result is ignored, so a marker that already exists is not an error. An
     * IOException is logged, not thrown.
     */
    fun createMarker() {
        val markerName = first as String
        try {
            File(
                (second as FileHolder).rootDir as File,
                markerName
            ).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(markerName), e)
        }
    }

    override fun isNotNullClassType(g: TypeNode): Boolean =
        ClassicTypeSystem.isClassConstructor(typeConstructorOf(g)) && !ClassicTypeSystem.isSimpleMarkedNullable(g)

    fun discoverRegistrars(): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        val holder = second as ServiceClassHolder
        val context = first as Context
        val serviceClass = holder.serviceClass as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                // 128 is PackageManager.GET_META_DATA. Without it, metaData would be null.
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        // Missing package manager, service info or package all end here, so the method returns an
        // empty list instead of throwing.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                // A key counts only when its value is exactly the registrar marker and its name
                // has the prefix. Other metadata on the service is ignored.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // Strips the 31-character "com.google.firebase.components:" prefix. The key
                    // "com.google.firebase.components:a.b.Registrar" yields "a.b.Registrar".
                    found.add(key.substring(31))
                }
            }
        }
        for (str in names) {
            arrayList.add(LazyRegistrarProvider(str, 1))
        }
        return arrayList
    }

    override fun projectionOf(b: TypeKey): TypeProjectionItem = ClassicTypeSystem.projectionOf(b)

    override fun lowerBoundIfFlexible(d: TypeDescriptor): TypeVariance {
        val d1 = ClassicTypeSystem.asFlexibleType(d)
        var b: TypeVariance? = d1?.let { ClassicTypeSystem.lowerBound(it) }
        if (b == null) {
            b = ClassicTypeSystem.asSimpleType(d)!!
        }
        return b
    }

    @Synchronized
    fun enqueue(node: QueueNode) {
        // first is the head and second the tail. Both are null together or set together, and
        // enqueue relies on that.
        val tail = second as QueueNode?
        if (tail != null) {
            tail.next = node
            second = node
        } else {
            if (first as QueueNode? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            second = node
            first = node
        }
        (this as java.lang.Object).notifyAll()
    }

    override fun asDerivedType(d: TypeDescriptor): DerivedType = ClassicTypeSystem.asDerivedType(d)

    fun getAfMode(): Int {
        // A missing AF mode gives 1. The keys are camera2 AF modes: 0 OFF and 5 EDOF, 1 AUTO and 2
        // MACRO, 3 and 4 the continuous modes.
        val mode = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AF_MODE) ?: return 1
        return when (mode) {
            0, 5 -> 2
            1, 2 -> 3
            3, 4 -> 4
            else -> {
                CameraLog.warn("C2CameraCaptureResult", "Undefined af mode: $mode")
                1
            }
        }
    }

    override fun listArgumentAt(g: TypeArgumentList, index: Int): TypeProjectionItem {
        val gVar: TypeProjectionItem
        if (g is TypeArgument) {
            gVar = ClassicTypeSystem.argumentAt(g as TypeDescriptor, index)
        } else if (g is TypeArgumentCollection) {
            gVar = g[index] as TypeProjectionItem
        } else {
            throw IllegalStateException("unknown type argument list type: $g, ${g.javaClass.kotlin}".toString())
        }
        return gVar
    }

    fun currentMeasurePolicy(): MeasurePolicy =
        (second as androidx.compose.runtime.i0_2<*>).value as MeasurePolicy

    override fun unwrapType(d: TypeDescriptor): TypeBase {
        return ClassicTypeSystem.toUnwrapped(d)
    }

    /**
     * True when either set holds a node.
     */
    fun isNotEmpty(): Boolean {
        return !(((second as TaggedHolder).second as DepthSortedSet).isEmpty() &&
            ((first as TaggedHolder).second as DepthSortedSet).isEmpty())
    }

    override fun recordConstructor(g: TypeNode, h: TypeHint) {}

    fun onBillingSetupFinished(billingResult: BillingStatus) {
        // 0 is the billing OK response. Any other code is only logged.
        if (billingResult.code == 0) {
            Log.d("BillingClient", "Billing response OK")
            val repository = first as SubscriptionRepository
            val client = repository.billingClient
            if (!client.isReady()) {
                Log.e("BillingClient", "queryPurchases: BillingClient is not ready")
            }
            val listener = PurchasesListener(repository, 19)
            if (!client.isReady()) {
                val result = BillingErrors.SERVICE_DISCONNECTED
                client.logFailure(2, 9, result)
                listener.onQueryPurchasesResponse(result, zzco.zzl())
            } else if (TextUtils.isEmpty("subs")) {
                zze.zzl("BillingClient", "Please provide a valid product type.")
                val result = BillingErrors.INVALID_PRODUCT_TYPE
                client.logFailure(50, 9, result)
                listener.onQueryPurchasesResponse(result, zzco.zzl())
            } else if (BillingConnection.runAsync(
                    QueryPurchasesCall(1, client, listener),
                    30000L,
                    TimeoutRunnable(2, client, listener),
                    client.uiHandler(),
                    client.executor()
                ) == null
            ) {
                val result = client.currentResult()
                client.logFailure(25, 9, result)
                listener.onQueryPurchasesResponse(result, zzco.zzl())
            }
            // The product-details query runs whether or not the purchase query above was started.
            val query = ProductQuery()
            val productIds = repository.productIds as Iterable<String?>
            val products = productIds.map { productId ->
                val builder = ProductBuilder()
                builder.productId = productId
                // A null id throws, which aborts the whole setup callback before product details
                // are requested.
                if (productId == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                Product(builder)
            }
            // An empty product id list throws IllegalArgumentException here.
            if (products.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            val productTypes = HashSet<String>()
            // Every product is added as "subs", so for a non-empty list the set holds exactly one
            // type and the check below cannot fail.
            for (ignored in products) {
                productTypes.add("subs")
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            query.products = zzco.zzk(products)
            Log.i("BillingClient", "queryProductDetailsAsync")
            if (query.products == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            val request = ProductQuery()
            request.products = query.products
            repository.billingClient.queryProductDetails(request, repository)
            (second as androidx.lifecycle.MutableLiveData<Boolean>).postValue(true)
        } else {
            Log.e("BillingClient", billingResult.message)
        }
    }

    override fun isCapturedSimpleType(g: TypeNode): Boolean =
        ClassicTypeSystem.asSimpleType(g)?.let { capturedTypeOf(it) } != null

    fun onMessageTriggered(id: Int, extras: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: " + id + ", Extras: " + extras
        // Log level 2 is Log.VERBOSE. The message is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events whose params carry "_o" equal to "clx" go to the receiver in first. All
            // others, including events without params, go to the breadcrumb receiver in second.
            // Events without a name are dropped.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                first as OriginEventReceiver?
            } else {
                second as BreadcrumbReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    override fun lowerBound(r: TypeRefinement): TypeVariance? {
        return ClassicTypeSystem.lowerBound(r)
    }

    @Synchronized
    fun dequeue(): QueueNode? {
        val head = first as QueueNode?
        if (head != null) {
            first = head.next
            // Once the last node is taken, the tail is cleared too, keeping the both-null rule
            // that enqueue checks.
            if (first == null) {
                second = null
            }
        }
        return head
    }

    override fun intersectTypes(typeList: ArrayList<TypeBase>): TypeBase {
        // An empty list throws. A single type is returned unchanged without error or flexibility
        // checks.
        return when (typeList.size) {
            0 -> throw IllegalStateException("Expected some types")
            1 -> typeList.single()
            else -> {
                var hasError = false
                var hasFlexible = false
                // Every type is mapped even after an error type is found, so a type that is
                // neither simple nor flexible throws NoWhenBranchMatchedException regardless.
                val lowerBounds = typeList.map { type: TypeBase ->
                    hasError = hasError || ScreenUtilsKt.isError(type)
                    when (type) {
                        is TypeVariance -> type
                        is TypeRefinement -> {
                            type.unwrap()
                            hasFlexible = true
                            type.getLowerBound()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                when {
                    // Any error type among the inputs makes the result an error type named after
                    // the whole list.
                    hasError -> LazyTypeFactory.createErrorType(
                        LazyTypeKind.INTERSECTION_OF_ERROR_TYPES,
                        typeList.toString()
                    )
                    !hasFlexible -> TypeIntersector.INSTANCE.intersect(lowerBounds)
                    else -> {
                        val lowered = typeList.map { type: TypeBase ->
                            upperBoundIfFlexible(type)
                        }
                        val intersectionResult = TypeIntersector.INSTANCE.intersect(lowerBounds)
                        val loweredIntersection = TypeIntersector.INSTANCE.intersect(lowered)
                        FlexibleTypeFactory.flexibleType(intersectionResult, loweredIntersection)
                    }
                }
            }
        }
    }

    /**
     * Same rule as add: only attached nodes can be removed.
     */
    fun remove(d: DepthNode): Boolean {
        if (d.isAttached()) {
            return (second as DepthSortedSet).remove(d)
        }
        kotlin.collections.A_2.t("DepthSortedSet.remove called on an unattached node")
        throw NullPointerException()
    }

    override fun flexibleLowerBound(r: TypeRefinement): TypeVariance? {
        return ClassicTypeSystem.lowerBound(r)
    }

    /**
     * Writes extension fields in map order while their number is below limit, then stops with
     * second still on the first field not written. For fields 3, 7 and 12 with limit 10, it writes
     * 3 and 7 and leaves second on 12. first is the entry iterator. second becomes null once it is
     * used up, so later calls write nothing.
     */
    fun writeUntil(limit: Int, writer: FieldWriter) {
        while (true) {
            val current = second as Map.Entry<*, *>?
            if (current == null || (current.key as FieldKey).number >= limit) {
                return
            }
            val key = (second as Map.Entry<*, *>).key as FieldKey
            val value = (second as Map.Entry<*, *>).value
            val empty = FieldCodec.EMPTY
            val type = key.type
            val repeated = key.repeated
            val number = key.number
            if (repeated) {
                for (element in value as List<*>) {
                    if (type == FieldType.GROUP) {
                        val group = element as MessageGroup
                        // Groups are framed by protobuf wire types 3 (start group) and 4 (end
                        // group) around the nested message, not written with a length.
                        writer.writeTag(number, 3)
                        group.writeTo(writer)
                        writer.writeTag(number, 4)
                        continue
                    }
                    writer.writeTag(number, type.wireType)
                    FieldCodec.writeElement(writer, type, element)
                }
            } else if (type == FieldType.GROUP) {
                val group = value as MessageGroup
                writer.writeTag(number, 3)
                group.writeTo(writer)
                writer.writeTag(number, 4)
            } else {
                writer.writeTag(number, type.wireType)
                FieldCodec.writeElement(writer, type, value)
            }
            val iterator = first as Iterator<*>
            if (iterator.hasNext()) {
                second = iterator.next() as Map.Entry<*, *>
                continue
            }
            second = null
        }
    }

    override fun isNothingType(g: TypeNode): Boolean {
        return ClassicTypeSystem.isNothingConstructor(ClassicTypeSystem.typeConstructor(g))
    }

    override fun getAeState(): AeState {
        return when (val state = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AE_STATE)) {
            null -> AeState.UNKNOWN
            0 -> AeState.INACTIVE
            // 5 is camera2 AE_STATE_PRECAPTURE, reported here as SEARCHING.
            1, 5 -> AeState.SEARCHING
            2 -> AeState.CONVERGED
            3 -> AeState.LOCKED
            4 -> AeState.FLASH_REQUIRED
            else -> {
                CameraLog.warn("C2CameraCaptureResult", "Undefined ae state: $state")
                AeState.UNKNOWN
            }
        }
    }

    override fun isWrappedType(d: TypeDescriptor): Boolean =
        ClassicTypeSystem.asSimpleType(d)?.let { ClassicTypeSystem.asWrappedType(it) } != null

    override fun createFlexibleType(f: TypeArgument, f1: TypeArgument): TypeBase =
        ClassicTypeSystem.createFlexibleType(this, f, f1)

    override fun typeConstructor(g: TypeNode): TypeVariable = ClassicTypeSystem.typeConstructor(g)

    override fun isAnyConstructor(h: TypeHint): Boolean = ClassicTypeSystem.isAnyConstructor(h)

    override fun isDenotable(h: TypeHint): Boolean = ClassicTypeSystem.isDenotable(h)

    override fun projectedType(projectionItem: TypeProjectionItem): TypeBase? {
        // A star projection has no type, so it gives null.
        return if (isStarProjection(projectionItem)) null else projectionItem.type.unwrap()
    }

    override fun getTagBundle(): TagBundle = first as TagBundle

    override fun isMarkedNullable(d: TypeDescriptor): Boolean {
        return ClassicTypeSystem.isMarkedNullable(d)
    }

    override fun getTimestamp(): Long {
        // -1 stands for a result without a sensor timestamp.
        return (second as TotalCaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    override fun asSimpleType(d: TypeDescriptor): TypeVariance? = ClassicTypeSystem.asSimpleType(d)

    override fun sameArguments(first: TypeNode, other: TypeNode): Boolean {
        return ClassicTypeSystem.sameArguments(first, other)
    }

    override fun isStarProjection(item: TypeProjectionItem): Boolean = item.isStarProjection()

    override fun onActionItemClicked(bVar: ActionModeMenu, menuItem: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(bVar, menuItem)
    }

    override fun asNotNullable(g: TypeNode): TypeVariance = ClassicTypeSystem.withNullability(g, false)

    /**
     * An index outside the argument range gives null instead of throwing.
     */
    override fun argumentOrNull(g: TypeNode, index: Int): TypeProjectionItem? {
        return if (index >= 0 && index < ClassicTypeSystem.argumentsCount(g)) ClassicTypeSystem.argumentAt(g, index) else null
    }

    override fun hasDifferentBoundConstructors(d: TypeDescriptor): Boolean {
        return ClassicTypeSystem.typeConstructor(upperBoundIfFlexible(d)) != ClassicTypeSystem.typeConstructor(lowerBoundIfFlexible(d))
    }

    override fun onPrepareActionMode(bVar: ActionModeMenu, menuBuilder: MenuBuilder): Boolean {
        val viewGroup = (second as ActivityDelegate).subDecor
        // Touches ViewCompat so that its static state is initialised.
        val animatorMap = ViewCompat.animatorMap
        ViewGroupCompat.requestApplyInsets(viewGroup)
        return (first as ActionModeCallback).onPrepareActionMode(bVar, menuBuilder)
    }

    override fun wrapperAsSimpleType(w: TypeWrapper): TypeVariance? = ClassicTypeSystem.asSimpleType(w)

    override fun normalizeType(d: TypeDescriptor): TypeDescriptor = ClassicTypeSystem.normalizeType(this, d)

    override fun possibleTypes(g: TypeNode): Collection<*> = ClassicTypeSystem.possibleTypes(this, g)

    override fun requireType(g: TypeNode) {
        ClassicTypeSystem.requireType(g)
    }

    override fun isIntegerLiteralType(g: TypeNode): Boolean {
        return ClassicTypeSystem.isIntegerLiteralConstructor(ClassicTypeSystem.typeConstructor(g))
    }

    override fun isNothingConstructor(h: TypeHint): Boolean = ClassicTypeSystem.isNothingConstructor(h)

    /**
     * True when the two bounds differ in nullability, as for a type flexible between String and
     * String?.
     */
    override fun hasFlexibleNullability(b: TypeBase): Boolean {
        return ClassicTypeSystem.isMarkedNullable(upperBoundIfFlexible(b)) != ClassicTypeSystem.isMarkedNullable(lowerBoundIfFlexible(b))
    }

    override fun supertypes(h: TypeHint): Collection<*> = ClassicTypeSystem.supertypes(h)

    override fun getCaptureResult(): CaptureResult = second as TotalCaptureResult

    override fun isErrorConstructor(h: TypeHint): Boolean = ClassicTypeSystem.isErrorConstructor(h)

    override fun isDescriptorImpl(d: TypeDescriptor): Boolean = d is TypeDescriptorImpl

    override fun isProjectionNotNull(c: TypeConstructorHolder): Boolean = ClassicTypeSystem.isProjectionNotNull(c)

    override fun supertypePolicy(g: TypeNode): TypeNodeResult = ClassicTypeSystem.supertypePolicy(this, g)

    override fun upperBound(r: TypeRefinement): TypeVariance? = ClassicTypeSystem.upperBound(r)

    override fun asFlexibleType(d: TypeDescriptor): TypeRefinement? = ClassicTypeSystem.asFlexibleType(d)

    override fun isParameterOf(y: ClassDescriptor, h: TypeHint): Boolean = ClassicTypeSystem.isParameterOf(y, h)

    override fun projectionVariance(item: TypeProjectionItem): TypeProjection {
        return VarianceConverter.toVariance(item.projectionKind)
    }

    override fun capturedConstructor(c: TypeConstructorHolder): TypeNodeCollection {
        return ClassicTypeSystem.capturedConstructor(c)
    }

    override fun argumentAt(d: TypeDescriptor, index: Int): TypeProjectionItem = ClassicTypeSystem.argumentAt(d, index)

    /**
     * The failure is delivered on the executor held in second, not on the calling thread.
     */
    override fun onFailure(call: retrofit2.Call<Any?>, error: Throwable) {
        val executor = (second as retrofit2.m_2).a

        executor.execute(
            CallbackRunnable(16, this, first as retrofit2.Callback<*>, error)
        )
    }

    override fun onFailure(call1: Call, error: IOException) {
        // Exceptions thrown by the callback are passed to Utils.throwIfFatal and printed, never rethrown into
        // the HTTP layer.
        try {
            (first as retrofit2.Callback<Any>).onFailure(second as retrofit2.Call<Any>, error)
        } catch (th: Throwable) {
            Z_2.s(th)
            th.printStackTrace()
        }
    }

    /**
     * The response is delivered on the executor held in second, not on the calling thread.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val executor = (second as retrofit2.m_2).a

        executor.execute(
            CallbackRunnable(15, this, first as retrofit2.Callback<*>, response)
        )
    }

    override fun onResponse(call1: Call, response: Response) {
        val callback = first as retrofit2.Callback<Any>
        val call = second as retrofit2.y_2<Any>

        // If the response cannot be converted, only onFailure is called and onResponse is skipped.
        val p = try {
            call.c(response)
        } catch (th: Throwable) {
            Z_2.s(th)
            try {
                callback.onFailure(call, th)
            } catch (th3: Throwable) {
                Z_2.s(th3)
                th3.printStackTrace()
            }
            return
        }

        try {
            callback.onResponse(call, p)
        } catch (th4: Throwable) {
            Z_2.s(th4)
            th4.printStackTrace()
        }
    }

    override fun isIntersectionConstructor(h: TypeHint): Boolean = ClassicTypeSystem.isIntersectionConstructor(h)

    override fun parametersCount(h: TypeHint): Int = ClassicTypeSystem.parametersCount(h)

    override fun isConstructorImpl(receiver: TypeConstructorHolder): Boolean = receiver is TypeConstructorImpl

    override fun getAfState(): AfState {
        return when (
            val state = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        ) {
            null -> AfState.UNKNOWN
            0 -> AfState.INACTIVE
            // 1 and 3 are camera2's passive and active scans. Both are reported as SCANNING.
            1, 3 -> AfState.SCANNING
            2 -> AfState.PASSIVE_FOCUSED
            4 -> AfState.LOCKED_FOCUSED
            5 -> AfState.LOCKED_NOT_FOCUSED
            6 -> AfState.PASSIVE_NOT_FOCUSED
            else -> {
                CameraLog.warn("C2CameraCaptureResult", "Undefined af state: $state")
                AfState.UNKNOWN
            }
        }
    }

    override fun capturedTypeOf(g: TypeNode): TypeConstructorHolder {
        // When the type is not wrapped, it must itself be a TypeArgument, or the cast throws.
        val original = ClassicTypeSystem.asWrappedType(g)?.original ?: g as TypeArgument
        return ClassicTypeSystem.asCapturedType(this, original)
    }

    override fun parameterAt(h: TypeHint, index: Int): ClassDescriptor = ClassicTypeSystem.parameterAt(h, index)

    override fun onCreateActionMode(bVar: ActionModeMenu, menuBuilder: MenuBuilder): Boolean {
        return (first as ActionModeCallback).onCreateActionMode(bVar, menuBuilder)
    }

    override fun argumentsCount(d: TypeDescriptor): Int = ClassicTypeSystem.argumentsCount(d)

    override fun lowerTypeOf(c: TypeConstructorHolder): TypeBase = ClassicTypeSystem.lowerTypeOf(c)

    override fun flexibleUpperBound(r: TypeRefinement): TypeVariance? {
        return ClassicTypeSystem.upperBound(r)
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed lookup becomes a failed task carrying the original exception's message.
        // checkNotNull throws if there is no exception or no message.
        if (!task.isSuccessful) {
            return Tasks.forException<Any?>(
                zzbw(Preconditions.checkNotNull(Preconditions.checkNotNull(task.exception).message))
            )
        }
        val result = task.result as zzagm
        val siteKey = result.zza()
        if (zzag.zzc(siteKey)) {
            return Tasks.forException<Any?>(
                zzbw(
                    StringBuilders.concat("No Recaptcha Enterprise siteKey configured for tenant/project ", first as String)
                )
            )
        }
        // The site key must split on '/' into exactly four parts, and the fourth is the scope
        // passed to Recaptcha. "a/b/c/k" gives "k". "a/b/k" gives no scope and fails.
        val split: List<String> = zzx.zza('/').zza(siteKey as CharSequence)
        val scope: String? = if (split.size != 4) {
            null
        } else {
            split[3]
        }
        if (TextUtils.isEmpty(scope)) {
            return Tasks.forException<Any?>(Exception(StringBuilders.concat("Invalid siteKey format ", siteKey)))
        }
        // Log level 4 is Log.INFO.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (first as String))
        }

        val handler = second as RecipeInsertionAdapter
        val firebaseApp = handler.app as FirebaseAppRegistry
        firebaseApp.checkNotDeleted()
        val application = firebaseApp.context as Application
        val tasksClient: Task<RecaptchaTasksClient> = Recaptcha.getTasksClient(application, scope!!)
        val tenant = first as String
        // The site-key result and the client are stored under handler.lock together, so readers
        // holding the lock see both or neither. Clients are keyed by the tenant in first, and a
        // repeat call for a tenant replaces its entry.
        synchronized(handler.lock) {
            handler.siteKeyResult = result
            (handler.clients as HashMap<String, Any?>).put(tenant, tasksClient)
            return tasksClient
        }
    }

    override fun getAwbState(): AwbState {
        return when (
            val state = (second as TotalCaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        ) {
            null -> AwbState.UNKNOWN
            0 -> AwbState.INACTIVE
            1 -> AwbState.METERING
            2 -> AwbState.CONVERGED
            3 -> AwbState.LOCKED
            else -> {
                CameraLog.warn("C2CameraCaptureResult", "Undefined awb state: $state")
                AwbState.UNKNOWN
            }
        }
    }

    override fun u0(call: retrofit2.y_2<Any>): Any {
        val executor = (second as Executor?)

        // Without an executor, the call is returned as is, and callbacks run on whatever thread
        // the call uses.
        return if (executor != null) {
            retrofit2.m_2(executor, call)
        } else {
            call
        }
    }

    override fun v(): Type = first as Type

    override fun isWrapped(g: TypeNode): Boolean = ClassicTypeSystem.asWrappedType(g) != null

    override fun asNullable(g: TypeNode): TypeVariance {
        return ClassicTypeSystem.withNullability(g, true)
    }

    override fun isClassConstructor(h: TypeHint): Boolean = ClassicTypeSystem.isClassConstructor(h)

    override fun isIntegerLiteralConstructor(h: TypeHint): Boolean = ClassicTypeSystem.isIntegerLiteralConstructor(h)

    override fun retainSlots(slots: RemovableCollection) {
        val linkedHashMap = second as LinkedHashMap<Any?, Int>
        linkedHashMap.clear()

        val iterator = slots.ids.iterator()
        while (iterator.hasNext()) {
            val t = iterator.next()
            val contentType = (first as EqualityAxiomsWrapper).contentTypeOf(t)

            val i = linkedHashMap[contentType] ?: 0

            when {
                // Keeps at most 7 ids per content type and removes each later one. With 10 ids of
                // one type, the first 7 stay and the last 3 are removed. The counts are rebuilt
                // from empty on each call.
                i == 7 -> {
                    iterator.remove()
                }
                else -> {
                    linkedHashMap[contentType] = i + 1
                }
            }
        }
    }

    override fun areEqualTypeConstructors(c1: TypeHint, c2: TypeHint): Boolean {
        // Both constructors must be TypeVariable, or require throws IllegalArgumentException.
        require(c1 is TypeVariable)
        require(c2 is TypeVariable)
        // Equal when the constructors are the same or the axiom checker accepts them. Only then is
        // the substitution map consulted.
        if (!ClassicTypeSystem.sameConstructor(c1, c2) && !(second as AxiomChecker).areEqual(
                c1,
                c2
            )
        ) {
            val l2 = first as HashMap<TypeVariable, TypeVariable>?
            if (l2 != null) {
                val l3 = l2[c1]
                val l4 = l2[c2]
                // The substitution map counts in either direction: c1 mapped to c2, or c2 mapped
                // to c1. A null map adds no further matches.
                if (l3 != null && l3 == c2 || l4 != null && l4 == c1) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun asCapturedType(a: TypeVariance): TypeConstructorHolder = ClassicTypeSystem.asCapturedType(this, a)

    override fun isStubType(g: TypeNode): Boolean = ClassicTypeSystem.isStubType(g)

    override fun typeConstructorOf(d: TypeDescriptor): TypeVariable {
        val d1 = ClassicTypeSystem.asSimpleType(d)
        val d11 = d1 ?: upperBoundIfFlexible(d)
        return ClassicTypeSystem.typeConstructor(d11)
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 2 holds the lower insets in first and the upper in second.
            2 -> "Bounds{lower=${first as CompatInsets} upper=${second as CompatInsets}}"
            15 -> (second as DepthSortedSet).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun dispatchHierarchy(depthNode: DepthNode) {
            val childrenOptimizer = depthNode.layoutDelegate
            var index = 0

            // Children are still visited when this test fails, so a node that is pending,
            // deactivated or unplaced stops only its own callbacks, not its subtree's. Kind bit
            // 256 marks the nodes whose onGloballyPositioned is called below.
            if (childrenOptimizer.layoutState == 5 && !childrenOptimizer.layoutPending &&
                !childrenOptimizer.measurePending && !depthNode.isDeactivated && depthNode.isPlaced()
            ) {
                val nodes = depthNode.nodes
                if (((nodes.head as NodeBase).`getAggregateChildKindSet$ui_release`() and 256) != 0) {
                    var f = nodes.head as NodeBase?
                    while (f != null) {
                        if ((f.`getKindSet$ui_release`() and 256) != 0) {
                            var q: NodeBase? = f
                            var d1: ObjectVector? = null
                            nodeLoop@ while (q != null) {
                                if (q is ModifierNode) {
                                    q.onGloballyPositioned(NodeUtils.requireCoordinator(q, 256))
                                } else if ((q.`getKindSet$ui_release`() and 256) != 0 && q is ChildHolder) {
                                    var child = q.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.`getKindSet$ui_release`() and 256) != 0) {
                                            // With exactly one matching delegate child, the walk
                                            // moves to that child without using the vector. From
                                            // the second match on, the held node and every later
                                            // match go into d1 and are popped in turn.
                                            if (++count == 1) {
                                                q = child
                                            } else {
                                                if (d1 == null) {
                                                    d1 = ObjectVector(arrayOfNulls<NodeBase>(16))
                                                }
                                                if (q != null) {
                                                    d1.add(q)
                                                    q = null
                                                }
                                                d1.add(child)
                                            }
                                        }
                                        child = child.`getChild$ui_release`()
                                    }
                                    // A single match was already stored in q, so the loop resumes
                                    // on it; popping here would drop it.
                                    if (count == 1) {
                                        continue@nodeLoop
                                    }
                                }
                                q = NodeUtils.pop(d1)
                            }
                        }
                        // The aggregate set covers this node and everything after it in the chain,
                        // so a clear bit means no later node can match.
                        if ((f.`getAggregateChildKindSet$ui_release`() and 256) == 0) break
                        f = f.`getChild$ui_release`()
                    }
                }
            }

            // The flag is cleared on every node visited, whether or not its callbacks ran.
            depthNode.needsOnPositionedDispatch = false
            val childCount = depthNode.children()
            val size = childCount.size
            if (size > 0) {
                val array = childCount.content
                do {
                    dispatchHierarchy(array[index] as DepthNode)
                } while (++index < size)
            }
        }
    }
}
