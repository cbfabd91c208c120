/* Stand-in for the game's native side (Cocos2d-x engine, C++ and Lua scripts), which is not rebuilt here.
   nativeIsDebug and nativeIsLandScape read the Java system properties game.debug and game.landscape;
   the pay and exit callbacks report their name and arguments through android.util.Log under the tag "Game". */
#include <jni.h>
#include <stdio.h>

static jboolean property(JNIEnv *env, const char *name) {
    jclass cls = (*env)->FindClass(env, "java/lang/Boolean");
    jmethodID getBoolean = (*env)->GetStaticMethodID(env, cls, "getBoolean", "(Ljava/lang/String;)Z");
    return (*env)->CallStaticBooleanMethod(env, cls, getBoolean, (*env)->NewStringUTF(env, name));
}

static void report(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Game"), (*env)->NewStringUTF(env, text));
}

static void reportPay(JNIEnv *env, const char *name, jint resultCode, jstring billingIndex, jstring payId, jstring extra) {
    char text[1024];
    const char *billing = (*env)->GetStringUTFChars(env, billingIndex, NULL);
    const char *pay = (*env)->GetStringUTFChars(env, payId, NULL);
    const char *more = (*env)->GetStringUTFChars(env, extra, NULL);
    snprintf(text, sizeof text, "%s resultCode=%d billingIndex=%s payId=%s extra=%s", name, resultCode, billing, pay, more);
    (*env)->ReleaseStringUTFChars(env, billingIndex, billing);
    (*env)->ReleaseStringUTFChars(env, payId, pay);
    (*env)->ReleaseStringUTFChars(env, extra, more);
    report(env, text);
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_lua_AppActivity_nativeIsDebug(JNIEnv *env, jclass cls) {
    return property(env, "game.debug");
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_lua_AppActivity_nativeIsLandScape(JNIEnv *env, jclass cls) {
    return property(env, "game.landscape");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_onPaySuccess(JNIEnv *env, jclass cls, jint resultCode,
        jstring billingIndex, jstring payId, jstring extra) {
    reportPay(env, "onPaySuccess", resultCode, billingIndex, payId, extra);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_onPayCancel(JNIEnv *env, jclass cls, jint resultCode,
        jstring billingIndex, jstring payId, jstring extra) {
    reportPay(env, "onPayCancel", resultCode, billingIndex, payId, extra);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_onPayFail(JNIEnv *env, jclass cls, jint resultCode,
        jstring billingIndex, jstring payId, jstring extra) {
    reportPay(env, "onPayFail", resultCode, billingIndex, payId, extra);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_AppActivity_onConfirmExitGame(JNIEnv *env, jclass cls) {
    report(env, "onConfirmExitGame");
}
