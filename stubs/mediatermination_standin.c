/*
 * Stand-in for the native media engine (libmedia-termination-win32, a Windows library that can't
 * be had here): the natives of cip.mmgr.MediaTermination, AudioSettings and
 * NativeAudioDeviceManager. It keeps the engine's state and reads it back; it plays no sound and
 * sends nothing. An open ingress channel listens for UDP datagrams on 127.0.0.1 at its port.
 */
#include "cip_mmgr_MediaTermination.h"
#include "cip_mmgr_NativeAudioDeviceManager.h"
#include "cip_mmgr_audiosettings_AudioSettings.h"
#include "standin_common.h"

#include <arpa/inet.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#define STANDIN_VERSION 100

/* Codes of MediaTerminationStatus */
#define MT_OK 0
#define MT_OPERATION_FAILED -10
#define MT_NOT_STARTED -2
#define MT_TONE_OUT_OF_RANGE -13
#define MT_MIX_MODE_OUT_OF_RANGE -14
#define MT_DTMF_DIGIT_OUT_OF_RANGE -15
#define MT_UNABLE_TO_FIND_CHANNEL -19
#define MT_PARAMETERS_OUT_OF_RANGE -20
#define MT_UNABLE_TO_FIND_EGRESS_CHANNEL -23
#define MT_UNABLE_TO_FIND_INGRESS_CHANNEL -24
#define MT_OUT_OF_FREE_EGRESS_CHANNELS -25
#define MT_OUT_OF_FREE_INGRESS_CHANNELS -26
#define MT_RO_FILE_NOT_FOUND -106

#define MAX_CHANNELS 8
#define MAX_PEGS 78          /* NativePegs.MAX_PEG_ID */
#define RX_COUNT 1           /* NativePegs.RX_COUNT */
#define MAX_STREAMS 8
#define MAX_TONE 29          /* NativeToneType.MONITORING_TONE */
#define MAX_TONEGENS_LOCALE 4
#define NUM_AUDIO_TYPES 9    /* AudioType.HANDSET .. HANDSET_SPEAKER */
#define CUSTOM_RING 2        /* NativeRingerNumber.CUSTOM_RING */
#define LOCAL_RING_MS 2000
#define SILENCE_LEVEL 0      /* what the stand-in hears: nothing */

#define MT(ret, name, ...) JNIEXPORT ret JNICALL Java_cip_mmgr_MediaTermination_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define AS(ret, name, ...) JNIEXPORT ret JNICALL Java_cip_mmgr_audiosettings_AudioSettings_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define DM(ret, name, ...) JNIEXPORT ret JNICALL Java_cip_mmgr_NativeAudioDeviceManager_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)

/* Every engine call names itself in the trace and reports NOT_STARTED while stopped. */
#define ENTER(name) trace(name); if (!started) return MT_NOT_STARTED
#define IN_RANGE(v, lo, hi) ((v) >= (lo) && (v) <= (hi))

/* A native that only keeps the value it is given. */
#define KEEP(prefix, name, type, var) prefix(jint, name, type v) { ENTER(#name); var = v; return MT_OK; }

static int started;
static int trace_on;
static char trace_dir[4096];

static void trace(const char *name)
{
	char path[4200];
	FILE *f;
	if (!trace_on)
		return;
	snprintf(path, sizeof path, "%smt_trace.log", trace_dir);
	if ((f = fopen(path, "a")) != NULL) {
		fprintf(f, "%lld %s\n", now_ms(), name);
		fclose(f);
	}
}

/* ---- start, stop, trace, version, address ---- */

static void close_all_channels(void);
static int ringer_stop(void);

MT(jint, start, jstring dir, jboolean traceOn)
{
	const char *s = (*env)->GetStringUTFChars(env, dir, NULL);
	size_t j = 0;
	/* each doubled backslash of the Java side becomes a path separator */
	for (size_t i = 0; s[i] != '\0' && j < sizeof trace_dir - 1; i++) {
		if (s[i] == '\\' && s[i + 1] == '\\') {
			trace_dir[j++] = '/';
			i++;
		} else {
			trace_dir[j++] = s[i];
		}
	}
	trace_dir[j] = '\0';
	(*env)->ReleaseStringUTFChars(env, dir, s);
	trace_on = traceOn;
	started = 1;
	trace("start");
	return MT_OK;
}

MT(jint, stop)
{
	ENTER("stop");
	close_all_channels();
	ringer_stop();
	started = 0;
	return MT_OK;
}

MT(void, nativeSetTrace, jboolean on)
{
	trace_on = on;
	trace("setTrace");
}

MT(jint, getVersion)
{
	trace("getVersion");
	return STANDIN_VERSION;
}

static int local_ip;

MT(jint, setLocalIPAddr, jint addr)
{
	ENTER("setLocalIPAddr");
	if (addr == 0)
		return MT_PARAMETERS_OUT_OF_RANGE;
	local_ip = addr;
	return MT_OK;
}

