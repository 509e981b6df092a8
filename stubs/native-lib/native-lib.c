/*
 * Stand-in for native-lib, the JNI library that com.weldazo.avis.Avis loads. The real library holds the
 * map and tracking services' keys, which are not shipped: each getter returns empty text.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_weldazo_avis_Avis_getAtlasClientId(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_weldazo_avis_Avis_getAtlasSecretKey(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_weldazo_avis_Avis_getMapSDKKey(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_weldazo_avis_Avis_getRestAPIKey(JNIEnv *env, jobject self) { return empty(env); }
