package com.dranorex.audio.recorder;

public enum  PcmFormat {
    PCM_8BIT(1, 3), PCM_16BIT(2, 2);

    private int formatCode;
    private int bufferFactor;

    private PcmFormat(int formatCode, int bufferFactor) {
        this.formatCode = formatCode;
        this.bufferFactor = bufferFactor;
    }

    public int getFormatCode() {
        return formatCode;
    }

    public int getBufferFactor() {
        return bufferFactor;
    }

}