/* ---- codecs and capabilities ---- */

#define RES_G711 1
#define RES_G729A 2
#define RES_G729B 4
#define RES_LINEAR 8
#define RES_G722 16
#define RES_ILBC 32
#define RES_ISAC 64
#define RES_LOW_BANDWIDTH (RES_G729A | RES_G729B | RES_ILBC)

static const struct codec {
	int resource;    /* MediaDefinitions.MEDIA_RESOURCE_* */
	int media_type;  /* MediaDefinitions.MEDIA_TYPE_* */
	int frames;      /* max frames per packet */
} codecs[] = {
	{ RES_G711, 2, 2 },     /* G.711 A-law 64K */
	{ RES_G711, 4, 2 },     /* G.711 u-law 64K */
	{ RES_G729A, 13, 6 },   /* G.729 Annex A */
	{ RES_G729B, 16, 6 },   /* G.729 Annex B */
	{ RES_LINEAR, 35, 1 },  /* linear PCM, 16 bit mono */
	{ RES_ILBC, 39, 1 },    /* iLBC */
	{ RES_G722, 6, 2 },     /* G.722 64K */
	{ RES_ISAC, 41, 1 },    /* iSAC */
};
#define NUM_CODECS (int)(sizeof codecs / sizeof codecs[0])

static int g722_advertised, isac_advertised, low_bandwidth_only;

static int codec_offered(const struct codec *c)
{
	if (low_bandwidth_only && !(c->resource & RES_LOW_BANDWIDTH))
		return 0;
	if (c->resource == RES_G722)
		return g722_advertised;
	if (c->resource == RES_ISAC)
		return isac_advertised;
	return 1;
}

/* The index-th offered codec, or NULL past the end. */
static const struct codec *offered_codec(int index)
{
	for (int i = 0; i < NUM_CODECS; i++)
		if (codec_offered(&codecs[i]) && index-- == 0)
			return &codecs[i];
	return NULL;
}

MT(jint, getNumMediaCapabilities)
{
	int n = 0;
	ENTER("getNumMediaCapabilities");
	while (offered_codec(n) != NULL)
		n++;
	return n;
}

MT(jint, getMediaCapabilitiesPayloadType, jint index)
{
	ENTER("getMediaCapabilitiesPayloadType");
	const struct codec *c = offered_codec(index);
	return c != NULL ? c->media_type : -1;
}

MT(jint, getMediaCapabilitiesMaxFramesPerPacket, jint index)
{
	ENTER("getMediaCapabilitiesMaxFramesPerPacket");
	const struct codec *c = offered_codec(index);
	return c != NULL ? c->frames : -1;
}

MT(jint, getCodecList, jint type)
{
	int mask = 0;
	ENTER("getCodecList");
	if (!IN_RANGE(type, 0, 2))   /* FULLDUPLEX .. HALFDUPLEX_ENCODE */
		return 0;
	for (int i = 0; i < NUM_CODECS; i++)
		if (codec_offered(&codecs[i]))
			mask |= codecs[i].resource;
	return mask;
}

KEEP(MT, useLowBandwidthCodecOnly, jboolean, low_bandwidth_only)
KEEP(MT, setG722CodecAdvertised, jboolean, g722_advertised)
KEEP(MT, setISACCodecAdvertised, jboolean, isac_advertised)
MT(jint, getAudioCapabilities)
{
	ENTER("getAudioCapabilities");
	return 1 | 2 | 4;   /* AudioCap: handset, headset and speaker */
}

/* ---- channels ---- */

enum { FREE, EGRESS, INGRESS, HNH_EGRESS, HNH_INGRESS };

static struct channel {
	int kind, group, stream, port;
	int pegs[MAX_PEGS];
	int mix_type, mix_mask;
	int sock;
	volatile int listening;
	pthread_t thread;
} channels[MAX_CHANNELS];

static pthread_mutex_t channel_lock = PTHREAD_MUTEX_INITIALIZER;
static int last_open_egress = -1;
static jclass notifier_class;

static int open_channel(int kind, int group, int stream, int port)
{
	int index = -1;
	pthread_mutex_lock(&channel_lock);
	for (int i = 0; i < MAX_CHANNELS && index < 0; i++) {
		if (channels[i].kind == FREE) {
			memset(&channels[i], 0, sizeof channels[i]);
			channels[i].kind = kind;
			channels[i].group = group;
			channels[i].stream = stream;
			channels[i].port = port;
			index = i;
		}
	}
	pthread_mutex_unlock(&channel_lock);
	return index;
}

static void free_channel(struct channel *c)
{
	if (c->listening) {
		c->listening = 0;
		pthread_join(c->thread, NULL);
		close(c->sock);
	}
	pthread_mutex_lock(&channel_lock);
	c->kind = FREE;
	pthread_mutex_unlock(&channel_lock);
}

