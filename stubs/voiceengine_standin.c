/*
 * Stand-in for the native voice engine (part of libmedia-termination-win32, a Windows library that
 * can't be had here): the natives of com.cisco.audio. Playback runs on the clock only; no sound is
 * played. Conversions are done for real: WAV headers and G.711 here, G.729 through bcg729.
 */
#include "com_cisco_audio_AudioDeviceControl.h"
#include "com_cisco_audio_AudioFileConverter.h"
#include "com_cisco_audio_AudioFilePlayback.h"
#include "com_cisco_audio_AudioStreamPlayback.h"
#include "com_cisco_audio_G729Converter.h"
#include "com_cisco_audio_VoiceChannel.h"
#include "com_cisco_audio_VoiceEngine.h"
#include "com_cisco_audio_VolumeControl.h"
#include "standin_common.h"

#include <bcg729/decoder.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_VOICE_CHANNELS 4
#define G729_FRAME_BYTES 10
#define G729_FRAME_SAMPLES 80
#define PCM_RATE 16000

/* Ordinals of AudioFileFormat */
enum { PCM_16KHZ, WAV, COMPRESSED, PCM_8KHZ };

#define IO_EXCEPTION "java/io/IOException"
#define ARG_EXCEPTION "java/lang/IllegalArgumentException"

static jobject engine;
static FILE *engine_trace;

static struct voice_channel {
	int in_use, playout, playing;
	long long started;
	int from, length;   /* ms */
	float scaling;
} voice_channels[MAX_VOICE_CHANNELS];

static void engine_log(const char *fmt, ...)
{
	va_list ap;
	if (engine_trace == NULL)
		return;
	va_start(ap, fmt);
	vfprintf(engine_trace, fmt, ap);
	va_end(ap);
	fputc('\n', engine_trace);
	fflush(engine_trace);
}

/* The channel with this id while it is in use, else NULL. */
static struct voice_channel *used_channel(int id)
{
	if (id < 0 || id >= MAX_VOICE_CHANNELS || !voice_channels[id].in_use)
		return NULL;
	return &voice_channels[id];
}

static int playback_position(struct voice_channel *c)
{
	long long elapsed = c->playing ? now_ms() - c->started : 0;
	return c->from + (elapsed < c->length ? (int)elapsed : c->length);
}

static int playback_active(struct voice_channel *c)
{
	return c->playing && now_ms() - c->started < c->length;
}

static void start_playback(struct voice_channel *c, int from, int length, float scaling)
{
	c->playing = 1;
	c->started = now_ms();
	c->from = from;
	c->length = length;
	c->scaling = scaling;
}

static void stop_playback(struct voice_channel *c)
{
	c->from = playback_position(c);
	c->length = 0;
	c->playing = 0;
}

/* ---- engine and channels ---- */

JNIEXPORT jobject JNICALL Java_com_cisco_audio_VoiceEngine_getVoiceEngine(JNIEnv *env, jclass cls)
{
	if (engine == NULL) {
		jobject e = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
		if (e == NULL) {
			(*env)->ExceptionClear(env);
			throw_new(env, "com/cisco/audio/AudioLibException", "Cannot create the voice engine");
			return NULL;
		}
		engine = (*env)->NewGlobalRef(env, e);
	}
	return engine;
}

JNIEXPORT void JNICALL Java_com_cisco_audio_VoiceEngine_setTraceFilename(JNIEnv *env, jobject self, jstring file)
{
	const char *name;
	FILE *f;
	if (file == NULL) {
		throw_new(env, IO_EXCEPTION, "No trace file given");
		return;
	}
	name = (*env)->GetStringUTFChars(env, file, NULL);
	if ((f = fopen(name, "w")) == NULL) {
		throw_new(env, IO_EXCEPTION, "Cannot open trace file %s for writing", name);
	} else {
		if (engine_trace != NULL)
			fclose(engine_trace);
		engine_trace = f;
		engine_log("trace to %s", name);
	}
	(*env)->ReleaseStringUTFChars(env, file, name);
}

JNIEXPORT jint JNICALL Java_com_cisco_audio_VoiceEngine_getMaxChannels(JNIEnv *env, jobject self)
{
	return MAX_VOICE_CHANNELS;
}

