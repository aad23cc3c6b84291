/*
 * Stand-in for libmmkv.so, the native store of MMKV (the served aar carries it only for Android's ABIs). Built for the
 * machine by scripts/prepare-build.sh. It holds the calls the app's start reaches: jniInitialize makes the root folder,
 * getMMKVWithID opens (or creates) the store file of an id under it and hands out one handle per id, checkProcessMode
 * accepts the handle it gave out. Reading and writing values is not here; the app calls none.
 */
#include <jni.h>
#include <fcntl.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define MMKV(name) Java_com_tencent_mmkv_MMKV_##name

typedef struct Store {
    char *path;
    int fd;
    int mode;
    struct Store *next;
} Store;

static char rootDir[4096];
static Store *stores;

static void makeDirs(const char *dir) {
    char buf[4096];
    strncpy(buf, dir, sizeof buf - 1);
    buf[sizeof buf - 1] = 0;
    for (char *p = buf + 1; *p; p++) {
        if (*p == '/') { *p = 0; mkdir(buf, 0700); *p = '/'; }
    }
    mkdir(buf, 0700);
}

JNIEXPORT void JNICALL MMKV(jniInitialize)(JNIEnv *env, jclass c, jstring root, jstring cache, jint logLevel) {
    const char *s = (*env)->GetStringUTFChars(env, root, NULL);
    strncpy(rootDir, s, sizeof rootDir - 1);
    (*env)->ReleaseStringUTFChars(env, root, s);
    makeDirs(rootDir);
}

JNIEXPORT jlong JNICALL MMKV(getMMKVWithID)(JNIEnv *env, jclass c, jstring mmapID, jint mode, jstring cryptKey,
                                            jstring relativePath) {
    if (!rootDir[0] || mmapID == NULL) return 0;
    char path[8192];
    const char *id = (*env)->GetStringUTFChars(env, mmapID, NULL);
    const char *dir = relativePath ? (*env)->GetStringUTFChars(env, relativePath, NULL) : NULL;
    if (dir) makeDirs(dir);
    snprintf(path, sizeof path, "%s/%s", dir ? dir : rootDir, id);
    if (dir) (*env)->ReleaseStringUTFChars(env, relativePath, dir);
    (*env)->ReleaseStringUTFChars(env, mmapID, id);
    for (Store *s = stores; s; s = s->next) {
        if (strcmp(s->path, path) == 0) return (jlong) (intptr_t) s;
    }
    int fd = open(path, O_RDWR | O_CREAT, 0600);
    if (fd < 0) return 0;
    Store *s = calloc(1, sizeof(Store));
    s->path = strdup(path);
    s->fd = fd;
    s->mode = mode;
    s->next = stores;
    stores = s;
    return (jlong) (intptr_t) s;
}

JNIEXPORT jboolean JNICALL MMKV(checkProcessMode)(JNIEnv *env, jclass c, jlong handle) {
    for (Store *s = stores; s; s = s->next) {
        if ((jlong) (intptr_t) s == handle) return JNI_TRUE;
    }
    return JNI_FALSE;
}