/* Closes the open channel of this kind, group and stream; -1 when there is none. */
static int close_channel(int kind, int group, int stream)
{
	for (int i = 0; i < MAX_CHANNELS; i++) {
		struct channel *c = &channels[i];
		if (c->kind == kind && c->group == group && c->stream == stream) {
			free_channel(c);
			return 0;
		}
	}
	return -1;
}

static void close_all_channels(void)
{
	for (int i = 0; i < MAX_CHANNELS; i++)
		if (channels[i].kind != FREE)
			free_channel(&channels[i]);
}

static int count_channels(int kind, int group)
{
	int n = 0;
	for (int i = 0; i < MAX_CHANNELS; i++)
		if (channels[i].kind == kind && channels[i].group == group)
			n++;
	return n;
}

static int open_channel_index(int index)
{
	return IN_RANGE(index, 0, MAX_CHANNELS - 1) && channels[index].kind != FREE;
}

static void notify(JNIEnv *env, const char *name, const char *sig, int group, int connected)
{
	jmethodID m = (*env)->GetStaticMethodID(env, notifier_class, name, sig);
	if (m != NULL)
		(*env)->CallStaticVoidMethod(env, notifier_class, m, group, (jboolean)connected);
	if ((*env)->ExceptionCheck(env))
		(*env)->ExceptionClear(env);
}

/* Counts the datagrams that reach an ingress channel and reports its call's connection. */
static void *listen_ingress(void *arg)
{
	struct channel *c = arg;
	JNIEnv *env;
	const char *env_ms = getenv("MT_DEAD_CONNECTION_MS");
	long dead_ms = env_ms != NULL ? atol(env_ms) : 2000;
	int connected = 0;
	long long last = 0;
	char buf[2048];
	(*standin_vm)->AttachCurrentThreadAsDaemon(standin_vm, (void **)&env, NULL);
	while (c->listening) {
		if (recv(c->sock, buf, sizeof buf, 0) >= 0) {
			pthread_mutex_lock(&channel_lock);
			c->pegs[RX_COUNT]++;
			pthread_mutex_unlock(&channel_lock);
			last = now_ms();
			if (!connected) {
				connected = 1;
				notify(env, "onAudioConnectionStatus", "(IZ)V", c->group, 1);
			}
		} else if (connected && now_ms() - last >= dead_ms) {
			connected = 0;
			notify(env, "onAudioConnectionStatus", "(IZ)V", c->group, 0);
			notify(env, "onAudioDeadConnection", "(I)V", c->group, 0);
		}
	}
	(*standin_vm)->DetachCurrentThread(standin_vm);
	return NULL;
}

static int start_listening(JNIEnv *env, struct channel *c)
{
	struct sockaddr_in addr;
	struct timeval tv = { 0, 50000 };
	if (notifier_class == NULL)
		notifier_class = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "cip/mmgr/audiosettings/AudioNotifier"));
	memset(&addr, 0, sizeof addr);
	addr.sin_family = AF_INET;
	addr.sin_port = htons((unsigned short)c->port);
	addr.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
	c->sock = socket(AF_INET, SOCK_DGRAM, 0);
	if (c->sock < 0)
		return -1;
	setsockopt(c->sock, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
	if (bind(c->sock, (struct sockaddr *)&addr, sizeof addr) != 0) {
		close(c->sock);
		return -1;
	}
	c->listening = 1;
	pthread_create(&c->thread, NULL, listen_ingress, c);
	return 0;
}

/* Reads group = args[0] and stream = args[1]; 0 when args holds fewer than two. */
static int channel_args(JNIEnv *env, jintArray args, int *group, int *stream)
{
	jint v[2];
	if (args == NULL || (*env)->GetArrayLength(env, args) < 2)
		return 0;
	(*env)->GetIntArrayRegion(env, args, 0, 2, v);
	*group = v[0];
	*stream = v[1];
	return 1;
}

MT(jint, openEgressChannel, jintArray args, jshort localPort, jintArray matrix, jint mask,
		jint algorithm, jshort keylen, jshort saltlen, jbyteArray key, jbyteArray salt)
{
	int group, stream, index;
	ENTER("openEgressChannel");
	if (!channel_args(env, args, &group, &stream))
		return MT_PARAMETERS_OUT_OF_RANGE;
	index = open_channel(EGRESS, group, stream, (unsigned short)localPort);
	if (index < 0)
		return MT_OUT_OF_FREE_EGRESS_CHANNELS;
	last_open_egress = index;
	return index;
}

MT(jint, getLastOpenEgressChannel)
{
	ENTER("getLastOpenEgressChannel");
	return last_open_egress;
}

MT(jint, closeEgressChannel, jint group, jint stream, jint codec)
{
	ENTER("closeEgressChannel");
	return close_channel(EGRESS, group, stream) == 0 ? MT_OK : MT_UNABLE_TO_FIND_EGRESS_CHANNEL;
}

MT(jint, getNumberOfEgressChannels, jint group)
{
	ENTER("getNumberOfEgressChannels");
	return count_channels(EGRESS, group);
}

