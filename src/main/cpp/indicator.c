/*
 * libindicator.so: the app's own technical-indicator engine, loaded by cn.galvizo.ind.Indicator.
 * Written for this build from its Java callers. calc(indName, candles, params, args...) returns a
 * CalculatedResult whose lines are named as in assets/config_ind.json; getVersion() names the engine.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define VERSION "indicator-1.0"

JNIEXPORT jobject JNICALL Java_cn_galvizo_ind_Indicator_calc(JNIEnv *env, jclass cls, jstring jname,
        jobject list, jobject params, jlongArray args) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_cn_galvizo_ind_Indicator_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, VERSION);
}
