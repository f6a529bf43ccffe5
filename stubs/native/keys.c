/* Stand-in for the app's native key library "keys" (libkeys.so), which RaltalorApplication
 * loads: the four JNI functions it declares return empty strings. No key is held here. */
#include <jni.h>

static jstring empty(JNIEnv *env) {
  return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_raltalor_android_RaltalorApplication_getNativeKeyTK(JNIEnv *env, jobject self) {
  return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_raltalor_android_RaltalorApplication_getNativeKeyTS(JNIEnv *env, jobject self) {
  return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_raltalor_android_RaltalorApplication_getNativeKeyAF(JNIEnv *env, jobject self) {
  return empty(env);
}

JNIEXPORT jstring JNICALL
Java_com_raltalor_android_RaltalorApplication_getNativeKeyGWC(JNIEnv *env, jobject self) {
  return empty(env);
}