MT(jintArray, openIngressChannel, jintArray args, jshort remotePort, jboolean vad,
		jint algorithm, jshort keylen, jshort saltlen, jbyteArray key, jbyteArray salt)
{
	jint rc[2] = { MT_OK, 0 };
	int group, stream;
	jintArray result = (*env)->NewIntArray(env, 2);
	trace("openIngressChannel");
	if (!started)
		rc[0] = MT_NOT_STARTED;
	else if (!channel_args(env, args, &group, &stream))
		rc[0] = MT_PARAMETERS_OUT_OF_RANGE;
	else if ((rc[1] = open_channel(INGRESS, group, stream, (unsigned short)remotePort)) < 0)
		rc[0] = MT_OUT_OF_FREE_INGRESS_CHANNELS;
	else if (start_listening(env, &channels[rc[1]]) != 0) {
		free_channel(&channels[rc[1]]);
		rc[0] = MT_OPERATION_FAILED;
	}
	(*env)->SetIntArrayRegion(env, result, 0, 2, rc);
	return result;
}

MT(jint, closeIngressChannel, jint group, jint stream, jint codec)
{
	ENTER("closeIngressChannel");
	return close_channel(INGRESS, group, stream) == 0 ? MT_OK : MT_UNABLE_TO_FIND_INGRESS_CHANNEL;
}

MT(jint, getNumberOfIngressChannels, jint group)
{
	ENTER("getNumberOfIngressChannels");
	return count_channels(INGRESS, group);
}

MT(jint, openHootNHollerEgressChannel, jint group, jint stream, jint payload, jint framePeriod,
		jint ip, jshort port, jint numberOfChannels)
{
	ENTER("openHootNHollerEgressChannel");
	return open_channel(HNH_EGRESS, group, stream, (unsigned short)port) >= 0 ? MT_OK : MT_OUT_OF_FREE_EGRESS_CHANNELS;
}

MT(jint, closeHootNHollerEgressChannel, jint group, jint stream)
{
	ENTER("closeHootNHollerEgressChannel");
	return close_channel(HNH_EGRESS, group, stream) == 0 ? MT_OK : MT_UNABLE_TO_FIND_EGRESS_CHANNEL;
}

MT(jint, openHootNHollerIngressChannel, jint group, jint stream, jint payload, jint packetSize,
		jint ip, jshort port, jboolean vad)
{
	ENTER("openHootNHollerIngressChannel");
	return open_channel(HNH_INGRESS, group, stream, (unsigned short)port) >= 0 ? MT_OK : MT_OUT_OF_FREE_INGRESS_CHANNELS;
}

MT(jint, closeHootNHollerIngressChannel, jint group, jint stream)
{
	ENTER("closeHootNHollerIngressChannel");
	return close_channel(HNH_INGRESS, group, stream) == 0 ? MT_OK : MT_UNABLE_TO_FIND_INGRESS_CHANNEL;
}

MT(jint, getPegs, jint channel, jintArray pegs)
{
	ENTER("getPegs");
	if (!open_channel_index(channel))
		return MT_UNABLE_TO_FIND_CHANNEL;
	if (pegs == NULL)
		return MT_PARAMETERS_OUT_OF_RANGE;
	int n = (*env)->GetArrayLength(env, pegs);
	pthread_mutex_lock(&channel_lock);
	(*env)->SetIntArrayRegion(env, pegs, 0, n < MAX_PEGS ? n : MAX_PEGS, channels[channel].pegs);
	pthread_mutex_unlock(&channel_lock);
	return MT_OK;
}

MT(jint, channelMixOn, jint channel, jint type, jint mask)
{
	ENTER("channelMixOn");
	if (!open_channel_index(channel))
		return MT_UNABLE_TO_FIND_CHANNEL;
	if (!IN_RANGE(mask, 1, 5))
		return MT_MIX_MODE_OUT_OF_RANGE;
	channels[channel].mix_type = type;
	channels[channel].mix_mask = mask;
	return MT_OK;
}

MT(jint, channelMixOff, jint channel, jint type, jint mask)
{
	ENTER("channelMixOff");
	if (!open_channel_index(channel))
		return MT_UNABLE_TO_FIND_CHANNEL;
	if (!IN_RANGE(mask, 1, 5))
		return MT_MIX_MODE_OUT_OF_RANGE;
	channels[channel].mix_mask = 0;
	return MT_OK;
}

/* ---- ringer ---- */

static pthread_mutex_t ring_lock = PTHREAD_MUTEX_INITIALIZER;
static struct {
	int playing, once, mode, number, uData, armed;
	long long start, duration;
} ring;

/* Whether a ring still plays now: a repeating ring until stopped, a ring-once for one duration. */
static int ring_playing(void)
{
	return ring.playing && (!ring.once || now_ms() < ring.start + ring.duration);
}

