/*
 * Stand-in for libpl_droidsonroids_gif.so, the native GIF decoder of android-gif-drawable (the served jar carries only
 * its Java side). Built for the machine by scripts/prepare-build.sh. It decodes nothing: every open reports that the
 * source cannot be opened (GifIOException), so GifImageView and GifTextView fall back to showing the still image.
 */
#include <jni.h>

#define GIF(name) Java_pl_droidsonroids_gif_GifInfoHandle_##name

static void openFailed(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    if (cls == NULL) return;
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    if (init == NULL) return;
    jobject e = (*env)->NewObject(env, cls, init, (jint) 101, (jstring) NULL); /* D_GIF_ERR_OPEN_FAILED */
    if (e != NULL) (*env)->Throw(env, (jthrowable) e);
}

JNIEXPORT jlong JNICALL GIF(openNativeFileDescriptor)(JNIEnv *env, jclass c, jint fd, jlong offset) { openFailed(env); return 0; }
JNIEXPORT jint JNICALL GIF(extractNativeFileDescriptor)(JNIEnv *env, jclass c, jobject fd, jboolean close) { openFailed(env); return -1; }
JNIEXPORT jint JNICALL GIF(createTempNativeFileDescriptor)(JNIEnv *env, jclass c) { openFailed(env); return -1; }
JNIEXPORT jlong JNICALL GIF(openByteArray)(JNIEnv *env, jclass c, jbyteArray bytes) { openFailed(env); return 0; }
JNIEXPORT jlong JNICALL GIF(openDirectByteBuffer)(JNIEnv *env, jclass c, jobject buffer) { openFailed(env); return 0; }
JNIEXPORT jlong JNICALL GIF(openStream)(JNIEnv *env, jclass c, jobject stream) { openFailed(env); return 0; }
JNIEXPORT jlong JNICALL GIF(openFile)(JNIEnv *env, jclass c, jstring path) { openFailed(env); return 0; }
JNIEXPORT void JNICALL GIF(free)(JNIEnv *env, jclass c, jlong handle) {}