JNIEXPORT jobject JNICALL Java_com_cisco_audio_VoiceEngine_createChannel(JNIEnv *env, jobject self)
{
	jclass cls = (*env)->FindClass(env, "com/cisco/audio/VoiceChannel");
	for (int id = 0; id < MAX_VOICE_CHANNELS; id++) {
		if (voice_channels[id].in_use)
			continue;
		jobject channel = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
		if (channel == NULL)
			return NULL;
		(*env)->SetIntField(env, channel, (*env)->GetFieldID(env, cls, "_id", "I"), id);
		memset(&voice_channels[id], 0, sizeof voice_channels[id]);
		voice_channels[id].in_use = 1;
		engine_log("createChannel %d", id);
		return channel;
	}
	engine_log("createChannel: no free channel");
	return NULL;
}

JNIEXPORT void JNICALL Java_com_cisco_audio_VoiceChannel_nativeDestroy(JNIEnv *env, jobject self)
{
	jfieldID idField = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "_id", "I");
	struct voice_channel *c = used_channel((*env)->GetIntField(env, self, idField));
	if (c != NULL) {
		engine_log("destroy channel %d", (int)(c - voice_channels));
		c->in_use = 0;
		c->playing = 0;
	}
}

static void set_playout(JNIEnv *env, int id, int on)
{
	struct voice_channel *c = used_channel(id);
	if (c == NULL) {
		throw_new(env, IO_EXCEPTION, "Channel %d is not in use", id);
		return;
	}
	c->playout = on;
	engine_log("%s channel %d", on ? "startPlayout" : "stopPlayout", id);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_VoiceChannel_startPlayout(JNIEnv *env, jobject self, jint id)
{
	set_playout(env, id, 1);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_VoiceChannel_stopPlayout(JNIEnv *env, jobject self, jint id)
{
	set_playout(env, id, 0);
}

/* ---- file playback ---- */

/* Duration in ms of a file of the given AudioFileFormat; throws IOException and returns -1 on error. */
static long file_duration(JNIEnv *env, const char *name, int format)
{
	unsigned char *buf;
	long len, duration = -1;
	struct wav_info w;
	if (read_file(name, &buf, &len) != 0) {
		throw_new(env, IO_EXCEPTION, "Cannot read %s", name);
		return -1;
	}
	if (format == PCM_16KHZ)
		duration = len / 32;
	else if (format == PCM_8KHZ)
		duration = len / 16;
	else if (wav_parse(buf, len, &w) != 0)
		throw_new(env, IO_EXCEPTION, "%s is not a WAV file", name);
	else
		duration = format == COMPRESSED ? w.data_len : wav_duration_ms(&w);   /* G.729: 1 byte a ms */
	free(buf);
	return duration;
}

JNIEXPORT jint JNICALL Java_com_cisco_audio_AudioFilePlayback_getDuration(JNIEnv *env, jobject self, jstring file, jint format)
{
	const char *name = (*env)->GetStringUTFChars(env, file, NULL);
	long duration = file_duration(env, name, format);
	(*env)->ReleaseStringUTFChars(env, file, name);
	return duration;
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioFilePlayback_playFileLocally(JNIEnv *env, jobject self,
		jint id, jstring file, jint format, jfloat scaling, jint position)
{
	struct voice_channel *c = used_channel(id);
	const char *name;
	long duration;
	if (c == NULL) {
		throw_new(env, IO_EXCEPTION, "Channel %d is not in use", id);
		return;
	}
	name = (*env)->GetStringUTFChars(env, file, NULL);
	duration = file_duration(env, name, format);
	if (duration >= 0 && (position < 0 || position > duration)) {
		throw_new(env, ARG_EXCEPTION, "Position %d is outside 0..%ld ms of %s", position, duration, name);
	} else if (duration >= 0) {
		start_playback(c, position, duration - position, scaling);
		engine_log("play file %s on channel %d from %d ms", name, id, position);
	}
	(*env)->ReleaseStringUTFChars(env, file, name);
}

static void stop_on(int id)
{
	struct voice_channel *c = used_channel(id);
	if (c != NULL) {
		stop_playback(c);
		engine_log("stop playback on channel %d", id);
	}
}

static jboolean is_playing(int id)
{
	struct voice_channel *c = used_channel(id);
	return c != NULL && playback_active(c);
}

static jint position_of(int id)
{
	struct voice_channel *c = used_channel(id);
	return c != NULL ? playback_position(c) : 0;
}

static void scale(int id, float scaling)
{
	struct voice_channel *c = used_channel(id);
	if (c != NULL) {
		c->scaling = scaling;
		engine_log("scale playback on channel %d to %.2f", id, scaling);
	}
}

/* stop, isPlaying, getPlaybackPosition and scaleLocalFilePlayout: the same for files and streams */
#define PLAYBACK_CONTROLS(cls) \
JNIEXPORT void JNICALL Java_com_cisco_audio_##cls##_stop(JNIEnv *env, jobject self, jint id) { stop_on(id); } \
JNIEXPORT jboolean JNICALL Java_com_cisco_audio_##cls##_isPlaying(JNIEnv *env, jobject self, jint id) { return is_playing(id); } \
JNIEXPORT jint JNICALL Java_com_cisco_audio_##cls##_getPlaybackPosition(JNIEnv *env, jobject self, jint id) { return position_of(id); } \
JNIEXPORT void JNICALL Java_com_cisco_audio_##cls##_scaleLocalFilePlayout(JNIEnv *env, jobject self, jint id, jfloat scaling) { scale(id, scaling); }

PLAYBACK_CONTROLS(AudioFilePlayback)
PLAYBACK_CONTROLS(AudioStreamPlayback)

/* ---- streams, by id through MTAudioInStream and MTAudioOutStream ---- */

/* Reads an MTAudioInStream from a byte offset to its recorded size; NULL with IOException on error. */
static unsigned char *read_stream(JNIEnv *env, jobject in, int offset, long *len)
{
	jclass cls = (*env)->GetObjectClass(env, in);
	jlong id = (*env)->GetLongField(env, in, (*env)->GetFieldID(env, cls, "_id", "J"));
	long size = (*env)->GetIntField(env, in, (*env)->GetFieldID(env, cls, "_size", "I")) - offset;
	jmethodID seek = (*env)->GetStaticMethodID(env, cls, "seek", "(JI)J");
	jmethodID read = (*env)->GetStaticMethodID(env, cls, "read", "(J[BI)I");
	jbyteArray chunk = (*env)->NewByteArray(env, 4096);
	unsigned char *buf = malloc(size > 0 ? size : 1);
	int n;
	*len = 0;
	if ((*env)->CallStaticLongMethod(env, cls, seek, id, offset) != offset && offset > 0) {
		free(buf);
		throw_new(env, IO_EXCEPTION, "Cannot seek to byte %d of stream %lld", offset, (long long)id);
		return NULL;
	}
	while (*len < size && (n = (*env)->CallStaticIntMethod(env, cls, read, id, chunk, 4096)) > 0) {
		if (n > size - *len)
			n = size - *len;
		(*env)->GetByteArrayRegion(env, chunk, 0, n, (jbyte *)buf + *len);
		*len += n;
	}
	return buf;
}

static int write_stream_at(JNIEnv *env, jobject out, int index, const unsigned char *buf, long len)
{
	jclass cls = (*env)->GetObjectClass(env, out);
	jlong id = (*env)->GetLongField(env, out, (*env)->GetFieldID(env, cls, "_id", "J"));
	jbyteArray bytes = (*env)->NewByteArray(env, len);
	jboolean ok;
	(*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *)buf);
	if (index < 0)
		ok = (*env)->CallStaticBooleanMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "write", "(J[BI)Z"), id, bytes, (jint)len);
	else
		ok = (*env)->CallStaticBooleanMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "writeAt", "(JI[BI)Z"), id, index, bytes, (jint)len);
	(*env)->DeleteLocalRef(env, bytes);
	if (!ok)
		throw_new(env, IO_EXCEPTION, "Cannot write to stream %lld", (long long)id);
	return ok ? 0 : -1;
}