static int ringer_stop(void)
{
	pthread_mutex_lock(&ring_lock);
	ring.playing = 0;
	pthread_mutex_unlock(&ring_lock);
	return MT_OK;
}

MT(jint, startRinger, jint mode, jboolean once, jint number, jstring file, jint uData)
{
	long long duration = LOCAL_RING_MS;
	ENTER("startRinger");
	if (!IN_RANGE(mode, 1, 11) || !IN_RANGE(number, 0, 2))
		return MT_PARAMETERS_OUT_OF_RANGE;
	if (number == CUSTOM_RING) {
		unsigned char *buf;
		long len;
		struct wav_info w;
		const char *name;
		int rc;
		if (file == NULL)
			return MT_RO_FILE_NOT_FOUND;
		name = (*env)->GetStringUTFChars(env, file, NULL);
		rc = read_file(name, &buf, &len);
		(*env)->ReleaseStringUTFChars(env, file, name);
		if (rc != 0)
			return MT_RO_FILE_NOT_FOUND;
		rc = wav_parse(buf, len, &w);
		free(buf);
		if (rc != 0)
			return MT_RO_FILE_NOT_FOUND;
		duration = wav_duration_ms(&w);
	}
	pthread_mutex_lock(&ring_lock);
	ring.playing = 1;
	ring.once = once;
	ring.mode = mode;
	ring.number = number;
	ring.uData = uData;
	ring.start = now_ms();
	ring.duration = duration;
	pthread_mutex_unlock(&ring_lock);
	return MT_OK;
}

MT(jint, stopRinger)
{
	ENTER("stopRinger");
	return ringer_stop();
}

MT(jint, initWaitForCompletedRing)
{
	ENTER("initWaitForCompletedRing");
	pthread_mutex_lock(&ring_lock);
	ring.armed = 1;
	pthread_mutex_unlock(&ring_lock);
	return MT_OK;
}

MT(jint, cancelWaitForCompletedRing)
{
	ENTER("cancelWaitForCompletedRing");
	pthread_mutex_lock(&ring_lock);
	ring.armed = 0;
	pthread_mutex_unlock(&ring_lock);
	return MT_OK;
}

MT(jobject, waitForCompletedRing)
{
	int uData;
	trace("waitForCompletedRing");
	pthread_mutex_lock(&ring_lock);
	if (!started || !ring.armed || !ring.once || !ring_playing()) {
		ring.armed = 0;
		pthread_mutex_unlock(&ring_lock);
		return NULL;
	}
	while (ring.armed && ring_playing()) {
		pthread_mutex_unlock(&ring_lock);
		sleep_ms(10);
		pthread_mutex_lock(&ring_lock);
	}
	if (!ring.armed) {
		pthread_mutex_unlock(&ring_lock);
		return NULL;
	}
	ring.armed = 0;
	ring.playing = 0;
	uData = ring.uData;
	pthread_mutex_unlock(&ring_lock);
	jclass integer = (*env)->FindClass(env, "java/lang/Integer");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	return (*env)->CallStaticObjectMethod(env, integer, valueOf, uData);
}

/* ---- tones and DTMF ---- */

static struct tone {
	int type, direction;
} stream_tones[MAX_STREAMS];

static struct tone_entry {
	int descriptors, repeat, direction;
	short cadence[MAX_TONEGENS_LOCALE];
} custom_tone, tone_table[MAX_TONE + 1];

static int dtmf_digit = -1, dtmf_direction;

/* Checks that each array holds at least n values, n being 1..MAX_TONEGENS_LOCALE. */
static int tone_arrays_ok(JNIEnv *env, int n, jshortArray a, jshortArray b, jshortArray c)
{
	if (!IN_RANGE(n, 1, MAX_TONEGENS_LOCALE) || a == NULL || b == NULL || c == NULL)
		return 0;
	return (*env)->GetArrayLength(env, a) >= n && (*env)->GetArrayLength(env, b) >= n
			&& (*env)->GetArrayLength(env, c) >= n;
}

MT(jint, startTone, jint type, jint direction, jint stream, jint backUpAudioPath)
{
	ENTER("startTone");
	if (!IN_RANGE(type, 0, MAX_TONE))
		return MT_TONE_OUT_OF_RANGE;
	if (!IN_RANGE(direction, 1, 5))
		return MT_MIX_MODE_OUT_OF_RANGE;
	if (!IN_RANGE(stream, 0, MAX_STREAMS - 1))
		return MT_PARAMETERS_OUT_OF_RANGE;
	if (type == 0) {   /* ToneType.STOP ends all tones */
		memset(stream_tones, 0, sizeof stream_tones);
		return MT_OK;
	}
	stream_tones[stream].type = type;
	stream_tones[stream].direction = direction;
	return MT_OK;
}

MT(jint, stopTone, jint type, jint stream)
{
	ENTER("stopTone");
	if (!IN_RANGE(type, 0, MAX_TONE))
		return MT_TONE_OUT_OF_RANGE;
	if (!IN_RANGE(stream, 0, MAX_STREAMS - 1))
		return MT_PARAMETERS_OUT_OF_RANGE;
	stream_tones[stream].type = 0;
	return MT_OK;
}

