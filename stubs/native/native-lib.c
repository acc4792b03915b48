/*
 * Stand-in for the app's native library libnative-lib (its hidden ad-id store), built for the
 * host so that FireBaseInitializeApp can load it and start. It is no ad-id store: it returns the
 * ad stand-in's own placeholder unit names, not ids of any real account, in the order the app
 * splits them on "::": publisher, app, banner, rectangle banner, interstitial, native, app open.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux native-lib.c
 *        -o libnative-lib.so
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_priroto_voicecalldialer_speaktocall_FireBaseInitializeApp_StringADMobCode(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env,
            "stub-publisher::stub-app::stub-banner::stub-banner-rectangle::"
            "stub-interstitial::stub-native::stub-app-open");
}
