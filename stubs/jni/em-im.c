/*
 * Stand-in for libem-im.so, the IM client library that ships inside the app's APK and that this tree
 * does not hold. It is built for the machine by scripts/prepare-build.sh so that ImModuleHelper loads
 * in Robolectric; it connects to no IM server: Initialize reports failure, nothing is sent or received.
 */
#include <jni.h>

#define IM(name) Java_cn_galvizo_emim_ImModuleHelper_##name

JNIEXPORT jboolean JNICALL IM(Initialize)(JNIEnv *env, jobject self, jstring config) { return JNI_FALSE; }
JNIEXPORT void JNICALL IM(Finalize)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL IM(Start)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL IM(Stop)(JNIEnv *env, jobject self) {}
JNIEXPORT jint JNICALL IM(Send)(JNIEnv *env, jobject self, jstring text, jlong group) { return -1; }
JNIEXPORT jint JNICALL IM(SendAd)(JNIEnv *env, jobject self, jstring text, jlong group) { return -1; }
JNIEXPORT jint JNICALL IM(SendImage)(JNIEnv *env, jobject self, jstring file, jlong group) { return -1; }
JNIEXPORT void JNICALL IM(DownloadFile)(JNIEnv *env, jobject self, jbyte type, jlong file, jlong group) {}
JNIEXPORT void JNICALL IM(QueryMsg)(JNIEnv *env, jobject self, jlong msg, jlong groupMsg, jlong group) {}
JNIEXPORT void JNICALL IM(QueryOfflineMsg)(JNIEnv *env, jobject self, jlong count, jlong group) {}
JNIEXPORT jstring JNICALL IM(getVersion)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "stand-in"); }