MT(jint, startCustomTone, jshort n, jshortArray cadence, jshort repeat, jshortArray yn_2,
		jshortArray coef, jint direction)
{
	ENTER("startCustomTone");
	if (!tone_arrays_ok(env, n, cadence, yn_2, coef))
		return MT_PARAMETERS_OUT_OF_RANGE;
	if (!IN_RANGE(direction, 1, 5))
		return MT_MIX_MODE_OUT_OF_RANGE;
	custom_tone.descriptors = n;
	custom_tone.repeat = repeat;
	custom_tone.direction = direction;
	(*env)->GetShortArrayRegion(env, cadence, 0, n, custom_tone.cadence);
	return MT_OK;
}

MT(jint, updateToneTable, jint tone, jshort n, jshortArray cadence, jint repeat, jshortArray yn_2,
		jshortArray coef, jshortArray repeatCounts)
{
	ENTER("updateToneTable");
	if (!IN_RANGE(tone, 1, MAX_TONE))
		return MT_TONE_OUT_OF_RANGE;
	if (!tone_arrays_ok(env, n, cadence, yn_2, coef))
		return MT_PARAMETERS_OUT_OF_RANGE;
	tone_table[tone].descriptors = n;
	tone_table[tone].repeat = repeat;
	(*env)->GetShortArrayRegion(env, cadence, 0, n, tone_table[tone].cadence);
	return MT_OK;
}

MT(jint, dtmfOn, jint digit, jint direction)
{
	ENTER("dtmfOn");
	if (!IN_RANGE(digit, 0, 15))
		return MT_DTMF_DIGIT_OUT_OF_RANGE;
	if (!IN_RANGE(direction, 1, 5))
		return MT_MIX_MODE_OUT_OF_RANGE;
	dtmf_digit = digit;
	dtmf_direction = direction;
	return MT_OK;
}

MT(jint, dtmfOff)
{
	ENTER("dtmfOff");
	dtmf_digit = -1;
	return MT_OK;
}

MT(jint, dtmfBurst, jint digit, jint direction, jint duration)
{
	ENTER("dtmfBurst");
	if (!IN_RANGE(digit, 0, 15))
		return MT_DTMF_DIGIT_OUT_OF_RANGE;
	if (!IN_RANGE(direction, 1, 5))
		return MT_MIX_MODE_OUT_OF_RANGE;
	if (duration <= 0)
		return MT_PARAMETERS_OUT_OF_RANGE;
	dtmf_digit = -1;   /* a burst turns itself off */
	return MT_OK;
}

/* ---- volume and audio path ---- */

/* Steps of each AudioType: handset, headset, speaker, ringer, the mixed paths, none, both. */
static const int volume_steps[NUM_AUDIO_TYPES] = { 16, 16, 16, 8, 16, 16, 16, 1, 16 };
static int volume_default[NUM_AUDIO_TYPES] = { 8, 8, 8, 4, 8, 8, 8, 0, 8 };
static int volume_current[NUM_AUDIO_TYPES] = { 8, 8, 8, 4, 8, 8, 8, 0, 8 };
static int input_volume = 128, output_volume = 128, ringer_volume = 128;
static int muted, side_tone, audio_path;

MT(jint, getVolumeSteps, jint type)
{
	ENTER("getVolumeSteps");
	return IN_RANGE(type, 0, NUM_AUDIO_TYPES - 1) ? volume_steps[type] : MT_PARAMETERS_OUT_OF_RANGE;
}

MT(jint, setVolume, jint type, jint volume)
{
	ENTER("setVolume");
	if (!IN_RANGE(type, 0, NUM_AUDIO_TYPES - 1) || !IN_RANGE(volume, 0, volume_steps[type] - 1))
		return MT_PARAMETERS_OUT_OF_RANGE;
	volume_current[type] = volume;
	return MT_OK;
}

MT(jint, getVolumeDefault, jint type)
{
	ENTER("getVolumeDefault");
	return IN_RANGE(type, 0, NUM_AUDIO_TYPES - 1) ? volume_default[type] : MT_PARAMETERS_OUT_OF_RANGE;
}

MT(jint, setVolumeDefault, jint type)
{
	ENTER("setVolumeDefault");
	if (!IN_RANGE(type, 0, NUM_AUDIO_TYPES - 1))
		return MT_PARAMETERS_OUT_OF_RANGE;
	volume_current[type] = volume_default[type];
	return MT_OK;
}

static int set_byte_volume(int *target, int volume)
{
	if (!IN_RANGE(volume, 0, 255))
		return MT_PARAMETERS_OUT_OF_RANGE;
	*target = volume;
	return MT_OK;
}

MT(jint, setInputVolume, jint volume)
{
	ENTER("setInputVolume");
	return set_byte_volume(&input_volume, volume);
}

