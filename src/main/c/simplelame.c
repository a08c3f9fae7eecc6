/* JNI half of com.dranorex.audio.recorder.SimpleLame, over the LAME MP3 encoder. */
#include <jni.h>
#include <lame/lame.h>

static lame_global_flags *lame = NULL;

JNIEXPORT void JNICALL Java_com_dranorex_audio_recorder_SimpleLame_init(JNIEnv *env, jclass cls,
        jint inSampleRate, jint numChannels, jint outSampleRate, jint outBitrate, jint quality)
{
    if (lame != NULL) {
        lame_close(lame);
    }
    lame = lame_init();
    lame_set_in_samplerate(lame, inSampleRate);
    lame_set_num_channels(lame, numChannels);
    lame_set_out_samplerate(lame, outSampleRate);
    lame_set_brate(lame, outBitrate);
    lame_set_quality(lame, quality);
    /* the frames go out as a stream, so no Xing/Info header frame that would stay empty */
    lame_set_bWriteVbrTag(lame, 0);
    lame_init_params(lame);
}

JNIEXPORT jint JNICALL Java_com_dranorex_audio_recorder_SimpleLame_encode(JNIEnv *env, jclass cls,
        jshortArray bufferL, jshortArray bufferR, jint samples, jbyteArray mp3buf)
{
    jshort *left = (*env)->GetShortArrayElements(env, bufferL, NULL);
    jshort *right = (*env)->GetShortArrayElements(env, bufferR, NULL);
    jsize size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_buffer(lame, left, right, samples, (unsigned char *) out, size);
    (*env)->ReleaseShortArrayElements(env, bufferL, left, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, bufferR, right, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return result;
}

JNIEXPORT jint JNICALL Java_com_dranorex_audio_recorder_SimpleLame_flush(JNIEnv *env, jclass cls,
        jbyteArray mp3buf)
{
    jsize size = (*env)->GetArrayLength(env, mp3buf);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int result = lame_encode_flush(lame, (unsigned char *) out, size);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return result;
}
