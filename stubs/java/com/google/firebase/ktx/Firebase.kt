// Stand-in for the Firebase Kotlin entry object (com.google.firebase.ktx.Firebase, not served).
package com.google.firebase.ktx

object Firebase