MT(jint, setOutputVolume, jint volume)
{
	ENTER("setOutputVolume");
	return set_byte_volume(&output_volume, volume);
}

MT(jint, setRingerVolume, jint volume)
{
	ENTER("setRingerVolume");
	return set_byte_volume(&ringer_volume, volume);
}

MT(jint, getInputVolume)
{
	ENTER("getInputVolume");
	return input_volume;
}

MT(jint, getOutputVolume)
{
	ENTER("getOutputVolume");
	return output_volume;
}

MT(jint, getRingerVolume)
{
	ENTER("getRingerVolume");
	return ringer_volume;
}

KEEP(MT, mute, jboolean, muted)
KEEP(MT, setSideTone, jboolean, side_tone)
MT(jint, setAudioPath, jint type, jint channel, jboolean enable)
{
	ENTER("setAudioPath");
	if (!IN_RANGE(type, 0, NUM_AUDIO_TYPES - 1))
		return MT_PARAMETERS_OUT_OF_RANGE;
	audio_path = type;
	return MT_OK;
}

MT(void, playWavFile, jstring file)
{
	unsigned char *buf;
	long len;
	struct wav_info w;
	const char *name;
	trace("playWavFile");
	if (file == NULL) {
		throw_new(env, "cip/mmgr/MediaTerminationException", "No WAV file given");
		return;
	}
	name = (*env)->GetStringUTFChars(env, file, NULL);
	if (!started)
		throw_new(env, "cip/mmgr/MediaTerminationException", "Media Termination not started: %s", name);
	else if (read_file(name, &buf, &len) != 0)
		throw_new(env, "cip/mmgr/MediaTerminationException", "Cannot read WAV file %s", name);
	else {
		if (wav_parse(buf, len, &w) != 0)
			throw_new(env, "cip/mmgr/MediaTerminationException", "Not a WAV file: %s", name);
		free(buf);
	}
	(*env)->ReleaseStringUTFChars(env, file, name);
}

/* ---- sound devices ---- */

static char input_device[256], output_device[256], ringer_device[256];

static jobjectArray device_names(JNIEnv *env)
{
	char **names;
	int n = list_devices(&names);
	jobjectArray result = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (int i = 0; i < n; i++)
		(*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, names[i]));
	free_devices(names, n);
	return result;
}

/* The device last set while it is still there, else the first, else null. */
static jstring default_device(JNIEnv *env, const char *chosen)
{
	char **names;
	int n = list_devices(&names);
	jstring result = NULL;
	for (int i = 0; i < n && result == NULL; i++)
		if (strcmp(names[i], chosen) == 0)
			result = (*env)->NewStringUTF(env, names[i]);
	if (result == NULL && n > 0)
		result = (*env)->NewStringUTF(env, names[0]);
	free_devices(names, n);
	return result;
}

static void set_device(JNIEnv *env, char *target, jstring device)
{
	char **names;
	int n = list_devices(&names), found = 0;
	const char *name = device != NULL ? (*env)->GetStringUTFChars(env, device, NULL) : NULL;
	for (int i = 0; i < n && name != NULL && !found; i++)
		found = strcmp(names[i], name) == 0;
	if (!started)
		throw_new(env, "cip/mmgr/MediaTerminationException", "Media Termination not started: %s", name);
	else if (!found)
		throw_new(env, "cip/mmgr/MediaTerminationException", "Unknown sound device: %s", name);
	else
		snprintf(target, 256, "%s", name);
	if (name != NULL)
		(*env)->ReleaseStringUTFChars(env, device, name);
	free_devices(names, n);
}

DM(jobjectArray, getAudioInputDevices)
{
	trace("getAudioInputDevices");
	return device_names(env);
}

DM(jobjectArray, getAudioOutputDevices)
{
	trace("getAudioOutputDevices");
	return device_names(env);
}

DM(jstring, getDefaultAudioInputDevice)
{
	trace("getDefaultAudioInputDevice");
	return default_device(env, input_device);
}

DM(jstring, getDefaultAudioOutputDevice)
{
	trace("getDefaultAudioOutputDevice");
	return default_device(env, output_device);
}

DM(void, nativeSetAudioInputDevice, jstring device)
{
	trace("setAudioInputDevice");
	set_device(env, input_device, device);
}

DM(void, nativeSetAudioOutputDevice, jstring device)
{
	trace("setAudioOutputDevice");
	set_device(env, output_device, device);
}

DM(void, nativeSetRingerDevice, jstring device)
{
	trace("setRingerDevice");
	set_device(env, ringer_device, device);
}

/* ---- audio settings ---- */

static int agc_status = 1, agc_mode = 2, ns_status = 1, ns_mode = 1, vad_status, vad_mode;
static int ec_status = 1, ec_type, ec_mode, ec_attn;
static int isac_target_rate = 32000, isac_fixed_frame_size, isac_max_payload = 400;
static int input_rolloff, output_rolloff;

