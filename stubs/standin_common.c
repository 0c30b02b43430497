/*
 * Stand-in for the native media engine (a Windows library that can't be had here): helpers shared
 * by the stand-in libraries in this folder. It plays no sound and sends nothing.
 */
#include "standin_common.h"

#include <dirent.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <time.h>

JavaVM *standin_vm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	standin_vm = vm;
	return JNI_VERSION_1_6;
}

long long now_ms(void)
{
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return (long long)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

void sleep_ms(long ms)
{
	struct timespec ts = { ms / 1000, (ms % 1000) * 1000000L };
	nanosleep(&ts, NULL);
}

void throw_new(JNIEnv *env, const char *cls, const char *fmt, ...)
{
	char msg[512];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(msg, sizeof msg, fmt, ap);
	va_end(ap);
	jclass c = (*env)->FindClass(env, cls);
	if (c != NULL)
		(*env)->ThrowNew(env, c, msg);
}

int read_file(const char *path, unsigned char **buf, long *len)
{
	FILE *f = fopen(path, "rb");
	if (f == NULL)
		return -1;
	fseek(f, 0, SEEK_END);
	*len = ftell(f);
	fseek(f, 0, SEEK_SET);
	*buf = malloc(*len > 0 ? *len : 1);
	if (*len < 0 || fread(*buf, 1, *len, f) != (size_t)*len) {
		free(*buf);
		fclose(f);
		return -1;
	}
	fclose(f);
	return 0;
}

static uint32_t le32(const unsigned char *p)
{
	return p[0] | (p[1] << 8) | (p[2] << 16) | ((uint32_t)p[3] << 24);
}

static int le16(const unsigned char *p)
{
	return p[0] | (p[1] << 8);
}

void put_le32(unsigned char *p, uint32_t v)
{
	p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24;
}

static void put_le16(unsigned char *p, int v)
{
	p[0] = v; p[1] = v >> 8;
}

int wav_parse(const unsigned char *buf, long len, struct wav_info *w)
{
	long pos = 12;
	int have_fmt = 0;
	if (len < 12 || memcmp(buf, "RIFF", 4) != 0 || memcmp(buf + 8, "WAVE", 4) != 0)
		return -1;
	while (pos + 8 <= len) {
		uint32_t size = le32(buf + pos + 4);
		const unsigned char *body = buf + pos + 8;
		if (memcmp(buf + pos, "fmt ", 4) == 0 && pos + 8 + 16 <= len) {
			w->tag = le16(body);
			w->channels = le16(body + 2);
			w->rate = le32(body + 4);
			w->byte_rate = le32(body + 8);
			w->bits = le16(body + 14);
			/* WAVE_FORMAT_EXTENSIBLE: the sub-format GUID starts with the real tag */
			if (w->tag == 0xFFFE && size >= 40 && pos + 8 + 26 <= len)
				w->tag = le16(body + 24);
			have_fmt = 1;
		} else if (memcmp(buf + pos, "data", 4) == 0) {
			if (!have_fmt)
				return -1;
			w->data_off = pos + 8;
			w->data_len = (long)size > len - w->data_off ? len - w->data_off : (long)size;
			return 0;
		}
		pos += 8 + size + (size & 1);
	}
	return -1;
}

long wav_duration_ms(const struct wav_info *w)
{
	return w->byte_rate > 0 ? (long)((long long)w->data_len * 1000 / w->byte_rate) : 0;
}

void wav_header(unsigned char h[44], int rate, int bits, int channels, uint32_t data_len)
{
	memcpy(h, "RIFF", 4);
	put_le32(h + 4, 36 + data_len);
	memcpy(h + 8, "WAVEfmt ", 8);
	put_le32(h + 16, 16);
	put_le16(h + 20, 1);
	put_le16(h + 22, channels);
	put_le32(h + 24, rate);
	put_le32(h + 28, rate * channels * bits / 8);
	put_le16(h + 32, channels * bits / 8);
	put_le16(h + 34, bits);
	memcpy(h + 36, "data", 4);
	put_le32(h + 40, data_len);
}

static int compare_names(const void *a, const void *b)
{
	return strcmp(*(char *const *)a, *(char *const *)b);
}

int list_devices(char ***names)
{
	const char *dir = getenv("MT_AUDIO_DEVICES");
	int n = 0, cap = 8;
	DIR *d;
	struct dirent *e;
	*names = malloc(cap * sizeof(char *));
	if (dir == NULL || (d = opendir(dir)) == NULL)
		return 0;
	while ((e = readdir(d)) != NULL) {
		char path[4096];
		struct stat st;
		snprintf(path, sizeof path, "%s/%s", dir, e->d_name);
		if (stat(path, &st) != 0 || !S_ISREG(st.st_mode))
			continue;
		if (n == cap)
			*names = realloc(*names, (cap *= 2) * sizeof(char *));
		(*names)[n++] = strdup(e->d_name);
	}
	closedir(d);
	qsort(*names, n, sizeof(char *), compare_names);
	return n;
}

void free_devices(char **names, int n)
{
	for (int i = 0; i < n; i++)
		free(names[i]);
	free(names);
}
