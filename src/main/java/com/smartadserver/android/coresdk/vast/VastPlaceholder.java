/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.smartadserver.android.coresdk.vast;

class VastPlaceholder {

}
