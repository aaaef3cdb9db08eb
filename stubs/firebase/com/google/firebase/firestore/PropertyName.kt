// Stand-in for Cloud Firestore's PropertyName annotation (com.google.firebase.firestore), which
// the cloud store's firmware records use to name their fields.
package com.google.firebase.firestore

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PropertyName(val value: String)