static int set_setting(int *target, int value, int lo, int hi)
{
	if (!IN_RANGE(value, lo, hi))
		return MT_PARAMETERS_OUT_OF_RANGE;
	*target = value;
	return MT_OK;
}

#define SETTING(name, var) AS(jint, get##name) { ENTER("get" #name); return var; }
#define SETTER(name, var, lo, hi) AS(jint, set##name, jint v) { ENTER("set" #name); return set_setting(&var, v, lo, hi); }

SETTING(AGCStatus, agc_status)
SETTER(AGCStatus, agc_status, 0, 1)
SETTING(AGCMode, agc_mode)
SETTER(AGCMode, agc_mode, 0, 3)
SETTING(NSStatus, ns_status)
SETTER(NSStatus, ns_status, 0, 1)
SETTING(NSMode, ns_mode)
SETTER(NSMode, ns_mode, 0, 6)
SETTING(VADStatus, vad_status)
SETTER(VADStatus, vad_status, 0, 1)
SETTING(VADMode, vad_mode)
SETTER(VADMode, vad_mode, 0, 3)
SETTING(ECStatus, ec_status)
SETTER(ECStatus, ec_status, 0, 1)
SETTING(ECType, ec_type)
SETTING(ECAESMode, ec_mode)
SETTING(ECAESAttn, ec_attn)
SETTER(ISACMaxPayloadSizeDefault, isac_max_payload, 120, 400)

AS(jint, setECSettings, jint type, jint mode, jint attn)
{
	ENTER("setECSettings");
	ec_type = type;
	ec_mode = mode;
	ec_attn = attn;
	return MT_OK;
}

KEEP(AS, setG722CodecAdvertised, jboolean, g722_advertised)
KEEP(AS, setISACCodecAdvertised, jboolean, isac_advertised)
AS(jint, setISACTargetRateAndFixedFrameSizeDefaults, jint rate, jboolean fixed)
{
	ENTER("setISACTargetRateAndFixedFrameSizeDefaults");
	if (!IN_RANGE(rate, 10000, 32000))
		return MT_PARAMETERS_OUT_OF_RANGE;
	isac_target_rate = rate;
	isac_fixed_frame_size = fixed;
	return MT_OK;
}

KEEP(AS, setInputLowFreqRolloff, jint, input_rolloff)
KEEP(AS, setOutputLowFreqRolloff, jint, output_rolloff)
/* Builds an object through its public constructor, or throws AudioSettingException while stopped. */
static jobject new_metric(JNIEnv *env, const char *cls, const char *sig, int a, int b, int c, int d)
{
	if (!started) {
		throw_new(env, "cip/mmgr/audiosettings/AudioSettingException", "Media Termination not started");
		return NULL;
	}
	jclass k = (*env)->FindClass(env, cls);
	return (*env)->NewObject(env, k, (*env)->GetMethodID(env, k, "<init>", sig), a, b, c, d);
}

AS(jobject, getSpeechMetrics)
{
	trace("getSpeechMetrics");
	return new_metric(env, "cip/mmgr/audiosettings/AudioLevel", "(II)V", SILENCE_LEVEL, SILENCE_LEVEL, 0, 0);
}

AS(jobject, getNoiseMetrics)
{
	trace("getNoiseMetrics");
	return new_metric(env, "cip/mmgr/audiosettings/AudioLevel", "(II)V", SILENCE_LEVEL, SILENCE_LEVEL, 0, 0);
}

AS(jobject, getEchoMetrics)
{
	trace("getEchoMetrics");
	return new_metric(env, "cip/mmgr/audiosettings/AudioEchoMetric", "(IIII)V",
			SILENCE_LEVEL, SILENCE_LEVEL, SILENCE_LEVEL, SILENCE_LEVEL);
}

AS(jint, dumpAudioMetricsToFile, jint group, jint stream)
{
	char path[4300];
	FILE *f;
	int found = 0;
	ENTER("dumpAudioMetricsToFile");
	for (int i = 0; i < MAX_CHANNELS && !found; i++)
		found = channels[i].kind != FREE && channels[i].group == group && channels[i].stream == stream;
	if (!found)
		return MT_UNABLE_TO_FIND_CHANNEL;
	snprintf(path, sizeof path, "%saudio_metrics_%d_%d.txt", trace_dir, group, stream);
	if ((f = fopen(path, "w")) == NULL)
		return MT_OPERATION_FAILED;
	fprintf(f, "group %d stream %d\n", group, stream);
	fprintf(f, "speech receive %d transmit %d\n", SILENCE_LEVEL, SILENCE_LEVEL);
	fprintf(f, "noise receive %d transmit %d\n", SILENCE_LEVEL, SILENCE_LEVEL);
	fprintf(f, "echo erl %d erle %d rerl %d anlp %d\n", SILENCE_LEVEL, SILENCE_LEVEL, SILENCE_LEVEL, SILENCE_LEVEL);
	fclose(f);
	return MT_OK;
}
