/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.smartadserver.android.instreamsdk.model.adobjects;

public class AdObjectPlaceholder {
}
