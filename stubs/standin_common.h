/*
 * Stand-in for the native media engine (a Windows library that can't be had here): helpers shared
 * by the stand-in libraries in this folder. It plays no sound and sends nothing.
 */
#ifndef STANDIN_COMMON_H
#define STANDIN_COMMON_H

#include <jni.h>
#include <stdint.h>

/* The JavaVM kept by JNI_OnLoad, for callbacks from the stand-in's own threads. */
extern JavaVM *standin_vm;

/* A WAV file's format and where its data lies. */
struct wav_info {
	int tag;        /* format tag; the sub-format's tag for WAVE_FORMAT_EXTENSIBLE */
	int channels;
	int rate;
	int byte_rate;
	int bits;
	long data_off;
	long data_len;  /* capped at the bytes present */
};

long long now_ms(void);
void sleep_ms(long ms);

/* Throws a new exception of the named class with a formatted message. */
void throw_new(JNIEnv *env, const char *cls, const char *fmt, ...);

/* Reads a whole file; 0 on success, the caller frees *buf. */
int read_file(const char *path, unsigned char **buf, long *len);

/* Parses a RIFF/WAVE header; 0 on success, -1 when the bytes are not a WAV. */
int wav_parse(const unsigned char *buf, long len, struct wav_info *w);

/* Duration in milliseconds of a parsed WAV (data size over byte rate). */
long wav_duration_ms(const struct wav_info *w);

/* Fills a 44-byte header for PCM data of the given size. */
void wav_header(unsigned char h[44], int rate, int bits, int channels, uint32_t data_len);
void put_le32(unsigned char *p, uint32_t v);

/* The names of the files in the MT_AUDIO_DEVICES folder, sorted; returns the count. */
int list_devices(char ***names);
void free_devices(char **names, int n);

#endif
