package billing

import com.android.billingclient.api.Purchase

/** The id of the subscribed product, under which the backend files the subscription. */
fun Purchase.appId(): String = products.first()