/* Writes a 16-bit mono WAV: the header, the data, then the header's sizes through writeAt. */
static void write_wav_stream(JNIEnv *env, jobject out, int rate, const unsigned char *pcm, long len)
{
	unsigned char header[44], size[4];
	wav_header(header, rate, 16, 1, 0);
	if (write_stream_at(env, out, -1, header, 44) != 0 || write_stream_at(env, out, -1, pcm, len) != 0)
		return;
	put_le32(size, 36 + len);
	if (write_stream_at(env, out, 4, size, 4) != 0)
		return;
	put_le32(size, len);
	write_stream_at(env, out, 40, size, 4);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioStreamPlayback_playStreamLocally(JNIEnv *env, jobject self,
		jint id, jobject in, jint format, jfloat scaling, jint position, jint duration)
{
	struct voice_channel *c = used_channel(id);
	jclass cls;
	long size, offset, len;
	unsigned char *buf;
	if (c == NULL) {
		throw_new(env, IO_EXCEPTION, "Channel %d is not in use", id);
		return;
	}
	if (position < 0 || position > duration) {
		throw_new(env, ARG_EXCEPTION, "Position %d is outside 0..%d ms", position, duration);
		return;
	}
	cls = (*env)->GetObjectClass(env, in);
	size = (*env)->GetIntField(env, in, (*env)->GetFieldID(env, cls, "_size", "I"));
	offset = duration > 0 ? (long)((long long)size * position / duration) : 0;
	if ((buf = read_stream(env, in, offset, &len)) == NULL)
		return;
	free(buf);
	start_playback(c, position, size > 0 ? (int)((long long)len * duration / size) : 0, scaling);
	engine_log("play stream on channel %d from %d ms, %ld bytes", id, position, len);
}

/* ---- conversion ---- */

static int16_t alaw_to_linear(uint8_t a)
{
	int seg, t;
	a ^= 0x55;
	t = (a & 0x0f) << 4;
	seg = (a & 0x70) >> 4;
	t += seg == 0 ? 8 : 0x108;
	if (seg > 1)
		t <<= seg - 1;
	return (a & 0x80) ? t : -t;
}

static int16_t ulaw_to_linear(uint8_t u)
{
	int t;
	u = ~u;
	t = (((u & 0x0f) << 3) + 0x84) << ((u & 0x70) >> 4);
	return (u & 0x80) ? 0x84 - t : t - 0x84;
}

/*
 * Turns a WAV into 16-bit 16 kHz PCM: the data of a 16-bit PCM WAV, or decoded G.711 A-law/u-law;
 * 8 kHz is brought to 16 kHz by repeating each sample. -1 when the WAV holds neither.
 */
static int wav_to_pcm(const unsigned char *buf, long len, unsigned char **out, long *outlen)
{
	struct wav_info w;
	long samples;
	int repeat;
	if (wav_parse(buf, len, &w) != 0)
		return -1;
	if (!((w.tag == 1 && w.bits == 16) || ((w.tag == 6 || w.tag == 7) && w.bits == 8)))
		return -1;
	samples = w.tag == 1 ? w.data_len / 2 : w.data_len;
	repeat = w.rate == 8000 ? 2 : 1;
	*outlen = samples * 2 * repeat;
	*out = malloc(*outlen > 0 ? *outlen : 1);
	for (long i = 0; i < samples; i++) {
		const unsigned char *p = buf + w.data_off + (w.tag == 1 ? i * 2 : i);
		int16_t s = w.tag == 1 ? (int16_t)(p[0] | (p[1] << 8)) : w.tag == 6 ? alaw_to_linear(*p) : ulaw_to_linear(*p);
		for (int r = 0; r < repeat; r++) {
			(*out)[(i * repeat + r) * 2] = s & 0xff;
			(*out)[(i * repeat + r) * 2 + 1] = (s >> 8) & 0xff;
		}
	}
	return 0;
}

static int write_file(const char *path, const unsigned char *a, long alen, const unsigned char *b, long blen)
{
	FILE *f = fopen(path, "wb");
	int ok;
	if (f == NULL)
		return -1;
	ok = fwrite(a, 1, alen, f) == (size_t)alen && fwrite(b, 1, blen, f) == (size_t)blen;
	return fclose(f) == 0 && ok ? 0 : -1;
}

/* Converts one file into another: WAV to PCM when to_pcm, else PCM to WAV. */
static void convert_file(JNIEnv *env, jstring input, jstring output, int to_pcm)
{
	const char *in = (*env)->GetStringUTFChars(env, input, NULL);
	const char *out = (*env)->GetStringUTFChars(env, output, NULL);
	unsigned char *buf, *pcm, header[44];
	long len, pcmlen;
	if (read_file(in, &buf, &len) != 0) {
		throw_new(env, IO_EXCEPTION, "Cannot read %s", in);
	} else {
		if (to_pcm && wav_to_pcm(buf, len, &pcm, &pcmlen) != 0) {
			throw_new(env, IO_EXCEPTION, "%s is not a 16-bit PCM or G.711 WAV file", in);
		} else if (to_pcm) {
			if (write_file(out, pcm, pcmlen, NULL, 0) != 0)
				throw_new(env, IO_EXCEPTION, "Cannot write %s", out);
			free(pcm);
		} else {
			wav_header(header, PCM_RATE, 16, 1, len);
			if (write_file(out, header, 44, buf, len) != 0)
				throw_new(env, IO_EXCEPTION, "Cannot write %s", out);
		}
		free(buf);
	}
	(*env)->ReleaseStringUTFChars(env, input, in);
	(*env)->ReleaseStringUTFChars(env, output, out);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioFileConverter_convertPCMtoWAV(JNIEnv *env, jobject self, jstring in, jstring out)
{
	convert_file(env, in, out, 0);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioFileConverter_convertWAVtoPCM(JNIEnv *env, jobject self, jstring in, jstring out)
{
	convert_file(env, in, out, 1);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioFileConverter_convertStreamsWAVtoPCM(JNIEnv *env, jobject self, jobject in, jobject out)
{
	long len, pcmlen;
	unsigned char *buf = read_stream(env, in, 0, &len), *pcm;
	if (buf == NULL)
		return;
	if (wav_to_pcm(buf, len, &pcm, &pcmlen) != 0) {
		throw_new(env, IO_EXCEPTION, "Stream is not a 16-bit PCM or G.711 WAV");
	} else {
		write_stream_at(env, out, -1, pcm, pcmlen);
		free(pcm);
	}
	free(buf);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioFileConverter_convertStreamsPCMtoWAV(JNIEnv *env, jobject self, jobject in, jobject out, jint size)
{
	long len;
	unsigned char *buf = read_stream(env, in, 0, &len);
	if (buf == NULL)
		return;
	write_wav_stream(env, out, PCM_RATE, buf, len < size ? len : size);
	free(buf);
}

JNIEXPORT jobject JNICALL Java_com_cisco_audio_G729Converter_getAudioFormat(JNIEnv *env, jobject self, jobject in)
{
	long len;
	struct wav_info w;
	const char *name = "UNSUPPORTED";
	unsigned char *buf = read_stream(env, in, 0, &len);
	jclass cls = (*env)->FindClass(env, "com/cisco/audio/AudioStreamType");
	if (buf == NULL)
		return NULL;
	if (wav_parse(buf, len, &w) == 0)
		name = w.tag == 6 ? "G711A" : w.tag == 7 ? "G711U" : w.tag == 0x83 ? "G729A" : w.tag == 1 ? "PCM" : name;
	free(buf);
	return (*env)->GetStaticObjectField(env, cls,
			(*env)->GetStaticFieldID(env, cls, name, "Lcom/cisco/audio/AudioStreamType;"));
}

JNIEXPORT void JNICALL Java_com_cisco_audio_G729Converter_convertStreamsG729toWAV(JNIEnv *env, jobject self, jobject in, jobject out)
{
	long len, frames;
	struct wav_info w;
	unsigned char *buf = read_stream(env, in, 0, &len), *pcm;
	bcg729DecoderChannelContextStruct *decoder;
	int16_t signal[G729_FRAME_SAMPLES];
	if (buf == NULL)
		return;
	if (wav_parse(buf, len, &w) != 0 || w.tag != 0x83) {
		free(buf);
		throw_new(env, IO_EXCEPTION, "Stream is not a G.729 WAV");
		return;
	}
	frames = w.data_len / G729_FRAME_BYTES;
	pcm = malloc(frames * G729_FRAME_SAMPLES * 2 + 1);
	decoder = initBcg729DecoderChannel();
	for (long f = 0; f < frames; f++) {
		bcg729Decoder(decoder, buf + w.data_off + f * G729_FRAME_BYTES, G729_FRAME_BYTES, 0, 0, 0, signal);
		for (int i = 0; i < G729_FRAME_SAMPLES; i++) {
			pcm[(f * G729_FRAME_SAMPLES + i) * 2] = signal[i] & 0xff;
			pcm[(f * G729_FRAME_SAMPLES + i) * 2 + 1] = (signal[i] >> 8) & 0xff;
		}
	}
	closeBcg729DecoderChannel(decoder);
	write_wav_stream(env, out, 8000, pcm, frames * G729_FRAME_SAMPLES * 2);
	free(pcm);
	free(buf);
}

/* ---- devices and volume ---- */

static int recording_device = -1, playout_device = -1, speaker_volume = 128;

static jint device_count(void)
{
	char **names;
	int n = list_devices(&names);
	free_devices(names, n);
	return n;
}

/* Builds a RecordingDevice or PlayoutDevice(index, name, guid); IllegalArgumentException outside the list. */
static jobject device_at(JNIEnv *env, const char *cls_name, int index)
{
	char **names, guid[40];
	int n = list_devices(&names);
	jobject device = NULL;
	if (index < 0 || index >= n) {
		throw_new(env, ARG_EXCEPTION, "No sound device at index %d", index);
	} else {
		uint32_t hash = 2166136261u;   /* FNV-1a of the name */
		for (const char *p = names[index]; *p; p++)
			hash = (hash ^ (unsigned char)*p) * 16777619u;
		snprintf(guid, sizeof guid, "{%08x-0000-0000-0000-%012x}", hash, index);
		jclass cls = (*env)->FindClass(env, cls_name);
		device = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;Ljava/lang/String;)V"),
				index, (*env)->NewStringUTF(env, names[index]), (*env)->NewStringUTF(env, guid));
	}
	free_devices(names, n);
	return device;
}

JNIEXPORT jint JNICALL Java_com_cisco_audio_AudioDeviceControl_getNumOfRecordingDevices(JNIEnv *env, jobject self)
{
	return device_count();
}

JNIEXPORT jint JNICALL Java_com_cisco_audio_AudioDeviceControl_getNumOfPlayoutDevices(JNIEnv *env, jobject self)
{
	return device_count();
}

JNIEXPORT jobject JNICALL Java_com_cisco_audio_AudioDeviceControl_getRecordingDevice(JNIEnv *env, jobject self, jint index)
{
	return device_at(env, "com/cisco/audio/RecordingDevice", index);
}

JNIEXPORT jobject JNICALL Java_com_cisco_audio_AudioDeviceControl_getPlayoutDevice(JNIEnv *env, jobject self, jint index)
{
	return device_at(env, "com/cisco/audio/PlayoutDevice", index);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_AudioDeviceControl_nativeSetSoundDevices(JNIEnv *env, jobject self, jint rec, jint play)
{
	int n = device_count();
	if (rec < -1 || rec >= n || play < -1 || play >= n) {
		throw_new(env, ARG_EXCEPTION, "No sound devices at indices %d and %d", rec, play);
		return;
	}
	recording_device = rec;
	playout_device = play;
	engine_log("sound devices %d and %d", rec, play);
}

JNIEXPORT void JNICALL Java_com_cisco_audio_VolumeControl_setSpeakerVolume(JNIEnv *env, jobject self, jint volume)
{
	if (volume < 0 || volume > 255) {
		throw_new(env, ARG_EXCEPTION, "Speaker volume %d is outside 0..255", volume);
		return;
	}
	speaker_volume = volume;
}

JNIEXPORT jint JNICALL Java_com_cisco_audio_VolumeControl_getSpeakerVolume(JNIEnv *env, jobject self)
{
	return speaker_volume;
}
