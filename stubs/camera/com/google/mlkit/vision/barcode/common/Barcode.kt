// Stand-in for ML Kit's detected barcode (com.google.mlkit.vision.barcode.common.Barcode): the
// code's raw text.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?)
