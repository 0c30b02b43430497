/*
 * Stand-in for the native hardware detection library (libhwdtct-win32, which can't be had here).
 * Its sound devices are the files in the folder named by MT_AUDIO_DEVICES: a thread looks at the
 * folder a few times a second and reports each file that appears or goes to USBAudioNotifier.
 */
#include "cip_mmgr_USBAudioNotifier.h"
#include "standin_common.h"

#include <pthread.h>
#include <stdlib.h>
#include <string.h>

static jclass notifier_class;
static int watching;
static char **baseline;
static int nbaseline;

static int contains(char **names, int n, const char *name)
{
	for (int i = 0; i < n; i++)
		if (strcmp(names[i], name) == 0)
			return 1;
	return 0;
}

/* Calls the static callback for each name of a that is not in b. */
static void report(JNIEnv *env, jmethodID cb, char **a, int na, char **b, int nb)
{
	for (int i = 0; i < na; i++) {
		if (contains(b, nb, a[i]))
			continue;
		jstring name = (*env)->NewStringUTF(env, a[i]);
		(*env)->CallStaticVoidMethod(env, notifier_class, cb, name);
		if ((*env)->ExceptionCheck(env))
			(*env)->ExceptionClear(env);
		(*env)->DeleteLocalRef(env, name);
	}
}

static void *watch(void *arg)
{
	JNIEnv *env;
	char **before = baseline, **now;
	int nbefore = nbaseline, nnow;
	(*standin_vm)->AttachCurrentThreadAsDaemon(standin_vm, (void **)&env, NULL);
	jmethodID plugged = (*env)->GetStaticMethodID(env, notifier_class, "onUsbDevicePlugged", "(Ljava/lang/String;)V");
	jmethodID unplugged = (*env)->GetStaticMethodID(env, notifier_class, "onUsbDeviceUnplugged", "(Ljava/lang/String;)V");
	for (;;) {
		sleep_ms(200);
		nnow = list_devices(&now);
		report(env, plugged, now, nnow, before, nbefore);
		report(env, unplugged, before, nbefore, now, nnow);
		free_devices(before, nbefore);
		before = now;
		nbefore = nnow;
	}
	return NULL;
}

JNIEXPORT void JNICALL Java_cip_mmgr_USBAudioNotifier_initialize(JNIEnv *env, jobject self)
{
	pthread_t thread;
	if (watching)
		return;
	watching = 1;
	notifier_class = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, self));
	nbaseline = list_devices(&baseline);
	pthread_create(&thread, NULL, watch, NULL);
	pthread_detach(thread);
}
